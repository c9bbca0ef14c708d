/*
 * Supplies images for HTML shown in a TextView. Each request returns a LevelListDrawable at once,
 * holding a placeholder, and passes it with the source to a TextImageLoadTask for that TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final Context context;
    public final TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String source) {
        LevelListDrawable result = new LevelListDrawable();

        // Level 0 holds the placeholder, and the result's bounds come from its intrinsic size; if
        // the drawable is missing, the result keeps empty bounds.
        Drawable drawable = context.getDrawable(R.drawable.abc_btn_check_material);
        if (drawable != null) {
            result.addLevel(0, 0, drawable);
            result.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // A null or empty source starts no load and returns only the placeholder.
        if (!TextUtils.isEmpty(source)) {
            new TextImageLoadTask(textView).load(source, result);
        }

        return result;
    }
}
