/*
 * Renders subtitle entries into the holder's container, inflating one cell per entry and styling
 * it by whether the variant counts as the Yodona section. Each cell's text view shows either the
 * entry's HTML text alone or a bold, coloured title span followed by that text. Outside the Yodona
 * variant, text size is scaled by the shared modifier. Text colour comes from getTextColorRes, and
 * a click listener is set only when the entry has a URL.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public final class SubtitleViewHolder extends SubtitlesViewHolder {
    public final String variant;

    public SubtitleViewHolder(View itemView, String str) {
        super(itemView);
        this.variant = str;
    }

    @Override
    public final int getTextColorRes() {
        return com.gi.elmundo.main.utils.Utils.isYodonaSection(variant) ? R.color.subtitulo_text_yo : ColorResolver.resolve(variant);
    }

    @Override
    public final void bindItem(ListItem item, ArticleFragment fragment) {
        SubtitleModel subtitleModel = (SubtitleModel) item;
        LinearLayout linearLayout = this.subtitleContainer;
        // Nothing is bound without a container or a subtitle list; existing children are not
        // removed, so each call adds new cells.
        if (linearLayout == null || subtitleModel.subtitles == null) {
            return;
        }
        for (Subtitle subtitle : (Iterable<Subtitle>) subtitleModel.subtitles) {
            String str = this.variant;
            View cellItem = null;
            if (com.gi.elmundo.main.utils.Utils.isYodonaSection(str)) {
                cellItem = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.noticia_detail_subtitulo_cell_item_yodona, null);
            } else {
                cellItem = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.noticia_detail_subtitulo_cell_item, null);
            }
            // Every later text-view step checks for null, so a cell without this id is still
            // added, just without text.
            TextView findViewById = cellItem != null ? (TextView) cellItem.findViewById(R.id.ue_cms_item_detail_subtitle) : null;
            if (findViewById != null) {
                findViewById.setMovementMethod(LinkMovementMethod.getInstance());
            }
            String title = subtitle.title;
            // With no title, the cell shows only the HTML-parsed text, and a null text becomes
            // empty.
            if (title == null || TextUtils.isEmpty(title)) {
                if (findViewById != null) {
                    String subtitleText = subtitle.text;
                    if (subtitleText == null) {
                        subtitleText = "";
                    }
                    findViewById.setText(Html.fromHtml(subtitleText, 0));
                }
            } else {
                String text = subtitle.title;
                String str2 = subtitle.title;
                // A space is appended if the title already ends with a period, otherwise ". "; for
                // example "Lead" and "Lead." both become "Lead. ".
                String concatenated = SplitUtils.concat(text, (str2 == null || StringsKt.endsWith(str2, ".", false)) ? " " : ". ");
                SpannableString span = new SpannableString(concatenated);
                // The colour span covers the whole title: cintillo_text_yo for Yodona, ue_negro
                // otherwise.
                if (com.gi.elmundo.main.utils.Utils.isYodonaSection(str)) {
                    int color = this.getResources().getColor(R.color.cintillo_text_yo);
                    span.setSpan(new ForegroundColorSpan(color), 0, span.length(), 0);
                } else {
                    int color = this.getResources().getColor(R.color.ue_negro);
                    span.setSpan(new ForegroundColorSpan(color), 0, span.length(), 0);
                }
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), 0);
                if (findViewById != null) {
                    findViewById.setText(span);
                }
                if (findViewById != null) {
                    String subtitleText = subtitle.text;
                    if (subtitleText == null) {
                        subtitleText = "";
                    }
                    // The body is appended after the title so both share one text view.
                    findViewById.append(Html.fromHtml(subtitleText, 0));
                }
            }
            if (!com.gi.elmundo.main.utils.Utils.isYodonaSection(str) && findViewById != null) {
                // Unit 0 is pixels: the size is the base SubtitlesViewHolder.textSize plus the sp
                // modifier converted to pixels, while Yodona cells keep their layout's size.
                findViewById.setTextSize(0, SubtitlesViewHolder.textSize + Utils.spToPx(findViewById.getContext(), BaseViewHolder4.textSizeMod));
            }
            linearLayout.addView(cellItem);
            if (findViewById != null) {
                // This view-wide colour shows on the appended body, because the title's
                // ForegroundColorSpan takes precedence over its own range.
                findViewById.setTextColor(ColorUtils2.resolveColor(this.getResources(), this.getTextColorRes()));
            }
            // Entries with a non-empty URL get a ClickDispatcher carrying the fragment and the
            // subtitle; others get no listener.
            if (!TextUtils.isEmpty(subtitle.url)) {
                if (findViewById != null) {
                    findViewById.setOnClickListener(new ClickDispatcher(7, fragment, subtitle));
                }
            } else if (findViewById != null) {
                findViewById.setOnClickListener(null);
            }
        }
    }
}
