/*
 * Reads two UI flags and sets a video load timeout and the set of UI elements.
 */
package unnamed;

import java.util.Set;

public interface AdUiSettings {
    boolean getEnableCustomTabs();

    boolean getFocusSkipButtonWhenAvailable();

    void setLoadVideoTimeout(int i);

    void setUiElements(Set set);
}
