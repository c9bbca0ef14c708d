/*
 * Contract for creating a Gson TypeAdapter from a Gson instance and a TypeToken.
 */
package unnamed;


import com.cyratra.android.plus.common.global_components.blison.TypeToken;
public interface Factory2 {
    com.google.gson.TypeAdapter create(com.google.gson.Gson gson, TypeToken typeToken);
}
