/*
 * Holds the views of an author header row, each looked up once from the inflated layout, and
 * offers two binding helpers. bindTextField shows or hides a text view depending on whether its
 * text is empty, then hands the text to a shared setter. bindLinkButton shows a link button and
 * attaches a click handler carrying the URL only when the URL is non-empty and the holder's
 * context is an Activity; otherwise it hides the button.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gi.elmundo.main.R;

public final class AuthorHeaderViewHolder extends BaseViewHolder4 {
    public final CardView cardView;
    public final View expandView, mailView, twitterView, linkedinView,
            instaView, textContainer, langDivider;
    public final TextView headerText, showMoreText, newsListTitleText,
            langText, tagsText, locationText,
            introText, positionText, nameText;
    public final ImageView headerImage;

    /**
     * Each field is resolved with findViewById, so an id absent from the layout leaves that field
     * null; both helpers null-check the view they are given before touching it.
     */
    public AuthorHeaderViewHolder(@NonNull View view) {
        super(view);
        this.headerImage = view.findViewById(R.id.author_header_image);
        this.cardView = view.findViewById(R.id.author_card_view);
        this.nameText = view.findViewById(R.id.author_header_name);
        this.positionText = view.findViewById(R.id.author_header_pos);
        this.introText = view.findViewById(R.id.author_header_intro);
        this.locationText = view.findViewById(R.id.author_header_location);
        this.tagsText = view.findViewById(R.id.author_header_tags);
        this.langText = view.findViewById(R.id.author_header_lang);
        this.newsListTitleText = view.findViewById(R.id.author_news_list_title);
        this.langDivider = view.findViewById(R.id.author_lang_divider);
        this.textContainer = view.findViewById(R.id.ue_author_header_text_container);
        this.expandView = view.findViewById(R.id.author_header_expand_view);
        this.showMoreText = view.findViewById(R.id.author_header_show_more_text);
        this.headerText = view.findViewById(R.id.author_header_text);
        this.twitterView = view.findViewById(R.id.ue_author_twitter);
        this.instaView = view.findViewById(R.id.ue_author_insta);
        this.linkedinView = view.findViewById(R.id.ue_author_linkedin);
        this.mailView = view.findViewById(R.id.ue_author_mail);
    }

    /**
     * Left empty: recycling this row resets nothing.
     */
    @Override
    public final void clear() {
    }

    public final void bindTextField(@Nullable TextView view, @Nullable String text) {
        // Null or empty text hides the view with GONE, so it takes no space. The text is still
        // passed to customSetText afterwards, including when it is null.
        if (text == null || text.length() == 0) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        Context context = getContext();
        com.ue.projects.framework.uecoreeditorial.utils.Utils.customSetText(context, text, view);
    }

    public final void bindLinkButton(@Nullable View linkButton, @Nullable String url) {
        // The Activity check uses the holder's context, so a view inflated with a non-Activity
        // context never shows its link buttons. For example, a url of "" hides the button whatever
        // the context.
        if (url == null || url.length() == 0 || !(getContext() instanceof Activity)) {
            if (linkButton != null) {
                linkButton.setVisibility(View.GONE);
            }
        } else {
            if (linkButton != null) {
                linkButton.setVisibility(View.VISIBLE);
            }
            if (linkButton != null) {
                // ClickHandler2 receives mode 0, this holder and the URL; what happens on click is
                // decided there.
                linkButton.setOnClickListener(new ClickHandler2(0, this, url));
            }
        }
    }
}
