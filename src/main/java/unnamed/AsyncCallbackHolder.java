/*
 * Holds four untyped slots that different callbacks read as different types. buildParameters reads
 * them as key size, tag size, hash type and output variant and turns them into MacParameters.
 * onFailure2 and onSuccess(String) read them as a video, a view tag, a player and a video id.
 * onFailure and onSuccess(Bitmap) read them as an image view, a tag, a delivery callback and the
 * image services, so whoever fills the slots must use the types the triggered method casts to.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratra.android.tblnative.TBLImageView;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AsyncCallbackHolder implements LoadListener, com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback {
    public Object keySize;
    public Object tagSize;
    public Object hashType;
    public Object variant;

    /**
     * An unset slot is logged and gives null, while a set but out-of-range size throws, so callers
     * must handle both a null result and GeneralSecurityException.
     */
    public MacParameters buildParameters() throws GeneralSecurityException {
        // The cast runs before the null test, so a slot holding some other type throws
        // ClassCastException instead of being logged as unset.
        if (((Integer) this.keySize) == null) {
            Logs.error("key size is not set");
            return null;
        }
        if (((Integer) this.tagSize) == null) {
            Logs.error("tag size is not set");
            return null;
        }
        if (((DigestAlgorithm) this.hashType) == null) {
            Logs.error("hash type is not set");
            return null;
        }
        if (((OutputPrefixType2) this.variant) == null) {
            Logs.error("variant is not set");
            return null;
        }
        if (((Integer) this.keySize).intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.keySize));
        }
        int intValue = ((Integer) this.tagSize).intValue();
        DigestAlgorithm hashType = (DigestAlgorithm) this.hashType;
        // The 10-byte tag minimum holds for every hash type; the upper limit checked below depends
        // on the hash.
        if (intValue < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(((Integer) this.tagSize).intValue())));
        }
        // Each upper limit is the digest's output length in bytes: 20 for SHA1, 28 for SHA224, 32
        // for SHA256, 48 for SHA384 and 64 for SHA512, so for example SHA256 with a tag size of 32
        // passes and 33 throws.
        if (hashType == DigestAlgorithm.SHA1) {
            if (((Integer) this.tagSize).intValue() > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", (Integer) this.tagSize));
            }
        } else if (hashType == DigestAlgorithm.SHA224) {
            if (((Integer) this.tagSize).intValue() > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", (Integer) this.tagSize));
            }
        } else if (hashType == DigestAlgorithm.SHA256) {
            if (((Integer) this.tagSize).intValue() > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", (Integer) this.tagSize));
            }
        } else if (hashType == DigestAlgorithm.SHA384) {
            if (((Integer) this.tagSize).intValue() > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", (Integer) this.tagSize));
            }
        } else {
            // A hash type outside the five handled ones is logged and gives null rather than an
            // exception.
            if (hashType != DigestAlgorithm.SHA512) {
                Logs.error("unknown hash type; must be SHA256, SHA384 or SHA512");
                return null;
            }
            if (((Integer) this.tagSize).intValue() > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", (Integer) this.tagSize));
            }
        }
        // The constructor takes the variant before the hash type, unlike the slot order.
        return new MacParameters((Integer) this.keySize, (Integer) this.tagSize, (OutputPrefixType2) this.variant, (DigestAlgorithm) this.hashType);
    }

    /**
     * On a network error the video is loaded with the data it already has, as onSuccess(String)
     * does when no public id comes back.
     */
    @Override
    public void onFailure2(VolleyError event) {
        ((KalturaItemViewHolder) this.hashType).loadVideo((MultimediaVideo) this.keySize, (String) this.tagSize, (String) this.variant);
    }

    @Override
    public void onFailure(String str) {
        BitmapDelivery.deliver((com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback) this.hashType, null, str, false);
        ImageServices imageServices = (ImageServices) this.variant;
        MultiTypeHolder2 holder = imageServices.registry;
        TBLImageView view = (TBLImageView) this.keySize;
        // The registry entry is removed only while the view still carries this request's tag, so a
        // view meanwhile reused for another image keeps that newer entry.
        if (holder.isTagMatching(view, (String) this.tagSize)) {
            ((ConcurrentHashMap) imageServices.registry.target).remove(Integer.valueOf(view.hashCode()));
        }
        Resources resources = view.getContext().getResources();
        ThreadLocal threadLocal = ResourceHelper.tempValue;
        // placeholder icon shown when the image could not be loaded
        Drawable drawable = resources.getDrawable(2131231893, null);
        // A view not yet laid out has zero size, and createScaledBitmap rejects non-positive
        // dimensions, so the placeholder is skipped.
        if (drawable == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // The drawable is rendered at its intrinsic size and then stretched to the view's exact
        // width and height without filtering.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        view.setImageBitmap(Bitmap.createScaledBitmap(bitmapCreateBitmap, view.getWidth(), view.getHeight(), false));
    }

    /**
     * Expects a JSON body with "public" and "private" ids; an empty body or one that fails to
     * parse leaves authToken null and takes the fallback path.
     */
    @Override
    public void onSuccess(String str) {
        String videoId = (String) this.variant;
        String viewTag = (String) this.tagSize;
        KalturaItemViewHolder player = (KalturaItemViewHolder) this.hashType;
        MultimediaVideo video = (MultimediaVideo) this.keySize;
        StringPairB authToken = null;
        boolean isEmpty = TextUtils.isEmpty(str);
        if (!isEmpty) {
            try {
                JSONObject json = new JSONObject(str);
                StringPairB parsed = new StringPairB(null, null);
                parsed.first = AppUtils2.optStringOrEmpty("public", json);
                parsed.second = AppUtils2.optStringOrEmpty("private", json);
                authToken = parsed;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (authToken == null || authToken.first == null || authToken.first.length() == 0) {
            player.loadVideo(video, viewTag, videoId);
            return;
        }
        // The video object is changed in place, so any other holder of the same object sees the
        // new provider and ids.
        video.setProvider("dailymotion");
        video.setId(authToken.first);
        video.setPrivateId(authToken.second);
        player.attachVideo(video, viewTag, videoId);
    }

    /**
     * Sets the bitmap and notifies the callback only when the view still expects this tag, but
     * caches the bitmap under the tag in every case so a later request for it can be answered from
     * memory.
     */
    @Override
    public void onSuccess(Bitmap bitmap) {
        ImageServices imageServices = (ImageServices) this.variant;
        MultiTypeHolder2 holder = imageServices.registry;
        TBLImageView view = (TBLImageView) this.keySize;
        String tag = (String) this.tagSize;
        if (holder.isTagMatching(view, tag)) {
            view.setImageBitmap(bitmap);
            BitmapDelivery.deliver((com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback) this.hashType, bitmap, null, true);
            ((ConcurrentHashMap) imageServices.registry.target).remove(Integer.valueOf(view.hashCode()));
        }
        imageServices.memoryCache.saveBitmap(tag, bitmap);
    }
}
