package unnamed;

import android.view.View;

import androidx.fragment.app.b0;
import androidx.fragment.app.m0;

/**
 * Every hook is a no-op, so subclasses override only the events they need.
 */
public abstract class FragmentCallbacks {
  public void onFragmentAttached(b0 f) {}
  public void onFragmentCreated(b0 f) {}
  public void onFragmentStarted(b0 f) {}
  public void onFragmentResumed(b0 f) {}
  public void onFragmentViewCreated(m0 fm, b0 f, View v) {}
}
