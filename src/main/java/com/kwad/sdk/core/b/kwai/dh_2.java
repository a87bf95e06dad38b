/*
 * Converts com.kwad.components.ad.fullscreen.a.b objects to and from JSON under
 * "lastShowTimestamp" and "currentDailyCount". The public overrides cast the generic b_2 value and
 * pass it to private helpers: a reads the fields from JSON and b writes them.
 */
package com.kwad.sdk.core.b.kwai;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class dh_2 implements d_2 {
  @Override
  public final void a(b_2 value, JSONObject jsonObject) {
    a((com.kwad.components.ad.fullscreen.a.b) value, jsonObject);
  }

  @Override
  public final JSONObject b(b_2 value, JSONObject jsonObject) {
    return b((com.kwad.components.ad.fullscreen.a.b) value, jsonObject);
  }

  private static void a(com.kwad.components.ad.fullscreen.a.b fullscreenRecord, JSONObject json) {
    // A null JSON leaves the record unchanged; a missing key reads as 0 through the optLong and
    // optInt defaults.
    if (json == null) {
      return;
    }
    fullscreenRecord.a = json.optLong("lastShowTimestamp");
    fullscreenRecord.b_3 = json.optInt("currentDailyCount");
  }

  private static JSONObject b(com.kwad.components.ad.fullscreen.a.b fullscreenRecord, JSONObject json) {
    // Writes into the caller's object when one is given, otherwise into a new one, and returns it.
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    com.kwad.sdk.utils.r.a(result, "lastShowTimestamp", fullscreenRecord.a);
    com.kwad.sdk.utils.r.a(result, "currentDailyCount", fullscreenRecord.b_3);
    return result;
  }
}
