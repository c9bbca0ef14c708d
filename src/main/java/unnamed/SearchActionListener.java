package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
   /**
    * Consumes only the search action; returning false leaves other actions to default handling.
    */
   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // 3 is EditorInfo.IME_ACTION_SEARCH
      if (actionId == 3) {
         return true;
      }

      return false;
   }
}
