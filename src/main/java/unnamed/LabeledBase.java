/*
 * Abstract AutoReloadAdsFragment subclass in which each concrete subclass must supply a text
 * label.
 */
package unnamed;

public abstract class LabeledBase extends AutoReloadAdsFragment {

    public abstract String getLabel();
}
