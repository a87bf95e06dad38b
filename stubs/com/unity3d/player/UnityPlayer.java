// Stand-in for the Unity engine's UnityPlayer, which can't be had here: it only logs each message
// that the Android side sends to a Unity object, under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
