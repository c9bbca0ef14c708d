// Stand-in for the legacy Google AdMob SDK class com.google.ads.AdRequest (not served by any registry).
// Only the Gender values that the project's mediation adapter reads.
package com.google.ads;

public class AdRequest {
    public enum Gender {
        UNKNOWN,
        MALE,
        FEMALE
    }
}
