/*
 * Adapts many callback interfaces onto one object whose int variant picks the default target and,
 * in a few methods, the branch that runs. The int-only constructor seeds target with an AtomicLong
 * for 18, a Region for 19, a Task for 28 and an empty ArrayList otherwise. Most callbacks cast
 * target to one fixed type, such as an activity, a fragment, a view, a WindowManager or a
 * TrackingSelection. So the caller must build the bridge with the (int, Object) constructor and
 * the matching object, or the cast throws ClassCastException. loadBitmap also writes its input
 * stream into target, replacing whatever was stored.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import com.android.volley.VolleyError;
import android.graphics.BitmapFactory;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;
import com.gi.elmundo.main.views.ColorCircleDrawable;

public final class ConnectivityBridge implements AgendaFilterListener, StartStopListener, Source3, LoadListener, ResultCallback8, ListCallback, DisplayCallback, CompletionListener, WebViewStartUpConfigBoundaryInterface, BannerEventListener {
    /**
     * Chosen at construction and never changed; only onSuccess(String) branches on it.
     */
    public final int variant;
    /**
     * Left mutable because loadBitmap stores its open stream here.
     */
    public Object target;

    public ConnectivityBridge(int variant) {
        this.variant = variant;
        switch (variant) {
            case 18:
                this.target = new AtomicLong();
                break;
            case 19:
                this.target = new Region();
                break;
            case 28:
                this.target = new com.google.android.gms.tasks.TaskCompletionSource().getTask();
                break;
            default:
                this.target = new ArrayList();
                break;
        }
    }

    /**
     * The boolean is ignored and target stays null until assigned.
     */
    public ConnectivityBridge(int variant, boolean z) {
        this.variant = variant;
    }

    public ConnectivityBridge(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public void onComplete() {
        // The switch has only a default branch, so every variant calls onBillingInitialized.
        switch (this.variant) {
            default:
                ((BillingBaseActivity) this.target).onBillingInitialized();
                return;
        }
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onDisplayReady(RxCallbackAdapter refreshRateUpdateListener) {
        // The listener gets the default display of the WindowManager held in target.
        refreshRateUpdateListener.updateRefreshRate(((WindowManager) this.target).getDefaultDisplay());
    }

    @Override
    public void onFailure2(VolleyError error) {
        UniversitiesFragment universitiesFragment = (UniversitiesFragment) this.target;
        String str = UniversitiesFragment.TAG;
        // After the shared visibility helper runs, the progress, refresh and list views are hidden
        // explicitly.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(universitiesFragment.getContext(), universitiesFragment.errorView, universitiesFragment.refreshLayout, universitiesFragment.progressView);
        universitiesFragment.progressView.setVisibility(View.GONE);
        universitiesFragment.refreshLayout.setVisibility(View.GONE);
        universitiesFragment.refreshLayout.setVisibility(View.GONE);
        universitiesFragment.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public Executor getBackgroundExecutor() {
        // Exposes the TrackingSelection source executor as the start-up background executor.
        return ((TrackingSelection) this.target).source;
    }

    @Override
    public Set getProfileNamesToLoad() {
        return ((TrackingSelection) this.target).allowedIds;
    }

    /**
     * For a GIF, reads the whole file into memory and hands it to a Glide GIF decoder. It returns
     * a TaggedAdapter(8) holding the decoder only when decoding reports status 0, and otherwise
     * one holding null. For other files it decodes a still bitmap, which is null if BitmapFactory
     * cannot decode the file.
     */
    public BitmapResource loadBitmap(File file, boolean isGif) {
        if (isGif) {
            TaggedAdapter result = new TaggedAdapter(8);
            String path = file.getAbsolutePath();
            com.bumptech.glide.gifdecoder.StandardGifDecoder decoder = new com.bumptech.glide.gifdecoder.StandardGifDecoder(new com.bumptech.glide.load.resource.gif.GifBitmapProvider(new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter()));
            readFile:
            {
                if (path != null) {
                    InputStream inputStream;
                    try {
                        inputStream = new FileInputStream(path);
                        // Storing the stream in target lets the failure path below close it.
                        this.target = inputStream;
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // If target holds something other than a FileInputStream, the cast
                            // throws; that exception is printed too, and the method still returns
                            // the null result.
                            InputStream previousStream = (FileInputStream) this.target;
                            if (previousStream != null) {
                                previousStream.close();
                            }
                            break readFile;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            break readFile;
                        }
                    }
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
                        byte[] buffer = new byte[16384];
                        while (true) {
                            // With full reads, a 40000-byte file arrives as 16384, 16384 and 7232
                            // bytes, and then -1 ends the loop.
                            int read = inputStream.read(buffer, 0, 16384);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byteArrayOutputStream.flush();
                        decoder.read(byteArrayOutputStream.toByteArray());
                    } catch (IOException e) {
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    // Status 0 is the Glide decoder's OK status; any other status falls through to
                    // the null result.
                    if (decoder.getStatus() == 0) {
                        result.target = decoder;
                        return result;
                    }
                }
            }
            result.target = null;
            return result;
        }
        StaticBitmapResource bitmapResource = new StaticBitmapResource();
        bitmapResource.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmapResource;
    }

    @Override
    public void onError(String str) {
        // Loading is hidden first, whatever the error turns out to be.
        RegistroActivity registroActivity = (RegistroActivity) this.target;
        registroActivity.hideLoading();
        ApiResponse response = SdkUtils.parseResponse(str);
        // Only a parsed "NOK" response is inspected. Code 192 shows the invalid-user dialog and
        // code 410 shows an empty subscription list. A null parse, another status or another code
        // falls through to the generic error dialog.
        if (response != null && TextUtils.equals(response.status, "NOK")) {
            int code = response.code;
            if (code == 192) {
                UERegistroManager.getInstance().showInvalidUserDialog(registroActivity);
                return;
            }
            if (code == 410) {
                registroActivity.showSubscriptions(new ArrayList<>());
                return;
            }
        }
        ModalDialog modalDialog = new ModalDialog(registroActivity);
        modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
        modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
        modalDialog.show();
    }

    @Override
    public void onSuccess(String str) {
        // Only variant 12 reacts; any other variant ignores the success payload.
        switch (this.variant) {
            case 12: {
                UniversitiesFragment universitiesFragment = (UniversitiesFragment) this.target;
                // The handler wraps this bridge and the raw response. The new helper is stored on
                // the fragment before it runs on the same string.
                MultiTypeHandler3 multiTypeHandler3 = new MultiTypeHandler3(25, this, str);
                RankingHelper rankingHelper = new RankingHelper(multiTypeHandler3);
                universitiesFragment.rankingHelper = rankingHelper;
                rankingHelper.execute(new String[]{str});
                return;
            }
        }
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        ((BillingBaseActivity) this.target).onBillingInitialized();
    }

    @Override
    public void onAdFailed(int errorCode) {
        ((View) this.target).setVisibility(View.GONE);
    }

    @Override
    public void onFilterSelected(FilterType filter) {
        // Drops any stored selection for this filter and then reapplies it, clearing that filter.
        AgendaFragment agendaFragment = (AgendaFragment) this.target;
        agendaFragment.activeFilters.remove(filter);
        agendaFragment.applyFilter(filter);
    }

    @Override
    public boolean shouldRunUiThreadStartUpTasks() {
        return ((TrackingSelection) this.target).enabled;
    }

    @Override
    public void onFilterSelected(FilterType filter, List list) {
        // A non-empty list replaces the ALL entry with this filter's selection. For example,
        // choosing two values under one filter removes ALL and stores those two values under that
        // filter. An empty list just clears the filter before reapplying.
        boolean isEmpty = list.isEmpty();
        AgendaFragment agendaFragment = (AgendaFragment) this.target;
        if (!isEmpty) {
            agendaFragment.activeFilters.remove(FilterType.ALL);
            agendaFragment.activeFilters.put(filter, list);
        } else {
            agendaFragment.activeFilters.remove(filter);
        }
        agendaFragment.applyFilter(filter);
    }

    @Override
    public void onAdLoaded() {
        ((View) this.target).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        // The default background is cleared before the brand-coloured circle is set; both steps
        // are skipped when the holder has no rating image.
        RichItemViewHolder holder = (RichItemViewHolder) this.target;
        View ratingImage = holder.ratingImage;
        if (ratingImage != null) {
            ratingImage.setBackgroundResource(0);
        }
        if (ratingImage != null) {
            ratingImage.setBackground(new ColorCircleDrawable(holder.itemView.getContext().getColor(R.color.color_primary_rich)));
        }
    }
}
