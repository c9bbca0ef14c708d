/*
 * Packs several unrelated callback roles into one object: kind, set by whichever constructor is
 * used, decides what the untyped slots target, extra and payload hold and which methods apply. One
 * role rewinds a shared mark/reset stream so Glide header parsers and the bitmap decoder all read
 * from its mark; one keeps per-key values in a TimeSeries held by an AtomicReference; others show
 * or hide ad and media views, parse a most-read article list before forwarding to a delegate,
 * build a resolver request, or render a name{...} string. Each method casts the slots to its own
 * role's types, so the kind and constructor must match the methods called.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import io.grpc.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiPurposeHandler implements AsyncCallback, BitmapReader, ImageLoadCallback, ResponseListener, BannerEventListener, AdLoadListener {
    /**
     * Set per constructor: the BlockHolder2 one sets 1, the ByteSource one 2, the String one 14,
     * the byte-array one 8, and the others take it from n.
     */
    public final int kind;
    /**
     * For kind 7 an AtomicReference to the current TimeSeries; for kind 2 a MultiRoleAdapter whose
     * own target is the stream; for kind 14 the name; for kind 1 the ItemListener.
     */
    public Object target;
    /**
     * For kind 7 the lock that serializes writers; for kind 2 the ArrayPool; for kind 14 the head
     * node of the value chain; for kind 1 the ContentTag.
     */
    public Object extra;
    /**
     * For kind 7 the value used when no time key is available; for kind 1 the BlockHolder2; for
     * kind 2 the header parser list; for kind 14 it starts as the same head node as extra.
     */
    public Object payload;

    /**
     * Only kind 7 gets fields here, an empty series from FlagRegistry.EMPTY and a fresh lock
     * object; any other n leaves all three slots null.
     */
    public MultiPurposeHandler(int n) {
        this.kind = n;
        switch (n) {
            case 7:
                this.target = new AtomicReference<>(FlagRegistry.EMPTY);
                this.extra = new Object();
                return;
            default:
                return;
        }
    }

    @Override
    public void dismiss() {
        // Kind 1 hides the media image and the video icon (8 is View.GONE), skipping either if
        // null; any other kind runs the click handler in target, if present, with the view in
        // extra and the payload.
        switch (kind) {
            case 1: {
                BlockHolder2 holder = (BlockHolder2) this.payload;
                ImageView mediaView = holder.mediaView;
                if (mediaView != null) {
                    mediaView.setVisibility(8);
                }
                ImageView videoIcon = holder.videoIcon;
                if (videoIcon != null) {
                    videoIcon.setVisibility(8);
                }
                return;
            }
            default: {
                ItemClickHandler handler = (ItemClickHandler) this.target;
                if (handler != null) {
                    handler.handle((View) extra, (ItemPayload) this.payload);
                }
                return;
            }
        }
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        // Rewinds to the stream's mark before decoding, so the bitmap is read from the same start
        // point that getType and getOrientation use.
        RecyclableBufferedInputStream pIS = (RecyclableBufferedInputStream) ((MultiRoleAdapter) this.target).target;
        pIS.reset();
        return ImageDecoder.decode(pIS, options, this);
    }

    public ResolvedRequest buildRequest() {
        // Expects the four-argument constructor to have put an AddressList in target, ResolverArgs
        // in extra and a ConfigParser in payload; each call builds a new request.
        return new ResolvedRequest((AddressList) this.target, (ResolverArgs) this.extra, (ConfigParser) this.payload);
    }

    @Override
    public void markEnd() {
        RecyclableBufferedInputStream pIS = (RecyclableBufferedInputStream) ((MultiRoleAdapter) this.target).target;
        pIS.fixMarkLimit();
    }

    public Object getValueNow() {
        // The key comes from LocaleUtils.nowNanos(); when it equals TimeSentinel.NONE the value
        // lives in payload instead of the series.
        long l = LocaleUtils.nowNanos();
        if (l == TimeSentinel.NONE) {
            return this.payload;
        }
        // Reads the current series without taking the lock; a negative index means the key is
        // absent, and null is returned.
        TimeSeries timeSeries = (TimeSeries) ((AtomicReference) this.target).get();
        int n = timeSeries.indexOf(l);
        if (n >= 0) {
            return timeSeries.values[n];
        }
        return null;
    }

    @Override
    public int getOrientation() throws IOException {
        ArrayList parsers = (ArrayList) this.payload;
        RecyclableBufferedInputStream pIS = (RecyclableBufferedInputStream) ((MultiRoleAdapter) this.target).target;
        pIS.reset();
        // Reset first so every parser in the list starts at the mark; the ArrayPool in extra
        // supplies the temporary byte arrays.
        return ImageHeaderParserUtils.getOrientation(parsers, pIS, (ArrayPool) this.extra);
    }

    @Override
    public ImageHeaderParser.ImageType getType() throws IOException {
        ArrayList parsers = (ArrayList) this.payload;
        RecyclableBufferedInputStream pIS = (RecyclableBufferedInputStream) ((MultiRoleAdapter) this.target).target;
        pIS.reset();
        // Same rewind as getOrientation, so type and orientation can be read in either order from
        // the same stream.
        return ImageHeaderParserUtils.getType(parsers, pIS, (ArrayPool) this.extra);
    }

    public void setValueNow(Object object) {
        long l = LocaleUtils.nowNanos();
        if (l == TimeSentinel.NONE) {
            this.payload = object;
            return;
        }
        // Writers are serialized on extra so two threads adding different keys cannot both read
        // the old series and lose one of the updates.
        synchronized (this.extra) {
            TimeSeries timeSeries = (TimeSeries) ((AtomicReference) this.target).get();
            int n = timeSeries.indexOf(l);
            if (n >= 0) {
                // An existing key is overwritten in place inside the current series' values array.
                timeSeries.values[n] = object;
                return;
            }
            ((AtomicReference) this.target).set(timeSeries.with(l, object));
        }
    }

    public void onAdFailedToLoad(int code) {
        ads_mobile_sdk.yt3 task = (ads_mobile_sdk.yt3) this.extra;
        // The message is looked up before the guard, but once getAndSet(true) has returned true
        // the method returns, so only the first failure to pass the guard resumes task.b with an
        // AdLoadFailure of code, message and "undefined".
        String message = task.c.a(code);
        if (task.a.getAndSet(true)) {
            return;
        }
        task.b.resumeWith(new ads_mobile_sdk.l11(new AdLoadFailure(code, message, "undefined")));
    }

    @Override
    public void onError(String string) {
        ((DelegateCallback) this.payload).onError(string);
    }

    @Override
    public void onSuccess(String string) {
        // With no Context in target the response is dropped: neither articleHolder.items nor the
        // delegate is touched.
        if ((Context) this.target == null) {
            return;
        }
        ArticleHolder articleHolder = (ArticleHolder) this.extra;
        ArrayList arrayList = new ArrayList<>();
        try {
            // A missing or non-array "mas_leidas" entry leaves the list empty, and that empty list
            // still replaces articleHolder.items below.
            JSONArray jSONArray = new JSONObject(string).optJSONArray("mas_leidas");
            if (jSONArray != null) {
                int n = jSONArray.length();
                if (n >= 0) {
                    int n2 = 0;
                    while (true) {
                        JSONObject jSONObject2 = jSONArray.optJSONObject(n2);
                        if (jSONObject2 != null) {
                            // optString yields an empty string for absent keys, so entries with
                            // missing fields still become articles.
                            String string2 = jSONObject2.optString("titulo");
                            String string3 = jSONObject2.optString("url");
                            String string4 = jSONObject2.optString("section");
                            Article article2 = new Article(null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, false, false, false, false, null, null, null, null, false, false,
                                    null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, false, null, -1, 131071);
                            article2.setTitle(string2);
                            article2.setUrl(string3);
                            article2.setSection(string4);
                            // Each entry is typed "noticia" and flagged as most read whatever the
                            // JSON holds for it.
                            article2.setType("noticia");
                            article2.setMostRead(true);
                            arrayList.add(article2);
                        }
                        if (n2 == n) {
                            break;
                        }
                        n2++;
                    }
                }
            }
        } catch (JSONException jSONException) {
            // Parse errors are only printed; articles built before the error are still stored and
            // the delegate still gets onSuccess.
            jSONException.printStackTrace();
        }
        // The delegate receives the raw response string, not the parsed list.
        articleHolder.items = arrayList;
        ((DelegateCallback) this.payload).onSuccess(string);
    }

    @Override
    public void onAdFailed(int n) {
        // Hides both the container in extra and the banner in target (8 is View.GONE), skipping
        // whichever is null.
        View view = (View) this.extra;
        if (view != null) {
            view.setVisibility(8);
        }
        View bannerView = (UEBannerView) this.target;
        if (bannerView != null) {
            bannerView.setVisibility(8);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14: {
                // renders as name{value, value, ...}
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.target);
                builder.append('{');
                // extra is a sentinel head node, so output starts at its successor; an empty chain
                // renders as name{}.
                ValueNode node = (ValueNode) ((ValueNode) this.extra).next;
                String separator = "";
                while (node != null) {
                    Object value = node.value;
                    builder.append(separator);
                    // Arrays are wrapped in a one-element array for deepToString and the outer
                    // brackets cut off, so name "P" with values 1 and int[]{2,3} renders as P{1,
                    // [2, 3]}; a null value prints as null.
                    if (value != null && value.getClass().isArray()) {
                        String string = Arrays.deepToString(new Object[]{value});
                        builder.append(string, 1, string.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    node = (ValueNode) node.next;
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onAdLoaded() {
        // The banner is shown (0 is View.VISIBLE) whenever present; the container in extra is
        // shown only when the AdSlotConfig in payload is not lazy-loading, and otherwise keeps the
        // visibility it had.
        View view = (View) this.extra;
        UEBannerView bannerView = (UEBannerView) this.target;
        if (bannerView != null) {
            bannerView.setVisibility(0);
        }
        if (view != null && !((AdSlotConfig) this.payload).lazyLoad) {
            view.setVisibility(0);
            AdViewSize adSize;
            if (bannerView != null) {
                adSize = bannerView.getAdViewSize();
            } else {
                adSize = null;
            }
            // a 1x1 creative is a placeholder, so the slot stays hidden
            if (adSize != null && adSize.height == 1 && adSize.width == 1) {
                view.setVisibility(8);
            }
        }
    }

    public MultiPurposeHandler(String string) {
        this.kind = 14;
        // extra and payload start as the same empty head node; extra stays on the head, which
        // toString relies on.
        this.payload = this.extra = new ValueNode();
        this.target = string;
    }

    public MultiPurposeHandler(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.target = object;
        this.extra = object2;
        this.payload = object3;
    }

    public MultiPurposeHandler(BlockHolder2 holder, ItemListener listener, ContentTag tag) {
        this.kind = 1;
        this.payload = holder;
        this.target = listener;
        this.extra = tag;
    }

    public MultiPurposeHandler(int n, String name, ArrayList list, byte[] data) {
        this.kind = 8;
        this.target = name;
        // A null list becomes the shared empty list; otherwise a read-only view is stored, so
        // later changes to the caller's list still show through.
        this.extra = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.payload = data;
    }

    public MultiPurposeHandler(ByteSource byteSource, ArrayList headerParserList, ArrayPool clock) {
        this.kind = 2;
        // The pool is checked for null up front, with Guava throwing NullPointerException, since
        // the adapter and both header reads use it.
        Preconditions.checkNotNull(clock, "Argument must not be null");
        this.extra = clock;
        this.payload = headerParserList;
        // The adapter's own target field is the RecyclableBufferedInputStream that decode, getType
        // and getOrientation rewind.
        this.target = new MultiRoleAdapter(byteSource, clock);
    }

    @Override
    public void onSuccess() {
        // Kind 1 makes the media image clickable through an ItemClickListener of kind 3 carrying
        // the listener and tag, then shows the video icon with ic_video; other kinds run the same
        // handler call as dismiss().
        switch (kind) {
            case 1: {
                BlockHolder2 holder = (BlockHolder2) this.payload;
                View mediaView = holder.mediaView;
                ItemListener listener = (ItemListener) this.target;
                ContentTag tag = (ContentTag) this.extra;
                mediaView.setOnClickListener(new ItemClickListener(3, listener, tag));
                ImageView videoIcon = holder.videoIcon;
                if (videoIcon != null) {
                    videoIcon.setVisibility(0);
                    videoIcon.setImageResource(R.drawable.ic_video);
                }
                return;
            }
            default: {
                ItemClickHandler handler = (ItemClickHandler) this.target;
                if (handler != null) {
                    handler.handle((View) this.extra, (ItemPayload) this.payload);
                }
                return;
            }
        }
    }
}
