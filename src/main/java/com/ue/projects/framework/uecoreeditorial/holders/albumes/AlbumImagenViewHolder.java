/*
 * Fills one album-image row of a RecyclerView. The static factory inflates the album layout, the
 * constructor looks up the optional child views, and onBindViewHolderAlbumImagen writes title,
 * description and author, then starts an asynchronous image load. The author/share container and
 * the click handlers are only set up once the remote load succeeds. Tapping the image or share
 * button first loads an alternate variant from Utils.getPhantomImage into the same view and then
 * notifies the listener whether that load works or not. If the remote load fails, a local image
 * found by the image id is tried instead.
 */
package com.ue.projects.framework.uecoreeditorial.holders.albumes;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAlbum;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.List;

public class AlbumImagenViewHolder extends UEViewHolder {
    /**
     * Static, so one value is shared by every instance. Each constructor whose layout has a title
     * overwrites it with that title's size in pixels, so resizing in any holder starts from the
     * size seen by the most recently created one.
     */
    protected static float initialTitleFontSize;

    protected TextView author;
    protected ImageView imageView;
    protected TextView title;
    protected TextView descripcion;
    protected ImageView shareView;
protected View autorAndShareContainer;
    /**
     * URL of the image last loaded into imageView. Bind sets it and the share click replaces it
     * with the alternate variant, so later image or share taps that compare against it skip the
     * reload.
     */
    protected String urlToLoad;

    public AlbumImagenViewHolder(final View itemView) {
        super(itemView);
        author = itemView.findViewById(R.id.ue_album_author_item);
        imageView = itemView.findViewById(R.id.ue_album_image_item);
        title = itemView.findViewById(R.id.ue_album_title_item);
        descripcion = itemView.findViewById(R.id.ue_album_descripcion_item);
        shareView = itemView.findViewById(R.id.ue_album_share);
        autorAndShareContainer = itemView.findViewById(R.id.ue_album_autor_share_container);

        // Any view may be missing from the layout, so every use of one is null-guarded;
        // LinkMovementMethod makes links in the HTML text tappable.
        if (author != null) {
            author.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (title != null) {
            title.setMovementMethod(LinkMovementMethod.getInstance());
            // getTextSize returns pixels, which matches the COMPLEX_UNIT_PX used when resizing on
            // bind.
            initialTitleFontSize = title.getTextSize();
        }
    }

    /**
     * Inflates ue_cell_album with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    public static RecyclerView.ViewHolder onCreateViewHolderAlbumImagen(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View playerView = inflater.inflate(R.layout.ue_cell_album, parent, false);

        return new AlbumImagenViewHolder(playerView);
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    /**
     * Clears the texts and the drawable so a reused row shows nothing stale; click listeners and
     * visibility are left as they are, and bind resets the visibility.
     */
    @Override
    public void recycleHolder() {
        if (author != null) {
            author.clearComposingText();
            author.setText(null);
        }

        if (title != null) {
            title.clearComposingText();
            title.setText(null);
        }

        if (descripcion != null) {
            descripcion.clearComposingText();
            descripcion.setText(null);
        }

        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * @param numAlbumImage posición de la imagen dentro del álbum, para mostrarla en el título si lo queremos
     * @param cell celda con el elemento del álbum
     * @param numAlbumImages número total de imágenes del álbum
     * @param showDetailImageListener es el listener para mostrar el detalle de la imagen al abrirla
     */
    public void onBindViewHolderAlbumImagen(int numAlbumImage, CMSCell cell, int numAlbumImages, boolean showNumAlbumImage,
                                            final UECMSItemDetailFragment.OnCMSHolderActionListener showDetailImageListener, boolean hasShare) {

        // Assumes the cell is an ElementAlbum; any other CMSCell throws ClassCastException here.
        ElementAlbum elementAlbum = (ElementAlbum) cell;
        final MultimediaImage multimediaImagen = elementAlbum.getMultimediaImagen();

        if (title != null) {
            String titleStr = multimediaImagen.getTitle();

            // le devolvemos la posición en el carrusel: numAlbumImage + "/" + numAlbumImages
            if (showNumAlbumImage) {
                // For image 3 of 12 with title "<b>Sol</b>" this gives "3/12 - Sol", since
                // concatenating the Spanned from Html.fromHtml keeps only its plain text; an empty
                // title gives just "3/12". Without the counter, the raw title is set unparsed.
                String numImage = numAlbumImage + "/" + numAlbumImages;
                titleStr = !TextUtils.isEmpty(titleStr) ? numImage + " - " + Html.fromHtml(titleStr) : numImage;
            }

            title.setText((titleStr != null) ? titleStr : "");

            // The new size is computed from the stored initial size, not the current one, so
            // repeated binds do not add up: a 48px base plus a modifier worth 6px gives 54px every
            // time.
            if (hasToResizeTextSize()) {
                float newTextSize = initialTitleFontSize + Utils.spToPx(title.getContext(), getTextSizeMod());
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
            }
        }

        if (descripcion != null) {
            final String descString = multimediaImagen.getDescription();
            // An empty description leaves the view as it is; recycleHolder has already cleared it
            // for reused rows.
            if (!TextUtils.isEmpty(descString)) {
                Utils.customSetText(descripcion.getContext(), descString, descripcion);
            }
        }

        // Both the share button and its container stay hidden until the image has loaded.
        if (shareView != null) {
            shareView.setVisibility(View.GONE);
        }
if (autorAndShareContainer != null) {
    autorAndShareContainer.setVisibility(View.GONE);
}
        if (imageView != null) {
            imageView.setImageDrawable(null);

            // The width check avoids dividing by zero. A 1200x800 image gives a ratio of 0.667.
            // Resizing is posted so it runs after the view has been laid out.
            if (multimediaImagen.getWidth() > 0) {
                float originalHeight = (float) (multimediaImagen.getHeight());
                float originalWidth = (float) (multimediaImagen.getWidth());

                float aspectRatio = originalHeight / originalWidth;

                imageView.post(() -> {
                    int newHeight = Utils.getAutoSizeImagen(imageView, aspectRatio);
                    Utils.setHeightImagen(imageView, newHeight);
                });
            }

            // The screen width in pixels is passed to the loader as the target width.
            final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            urlToLoad = getUrlImage(multimediaImagen);
            if (!TextUtils.isEmpty(urlToLoad)) {
                UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), urlToLoad, imageView, displayMetrics.widthPixels, new AsyncLoadInterface() {
                    @Override
                    public void onSuccess() {
if (autorAndShareContainer != null) {
    autorAndShareContainer.setVisibility(View.VISIBLE);
}
                        // The click listener is only attached after a successful load, so a row
                        // whose image never loads does not respond to taps.
                        imageView.setOnClickListener((View v) -> {
                            Utils.preventMultiClick(v);
                            String phantomImage = Utils.getPhantomImage(getContext(), multimediaImagen, true);

                            // If the alternate URL equals the one already shown, the listener is
                            // called at once. Otherwise the variant is loaded into imageView
                            // first, and the listener fires on success and error alike.
                            if (getContext() != null && !TextUtils.equals(phantomImage, urlToLoad)) {
                                UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), phantomImage, imageView, new AsyncLoadInterface() {
                                    @Override
                                    public void onSuccess() {
                                        if (showDetailImageListener != null) {
                                            showDetailImageListener.onAlbumImageClick(v, multimediaImagen);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        if (showDetailImageListener != null) {
                                            showDetailImageListener.onAlbumImageClick(v, multimediaImagen);
                                        }
                                    }
                                });
                            } else {
                                if (showDetailImageListener != null) {
                                    showDetailImageListener.onAlbumImageClick(v, multimediaImagen);
                                }
                            }
                        });

                        if (shareView != null && hasShare) {
                            shareView.setOnClickListener((View v) -> {
                                Utils.preventMultiClick(v);
                                // Pins the current height as a minimum so the row does not
                                // collapse while the drawable is swapped for the alternate
                                // variant.
                                imageView.setMinimumHeight(imageView.getHeight());

                                String phantomImage = Utils.getPhantomImage(getContext(), multimediaImagen, true);

                                if (getContext() != null && !TextUtils.equals(phantomImage, urlToLoad)) {
                                    // Recording the new URL makes later share or image taps see
                                    // the variant as already loaded and skip the reload.
                                    urlToLoad = phantomImage;
                                    UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), urlToLoad, imageView, new AsyncLoadInterface() {
                                        @Override
                                        public void onSuccess() {
                                            if (showDetailImageListener != null) {
                                                showDetailImageListener.onAlbumImageShareClick(v, imageView, multimediaImagen);
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                            if (showDetailImageListener != null) {
                                                showDetailImageListener.onAlbumImageShareClick(v, imageView, multimediaImagen);
                                            }
                                        }
                                    });
                                } else {
                                    if (showDetailImageListener != null) {
                                        showDetailImageListener.onAlbumImageShareClick(v, imageView, multimediaImagen);
                                    }
                                }
                            });

                            // The share button only becomes visible when the caller asked for
                            // sharing and the image has loaded.
                            shareView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError() {
                        // The fallback needs both an image id and an Activity context; otherwise
                        // nothing more happens and the container stays hidden.
                        if ((multimediaImagen.getId() != null) && (getContext() instanceof Activity)) {
                            UEUtils.Companion.loadLocalImage((Activity) getContext(), multimediaImagen.getId(), imageView, new AsyncLoadInterface() {
                                @Override
                                public void onSuccess() {
                                    imageView.setVisibility(View.VISIBLE);
                                    // After the local image loads, tapping calls the listener
                                    // directly with no variant reload.
                                    imageView.setOnClickListener((v) -> {
                                        Utils.preventMultiClick(v);
                                        if (showDetailImageListener != null) {
                                            showDetailImageListener.onAlbumImageClick(v, multimediaImagen);
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    autorAndShareContainer.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        }
        if (author != null) {
            // Author is parsed as HTML so its links work through the LinkMovementMethod set in the
            // constructor.
            author.setText(Html.fromHtml(multimediaImagen.getAuthor()));
        }
    }

    /**
     * Starts from the main URL and walks every clip, so a later match overwrites an earlier one. A
     * 640 clip always matches and a 1300 clip matches only on tablets. With clips [640, 1300], a
     * tablet gets the 1300 URL and a phone the 640 URL; with [1300, 640], both get 640. A clip
     * with a null size switches to the non-share phantom image.
     */
    protected String getUrlImage(MultimediaImage multimediaImagen) {
        String urlImage = multimediaImagen.getUrl();

        if (multimediaImagen.getClipUrls() != null) {
            List<Clip> clipsList = multimediaImagen.getClipUrls();
            for (Clip clip : clipsList) {
                if (clip.getSize() != null) {
                    if (clip.getSize() == 640) {
                        urlImage = clip.getUrl();
                    } else if (clip.getSize() == 1300 && getContext().getResources().getBoolean(R.bool.device_is_tablet)) {
                        urlImage = clip.getUrl();
                    }
                } else {
                    urlImage = Utils.getPhantomImage(getContext(), multimediaImagen, false);
                }
            }
        }
        return urlImage;
    }

    /**
     * Getters expose the looked-up views to callers and subclasses; each may be null when the
     * layout lacks it.
     */
    public TextView getAuthor() {
        return author;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescripcion() {
        return descripcion;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getShareView() {
        return shareView;
    }

}
