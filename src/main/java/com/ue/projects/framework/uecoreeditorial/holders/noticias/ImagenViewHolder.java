/*
 * Shows an article image in a list cell and reports taps on it, loading a larger image on the
 * first tap when one exists. getUrlImage picks the URL to show from the image's clip sizes and the
 * device type. The bind method loads that URL, and on success wires a click that may load a second
 * URL before calling the listener. If the first load fails, a local copy looked up by the image id
 * is tried instead. The urlToLoad field holds the URL currently in the view and is shared by the
 * bind and its click handler.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class ImagenViewHolder extends UEViewHolder {

    protected String urlToLoad;
    protected ImageView imageView;

    /**
     * Inflates with the application context rather than the parent's, and viewType is not used.
     */
    public static RecyclerView.ViewHolder onCreateViewHolderImagenCell(ViewGroup parent, int viewType) {
        return new ImagenViewHolder(LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.ue_cell_image, parent, false));
    }

    protected ImagenViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ue_noticia_detail_image);
    }

    @Override
    public void recycleHolder() {
        if(imageView!=null){
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    /**
     * Starts from the image's own URL and lets each clip override it in list order, so the last
     * matching clip wins. With clips sized 640 then 1300, a phone gets the 640 URL and a tablet
     * the 1300 URL; with 1300 then 640, a tablet also ends on 640.
     */
    protected String getUrlImage(MultimediaImage image){
        String _urlToLoad = image.getUrl();
        if (image.getClipUrls() != null) {
            for (Clip clip : image.getClipUrls()) {
                if (clip.getSize()!= null) {
                    if (clip.getSize() == 640) {
                        _urlToLoad = clip.getUrl();
                    }

                    if (clip.getSize() == 1300) {
                        // Keep going if device is not a tablet and only load this resolution in tablet
                        if (getContext().getResources().getBoolean(R.bool.device_is_tablet)) {
                            _urlToLoad = clip.getUrl();
                        }
                    }

                } else {
                    // A clip with no size replaces the choice with the phantom URL built with
                    // false, and later clips can still override it.
                    _urlToLoad = Utils.getPhantomImage(getContext(), image, false);
                }
            }
        }
        return _urlToLoad;
    }

    public void onBindViewHolderImagenCell(CMSCell cmsCell, final UECMSItemDetailFragment.OnCMSHolderActionListener listener){
        // The cell is cast to MultimediaImage, so callers must pass only that type.
        final MultimediaImage image = (MultimediaImage)cmsCell;

        // Nothing is loaded when the view is missing or the image has no base URL, even if its
        // clips have URLs.
        if (imageView!=null && !TextUtils.isEmpty(image.getUrl())) {
            urlToLoad = getUrlImage(image);

            //Load image in background
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), urlToLoad, imageView, new AsyncLoadInterface() {
                @Override
                public void onSuccess() {
                    imageView.setOnClickListener(v -> {
                        Utils.preventMultiClick(v);

                        // Fixing the minimum height to the current height keeps the cell from
                        // shrinking while the second image replaces the first.
                        imageView.setMinimumHeight(imageView.getHeight());
                        String urlToLoadPhantom =  Utils.getPhantomImage(getContext(), image, true);

                        // The phantom URL built with true is loaded only when it differs from what
                        // is shown. Storing it in urlToLoad makes later taps skip the reload and
                        // call the listener at once.
                        if (getContext() != null && !TextUtils.equals(urlToLoadPhantom, urlToLoad)) {
                            urlToLoad = urlToLoadPhantom;
                            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), urlToLoad, imageView, new AsyncLoadInterface() {
                                // The listener is called whether the larger image loads or not, so
                                // the tap still reaches it.
                                @Override
                                public void onSuccess() {
                                    if(listener!=null) {
                                        listener.onNoticiaImageClick(v, image);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if(listener!=null) {
                                        listener.onNoticiaImageClick(v, image);
                                    }
                                }
                            });
                        }else{
                            if(listener!=null) {
                                listener.onNoticiaImageClick(v, image);
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                    // The local fallback needs an image id and an Activity context. Otherwise a
                    // failed load leaves the view with no image and no click listener.
                    if(image.getId() != null && getContext() instanceof Activity){
                        UEUtils.Companion.loadLocalImage((Activity)getContext(), image.getId(), imageView, new AsyncLoadInterface() {
                            @Override
                            public void onSuccess() {
                                imageView.setVisibility(View.VISIBLE);

                                // Taps on the local copy go straight to the listener, with no
                                // switch to a larger image.
                                imageView.setOnClickListener(v -> {
                                    Utils.preventMultiClick(v);
                                    if(listener!=null) {
                                        listener.onNoticiaImageClick(v, image);
                                    }
                                });
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
            });
        }
    }

    public ImageView getImageView() {
        return imageView;
    }
}
