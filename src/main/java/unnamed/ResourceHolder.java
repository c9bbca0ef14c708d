/*
 * Acts as a single callback object whose behaviour is chosen by kind, with three untyped slots
 * holding the views, fragments and data each kind needs. Kind 2 handles an album item's image. On
 * success it reveals the share row and wires click handlers. On cancel it restores an image saved
 * in preferences as Base64. Any other kind, for image callbacks, makes the loaded picture circular
 * or shows a fallback icon. Kind 8 hands a menu response to the fragment's secondary parser, while
 * other kinds route a feed response to the list fragment. The callbacks cast the slots without
 * checking, so callers must fill them with the types the chosen kind expects.
 */
package unnamed;

import com.cyratra.androidinternal.global_components.configuration.ConfigError;

import com.gi.elmundo.main.R;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ResourceHolder implements ResultCallback12, LoadListener,
        ConnectionCallback {

    // Selects which role this instance plays
    public final int kind;

    // Shared slots; what they hold depends on kind
    public Object primary;
    /**
     * Holds the album listener for kind 2 and the caption TextView for the default image branch.
     * It holds the second list for kind 8 and the String passed to loadFeed by the default feed
     * branch.
     */
    public Object secondary;
    /**
     * Holds the album view holder for kind 2 and a fragment for the other branches that read it.
     */
    public Object tertiary;


    /**
     * Static and stateless; it only logs the error's string form under a fixed tag.
     */
    public static void logConfigError(ConfigError error) {
        com.cyratra.androidinternal.utils.Logger.e("ConfigManager", "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + error);
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 2:
                AlbumViewHolder holder = (AlbumViewHolder) this.tertiary;
                ImageView imageView = holder.imageView;
                ConfigModel item = (ConfigModel) this.primary;
                // Needs a non-null id and an Activity context to reach preferences. Otherwise
                // nothing changes and the row keeps its current visibility.
                if (item.id != null && (holder.getContext() instanceof Activity)) {
                    Activity activity = (Activity) holder.getContext();
                    String key = item.id;
                    if (activity != null) {
                        // The item id doubles as the preferences key, and its value is expected to
                        // be a Base64-encoded image.
                        String encoded = com.ue.projects.framework.uecoreeditorial.utils.UEUtils.getPreferences(activity).getString(key, null);
                        if (encoded != null) {
                            // Flag 0 is Base64.DEFAULT; a malformed string makes decode throw
                            // IllegalArgumentException.
                            byte[] bytes = Base64.decode(encoded, 0);
                            imageView.setImageBitmap(
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            imageView.setVisibility(View.VISIBLE);
                            AlbumDetailFragment listener = (AlbumDetailFragment) this.secondary;
                            imageView.setOnClickListener(new ImageClickHandler(0, listener, item));
                        } else {
                            // With no saved image there is nothing to share, so the author/share
                            // row is hidden.
                            holder.authorShareContainer.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                ImageView entryImg = (ImageView) this.primary;
                entryImg.setImageResource(R.drawable.abc_ic_clear_material);
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.tertiary;
                if (fragment.getContext() != null && com.gi.elmundo.main.utils.Utils.isDarkTheme(fragment.getContext())) {
                    // -1 is 0xFFFFFFFF, opaque white, so the icon stays visible on a dark
                    // background.
                    entryImg.setColorFilter(-1);
                }
                break;
        }
    }

    @Override
    public void onFailure2(com.android.volley.VolleyError error) {
        Log.d("GetMenuTask", "Error loading LATERAL MENU -" + error.getMessage());
        MenuLoadingFragment menuFragment = (MenuLoadingFragment) this.tertiary;
        // Falls back to the last menu JSON persisted under this key. If that is null or empty,
        // nothing is parsed and the menu stays unbuilt.
        String string = com.ue.projects.framework.uecoreeditorial.utils.PersistentData.Companion.getString(menuFragment.getContext(), "MENU_JSON_LATERAL");
        if (!TextUtils.isEmpty(string)) {
            menuFragment.startSecondaryParser((ArrayList) this.primary, (ArrayList) this.secondary, string);
        }
    }

    @Override
    public void onError(String str) {
        ((CmsListFragment2) this.tertiary).showError();
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 2:
                AlbumDetailFragment listener = (AlbumDetailFragment) this.secondary;
                ConfigModel item = (ConfigModel) this.primary;
                AlbumViewHolder holder = (AlbumViewHolder) this.tertiary;
                ImageView actionButton = holder.shareButton;
                View container = holder.authorShareContainer;
                // The container and button are each touched only when non-null.
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                holder.imageView.setOnClickListener(new MainClickHandler(this, item, listener));
                if (actionButton != null) {
                    actionButton.setOnClickListener(new ExtraClickHandler(0, this, item, listener));
                    actionButton.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ImageView imageView = (ImageView) this.primary;
                Drawable drawable = imageView.getDrawable();
                Bitmap bitmap;
                // A bitmap-backed drawable is reused directly, with no copy or redraw.
                if (drawable instanceof BitmapDrawable
                        && ((BitmapDrawable) drawable).getBitmap() != null) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Other drawables are rasterized at their intrinsic size, so a 48x48 vector
                    // becomes a 48x48 bitmap. A drawable reporting -1 for either dimension falls
                    // to a 1x1 bitmap instead.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        bitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    // Bounds must match the canvas, or the drawable would draw at its previous
                    // bounds, possibly empty.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                // Uses system resources for density. setCircular crops the image to a circle
                // fitted to its shorter side.
                androidx.core.graphics.drawable.RoundedBitmapDrawable rounded = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(Resources.getSystem(), bitmap);
                rounded.setCircular(true);
                imageView.setImageDrawable(rounded);
                imageView.setVisibility(View.VISIBLE);
                ((TextView) this.secondary).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Slots are filled in positional order, so obj goes to primary, obj2 to secondary and obj3 to
     * tertiary.
     */
    public ResourceHolder(int i, Object obj, Object obj2, Object obj3) {
        kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The order differs from the other constructor: obj goes to tertiary, obj2 to primary and obj3
     * to secondary.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Kind 8 builds the menu; its JSON is saved only once it parses (SecondaryMenuCallback).
     * Otherwise an empty response is an error. With a configured endpoint, a further fetch carries
     * the endpoint and response along; without one, the content is shown directly.
     */
    @Override
    public void onSuccess(String response) {
        switch (kind) {
            case 8:
                Log.d("GetMenuTask", "LOADED LATERAL MENU");
                MenuLoadingFragment menuFragment = (MenuLoadingFragment) this.tertiary;
                menuFragment.startSecondaryParser((ArrayList) this.primary, (ArrayList) this.secondary, response);
                break;
            default:
                if (!TextUtils.isEmpty(response)) {
                    // The follow-up endpoint comes from the current edition in the master
                    // configuration, read through the list fragment's context.
                    String endpoint = com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster.getMaster(((CmsListFragment2) this.tertiary).getContext()).getEdition().getUrlTypesBlocks();
                    if (!TextUtils.isEmpty(endpoint)) {
                        ((AppNavigator) this.primary).request(endpoint, true, new MediaHolder(this, endpoint, response, 15, false));
                    } else {
                        ((CmsListFragment2) this.tertiary).loadFeed(response, (String) this.secondary, null);
                    }
                } else {
                    ((CmsListFragment2) this.tertiary).showError();
                }
                break;
        }
    }

    /**
     * Leaves all three slots null, so any callback that reads a slot would throw
     * NullPointerException on this instance.
     */
    public ResourceHolder() {
        kind = 1;
    }

}
