// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEvent (Google Mobile Ads SDK),
// which the build does not link: the type of a custom event adapter whose extras a request carries.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
