package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

/**
 * The "video_dailymotion" section of the ads configuration: the parts of the ad tag that the
 * Dailymotion player sends (dynamic ad unit, key-values, other parameters and the sizes of the
 * horizontal and vertical players).
 */
public class UEVideoDailymotion {

    private final String dynamiciu;
    private final String otherparams;
    private final String keyvalues;
    private final String sz;
    private final String szVertical;

    public UEVideoDailymotion(String dynamiciu, String otherparams, String keyvalues, String sz, String szVertical) {
        this.dynamiciu = dynamiciu;
        this.otherparams = otherparams;
        this.keyvalues = keyvalues;
        this.sz = sz;
        this.szVertical = szVertical;
    }

    public String getDynamiciu() {
        return dynamiciu;
    }

    public String getOtherparams() {
        return otherparams;
    }

    public String getKeyvalues() {
        return keyvalues;
    }

    public String getSz() {
        return sz;
    }

    public String getSzVertical() {
        return szVertical;
    }
}
