/*
 * FeatureFlag built from two strings whose checkEnabled always reports true.
 */
package unnamed;

public final class TitledDialogPreference extends FeatureFlag {
    public TitledDialogPreference(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final boolean checkEnabled() {
        return true;
    }
}
