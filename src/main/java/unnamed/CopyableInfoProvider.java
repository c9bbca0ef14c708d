/*
 * Info provider that can also produce a copy of itself through copy().
 */
package unnamed;

public interface CopyableInfoProvider extends InfoProvider, ProviderBase {
    CopyableInfoProvider copy();
}
