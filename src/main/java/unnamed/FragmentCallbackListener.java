/*
 * Callback that is given the fragment that changed as its source.
 */
package unnamed;

public interface FragmentCallbackListener {
   void onFragmentChanged(androidx.fragment.app.Fragment source);
}
