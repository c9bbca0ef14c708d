/*
 * Routes a click to one of three behaviours chosen by kind, casting target and payload to what
 * that behaviour needs. Kind 0 dismisses a Presenter's message, kind 1 moves a picker selection,
 * and any other kind reveals a news item's kicker view and updates its image.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DispatchClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object payload;


   public DispatchClickListener(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object payload = this.payload;
      Object target = this.target;
      switch (kind) {
         case 0: {
            Presenter presenter = (Presenter) target;
            Listener listener = presenter.listener;
            // The listener is told of the click dismissal before the presenter closes, and
            // activeMessage and listener are cleared only afterwards.
            if (listener != null) {
               DismissType type = DismissType.CLICK;
               ((DismissHandler) listener).onDismiss(type);
            }

            Activity activity = (Activity) payload;
            DebugLog.log("Dismissing fiam");
            presenter.close(activity);
            presenter.activeMessage = null;
            presenter.listener = null;
            break;
         }
         case 1: {
            PickerController controller = (PickerController) target;
            LinearLayoutManager lm = (LinearLayoutManager) controller.recyclerView.getLayoutManager();
            int lastVisible = lm.findLastVisibleItemPosition();
            com.google.android.material.datepicker.e selector = (com.google.android.material.datepicker.e) payload;
            selector.k = 1;
            // Uses the position one before the last visible row; for example, last visible 7 gives
            // 6.
            controller.handleSelection(selector.f(lastVisible - 1));

            break;
         }
         default: {
            NewsListAdapter adapter = (NewsListAdapter) target;
            adapter.listener.onKicker();
            // 8 and 0 are View.GONE and View.VISIBLE, so the clicked view hides and the kicker
            // shows.
            view.setVisibility(8);
            NewsViewHolder holder = (NewsViewHolder) payload;
            holder.kickerView.setVisibility(0);
            adapter.isPlaying = true;
            ImageView imageView = holder.imageView;
            // The image is replaced only when it is visible and its drawable converts to a
            // non-null bitmap.
            if (imageView.getVisibility() == 0) {
               Bitmap bitmap = AssertUtil.drawableToBitmap(imageView.getDrawable());
               if (bitmap != null) {
                  imageView.setImageBitmap(AssertUtil.desaturate(bitmap, 0.0F));
               }
            }
         }
      }
   }
}
