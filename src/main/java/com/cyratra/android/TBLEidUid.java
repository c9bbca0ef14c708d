package com.cyratra.android;

/**
 * One id of an extended identifier: the id, its agent type (1 for a device id, 2 for a person
 * id, 3 for a partner id) and the extension text that goes with it.
 */
public class TBLEidUid {

    private final String id;
    private final int atype;
    private final String ext;

    public TBLEidUid(String id, int atype, String ext) {
        this.id = id;
        this.atype = atype;
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public int getAtype() {
        return atype;
    }

    public String getExt() {
        return ext;
    }
}
