/*
 * Shows an article's subtitles as a vertical list of inflated rows inside subtitleContainer. The
 * constructor measures the default row text size into the static textSize, and bindItem adds that
 * to an extra size from BaseViewHolder4.textSizeMod for every row. bindItem only appends rows, so
 * clear must run before binding again or rows pile up. Rows with a link get a tappable color and a
 * click handler, and rows without one are plain text.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public class SubtitlesViewHolder extends BaseViewHolder4 {

    /**
     * textSize is shared by all instances, is overwritten each time a holder is built, and stays 0
     * until a sample row has been measured.
     */
    public static float textSize;

    public final LinearLayout subtitleContainer;

    public SubtitlesViewHolder(View view) {
        super(view);
        this.subtitleContainer = (LinearLayout) view.findViewById(R.id.ue_cms_item_detail_subtitle_container);
        LinearLayout linearLayout = this.subtitleContainer;
        // Inflating one throwaway row is how the base text size is read from the layout; the row
        // is never added to the screen.
        if (linearLayout != null) {
            View inflate = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.ue_cell_subtitles_item, (ViewGroup) null);
            if (inflate != null) {
                TextView textView = (TextView) inflate.findViewById(R.id.ue_cms_item_detail_subtitle);
                if (textView != null) {
                    textSize = textView.getTextSize();
                }
            }
        }
    }

    @Override
    public void clear() {
        // Removing every child undoes all rows added by earlier bindItem calls.
        ViewGroup viewGroup = this.subtitleContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    /**
     * Subclasses can override this to change the color of rows that have links.
     */
    public int getTextColorRes() {
        return R.color.noticia_accent;
    }

    public void bindItem(CMSCell listItem, final ArticleFragment noticiaDetailFragment) {
        TextView textView;
        SubtitleModel subtitleModel = (SubtitleModel) listItem;
        LinearLayout linearLayout = this.subtitleContainer;
        if (linearLayout != null) {
            final List<Subtitle> list = subtitleModel.subtitles;
            // A null subtitles list leaves the container as it was.
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                final Subtitle subtitle = list.get(i);
                View inflate = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.ue_cell_subtitles_item, (ViewGroup) null);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.ue_cms_item_detail_subtitle);
                if (textView2 != null) {
                    // LinkMovementMethod makes links inside the HTML text respond to taps.
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    View findViewById = inflate.findViewById(R.id.noticia_detail_subtitulos_cell_item_divider);
                    // Null subtitle text is shown as an empty string.
                    textView2.setText(Html.fromHtml(subtitle.text != null ? subtitle.text : ""));
                    // The size is set in pixels: with textSize 42 and a spToPx result of 6, the
                    // row text is 48px.
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(textView2.getContext(), BaseViewHolder4.textSizeMod));
                    linearLayout.addView(inflate);
                    // Only the last row hides its divider. Every other row shows it, so lines
                    // appear only between rows.
                    if (i == list.size() - 1) {
                        findViewById.setVisibility(View.GONE);
                    } else {
                        findViewById.setVisibility(View.VISIBLE);
                    }
                    // An empty or null link clears any click listener and uses the plain text
                    // color.
                    if (TextUtils.isEmpty(subtitle.link)) {
                        textView2.setOnClickListener(null);
                        textView2.setTextColor(textView2.getContext().getResources().getColor(R.color.noticia_text));
                    } else {
                        textView = textView2;
                        textView.setTextColor(textView.getContext().getResources().getColorStateList(getTextColorRes()));
                        textView.setOnClickListener(new ClickDispatcher(7, noticiaDetailFragment, subtitle));
                    }
                }
            }
        }
    }
}
