// Stand-in for the ad network SDK's anti-addiction callback type, which can't be had here.
package com.qq.e.comm.datadetect;

public interface HSI
{
    interface CallBack {
        void onError(int from, int errorCode, String message);

        void onUserStatusResponse(String userStatus);

        void onUserIdentificationResponse(String userIdentifyStatus);
    }
}
