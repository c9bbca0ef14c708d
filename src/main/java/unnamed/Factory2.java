package unnamed;


import com.cyratra.android.plus.common.global_components.blison.TypeToken;
public interface Factory2 {
    /**
     * Returns an adapter for typeToken, built with the given Gson instance.
     */
    JsonAdapter2 create(Gson gson, TypeToken typeToken);
}
