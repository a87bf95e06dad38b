/*
 * Checks that an empty ad position id makes LoadAd report exactly one RewardAdError, and that
 * ShowAd sends nothing, whether it is called before Init or after the failed load.
 */
package com.hg.fitnessclubcn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Apart from RewardADHelperTest, so that this JVM's one RewardVideoAD has the empty position id. */
@RunWith(RobolectricTestRunner.class)
public class RewardADHelperNoAdTest
{
    @Test
    public void emptyPositionIdSendsRewardAdErrorAndShowAdDoesNothing() {
        RewardADHelper.ShowAd();
        RewardADHelper.Init(Robolectric.buildActivity(Activity.class).setup().get(), "");
        // With no position id the ad's load fails through onError, which the helper is expected to
        // forward as the only message.
        RewardADHelper.LoadAd();
        RewardADHelper.ShowAd();
        assertFalse(RewardADHelper.IsLoaded());
        assertEquals(List.of("AdsMgr.RewardAdError()"),
                ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
