/*
 * Declares a callback that produces the summary text for a Preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceSummaryProvider {
    CharSequence getSummary(Preference preference);
}
