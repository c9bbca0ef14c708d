/*
 * Binds a summary block to a view holder: an optional body text, an optional title and an optional
 * media view in a frame container. bindContent fills the two texts, sizing each from a shared base
 * text size plus a global modifier. It then picks one media view for the container: an image cell,
 * a YouTube embed, a MediaPro-style embed or a generic media cell. clear empties the texts and
 * removes the container's children. bindContent only adds views, so clear must run between
 * bindings or the media views pile up.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import android.util.TypedValue;

public class SummaryCellHolder extends BaseViewHolder4 {

    /**
     * Static, so it is shared by every holder. Each constructor whose view has a summary text
     * overwrites it with that view's pixel size, and bindContent uses it as the base size for both
     * the body and the title.
     */
    public static float textSize;
    public final FrameLayout imageContainer;
    public final TextView summaryText;
    public final TextView titleText;

    /**
     * Any of the three views may be missing from the layout. Each is null-checked here and in
     * clear and bindContent.
     */
    public SummaryCellHolder(View view) {
        super(view);
        this.summaryText = (TextView) view.findViewById(R.id.ue_noticia_sumario_text);
        this.titleText = (TextView) view.findViewById(R.id.ue_noticia_sumario_title);
        this.imageContainer = (FrameLayout) view.findViewById(R.id.ue_noticia_sumario_imagen_container);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layoutcontainer);
        TextView textView = this.summaryText;
        if (textView != null) {
            this.summaryText.setMovementMethod(LinkMovementMethod.getInstance());
            textSize = textView.getTextSize();
        }
        TextView textView2 = this.titleText;
        if (textView2 != null) {
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void clear() {
        TextView textView = this.summaryText;
        if (textView != null) {
            textView.clearComposingText();
            this.summaryText.setText((CharSequence) null);
        }
        TextView textView2 = this.titleText;
        if (textView2 != null) {
            textView2.clearComposingText();
            this.titleText.setText((CharSequence) null);
        }
        FrameLayout frameLayout = this.imageContainer;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }

    /**
     * Has no null check on the container. bindContent only calls it after checking that
     * imageContainer is non-null.
     */
    public void addImageCell(CMSCell listItem, ArticleFragment fragment) {
        FrameLayout frameLayout = this.imageContainer;
        // The layout is inflated with the container as parent but not attached to it, so it gets
        // the container's layout params. It is then added explicitly below.
        NewsImageHolder imageHolder = new NewsImageHolder(LayoutInflater.from(frameLayout.getContext().getApplicationContext()).inflate(R.layout.ue_cell_image, (ViewGroup) frameLayout, false));
        imageHolder.bindItem(listItem, fragment);
        frameLayout.addView(imageHolder.itemView);
    }

    public void addVideoCell(VideoEmbed videoEmbed, ArticleFragment fragment) {
        FrameLayout frameLayout = this.imageContainer;
        BaseViewHolder videoHolder = BaseViewHolder.create(frameLayout);
        // Clicks on the embed are routed to the fragment's onYoutubeVideoClick.
        videoHolder.bindVideo(videoEmbed, fragment::onYoutubeVideoClick);
        frameLayout.addView(videoHolder.itemView);
    }

    public final void bindContent(CMSCell listItem, Multimedia mediaItem, ArticleFragment fragment, ArticleFragment mediaProFragment) {
        // Assumes the cell is a Summary. Any other CMSCell fails this cast with
        // ClassCastException.
        Summary articleItem = (Summary) listItem;
        TextView textView = this.summaryText;
        if (textView != null) {
            if (!TextUtils.isEmpty(articleItem.body)) {
                com.ue.projects.framework.uecoreeditorial.utils.Utils.customSetText(textView.getContext(), articleItem.body, textView);
                // The size is set in pixels as base plus the modifier converted from sp. For
                // example, a 42 px base and a modifier that spToPx turns into 6 px give 48 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(textView.getContext(), BaseViewHolder4.textSizeMod));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        TextView textView2 = this.titleText;
        if (textView2 != null) {
            if (!TextUtils.isEmpty(articleItem.title)) {
                textView2.setText(Html.fromHtml(articleItem.title));
                // The title also uses the summary text's base size, not its own.
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(textView2.getContext(), BaseViewHolder4.textSizeMod));
                textView2.setVisibility(View.VISIBLE);
                // Both branches reset the color and the click listener, so a recycled holder never
                // keeps the link state from an earlier item.
                if (!TextUtils.isEmpty(articleItem.link)) {
                    textView2.setTextColor(textView2.getContext().getResources().getColorStateList(R.color.noticia_accent));
                    textView2.setOnClickListener(v -> fragment.onSubtituloClick(articleItem.link));
                } else {
                    textView2.setOnClickListener(null);
                    textView2.setTextColor(textView2.getContext().getResources().getColor(R.color.noticia_text));
                }
            } else {
                textView2.setVisibility(View.GONE);
            }
        }
        String imageUrl = articleItem.multimediaId;
        FrameLayout frameLayout = this.imageContainer;
        // The container is shown when there is a non-empty multimediaId or any media item. If the
        // media item is null or of an unhandled type, the last else hides it again.
        if (frameLayout != null && (imageUrl != null && !imageUrl.isEmpty() || mediaItem != null)) {
            frameLayout.setVisibility(View.VISIBLE);
            if (mediaItem instanceof ConfigModel) {
                addImageCell(mediaItem, fragment);
            } else if (mediaItem instanceof MultimediaVideo) {
                MultimediaVideo multimediaVideo = (MultimediaVideo) mediaItem;
                String provider = multimediaVideo.getProvider();
                // YouTube is matched case-insensitively and goes to addVideoCell. The provider
                // names below are matched case-sensitively, so any other spelling falls through to
                // the generic cell.
                if (provider == null || !provider.equalsIgnoreCase("youtube")) {
                    // graphic, mediapro and sportian embeds use the MediaPro holder
                    if ("graphic".equals(provider) || "mediapro".equals(provider) || "sportian".equals(provider)) {
                        GraphicItem graphicItem = new GraphicItem();
                        // The MediaPro holder receives only the embed URL, wrapped in a new
                        // GraphicItem.
                        graphicItem.embedUrl = multimediaVideo.getUrlMediaPro();
                        MediaProViewHolder viewHolderMediaPro = MediaProViewHolder.create(frameLayout, false);
                        viewHolderMediaPro.bind(graphicItem, mediaProFragment, true);
                        frameLayout.addView(viewHolderMediaPro.itemView);
                    } else {
                        GenericCellHolder cellHolder = GenericCellHolder.create(frameLayout);
                        cellHolder.bindMedia(this.itemView.getContext(), multimediaVideo, fragment);
                        frameLayout.addView(cellHolder.itemView);
                    }
                } else {
                    VideoEmbed videoEmbed = new VideoEmbed(0);
                    videoEmbed.videoId = multimediaVideo.getVideoId();
                    addVideoCell(videoEmbed, fragment);
                }
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } else if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }
}
