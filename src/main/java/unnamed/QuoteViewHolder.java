/*
 * View holder for a quote cell that, after the base class binds it, wraps the quote in typographic
 * quote marks and restyles it by section theme. The theme key picks both the container background
 * and one of four fonts.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import kotlin.text.StringsKt;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import androidx.core.content.res.ResourcesCompat;

public final class QuoteViewHolder extends QuoteViewHolder2 {
    public final String themeKey;
    public final LinearLayout quoteContainer;

    public QuoteViewHolder(View view, String themeKey) {
        super(view);
        this.quoteContainer = (LinearLayout) view.findViewById(R.id.cita_container);
        this.themeKey = themeKey;
    }

    @Override
    public final void bind(int position, CMSCell listItem) {
        super.bind(position, listItem);
        TextView textView = this.quoteView;
        if (textView != null) {
            String text = textView.getText().toString();
            // Example: Hello gets &ldquo; before and &rdquo; after, shown as curly quotes; text
            // that already starts and ends with a straight double quote is left unchanged.
            if (!StringsKt.startsWith(text, "\"", false)) {
                text = "&ldquo;".concat(text);
            }
            if (!StringsKt.endsWith(text, "\"", false)) {
                text = text.concat("&rdquo;");
            }
            // Parsing as HTML turns the entities into characters and also interprets any markup
            // already in the text.
            textView.setText(Html.fromHtml(text, 0));
            String theme = this.themeKey;
            LinearLayout container = this.quoteContainer;
            if (container != null) {
                container.setBackgroundResource(MenuConfiguration.getComponentBackground(theme));
            }
            // Checks run in the order Viajes, YO, Metropoli; the first match wins and any other
            // theme gets the default bold font.
            textView.setTypeface(ResourcesCompat.getFont(getContext(), MenuConfiguration.isViajes(theme) ? R.font.valencia_medium : MenuConfiguration.isYO(theme) ? R.font.valencia_bold : MenuConfiguration.isMetropoli(theme) ? R.font.alfa_slab_one_regular : R.font.mundo_bold));
        }
    }
}
