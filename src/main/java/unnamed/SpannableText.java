/*
 * Abstract base that adds no members to the Spannable contract.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
