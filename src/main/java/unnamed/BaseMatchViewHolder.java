/*
 * Binds a list cell to a ConfigModel item. The item's description fills titleText and its title
 * fills authorText, both inside a shared text container, and its image is loaded into mainImage.
 * Each view lookup may return null, so every use of a view is guarded. clear() empties both texts
 * and the image, so a reused holder shows nothing left over before the next bindItem.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public class BaseMatchViewHolder extends BaseViewHolder4 {

    public final ImageView mainImage;
    public final TextView titleText;
    public final TextView authorText;
    public final View textContainer;
    public static final int VIEW_TYPE = 0;

    public BaseMatchViewHolder(View itemView) {
        super(itemView);

        this.mainImage = (ImageView) itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical);
        this.titleText = (TextView) itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical_title_item);
        this.authorText = (TextView) itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical_author_item);
        this.textContainer = itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical_text_container_item);

        // LinkMovementMethod makes link spans in the text respond to taps. It is set once here and
        // kept across every later bind of this holder.
        if (titleText != null) {
            titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (authorText != null) {
            authorText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void clear() {
        if (titleText != null) {
            // Any composing span is dropped before the text itself is set to null.
            titleText.clearComposingText();
            titleText.setText(null);
        }
        if (authorText != null) {
            authorText.clearComposingText();
            authorText.setText(null);
        }
        if (mainImage != null) {
            mainImage.setImageDrawable(null);
        }
    }

    /**
     * An item that is not a ConfigModel changes nothing, so the views keep what the last bind or
     * clear() left.
     */
    public void bindItem(CMSCell item, ClickListener4 listener) {
        ConfigModel noticia = null;
        if(item instanceof ConfigModel) {
            noticia = (ConfigModel) item;
        }
        if(noticia != null) {
            String entradilla = noticia.description;
            String autor = noticia.title;

            boolean entradillaMissing = TextUtils.isEmpty(entradilla);
            boolean autorMissing = TextUtils.isEmpty(autor);

            // The container shows if at least one text is present. For example, description
            // "Intro" with an empty title gives a visible container, titleText showing "Intro" and
            // authorText GONE.
            if(!entradillaMissing || !autorMissing) {

                if(textContainer != null) {
                    textContainer.setVisibility(View.VISIBLE);
                }

                if(titleText != null) {
                    // Each text view is made VISIBLE before its own missing-value check, so a view
                    // hidden by an earlier bind of this holder can show again.
                    titleText.setVisibility(View.VISIBLE);
                }
                if(!entradillaMissing) {
                    if(titleText != null) titleText.setText(entradilla);
                } else {
                    if(titleText != null) titleText.setVisibility(View.GONE);
                }

                if(authorText != null) {
                    authorText.setVisibility(View.VISIBLE);
                }

                if(!autorMissing) {
                    if(authorText != null) authorText.setText(autor);
                } else {
                    if(authorText != null) authorText.setVisibility(View.GONE);
                }
            } else {
                if(textContainer != null) {
                    textContainer.setVisibility(View.GONE);
                }
            }

            // The image is requested only when the item's value is non-empty and ViewUtils3
            // returns a URL. Otherwise the image view keeps whatever it had before.
            if(mainImage != null && !TextUtils.isEmpty(noticia.value)) {
                String imageUrl = ViewUtils3.getImageUrl(getContext(), noticia, false);

                if (imageUrl != null) {
                    synchronized (ServiceLocator3.LOGGER) {}
                    ServiceLocator3.INSTANCE.getImageLoaderInterface();
                    LogAndFactory.loadImageWithPlaceholder(getContext(), imageUrl, mainImage, 800, new MatchImageLoadCallback(mainImage, this, noticia, imageUrl, listener, null));
                }
            }
        }
    }
}
