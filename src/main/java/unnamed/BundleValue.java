package unnamed;

/**
 * A value that can be rebuilt from an android.os.Bundle by a BundleParser (the restore half of
 * the player library's Bundleable; no caller here writes values back to a Bundle).
 */
public interface BundleValue {
}
