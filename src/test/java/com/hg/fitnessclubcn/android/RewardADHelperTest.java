/*
 * Checks the reward ad flow as Unity sees it: LoadAd reports Cached once per loaded ad, ShowAd
 * rewards and then reloads, and an ad past its validity is reloaded instead of shown.
 */
package com.hg.fitnessclubcn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** RewardADHelper's state is static and lasts for this class's JVM, so the load test runs first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RewardADHelperTest
{
    private static List<String> unityReceived() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void init() {
        RewardADHelper.Init(Robolectric.buildActivity(Activity.class).setup().get(), "9041234567890123");
    }

    @Test
    public void loadAdSendsCachedOnceAfterInit() {
        // Before Init there is no ad to load, so nothing is sent.
        RewardADHelper.LoadAd();
        assertEquals(List.of(), unityReceived());

        init();
        RewardADHelper.LoadAd();
        assertTrue(RewardADHelper.IsLoaded());
        // A second LoadAd while an ad is loaded is expected to send no second Cached.
        RewardADHelper.LoadAd();
        assertEquals(List.of("AdsMgr.Cached()"), unityReceived());
    }

    @Test
    public void showAdRewardsAndReloadsUntilTheAdExpires() {
        init();
        // The expected list has no Cached before the first reward, so this LoadAd is expected to
        // send nothing, the ad from the earlier test being still loaded.
        RewardADHelper.LoadAd();
        RewardADHelper.ShowAd();
        // Each show sends RewardSuccess and then reloads, which sends Cached, giving four messages
        // for two shows.
        RewardADHelper.ShowAd();
        assertEquals(List.of("AdsMgr.RewardSuccess()", "AdsMgr.Cached()", "AdsMgr.RewardSuccess()", "AdsMgr.Cached()"),
                unityReceived());

        // 31 minutes is past the ad's 30-minute validity, so the next ShowAd finds it expired: it
        // only reloads, adding one Cached and no reward, for five messages in all.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        RewardADHelper.ShowAd();
        assertEquals("AdsMgr.Cached()", unityReceived().get(4));
        assertEquals(5, unityReceived().size());
    }
}
