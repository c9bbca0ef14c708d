/*
 * Keeps the dispose, measure and layout callbacks, each created with a reference to this holder,
 * together with the SubcomposeLayoutState assigned later when the holder is attached.
 */
package unnamed;

import androidx.compose.ui.layout.SubcomposeLayoutState;

public final class SubcomposeStateHolder {
   public final DisposeCallback onDisposeCallback;
   public final MeasureCallback onMeasureCallback;
   public final LambdaBody onLayoutCallback;
   public SubcomposeLayoutState state;

   public SubcomposeStateHolder() {
      this.onDisposeCallback = new DisposeCallback(1, this);
      this.onMeasureCallback = new MeasureCallback(1, this);
      this.onLayoutCallback = new LambdaBody(1, this);
   }

   /**
    * The state must be set before this is called; when it is missing, the failure is reported
    * through Failures.illegalArgument instead of returning a state.
    */
   public final SubcomposeLayoutState getState() {
      SubcomposeLayoutState state = this.state;
      if (state != null) {
         return state;
      } else {
         Failures.illegalArgument("SubcomposeLayoutState is not attached to SubcomposeLayout");
         return null;
      }
   }
}
