package unnamed;

public interface Factory2 {
    /**
     * Returns an adapter for typeToken, built with the given Gson instance.
     */
    JsonAdapter2 create(Gson gson, TypeToken typeToken);
}
