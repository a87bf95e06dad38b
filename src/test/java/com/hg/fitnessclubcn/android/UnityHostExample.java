/*
 * Runs the game's call sequence once with no assertions, for reading the output: user status and
 * identification requests after init, then the reward ad's init, load and show, with IsLoaded
 * printed between.
 */
package com.hg.fitnessclubcn.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part: makes the calls that the game makes, in its order. Each message that "AdsMgr"
 * receives is printed under the tag "Unity".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void run() {
        // Set before any call, so Robolectric echoes every log line, the Unity messages among
        // them, to standard output as it is written.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        HopeServiceHelper.GetInstance().init();
        HopeServiceHelper.GetInstance().DoJudgeUserStatus();
        HopeServiceHelper.GetInstance().DoJudgeUserIdentification("110101199003077777", "Zhang San");

        RewardADHelper.Init(activity, "9041234567890123");
        RewardADHelper.LoadAd();
        System.out.println("IsLoaded: " + RewardADHelper.IsLoaded());
        RewardADHelper.ShowAd();
    }
}
