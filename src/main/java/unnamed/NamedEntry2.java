/*
 * Feature flag with a key and a default value that always reports itself as enabled, whatever the
 * value.
 */
package unnamed;

public final class NamedEntry2 extends FeatureFlag {

    public NamedEntry2(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final boolean checkEnabled() {
        return true;
    }

}
