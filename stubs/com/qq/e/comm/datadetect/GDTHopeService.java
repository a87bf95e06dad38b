// Stand-in for the ad network SDK's anti-addiction service, which can't be had here. It answers at
// once, on this device alone: a number and password count as a real-name identification, and the
// user status says whether one has been made.
package com.qq.e.comm.datadetect;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GDTHopeService
{
    private static final int FROM_IDENTIFICATION = 2;
    private static final int ERROR_EMPTY_INPUT = 4001;

    private static GDTHopeService _ins;
    public static synchronized GDTHopeService getInstance() {
        if(_ins == null){
            _ins = new GDTHopeService();
        }
        return _ins;
    }

    private final List<HSI.CallBack> callbacks = new CopyOnWriteArrayList<>();
    private String identifiedNumber;

    public void addCallback(HSI.CallBack callback) {
        if(!callbacks.contains(callback)){
            callbacks.add(callback);
        }
    }

    public void judgeUserStatus(Map<String, Object> extra) {
        String status = status();
        for (HSI.CallBack callback : callbacks) {
            callback.onUserStatusResponse(status);
        }
    }

    public void judgeUserIdentification(String number, String password, Map<String, Object> extra) {
        if(number == null || number.isEmpty() || password == null || password.isEmpty()){
            for (HSI.CallBack callback : callbacks) {
                callback.onError(FROM_IDENTIFICATION, ERROR_EMPTY_INPUT, "number or password is empty");
            }
            return;
        }
        identifiedNumber = number;
        String status = status();
        for (HSI.CallBack callback : callbacks) {
            callback.onUserIdentificationResponse(status);
        }
    }

    private String status() {
        JSONObject json = new JSONObject();
        try{
            json.put("identified", identifiedNumber != null);
            if(identifiedNumber != null){
                json.put("number", identifiedNumber);
            }
        }
        catch(JSONException e)
        {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
