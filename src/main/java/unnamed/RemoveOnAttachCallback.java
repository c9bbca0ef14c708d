/*
 * Fragment lifecycle callback that reacts to the view creation of one specific fragment. When that
 * happens, it passes itself to the manager's n0 and then adds the new view to the stored
 * FrameLayout through BaseFragmentAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class RemoveOnAttachCallback extends FragmentCallbacks {
   public final androidx.fragment.app.Fragment fragment;
   public final FrameLayout container;

   public RemoveOnAttachCallback(BaseFragmentAdapter baseFragmentAdapter, androidx.fragment.app.Fragment fragment, FrameLayout frameLayout) {
      this.fragment = fragment;
      this.container = frameLayout;
   }

   @Override
   public final void onFragmentViewCreated(androidx.fragment.app.FragmentManager fragmentManager, androidx.fragment.app.Fragment createdFragment, View view) {
      // Identity comparison, so callbacks for any other fragment, even an equal one, are ignored.
      if (createdFragment == this.fragment) {
         fragmentManager.n0(this);
         BaseFragmentAdapter.addViewToContainer(view, this.container);
      }
   }
}
