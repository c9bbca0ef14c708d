/*
 * Binds a summary in two parts: first the title and body text from the Sumario cell, then the
 * separate multimedia cell, which decides which child holder is built inside
 * sumarioImagenContainer. Each child holder (image, Youtube, MediaPro or generic video) is created
 * and bound directly by this class and added as a plain child view, so the RecyclerView never
 * recycles it. Clearing the container on each bind and in recycleHolder is what discards it.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Sumario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Summary (sumario) cell of a detail: its title and text, and the multimedia it links (an image,
 * a Youtube, MediaPro or other video) in sumarioImagenContainer. Subclasses may show the
 * multimedia their own way (addMultimediaImageView, addYoutubeVideoView).
 */
public class SumarioCellViewHolder extends UEViewHolder {

    protected TextView title;
    protected TextView text;
    protected ViewGroup sumarioImagenContainer;
    /**
     * Pixel size of the body text as inflated, or 0 without a text view; 0 turns off resizing.
     */
    protected float initialTextFontSize;

    public SumarioCellViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.ue_noticia_sumario_title);
        text = itemView.findViewById(R.id.ue_noticia_sumario_text);
        sumarioImagenContainer = itemView.findViewById(R.id.ue_noticia_sumario_imagen_container);
        initialTextFontSize = text != null ? text.getTextSize() : 0f;
    }

    public static RecyclerView.ViewHolder onCreateViewHolderSumarioCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_sumario, parent, false);
        return new SumarioCellViewHolder(view);
    }

    /**
     * multimedia is the summary's linked multimedia, null when it has none. The views of an
     * earlier bind are removed first.
     */
    public void onBindViewHolderSumarioCell(CMSCell item, CMSCell multimedia, String sectionId,
                                            UECMSItemDetailFragment.OnCMSHolderActionListener listener,
                                            UEVideoFullscreenListener fullscreenListener) {
        // Any other cell type, including null, leaves every view as the previous bind set it.
        if (!(item instanceof Sumario)) {
            return;
        }
        Sumario sumario = (Sumario) item;
        if (title != null) {
            if (TextUtils.isEmpty(sumario.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(Html.fromHtml(sumario.getTitle()));
                title.setVisibility(View.VISIBLE);
                if (listener != null) {
                    // Reads the title from the sumario captured here, so a tap reports the title
                    // of this bind.
                    title.setOnClickListener(v -> listener.onSumarioTitleClick(sumario.getTitle()));
                }
            }
        }
        if (text != null) {
            if (TextUtils.isEmpty(sumario.getBody())) {
                text.setVisibility(View.GONE);
            } else {
                Utils.customSetText(getContext(), sumario.getBody(), text);
                // Lets links in the body react to taps.
                text.setMovementMethod(LinkMovementMethod.getInstance());
                if (initialTextFontSize > 0 && hasToResizeTextSize()) {
                    // Computed from the stored base, so rebinding does not keep growing the text:
                    // a 42 px base and a 6 px step give 48 px.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
                }
                text.setVisibility(View.VISIBLE);
            }
        }
        // Placed after the text steps, so the title and body are still bound when the layout has
        // no multimedia container.
        if (sumarioImagenContainer == null) {
            return;
        }
        // Clears the previous bind's child views; a multimedia cell that is null, or neither an
        // image nor a video, leaves the container empty.
        sumarioImagenContainer.removeAllViews();
        if (multimedia instanceof MultimediaImage) {
            addMultimediaImageView(multimedia, listener);
        } else if (multimedia instanceof MultimediaVideo) {
            MultimediaVideo video = (MultimediaVideo) multimedia;
            // Provider matching is exact and case-sensitive; a null or other provider goes to the
            // generic video holder below.
            if (TextUtils.equals(video.getVideoProvider(), "youtube")) {
                // Only the video id is carried over to the Youtube element.
                ElementYoutube youtube = new ElementYoutube();
                youtube.setVideoId(video.getId());
                addYoutubeVideoView(youtube, listener);
            } else if (TextUtils.equals(video.getVideoProvider(), "mediapro")) {
                RecyclerView.ViewHolder holder = MediaProCellViewHolder.onCreateViewHolderMediaProCell(sumarioImagenContainer, !video.isPublicidad());
                ((MediaProCellViewHolder) holder).onBindViewHolderMediaProCell(
                        new ElementMediaPro(video.getId(), video.getUrlMediaPro(), null), sectionId, fullscreenListener, true);
                sumarioImagenContainer.addView(holder.itemView);
            } else {
                // Built with view type 0 and bound with the full MultimediaVideo, unlike the
                // Youtube branch, which keeps only the id.
                RecyclerView.ViewHolder holder = MultimediaVideoCellViewHolder.onCreateViewHolderMultimediaVideoCell(sumarioImagenContainer, 0);
                ((MultimediaVideoCellViewHolder) holder).onBindViewHolderMultimediaVideoCell(getContext(), video, listener);
                sumarioImagenContainer.addView(holder.itemView);
            }
        }
    }

    /** Shows the summary's image. */
    protected void addMultimediaImageView(CMSCell multimedia, UECMSItemDetailFragment.OnCMSHolderActionListener listener) {
        // Uses sumarioImagenContainer as the parent, so an override must also add to that
        // container, which is the one the bind and recycleHolder clear.
        RecyclerView.ViewHolder holder = ImagenViewHolder.onCreateViewHolderImagenCell(sumarioImagenContainer, 0);
        ((ImagenViewHolder) holder).onBindViewHolderImagenCell(multimedia, listener);
        sumarioImagenContainer.addView(holder.itemView);
    }

    /** Shows the summary's Youtube video. */
    protected void addYoutubeVideoView(ElementYoutube multimedia, UECMSItemDetailFragment.OnCMSHolderActionListener listener) {
        // The element passed in holds only the video id, so an override that shows Youtube another
        // way gets no other video data.
        RecyclerView.ViewHolder holder = YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(sumarioImagenContainer);
        ((YoutubeCellViewHolder) holder).onBindViewHolderYoutubeCell(multimedia, listener);
        sumarioImagenContainer.addView(holder.itemView);
    }

    @Override
    public void recycleHolder() {
        if (sumarioImagenContainer != null) {
            sumarioImagenContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
