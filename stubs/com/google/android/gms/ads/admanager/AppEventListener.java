// Stand-in for com.google.android.gms.ads.admanager.AppEventListener (Google Mobile Ads SDK), which
// the build does not link: told of the app events a creative sends (name and data).
package com.google.android.gms.ads.admanager;

public interface AppEventListener {

    void onAppEvent(String name, String data);
}
