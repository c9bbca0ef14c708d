package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

/**
 * View helpers of the article and elections screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the first view and hides the others (progress, error and content views of a screen
     * that shows one of them at a time). Null views are skipped; context is not needed for this.
     */
    public static void showOnly(Context context, View shown, View... hidden) {
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
        if (hidden != null) {
            for (View view : hidden) {
                if (view != null && view != shown) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows text as a short toast. Nothing is shown without an activity (a detached fragment) or
     * without text.
     */
    public static void showMessage(Activity activity, String text) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows HTML text in the view; an empty text empties the view.
     */
    public static void setHtml(Context context, String html, TextView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(html)) {
            view.setText("");
            return;
        }
        view.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * A shop (bazar) price as the article's price cell shows it: a number with two decimals in the
     * Spanish form ("19.9" and "19,90" both give "19,90", "1234.5" gives "1.234,50"). A text that is
     * no number is returned as it is, and a null price gives "".
     */
    public static String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        String plain = price.trim();
        // A comma is taken as the decimal separator when it is the last separator of the text.
        if (plain.lastIndexOf(',') > plain.lastIndexOf('.')) {
            plain = plain.replace(".", "").replace(',', '.');
        } else {
            plain = plain.replace(",", "");
        }
        try {
            java.text.NumberFormat format = java.text.NumberFormat.getNumberInstance(new java.util.Locale("es", "ES"));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            format.setGroupingUsed(true);
            return format.format(new java.math.BigDecimal(plain));
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
