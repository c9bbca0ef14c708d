/*
 * Binds a CMS Instagram element into a list cell by fetching the post's data at bind time and then
 * showing its image, title and author. Each bind builds an API URL from the element's URL and a
 * token made of the configured Facebook app id and client token, then requests it through the core
 * manager's connection interface. A fresh tag object stored per bind is captured by the callbacks,
 * so a response for an earlier bind is dropped. Errors and missing credentials produce an error
 * cell that keeps the element's URL. Image and author clicks open that URL in a Chrome custom tab,
 * with an ACTION_VIEW intent as fallback.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEFacebookConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.noticias.InstagramCell;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;

public class InstagramCellViewHolder extends UEViewHolder {
    protected ImageView mInstagramImage;
    protected TextView mInstagramText;
    protected TextView mInstagramAuthor;
    /**
     * Identity of the most recent bind; the request callbacks compare against it by reference,
     * never by value.
     */
    private Object mRequestTag;


    public InstagramCellViewHolder(View itemView) {
        super(itemView);
        mInstagramImage = itemView.findViewById(R.id.ue_cell_instagram_image);
        mInstagramText = itemView.findViewById(R.id.ue_cell_instagram_text);
        mInstagramAuthor = itemView.findViewById(R.id.ue_cell_instagram_user);
    }

    /**
     * Static, so the factory below always resolves this class's layout, even from a subclass.
     */
    protected static int getLayoutToLoad() {
        return R.layout.ue_cell_instagram;
    }

    public static RecyclerView.ViewHolder onCreateViewHolderInstagramCell(final ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutToLoad(), parent, false);
        return new InstagramCellViewHolder(v);
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {
        if (mInstagramText != null) {
            mInstagramText.clearComposingText();
            mInstagramText.setText(null);
        }
        if (mInstagramAuthor != null) {
            mInstagramAuthor.clearComposingText();
            mInstagramAuthor.setText(null);
        }
        if (mInstagramImage != null) {
            mInstagramImage.setImageDrawable(null);
        }
    }

    public void onBindViewHolderInstagramCell(CMSCell cell) {
        final ElementInstagram instagram = (ElementInstagram) cell;
        // Example: bind post A, then rebind the holder to post B before A answers; mRequestTag now
        // holds B's tag, so A's callback sees a different object and returns without touching the
        // views.
        final Object requestTag = new Object();
        mRequestTag = requestTag;
        // With an empty URL, an uninitialized master or a null config, nothing is requested and no
        // error is shown, so the views keep their current content.
        if (!TextUtils.isEmpty(instagram.getUrl()) && UEMaster.isInitialized()) {
            UEConfig config = UEMaster.getMaster(getContext()).getmConfig();
            if (config != null) {
                UEFacebookConfig ueFacebookConfig = config.getUeFacebookConfig();
                if (ueFacebookConfig != null && !TextUtils.isEmpty(ueFacebookConfig.getAppId()) &&
                        !TextUtils.isEmpty(ueFacebookConfig.getClientToken())) {
                    // Joined with a pipe, so app id 123 and client token abc give 123|abc.
                    String token = ueFacebookConfig.getAppId() + "|" + ueFacebookConfig.getClientToken();
                    final String url = getContext().getString(R.string.url_instagram_api, instagram.getUrl(), token);
                    // The request below is sent with url; only this comma-encoded copy is passed
                    // on to InstagramCell.
                    final String finalUrl = url.replaceAll(",", "%2C");
                    UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(url,
                            true, new ConnectionsInterface() {
                                @Override
                                public void onSuccess(String data) {
                                    // Stale response for an earlier bind of this holder.
                                    if (requestTag != mRequestTag) {
                                        return;
                                    }
                                    onInstagramResult(new InstagramCell(data, finalUrl, instagram.getUrl()));
                                }

                                @Override
                                public void onError(String error) {
                                    if (requestTag != mRequestTag) {
                                        return;
                                    }
                                    showError(instagram.getUrl());
                                }
                            });
                } else {
                    showError(instagram.getUrl());
                }
            }
        }
    }


    /**
     * Uses the one-argument InstagramCell constructor with the localized error text, and attaches
     * the element's URL so the click handlers can still open it.
     */
    private void showError(String finalUrl) {
        InstagramCell instagramCell = new InstagramCell(getContext().getString(R.string.error_instagram_load));
        instagramCell.setOriginalUrl(finalUrl);
        onInstagramResult(instagramCell);
    }

    protected void onImageClick(final InstagramCell instagramCell) {
        try {
            // The view's context is cast to Activity; any exception from this, including a
            // ClassCastException, is caught and printed, so the click then does nothing.
            Utils.openOnChromeCustomTab((Activity) itemView.getContext(), instagramCell.getOriginalUrl(), new CustomTabActivityHelper.CustomTabFallback() {
                @Override
                public void openUri(Activity activity, Uri uri) {
                    // Ignores the uri argument and reparses the cell's original URL.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(instagramCell.getOriginalUrl())));
                }

                @Override
                public String getCustomAction() {
                    return "android.support.customtabs.action.CustomTabsService";
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    protected void onAuthorClick(final InstagramCell instagramCell) {
        // Same flow as onImageClick but without the try block, so exceptions propagate to the
        // click handler.
        Utils.openOnChromeCustomTab((Activity) itemView.getContext(), instagramCell.getOriginalUrl(), new CustomTabActivityHelper.CustomTabFallback() {
            @Override
            public void openUri(Activity activity, Uri uri) {

                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(instagramCell.getOriginalUrl())));
            }

            @Override
            public String getCustomAction() {
                return "android.support.customtabs.action.CustomTabsService";
            }
        });
    }




    /**
     * Called from the request callbacks and from showError; a null cell is ignored.
     */
    private void onInstagramResult(final InstagramCell instagramCell) {
        if (instagramCell != null) {

            // Without an image URL no image is loaded and any earlier click listener is removed.
            if (mInstagramImage != null && instagramCell.getUrlImage() != null && !TextUtils.isEmpty(instagramCell.getUrlImage())) {
                UECoreManager.Companion.getInstance().getImageLoaderInterface().
                        loadImage(getContext(), instagramCell.getUrlImage(), mInstagramImage);
                mInstagramImage.setOnClickListener(v -> {
                    // Guards against repeated taps before the tab opens.
                    Utils.preventMultiClick(v);
                    onImageClick(instagramCell);
                });
            } else if (mInstagramImage != null) {
                mInstagramImage.setOnClickListener(null);
            }
            // An empty title leaves the existing text, which recycleHolder has cleared on reuse.
            if (mInstagramText != null && !TextUtils.isEmpty(instagramCell.getTitle())) {
                mInstagramText.setText(Html.fromHtml(instagramCell.getTitle()));
            }
            if (mInstagramAuthor != null) {
                // The author is set even on error cells, and the listener is always attached, so
                // the original URL stays reachable from the author line.
                mInstagramAuthor.setText(Html.fromHtml(instagramCell.getAuthor()));
                mInstagramAuthor.setOnClickListener(v -> {
                    Utils.preventMultiClick(v);
                    onAuthorClick(instagramCell);
                });
            }

        }
    }
}
