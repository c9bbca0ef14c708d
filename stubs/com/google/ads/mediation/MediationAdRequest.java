// Stand-in for the legacy Google AdMob SDK class com.google.ads.mediation.MediationAdRequest
// (not served by any registry). The targeting data handed to a mediation adapter.
package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.AdRequest;

import java.util.Date;

public class MediationAdRequest {
    private final Location location;
    private final AdRequest.Gender gender;
    private final Date birthday;

    public MediationAdRequest(Location location, AdRequest.Gender gender, Date birthday) {
        this.location = location;
        this.gender = gender;
        this.birthday = birthday;
    }

    public Location getLocation() {
        return location;
    }

    public AdRequest.Gender getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }
}
