package unnamed;

/**
 * Told when a load has finished (MultiTypeHandler2, SwitchHandler).
 */
public interface LoaderCallback {

    void onSuccess();
}
