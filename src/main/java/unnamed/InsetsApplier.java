/*
 * Sets insets of a given type on the inherited platform builder, converting both the type and the
 * insets to their platform forms first.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class InsetsApplier extends InsetsBuilderBase {
    @Override
    public void setInsets(int i, Insets2 insets2) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(i), insets2.toPlatformInsets());
    }

    public InsetsApplier() {
    }

    public InsetsApplier(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
