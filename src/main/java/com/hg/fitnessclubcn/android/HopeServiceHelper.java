/*
 * Connects the game's Unity side to the GDT anti-addiction service. GetInstance creates a single
 * shared instance on first use. init must run before the two request methods; until then they only
 * log an error and return. The requests go to GDTHopeService, and the three callback overrides
 * forward each outcome to the Unity object "AdsMgr" through UnitySendMessage.
 */
package com.hg.fitnessclubcn.android;

import android.util.Log;

import com.qq.e.comm.datadetect.GDTHopeService;
import com.qq.e.comm.datadetect.HSI;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class HopeServiceHelper implements HSI.CallBack
{
    private static String Tag = "HopeServiceTag";
    private static String UnityObj = "AdsMgr";

    private static HopeServiceHelper _ins;
    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static HopeServiceHelper GetInstance() {
        if(_ins == null){
            _ins = new HopeServiceHelper();
        }
        
        return _ins;
    }

    /**
     * Stays null until init runs; both request methods check it before using it.
     */
    private GDTHopeService mHopeService;

    public void init() {
        //初始化防沉迷服务、注册回调
        mHopeService = GDTHopeService.getInstance();
        // Registering this object is what routes the service's error and response callbacks to the
        // methods below.
        mHopeService.addCallback(this);
    }    

    public void DoJudgeUserStatus() {
        if(mHopeService == null){
            Log.e(Tag, "not init!");
            return;
        }
        mHopeService.judgeUserStatus(null);
    }
    
    public void DoJudgeUserIdentification(String Numer,String PassWd) {
        if(mHopeService == null){
            Log.e(Tag, "not init!");
            return;
        }
        // The number and password are passed to the service unchanged.
        mHopeService.judgeUserIdentification(Numer, PassWd, null);
    }

    // 防沉迷状态获取失败回调
    @Override
    public void onError(int from, int errorCode, String message)
    {
        // 防沉迷错误
        String msg = "";
        // from chooses the message prefix: 1 is the status request, 2 is the identity report, and
        // any other value is treated as initialization.
        switch (from) {
                case 1: // 获取状态时失败
                       msg += "请求用户认证状态";
                    break;
                case 2: //上报用户实名信息时失败
                       msg += "实名认证";
                    break;
                default: //  初始化时失败
                    msg += "初始化";
                    break;
            }
        msg += "请求异常，";
        msg += "错误码：" + errorCode + "，";
        msg += "错误信息：" + message;

        Log.d(Tag, msg);

        // Unity gets the raw from value as "function", the error code, and the composed text. If
        // put fails, the stack trace is printed and the partly filled object is still sent.
        JSONObject jsonParam = new JSONObject();
        try{
            jsonParam.put("function", from);
            jsonParam.put("code", errorCode);
            jsonParam.put("message", msg);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        UnityPlayer.UnitySendMessage(UnityObj, "OnHopeServiceError", jsonParam.toString());        
    }

    // 防沉迷状态获取成功回调
    @Override
    public void onUserStatusResponse(String userStatus)
    {
        Log.d(Tag, "onUserStatusResponse:" + userStatus);
        // The status string is passed to Unity unchanged, with no parsing.
        UnityPlayer.UnitySendMessage(UnityObj, "OnHopeServiceGetUserStatus", userStatus);
    }

    // 用户信息上报成功回调
    @Override
    public void onUserIdentificationResponse(String userIdentifyStatus)
    {
        Log.d(Tag, "onUserIdentificationResponse:" + userIdentifyStatus);
        UnityPlayer.UnitySendMessage(UnityObj, "OnHopeServiceUserIdentification", userIdentifyStatus);
    }
}
