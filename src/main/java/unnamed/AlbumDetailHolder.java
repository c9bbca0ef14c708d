/*
 * Binds an album detail cell on top of the base album holder: colours the top divider for the
 * section given by mode, renders the title as HTML, and shows the description with clickable
 * links. In Yodona sections an empty description hides the description and bottom divider, while
 * outside them a shown description gets a text size built from a base size and a shared modifier.
 */
package unnamed;

import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public final class AlbumDetailHolder extends AlbumViewHolder {
    public final String mode;

    public final View bottomDivider;

    public final View topDivider;

    /**
     * mode is the section key used for the divider colour and the Yodona checks; either divider
     * may be null if the layout lacks it.
     */
    public AlbumDetailHolder(View view, String mode) {
        super(view);
        this.mode = mode;
        this.topDivider = view.findViewById(R.id.ue_album_divider_item);
        this.bottomDivider = view.findViewById(R.id.album_detail_cell_item_divider);
    }

    @Override
    public final void bind(int i, CMSCell listItem, int i2, AlbumDetailFragment albumDetailFragment) {
        TextView textView;
        // The base bind runs first, so the title view already holds text that is then re-rendered
        // as HTML.
        super.bind(i, listItem, i2, albumDetailFragment);
        String str = this.mode;
        View view = this.topDivider;
        if (view != null) {
            view.setBackgroundResource(MenuConfiguration.getColorBySection(str, null));
        }
        View view2 = this.bottomDivider;
        TextView textView2 = this.titleText;
        if (textView2 != null) {
            // Reads the title's current text and replaces it with its HTML-rendered form, so
            // markup in the title shows as formatting.
            textView2.setText(Html.fromHtml(textView2.getText().toString()));
        } else if (com.gi.elmundo.main.utils.Utils.isYodonaSection(str)) {
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        // Assumes every item bound here is an AlbumPlayerProvider; any other CMSCell throws
        // ClassCastException.
        AlbumItem albumPlayerProvider = (AlbumItem) listItem;
        String description = albumPlayerProvider.model.description;
        // With an empty or null description, or no description view, Yodona sections hide the
        // description and the bottom divider, and other sections leave both views as they are.
        if (TextUtils.isEmpty(description) || (textView = this.descriptionText) == null) {
            if (com.gi.elmundo.main.utils.Utils.isYodonaSection(str)) {
                if (this.descriptionText != null) {
                    this.descriptionText.setVisibility(View.GONE);
                }
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
        // Links in the description become tappable because the view uses LinkMovementMethod and
        // has clickable links turned on.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        this.descriptionText.setLinksClickable(true);
        TextView textView3 = this.descriptionText;
        Activity activity = (Activity) getContext();
        Utils.customSetText(activity, description, textView3, null);
        // Yodona sections keep the size set by the layout; others get defaultTextSize plus
        // textSizeMod, converted from sp to pixels, applied in pixel units.
        if (com.gi.elmundo.main.utils.Utils.isYodonaSection(str)) {
            return;
        }
        this.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AlbumViewHolder.defaultTextSize
                + Utils.spToPx(this.descriptionText.getContext(), BaseViewHolder4.textSizeMod));
    }
}
