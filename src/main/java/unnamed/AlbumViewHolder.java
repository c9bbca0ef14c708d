/*
 * Binds one album entry to its row views: the model's description fills the title, its title is
 * rendered from HTML into the author text, and its notes fill the description. The image URL
 * starts from the model's value and can be replaced by per-item overrides. The image is sized by
 * an aspect ratio once the view is laid out, then loaded with a placeholder. clear() blanks the
 * text and image so a recycled holder shows nothing stale before bind runs again.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class AlbumViewHolder extends BaseViewHolder4 {
    /**
     * The URL last chosen by bind; it starts from the model value and each matching item can
     * replace it.
     */
    public String currentImageUrl;
    public final TextView authorText;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageView shareButton;
    public final View authorShareContainer;

    /**
     * Shared by all holders: each constructor that finds a title view overwrites it with that
     * view's unscaled size, and bind uses it as the baseline.
     */
    public static float defaultTextSize;


    public AlbumViewHolder(View albumItem) {
        super(albumItem);

        this.authorText =  albumItem.findViewById(R.id.ue_album_author_item);
        this.imageView = albumItem.findViewById(R.id.ue_album_image_item);

        this.titleText = albumItem.findViewById(R.id.ue_album_title_item);
        this.descriptionText =  albumItem.findViewById(R.id.ue_album_descripcion_item);
        this.shareButton =  albumItem.findViewById(R.id.ue_album_share);
        this.authorShareContainer =  albumItem.findViewById(R.id.ue_album_autor_share_container);

        if (this.authorText != null) {
            this.authorText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (this.titleText != null) {
            this.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            // Read before bind ever changes the size, so each bind adds the offset to the layout
            // size instead of compounding it on every rebind.
            defaultTextSize = titleText.getTextSize();
        }

    }


    @Override
    public final void clear() {
        if (this.authorText != null) {
            this.authorText.clearComposingText();
            this.authorText.setText(null);
        }

        if (this.titleText != null) {
            this.titleText.clearComposingText();
            this.titleText.setText(null);
        }

        if (this.descriptionText != null) {
            this.descriptionText.clearComposingText();
            this.descriptionText.setText(null);
        }

        if (this.imageView != null) {
            this.imageView.setImageDrawable(null);
        }
    }

    /**
     * Expects item to be an AlbumItem, and any other CMSCell fails the cast. position and
     * previewMode are not read here.
     */
    public void bind(final int position, final CMSCell item, final int previewMode, final AlbumDetailFragment listener) {
        AlbumItem data = (AlbumItem)item;
        final ConfigModel media = data.model;

        if (this.titleText != null) {
            String titleStr = media.description;
            // A null description is shown as an empty title rather than leaving the old text.
            if (media.description == null) titleStr = "";
            this.titleText.setText(titleStr);
            // The shared sp offset is converted to pixels and added to the baseline, e.g. a 40px
            // baseline and an offset worth 4px give 44px.
            float size = Utils.spToPx(this.titleText.getContext(), BaseViewHolder4.textSizeMod);
            this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize+ size);

        }

        // Null or empty notes leave the view untouched, so it keeps whatever clear() left.
        if (this.descriptionText != null && !TextUtils.isEmpty(media.notes)) {
            Utils.customSetText(this.descriptionText.getContext(), media.notes, this.descriptionText);
        }

        if (this.shareButton != null) {
            this.shareButton.setVisibility(View.GONE);
        }

        if (this.authorShareContainer != null) {
            this.authorShareContainer.setVisibility(View.GONE);
        }

        if (imageView != null) {
            imageView.setImageDrawable(null);

            // The guard avoids dividing by zero. ratio is maxItems over minItems, e.g. 300 over
            // 400 gives 0.75, so a view 400px wide gets a height of 300px.
            if(media.minItems.intValue() > 0) {
                final float ratio = (float) media.maxItems.intValue() / media.minItems.intValue();
                // Posted so the width is read after layout; views not shown or 50px wide or less
                // keep their current height.
                this.imageView.post(new Runnable() {
                    public void run() {
                        int width = imageView.getWidth();
                        if (imageView.isShown() && media != null && width > 50) {
                            android.view.ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                            imageParams.height = (int) (width * ratio);
                            imageView.setLayoutParams(imageParams);
                        }
                    }
                });

            }

            /* Obtenemos la url del objeto */
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            // The screen width in pixels, not the view's own width, is passed to the loader as the
            // target width.
            int viewWidth = displayMetrics.widthPixels;

            this.currentImageUrl = media.value;

            /**
             * Si el modelo engloba varios tipos recogemos el especifico
             */
            List<Object> items = media.items;

            if(items != null ) {
                // Items are applied in order and later matches win: code 640 always sets the URL,
                // code 1300 sets it only on a tablet, and an item with no code resets it to the
                // URL ViewUtils3 derives from the model.
                for (Object i: items) {
                    ParcelableRecord2 item1 = (ParcelableRecord2) i;

                    if (item1.errorCode != null) {
                        if (item1.errorCode.intValue() == 640) {
                            this.currentImageUrl = item1.message;
                        }

                        if (item1.errorCode.intValue() == 1300) {
                            if (getContext().getResources().getBoolean(R.bool.device_is_tablet) == true) {
                                this.currentImageUrl = item1.message;
                            }
                        }
                    } else {
                        this.currentImageUrl = ViewUtils3.getImageUrl(getContext(), media, false);
                    }

                }
            }

            // No load starts for a null or empty URL, so the image stays cleared from above.
            if (!TextUtils.isEmpty(this.currentImageUrl) ) {
                // waits for any pending initialization of the locator before using it
                synchronized (ServiceLocator3.lock) {}
                ServiceLocator3.instance.getImageLoaderInterface();
                LogAndFactory.loadImageWithPlaceholder(getContext(), currentImageUrl, imageView, viewWidth, new ResourceHolder(this, media, listener, 2, false));
            }

        }

        if (this.authorText != null) {
            // A null title falls back to an empty string; links in the HTML are clickable through
            // the movement method set in the constructor.
            this.authorText.setText(Html.fromHtml(media.title != null ? media.title : ""));
        }

    }
}
