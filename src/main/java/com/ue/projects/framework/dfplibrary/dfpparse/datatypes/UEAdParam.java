package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

/**
 * A targeting parameter of an ad position: key and value sent with the ad request.
 */
public class UEAdParam {

    private String key;
    private String value;

    public UEAdParam() {
    }

    public UEAdParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
