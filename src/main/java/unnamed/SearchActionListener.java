/*
 * Claims only the search IME action by returning true for it; any other action returns false and
 * is not consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

public final class SearchActionListener implements TextView.OnEditorActionListener {
   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         return true;
      }

      return false;
   }
}
