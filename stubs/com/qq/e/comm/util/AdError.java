// Stand-in for the ad network SDK's ad error, which can't be had here.
package com.qq.e.comm.util;

public class AdError
{
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
