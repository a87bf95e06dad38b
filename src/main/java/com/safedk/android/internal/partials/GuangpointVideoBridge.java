/*
 * Replacement for MediaPlayer.start that first reports the player to CreativeInfoManager under the
 * "com.qq.e" key, then starts playback.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

/**
 * Guangpoint video class partial
 */
public class GuangpointVideoBridge {

    public static void MediaPlayerStart(MediaPlayer thisObject) throws IllegalStateException {
        Logger.d("GuangpointVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/GuangpointVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");

        try {
            Logger.d("VideoBridge","MediaPlayerStart: " + thisObject);
            CreativeInfoManager.a("com.qq.e", thisObject);
        } catch (Exception e) {
            Logger.d("VideoBridge","exception in MediaPlayerStart: " + e.getMessage());
        }

        thisObject.start();
    }
}
