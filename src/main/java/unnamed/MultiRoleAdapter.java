/*
 * Wraps one target object together with an integer kind, so that a single class can fill many
 * listener, reader and loader roles. Each constructor fixes both fields. Each interface method
 * casts the target to the one type it handles, and a few methods switch on kind to choose between
 * targets. Kind 15 reads bytes from a ByteBuffer, kind 24 is a rewindable buffered stream, and
 * kind 28 builds a cache sized from the device's memory class. The other methods relay network, ad
 * and image results to UI fragments. Calling a method whose cast does not match the target's
 * runtime type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import io.grpc.ManagedChannel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.protobuf.InvalidProtocolBufferException;

public class MultiRoleAdapter
        implements
        Disposable3,
        Callback,
        DataReader,
        BannerEventListener,
        LoadListener,
        Source3,
        Loadable,
        SignalHandler {
    /**
     * Every method casts this to the type it expects, so the kind given at construction decides
     * which methods can be called.
     */
    public final Object target;
    /**
     * onFailure2, onSuccess(String), onAdLoaded, onAdFailed and toString switch on this value. For
     * example, 19 routes network results to a string callback, 16 to the lineup fragment and 22 to
     * a File description; other values fall to each switch's default.
     */
    public final int kind;
    /**
     * The caller must pair the kind with a target of the type that kind's methods cast to.
     */
    public MultiRoleAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    public MultiRoleAdapter(InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool clockRef) {
        this.kind = 24;
        // The mark set on the next line records the start with a read limit of 5242880 bytes (5 ×
        // 1048576), so load() can rewind to the first byte while no more than that has been read.
        this.target = new com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(stream, clockRef);
        ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream)this.target).mark(5242880);
    }
    public MultiRoleAdapter(final Context context) {
        this.kind = 28;
        final ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        int memoryClass;
        // When bit 0x100000 of the application flags is set, the large memory class is used
        // instead of the standard one.
        if ((context.getApplicationInfo().flags & 0x100000) != 0x0) {
            memoryClass = activityManager.getLargeMemoryClass();
        }
        else {
            memoryClass = activityManager.getMemoryClass();
        }
        // The cache budget is one seventh of the memory class in bytes. The multiply is done in
        // long so large classes do not overflow int before the division; for example, 256 gives
        // 268435456 / 7 = 38347922.
        this.target = new SizeWeightedCache((int)(memoryClass * 1048576L / 7L));
    }
    public MultiRoleAdapter(final ByteBuffer byteBuffer) {
        this.kind = 15;
        this.target = byteBuffer;
        // The order is changed on the caller's buffer itself, so any other code holding that
        // buffer also sees big-endian order.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    private void noOp(int value) {}

    /**
     * Asks the wrapped engine for an instance of algorithm s from each installed provider, in the
     * listed order of preference, and returns the first one that succeeds.
     */
    public Object createCipher(final String s) {
        try {
            final String[] array = new String[] { "GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt" };
            final ArrayList list = new ArrayList();
            for (int i = 0; i < 3; ++i) {
                // Security.getProvider returns null for a provider that is not installed, so that
                // name is skipped.
                final Provider provider = Security.getProvider(array[i]);
                if (provider != null) {
                    list.add(provider);
                }
            }
            // Only the first failure is kept as the cause. If none of the three providers is
            // installed, the loop never runs and the exception has a null cause.
            Exception firstError = null;
            for (final Provider provider : (List<Provider>)list) {
                try {
                    return ((com.google.crypto.tink.subtle.EngineWrapper)this.target).getInstance(s, provider);
                }
                catch (Exception ex) {
                    if (firstError == null) {
                        firstError = ex;
                    }
                }
            }
            throw new GeneralSecurityException("No good Provider found.", firstError);
        }
        catch (Throwable thrown) {
            // Checked exceptions, including the GeneralSecurityException thrown just above, leave
            // unwrapped through throwUnchecked even though this method declares none.
            throw throwUnchecked(thrown);
        }
    }
    /**
     * The progress view is hidden before the registration screen is shown.
     */
    @Override public void dispose() {
        final RejectedCmpDialogFragment viewHolder2 = (RejectedCmpDialogFragment)this.target;
        final View progressView = viewHolder2.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        viewHolder2.showRegistrationScreen();
    }
    /**
     * Hands the stream's buffer back to the array pool that was given to the constructor.
     */
    @Override public void cancelLoad() {
        ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream)this.target).release();
    }
    /**
     * Joins two unsigned bytes into a 16-bit big-endian value from 0 to 65535. Java evaluates the
     * left operand first, so bytes 0x12 then 0x34 give 0x1234 = 4660. If only one byte remains,
     * that byte is consumed before the truncation error is thrown.
     */
    @Override public int readInt() throws InvalidProtocolBufferException {
        return (this.readShort() << 8 | this.readShort());
    }
    /**
     * Each call rewinds to the mark set in the constructor and returns the same stream object, not
     * a new one.
     */
    @Override public Object load() throws java.io.IOException {
        final com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream stream = (com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream)this.target;
        stream.reset();
        return stream;
    }
    /**
     * Clamps to the bytes left, so a count past the end moves to the limit and returns the smaller
     * number. For example, with 10 remaining and count 25, it skips 10. The int cast is applied
     * after the min, so it never exceeds remaining.
     */
    @Override public long skip(long count) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        final int skipped = (int)Math.min(byteBuffer.remaining(), count);
        byteBuffer.position(byteBuffer.position() + skipped);
        return skipped;
    }

    /**
     * Retrofit network failures take the same error path as an empty response in onResponse.
     */
    @Override public void onFailure(final Call call, final Throwable t) {
        Log.d("Error API", "Error,,,,,,,");
        showClassificationError();
    }

    /**
     * Shows the fragment's error view and, if the layout exists, stops the pull-to-refresh
     * spinner.
     */
    private void showClassificationError() {
        final ClassificationBasketballFragment classificationBasketballFragment = (ClassificationBasketballFragment)this.target;
        classificationBasketballFragment.showError();
        final SwipeRefreshLayout refreshLayout = classificationBasketballFragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure2(final VolleyError error) {
        int n = this.kind; Object o = target;
        switch (n) {
            case 19:
                final com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface errorCallback = (com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface)o;
                o = error.networkResponse;
                if (o != null && ((NetworkResponse)o).data != null) {
                    errorCallback.onError(new String(((NetworkResponse)o).data));
                } else {
                    errorCallback.onError((error.getMessage() != null) ? error.getMessage() : "unknown");
                } return;
            default:
                ((LotteryFragment)o).showError(); break;
        }
    }

    /**
     * Kind 19 passes the string straight on; any other kind hands it to a new PageTask run for the
     * lottery fragment.
     */
    @Override public void onSuccess(final String s) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final LotteryFragment fragment = (LotteryFragment)target;
                new PageTask(fragment).execute(new String[] { s });
                return;
            }
            case 19: {
                ((com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface)target).onSuccess(s);
                return;
            }
        }
    }
    /**
     * Items are rebuilt from scratch on each response, and more than one ranking makes the list
     * compact. The adapter is set up only once the fragment has loaded. A null body or an empty
     * list shows the error view.
     */
    @Override public void onResponse(Call call, final Response response) {
        final ClassificationResponse responseBody = (ClassificationResponse) response.body();
        // The fragment is touched only after this check, so a failed response leaves the previous
        // items list in place.
        if (responseBody == null || responseBody.getItems() == null || responseBody.getItems().isEmpty()) {
            showClassificationError();
            return;
        }
        if (responseBody != null) {
            final ClassificationBasketballFragment classificationBasketballFragment = (ClassificationBasketballFragment)this.target;

            final Collection collection = responseBody.getItems();
            if (collection != null && !collection.isEmpty()) {
                // The list is replaced, not cleared. For example, a response with two rankings
                // sets isCompact to true and appends both rankings' entries to a fresh list.
                classificationBasketballFragment.items = new ArrayList();
                classificationBasketballFragment.isCompact = (responseBody.getItems().size() > 1);
                for (final RankingResponse rankingResponse : responseBody.getItems()) {
                    final ArrayList items = classificationBasketballFragment.items;
                    if (items != null) {
                        // The fragment's menu items, or null when it has no menu item, go to each
                        // ranking's entry builder.
                        final MenuItem2 menuItem = classificationBasketballFragment.getMenuItem();
                        items.addAll(rankingResponse.buildRankEntries((menuItem != null) ? menuItem.items : null));
                    }
                }
                final Collection loadedItems = classificationBasketballFragment.items;
                // Rankings that build no entries still end in the error view, even though the
                // response had items.
                if (loadedItems != null && !loadedItems.isEmpty()) {
                    if (classificationBasketballFragment.autoLoad) {
                        classificationBasketballFragment.setupAdapter();
                    }
                }
                else {
                    classificationBasketballFragment.showError();
                }
                // The spinner stops in every case past the first check: adapter set up, setup
                // skipped because autoLoad is false, or error shown.
                final SwipeRefreshLayout refreshLayout = classificationBasketballFragment.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }
    }
    @Override public void onReady() {
    }
    /**
     * Kind 16 marks an ad load as pending and shows the label. It then posts a
     * follow-up after 5000 ms, but only when the ad container exists. Other kinds re-check ad
     * visibility in the list.
     */
    @Override public void onAdLoaded() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 16: {
                final LiveLineupFragment o = (LiveLineupFragment)target;
                o.adLoadPending = true;
                // With no closer button, nothing is shown or scheduled, but adLoadPending stays
                // true.
                if (o.stickyCloserButton != null) {
                    o.stickyAdLabel.setVisibility(View.VISIBLE);
                    o.stickyCloserButton.postDelayed(new DispatchTask3(4, (Object)this), 5000L);
                    o.stickyCloserButton.setOnClickListener(new ViewClickDispatcher(1, (Object)this));
                    return;
                }
                break;
            }
            default: {
                final DfpListFragment dfpListFragment = (DfpListFragment)target;
                final HuecoAdapter adapter = dfpListFragment.adapter;
                if (adapter != null) {
                    final RecyclerView recyclerView = dfpListFragment.recyclerView;
                    AdManager.getInstance();
                    adapter.checkVisibility(recyclerView, AdManager2.getRefreshTime());
                }
                break;
            }
        }
    }
    /**
     * Makes the wrapped image view visible.
     */
    @Override public void onSuccess() {
        ((ImageView)this.target).setVisibility(View.VISIBLE);
    }
    /**
     * Only kind 16 reacts. It clears the pending flag set in onAdLoaded.
     */
    @Override public void onAdFailed(final int n) {
        switch (kind) {
            case 16: {
                ((LiveLineupFragment) this.target).adLoadPending = false;
            }
        }
    }

    /**
     * Kind 22 wraps a File and describes itself as a byte source over that file; other kinds use
     * Object's default text.
     */
    @Override public String toString() {
        switch (this.kind) {
            case 22:
                return "Files.asByteSource(" + (File)this.target + ")";
            default:
                return super.toString();
        }
    }


    @Override
    public int read3(final int n, final byte[] array) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        final int min = Math.min(n, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(array, 0, min);
        return min;
    }
    /**
     * Returns one unsigned byte in the range 0 to 255, so 0xFF reads as 255. Throws InvalidProtocolBufferException
     * when the buffer is empty.
     */
    @Override public short readShort() throws InvalidProtocolBufferException {
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short)((byteBuffer.get() & 0xFF) & 0xFFFF);
        }
        throw ProtoParseErrors.truncatedMessage();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
