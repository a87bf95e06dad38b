/*
 * Checks how HopeServiceHelper forwards service answers to Unity: nothing before init,
 * identification and status as JSON, and errors naming the failed step. Each check reads back the
 * object.method(argument) lines that UnityPlayer.UnitySendMessage logs, indexed in the order the
 * test's calls produced them.
 */
package com.hg.fitnessclubcn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HopeServiceHelperTest
{
    /**
     * Robolectric clears ShadowLog between tests, so this holds only the current test's messages,
     * oldest first.
     */
    private static List<String> unityReceived() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Cuts off the prefix and the closing parenthesis, so AdsMgr.OnHopeServiceError({...}) yields
     * {...}; an empty log makes get(-1) throw before any assertion.
     */
    private static JSONObject lastError() throws Exception {
        List<String> received = unityReceived();
        String last = received.get(received.size() - 1);
        assertTrue(last, last.startsWith("AdsMgr.OnHopeServiceError("));
        return new JSONObject(last.substring("AdsMgr.OnHopeServiceError(".length(), last.length() - 1));
    }

    @Test
    public void userStatusIsSentOnlyAfterInitAndFollowsIdentification() {
        // A helper that was never initialised is expected to send nothing.
        new HopeServiceHelper().DoJudgeUserStatus();
        assertEquals(List.of(), unityReceived());

        HopeServiceHelper helper = HopeServiceHelper.GetInstance();
        helper.init();
        helper.DoJudgeUserIdentification("110101199003077777", "secret");
        helper.DoJudgeUserStatus();
        // Index 0 is the identification answer; the status sent after it reports identified
        // because that request succeeded.
        String status = unityReceived().get(1);
        assertTrue(status, status.startsWith("AdsMgr.OnHopeServiceGetUserStatus("));
        assertTrue(status, status.contains("\"identified\":true"));
    }

    @Test
    public void identificationIsSentOrTheServiceErrorIs() throws Exception {
        HopeServiceHelper helper = HopeServiceHelper.GetInstance();
        helper.init();
        helper.DoJudgeUserIdentification("", "secret");
        JSONObject error = lastError();
        assertEquals(2, error.getInt("function"));
        // The code is read back, so the expected text follows whatever code the service reported.
        int code = error.getInt("code");
        assertEquals("实名认证请求异常，错误码：" + code + "，错误信息：number or password is empty",
                error.getString("message"));

        helper.DoJudgeUserIdentification("110101199003077777", "secret");
        // Index 1, after the error above. The exact text needs identified before number, the
        // insertion order that Android's JSONObject keeps.
        assertEquals("AdsMgr.OnHopeServiceUserIdentification({\"identified\":true,\"number\":\"110101199003077777\"})",
                unityReceived().get(1));
    }

    @Test
    public void onErrorNamesTheFailedStepByFrom() throws Exception {
        // Index 3 repeats index 0's name, so from 3 is expected to be reported as the init step
        // too.
        String[] steps = {"初始化", "请求用户认证状态", "实名认证", "初始化"};
        for (int from = 0; from < steps.length; from++) {
            HopeServiceHelper.GetInstance().onError(from, 5, "x");
            JSONObject error = lastError();
            assertEquals(from, error.getInt("function"));
            assertEquals(5, error.getInt("code"));
            assertEquals(steps[from] + "请求异常，错误码：5，错误信息：x", error.getString("message"));
        }
    }
}
