/*
 * Registers a dh_2 under the class com.kwad.components.ad.fullscreen.a.b in the map from dd.a().
 */
package com.kwad.sdk.core.b.kwai;

public final class az {
  public static void a() {
    dd.a().put(
        com.kwad.components.ad.fullscreen.a.b.class, new dh_2()
    );
  }
}
