/*
 * Binds one CMS item to an album-style list row. onCreate picks a header or regular layout, or a
 * layout id from the caller. onBind then fills the row: click handling, separator, album icon,
 * thumbnail, section label, title with a coloured prefix, signature and group heading. Views are
 * looked up by id and may be absent in a given layout, so each step checks for null first. The
 * seven-argument onBind sets the bookmark icon and stores the fav listener, then hands off to the
 * five-argument onBind; onFavIconClicked relies on that stored listener.
 */
package com.gi.elmundo.main.holders.portadillas;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.PortadillaListFragment;
import com.gi.elmundo.main.interfaces.OnFavInteractionListener;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.views.CanalesViewType;
import com.gi.elmundo.main.views.PortadillaImageView;
import com.google.android.material.snackbar.Snackbar;
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;

/**
 * The image, imageIcon, title and mHeader fields used below are inherited from AlbumViewHolder,
 * not declared here.
 */
public class AlbumItemViewHolder extends AlbumViewHolder {

    protected TextView groupTitle;
    protected View groupDivider;
    protected View imageContainer;
    protected View mViewSeparator;
    protected ImageView favIcon;
    /**
     * Set only by the seven-argument onBind and null until then, so a bookmark tap does nothing
     * before that overload has run.
     */
    OnFavInteractionListener favListener;
    protected TextView anteTitle;
    protected TextView section;
    protected TextView lbSignature;

    /**
     * Any findViewById here returns null when the inflated layout lacks that id. The header flag
     * goes into mHeader, which later drives font sizing and image URL choice.
     */
    public AlbumItemViewHolder(View itemView, boolean header) {
        super(itemView);
        groupTitle = itemView.findViewById(R.id.portadilla_item_group_title);
        groupDivider = itemView.findViewById(R.id.section_item_divider);
        anteTitle = itemView.findViewById(R.id.portadilla_item_antetitle);
        section = itemView.findViewById(R.id.portadilla_item_section_text);
        lbSignature = itemView.findViewById(R.id.portadilla_item_author_text);
        imageContainer = itemView.findViewById(R.id.ue_cms_list_item_imagen_container);
        mViewSeparator = itemView.findViewById(R.id.channel_divider_item);
        favIcon = itemView.findViewById(R.id.ue_cms_list_item_image_fav);
        mHeader = header;
    }

    /**
     * A viewType equal to TYPE_HEADER_ALBUM, or one CanalesViewType reports as a header, gets the
     * header layout with mHeader true. Every other type gets the regular layout with mHeader
     * false.
     */
    public static AlbumViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == PortadillaListFragment.TYPE_HEADER_ALBUM || CanalesViewType.isHeader(viewType)) {
            return new AlbumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.portadilla_header_album_item, parent, false), true);
        }
        return new AlbumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.portadilla_album_item, parent, false), false);
    }

    /**
     * The viewType argument is ignored: the caller's layout id is inflated and the holder is
     * always treated as a non-header row.
     */
    public static AlbumViewHolder onCreate(ViewGroup parent, int id, int viewType) {
        return new AlbumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(id, parent, false), false);
    }

    /**
     * highlight picks the starting bookmark drawable, filled when true. The item and listener are
     * captured again on every bind, so a recycled holder acts on its current item.
     */
    public void onBind(Context context, final int position, CMSItem item, UECMSListInteractionListener listener, boolean last, boolean highlight, OnFavInteractionListener onFavInteractionListener) {
        if (favIcon != null) {
            favIcon.setVisibility(View.VISIBLE);
            favIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), highlight ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
            favListener = onFavInteractionListener;
            favIcon.setOnClickListener(v -> onFavIconClicked(item));
        }
        onBind(context, position, item, listener, last);
    }

    @Override
    protected void onFavIconClicked(CMSItem item) {
        if (favListener != null) {
            // The return value is taken as the new saved state. True shows the "added" message and
            // the filled bookmark; false shows the "deleted" message and the empty one.
            boolean isSaved = favListener.onCMSItemFavClicked(item);
            Snackbar bar = Snackbar.make(favIcon, isSaved ? R.string.news_single_saved_add : R.string.news_single_saved_delete, Snackbar.LENGTH_LONG);
            ExtensionKt.customEMStyle(bar, false);
            bar.show();
            favIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), isSaved ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
        }
    }

    public void onBind(Context context, final int position, CMSItem item, UECMSListInteractionListener listener, boolean last) {
        if (listener != null) {
            itemView.setOnClickListener(v -> {
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                listener.onNewsClick(position, item, itemView);
            });
        }

        if (mViewSeparator != null) {
            // The last row uses INVISIBLE rather than GONE, so the separator still takes up space
            // and row heights stay the same.
            mViewSeparator.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        }

        if (imageIcon != null) {
            imageIcon.setVisibility(View.VISIBLE);
            imageIcon.setImageResource(getAlbumIconResource());
        }

        if (imageContainer != null) {
            imageContainer.setVisibility(View.VISIBLE);
        }

        // Only the "yodona" section gets a tinted icon background. Any other or empty section id
        // resets it to transparent, which clears a tint left by an earlier bind of a recycled
        // holder.
        if (!TextUtils.isEmpty(item.getSectionId()) && imageIcon != null) {
            if ("yodona".equals(item.getSectionId())) {
                imageIcon.setBackgroundColor(context.getResources().getColor(R.color.elmundo_yodona_color_80_alfa));
            } else {
                imageIcon.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        } else if (imageIcon != null) {
            imageIcon.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        //Parte de Carga de Imagen
        if (image != null) {
            if (item.getThumbnail() != null) {
                Multimedia thumb = item.getThumbnail();
                if (thumb instanceof MultimediaImage) {
                    MultimediaImage imageMultimedia = (MultimediaImage) thumb;

                    if (((image instanceof PortadillaImageView))) {

                        // A portrait thumbnail, for example 600 wide by 800 high, gets scale type
                        // 1. Landscape or square ones, such as 800 by 800, get type 2. post defers
                        // the call to the view's message queue.
                        if (imageMultimedia.getHeight() > imageMultimedia.getWidth()) {
                            image.post(() -> ((PortadillaImageView) image).setOtherScaleType(1));
                        } else {
                            image.post(() -> ((PortadillaImageView) image).setOtherScaleType(2));
                        }
                    }

                    image.setVisibility(View.VISIBLE);
                    // The URL is chosen from the thumbnail's aspect ratio, the header flag and
                    // whether the device is flagged as a tablet. An empty URL leaves the view
                    // visible but loads nothing.
                    if (!TextUtils.isEmpty((imageMultimedia).getUrl())) {
                        boolean mWide = getContext().getResources().getBoolean(R.bool.device_is_tablet);
                        String url = com.ue.projects.framework.uecoreeditorial.utils.Utils.getUrlImage(imageMultimedia, item.getThumbARatio(), mHeader, mWide);
                        UEImageLoader.loadImage(getContext(), url, image, R.drawable.load_drawable);
                    }
                } else {
                    // A thumbnail that is not an image hides the whole image area.
                    imageContainer.setVisibility(View.GONE);
                }
            } else {
                imageContainer.setVisibility(View.GONE);
            }
        } else {
            if (imageContainer != null) {
                imageContainer.setVisibility(View.GONE);
            }
        }

        if (section != null) {
            // Shows the cintillo when present, otherwise the raw section id, parsed as HTML.
            section.setText(Html.fromHtml(TextUtils.isEmpty(item.getCintillo()) ? item.getSectionId() : item.getCintillo()));
        }

        //Parte de carga dinámica de tamanyos de texto
        com.gi.elmundo.main.utils.Utils.setFontSize(context, title, item.getViewType(), mHeader);
        // Set anteTitle if exists
        loadAnteTitle(item);
        if (title != null) {
            loadTitle(item);
        }

        putSignature(item);
        if (groupTitle != null) {
            if (item.getGroup() == null || TextUtils.isEmpty(item.getGroup().getTitle())) {
                groupTitle.setVisibility(View.GONE);
                if (groupDivider != null) {
                    groupDivider.setVisibility(View.GONE);
                }
            } else {
                groupTitle.setVisibility(View.VISIBLE);
                if (groupDivider != null) {
                    groupDivider.setVisibility(View.VISIBLE);
                }
                groupTitle.setText(HtmlCompat.fromHtml(item.getGroup().getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // dimen holds a drawable resource id, and 0 means no end drawable. The old click
                // listener is cleared first so a recycled row does not keep the previous group's
                // link.
                int dimen = 0;
                groupTitle.setOnClickListener(null);
                groupTitle.setClickable(false);

                // The heading becomes clickable and shows the link icon only when there is both a
                // listener and a non-empty group link.
                if (listener != null && !TextUtils.isEmpty(item.getGroup().getLink())) {
                    groupTitle.setOnClickListener(v -> {
                        com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                        listener.onFlexWidgetItemClick(item.getGroup().getLink(), item.getGroup().getTitle());
                    });
                    dimen = R.drawable.ic_section_link;
                }
                groupTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, dimen, 0);
            }
        }
    }

    /**
     * Reads only the first signature. The label starts INVISIBLE and is shown only when that
     * signature has a name or a location. Name "Ana" with location "Madrid" gives "Ana | Madrid";
     * a location alone gives just "Madrid".
     */
    private void putSignature(CMSItem item) {
        if (lbSignature != null) {

            lbSignature.setVisibility(View.INVISIBLE);
            if (item.getFirmas() != null && !item.getFirmas().isEmpty()) {

                if (!TextUtils.isEmpty(item.getFirmas().get(0).getName())) {
                    lbSignature.setVisibility(View.VISIBLE);
                    lbSignature.setText(Html.fromHtml(item.getFirmas().get(0).getName()));

                    if (!TextUtils.isEmpty(item.getFirmas().get(0).getLocation())) {
                        lbSignature.append(" | " + Html.fromHtml(item.getFirmas().get(0).getLocation()));
                    }

                } else if (!TextUtils.isEmpty(item.getFirmas().get(0).getLocation())) {
                    lbSignature.setVisibility(View.VISIBLE);
                    lbSignature.setText(Html.fromHtml(item.getFirmas().get(0).getLocation()));

                }
            }
        }
    }

    private void loadAnteTitle(CMSItem cmsItem) {
        if (anteTitle != null) {
            // Only AlbumItem carries an antetitulo. Other item types get an empty string, which
            // hides the view.
            String antetitulo = cmsItem instanceof AlbumItem ? ((AlbumItem) cmsItem).getAntetitulo() : "";
            if (!TextUtils.isEmpty(antetitulo)) {
                anteTitle.setVisibility(View.VISIBLE);
                anteTitle.setText(antetitulo);
            } else {
                anteTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The prefix is the cintillo, or the section name when the cintillo is empty. It gets ". "
     * added, or just " " if it already ends with a dot. For example "Cultura" becomes "Cultura. "
     * in the brand colour, followed by the HTML title.
     */
    private void loadTitle(CMSItem cmsItem) {
        String cintillo = cmsItem.getCintillo();

        if (TextUtils.isEmpty(cintillo)) {
            cintillo = cmsItem.getSectionName();
        }

        if (!TextUtils.isEmpty(cintillo)) {

            if (!cintillo.endsWith(".")) {
                cintillo = cintillo + ". ";
            } else {
                cintillo = cintillo + " ";
            }

            SpannableString spanString = new SpannableString(cintillo);
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primary_color_brand_2)), 0, spanString.length(), 0);
            title.setText(spanString);
            if (cmsItem.getTitulo() != null) {
                title.append(HtmlCompat.fromHtml(cmsItem.getTitulo(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        } else {
            // With no prefix, the title is preceded by a single space, and a null title leaves
            // only that space.
            title.setText(HtmlCompat.fromHtml(" " + (cmsItem.getTitulo() != null ? cmsItem.getTitulo() : ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        //typeface en casos de blogpost
        if (cmsItem.getType() != null && cmsItem.getType().equals("blogpost")) {
            // For blogpost items, isOmitirCursiva true selects the upright semi-bold font and
            // false the italic one.
            title.setTypeface(ResourcesCompat.getFont(getContext(), cmsItem.isOmitirCursiva() ? R.font.mundo_semi_bold : R.font.mundo_semi_bold_italic));
        }

    }

    /**
     * onBind draws this icon into imageIcon.
     */
    @Override
    public int getAlbumIconResource() {
        return R.drawable.ic_gallery;
    }
}
