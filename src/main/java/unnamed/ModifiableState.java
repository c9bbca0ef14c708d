/*
 * A state source that exposes its frame store and readiness, and gives a state for a theme holder.
 */
package unnamed;

public interface ModifiableState extends StateSource {
    FrameContext getStore();

    boolean isReady();

    ModifiableState withOption(ThemeHolder themeHolder);
}
