// Stand-in for the ad network SDK's reward video ad, which can't be had here. No ad is fetched or
// played: a load with an ad position id gives an ad that stays valid for 30 minutes, and a show
// plays it through to its reward and close, calling the listener at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD
{
    private static final long VALID_MILLIS = 30 * 60 * 1000L;
    private static final int ERROR_NO_POS_ID = 4002;

    private final String posId;
    private final RewardVideoADListener listener;
    private long loadedAt = -1;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if(posId == null || posId.isEmpty()){
            listener.onError(new AdError(ERROR_NO_POS_ID, "ad position id is empty"));
            return;
        }
        loadedAt = SystemClock.elapsedRealtime();
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<>());
        listener.onVideoComplete();
        listener.onADClose();
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loadedAt >= 0 && SystemClock.elapsedRealtime() - loadedAt < VALID_MILLIS;
    }
}
