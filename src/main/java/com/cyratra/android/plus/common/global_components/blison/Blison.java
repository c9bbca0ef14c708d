/*
 * Pairs one serializer and one deserializer built with the same Expose setting and forwards each
 * call to the matching one. The no-argument constructor passes false, so every non-transient field
 * takes part.
 */
package com.cyratra.android.plus.common.global_components.blison;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class Blison {

    private final BlisonSerialize mBlisonSerialize;
    private final BlisonDeserialize mBlisonDeserialize;

    public Blison() {
        this(false);
    }

    public Blison(Boolean shouldExcludeWithoutExposeFields) {
        mBlisonSerialize = new BlisonSerialize(shouldExcludeWithoutExposeFields);
        mBlisonDeserialize = new BlisonDeserialize(shouldExcludeWithoutExposeFields);
    }

    public <T> T fromJson(String jsonConfig, Type classType) {
        return mBlisonDeserialize.fromJson(jsonConfig, classType);
    }

    /**
     * Registered callbacks belong to the deserializer only; they run on an instance after its
     * fields have been filled from JSON.
     */
    public void registerTypeAdapter(Type classType, BlisonDeserialize.OnDeserializeConverterCallback registerTypeAdapter) {
        mBlisonDeserialize.registerTypeAdapter(classType, registerTypeAdapter);
    }

    public String toJson(Object classInstance) {
        return mBlisonSerialize.toJson(classInstance);
    }

    public <T> T fromJson(JSONObject jsonObjectConfig, Type classType) {
        return mBlisonDeserialize.fromJson(jsonObjectConfig, classType);
    }
}
