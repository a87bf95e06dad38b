/*
 * Manages one rewarded video ad for Unity through static state. Init stores the activity and ad
 * id, and LoadAd needs both. LoadAd builds a single RewardVideoAD on first use and starts a load.
 * Its listener sets adLoaded and canReward and reports to "AdsMgr". ShowAd shows the ad only when
 * it is loaded and still valid, and otherwise reloads. Closing an ad reports the reward result and
 * starts the next load, so load, show and close repeat as a cycle.
 */
package com.hg.fitnessclubcn.android;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class RewardADHelper
{
    private static String _rewardADID;
    private static boolean adLoaded;//广告是否加载成功
    private static boolean canReward;//是否达到可以获得奖励的条件
    /**
     * Created on the first LoadAd and reused for every later load and show.
     */
    private static RewardVideoAD rewardAd;
    private static String TAG = "RewardADTag";
	private static Activity _activity;

    private static String UnityObj = "AdsMgr";

	public static void Init(Activity activity, String rewardADID) {
		_activity = activity;
		_rewardADID = rewardADID;
	}

    public static void LoadAd() {
        Log.d(TAG, "begain load ad");

        // Without Init there is no activity, so loading does nothing and nothing is reported to
        // Unity.
        if(_activity == null){
            return;
        }

        //如果已加载了一个广告
        if(rewardAd != null && !rewardAd.hasShown() && rewardAd.isValid()) {
            //重复加载视频文件未播放，不生效
            Log.e(TAG, "award ad is loaded ,valid and not shown! cannot load again!");
            return;
        }

        // Both flags are cleared before each new load, so the previous ad's state cannot make
        // IsLoaded true or grant a reward for the next view.
        adLoaded = false;
        canReward = false;

        if(rewardAd == null){
            // The listener is attached once; because the fields are static, its callbacks update
            // the same state that IsLoaded and ShowAd read.
            rewardAd = new RewardVideoAD(_activity, _rewardADID, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Log.d(TAG, "广告加载成功");
                    adLoaded = true;
                    // Unity hears "Cached" here, when the load succeeds, not in onVideoCached.
                    UnityPlayer.UnitySendMessage(UnityObj, "Cached", "");
                }
                
                @Override
                public void onVideoCached() {
                    Log.d(TAG, "广告缓存成功");
                }
    
                @Override
                public void onADShow() {
                
                }
    
                @Override
                public void onADExpose() {
                
                }
    
                @Override
                public void onReward(Map<String, Object> info) {
                    Log.d(TAG, "可以获得激励！");
                    // This is the only place canReward becomes true; onADClose reads it to decide
                    // the result.
                    canReward = true;
                }
    
                @Override
                public void onADClick() {
                
                }
    
                @Override
                public void onVideoComplete() {
                
                }
    
                @Override
                public void onADClose() {
                    Log.d(TAG, "ad close and is reward :" + canReward);

                    // If the user closes before onReward fires, canReward is still false from the
                    // last LoadAd, so Unity gets "RewardFail".
                    if(canReward){    
                        UnityPlayer.UnitySendMessage(UnityObj, "RewardSuccess", "");
                    }
                    else{    
                        UnityPlayer.UnitySendMessage(UnityObj, "RewardFail", "");
                    }    

                    // Starts loading the next ad right away, so one is ready for the next ShowAd.
                    LoadAd();
                }
    
                @Override
                public void onError(AdError adError) {
                    Log.d(TAG, "广告流程中失败");
                    // Reports the failure to Unity but leaves adLoaded and canReward as they were.
                    UnityPlayer.UnitySendMessage(UnityObj, "RewardAdError", "");
                }
            });//END: new RewardVideoAD
        }

        //开始加载视频
        rewardAd.loadAD();
    }

    /**
     * True only once onADLoad has fired since the last LoadAd reset the flag.
     */
    public static boolean IsLoaded() {
        return adLoaded;
    }

    public static void ShowAd() {
        // If no ad is loaded, the call does nothing and Unity gets no message.
        if(!IsLoaded()){
            return;
        }
        //isValid:广告是否过期
        if(rewardAd.isValid()) {
            rewardAd.showAD();
        }
        else{
            Log.d(TAG, "showAd fail，广告已过期，重新加载");
            // The show request is not retried; Unity learns the new ad is ready when "Cached"
            // arrives again.
            LoadAd();
        }
    }
}
