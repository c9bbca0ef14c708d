package com.cyratra.android.monitor;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;
import com.cyratra.androidinternal.monitor.TBSdkFeature;

import org.json.JSONObject;

/**
 * <p><b>**Internal Use Only**</b> </p>
 * <p>
 * Base class for all the Plus plugin sending features, extends {@link TBSdkFeature}
 */
@SuppressWarnings({"WeakerAccess"})
@Keep
abstract class TBAbsSdkFeature extends TBSdkFeature {

    // Kept here as well as in the base class so that serialization writes it under "type"; both
    // get the same value.
    @SerializedName("type")
    protected final int type;

    public TBAbsSdkFeature(int type) {
        super(type);
        this.type = type;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        // Only delegates; the shown subclasses override this without calling super.
        super.initFromJSON(jsonObject);
    }

}
