/*
 * Base for fragment lifecycle listeners: every callback is an empty no-op, so subclasses override
 * only the events they need.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentCallbacks {
  public void onFragmentAttached(Fragment f) {}
  public void onFragmentCreated(Fragment f) {}
  public void onFragmentStarted(Fragment f) {}
  public void onFragmentResumed(Fragment f) {}
  public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v) {}
}
