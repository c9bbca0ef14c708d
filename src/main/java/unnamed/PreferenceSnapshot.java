/*
 * Pairs a SharedPreferences instance with a set of keys, both fixed at construction.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceSnapshot
{
  public final Set keys;
  public final SharedPreferences preferences;

  public PreferenceSnapshot(SharedPreferences preferences, Set keys)
  {
    this.preferences = preferences;
    this.keys = keys;
  }
}
