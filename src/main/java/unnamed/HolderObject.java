/*
 * A single final class plays many unrelated callback and helper roles: each constructor sets an
 * integer role tag and fills two untyped slots, primary and secondary. The interface methods then
 * read those slots back with direct casts. Only onSuccess(), onCancel() and toString() branch on
 * the tag; the rest assume their own slot layout, so calling a method on an instance built for a
 * different role throws ClassCastException. lockFile() and openDatabase() write their result into
 * secondary, so later calls on the same instance see it.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.google.android.gms.common.api.Status;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer.TimingDatabase;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.EventExecutorChooserFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HolderObject implements Source3, ResultCallback12, com.google.android.exoplayer2.upstream.DataSource.Factory, Callback5, ItemClickListener2, ResultCallback8, EventExecutorChooserFactory.EventExecutorChooser {
    /**
     * Role tag set by the constructor; the switches in onSuccess(), onCancel() and toString() read
     * it to choose a branch.
     */
    public int type;
    /**
     * Meaning depends on the role; the methods cast these slots without checking the type.
     */
    public Object primary;
    public Object secondary;

    public static volatile HolderObject instance;
    public static final Object LOCK = new Object();

    public HolderObject(int i, Object s, Object t) {
        type = i;
        primary = s;
        secondary = t;
    }

    /**
     * Lock-file role: "cache" becomes "cache.lck". secondary stays null until lockFile() opens a
     * channel, and that null means the file is not locked yet.
     */
    public HolderObject(String s) {
        type = 9;
        primary = s.concat(".lck");
    }

    /**
     * Records the thread that built the instance next to the given manager.
     */
    public HolderObject(Object lockManager){
        type = 16;
        primary = lockManager;
        secondary = Thread.currentThread();
    }

    /**
     * Round-robin executor chooser; the counter starts at zero and next() advances it.
     */
    public HolderObject(EventExecutor[] entries) {
        type = 5;
        primary = new AtomicInteger();
        secondary = entries;
    }

    /**
     * Pairs the crypto info with a pattern that starts at zero encrypted and zero skipped blocks.
     */
    public HolderObject(MediaCodec.CryptoInfo cryptoInfo) {
        type = 2;
        primary = cryptoInfo;
        secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Only the context and the downstream callback are kept; onSuccess(String) and onError(String)
     * read them back from the slots.
     */
    public HolderObject(UERegistroManager uer, Context ctx, ResultCallback8 cb) {
        type = 19;
        primary = ctx;
        secondary = cb;
    }


    /**
     * n picks the role. 3 stores the shared TimingDatabase helper, 4 stores an application context
     * plus an HTTP data source factory, and any other n leaves both slots null.
     */
    public HolderObject(Context ctx, int n) {
        type = n;

        switch (n){
            case 3:
                // Creates the process-wide helper on first use with the application context, so
                // the cached helper does not keep the caller's context alive.
                TimingDatabase instance = TimingDatabase.instance;
                if (instance == null) {
                    instance = new TimingDatabase(ctx.getApplicationContext(), "DFP.db", null, 2);
                    TimingDatabase.instance = instance;
                }
                primary = instance;
                break;
            case 4:
                final com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory factory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory();
                primary = ctx.getApplicationContext();
                secondary = factory;
                break;
        }

    }

    @Override
    public void onSuccess() {
        // Type 1 only reveals the image. Every other type expects a media-type string in primary
        // and a view holder in secondary.
        switch (type){
            case 1:
                ((ImageView) primary).setVisibility(View.VISIBLE);
                break;
            default:
                OpinionItemViewHolder holder = (OpinionItemViewHolder) secondary;
                View opinionAlbumIcon = holder.opinionAlbumIcon;
                ImageView videoIcon = holder.videoIcon;
                String mediaType = (String) primary;

                // Matching ignores case. "ninguno" hides both icons, while "video" and "album"
                // each show one icon and leave the other untouched. Any other value changes
                // nothing.
                if (StringsKt.equals(mediaType,"ninguno", true)) {
                    if (videoIcon != null)
                        videoIcon.setVisibility(View.GONE);
                    if (opinionAlbumIcon != null)
                        opinionAlbumIcon.setVisibility(View.GONE);
                } else if (StringsKt.equals(mediaType,"video", true)) {
                    if (videoIcon != null)
                        videoIcon.setVisibility(View.VISIBLE);
                } else if (StringsKt.equals(mediaType,"album", true)) {
                    if (opinionAlbumIcon != null)
                        opinionAlbumIcon.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onItemSelected(int i, NewsItem ed, View view) {
        // A null view or a null item is passed through as null arguments rather than stopping the
        // launch.
        com.gi.elmundo.main.utils.Utils.launchVideoActivity(view != null ? view.getContext() : null, ((MultimediaVideo) primary), (ed != null ? ed.getId() : null), (ed != null ? ed.getTitulo() : null), (ed != null ? ed.getSectionId() : null), (ed != null ? ed.getPatrocinio() : null), (ed != null ? ed.getLink() : null));
    }

    @Override
    public void onCancel() {
        switch (type){
            case 1:
                ((ImageView) primary).setImageDrawable(((CotosFichaPerfilFragment) secondary).
                        getContext().getDrawable(R.drawable.cotos_circle_red));
                ((ImageView) primary).setVisibility(View.VISIBLE);
                break;
            default:
                // Failure in the non-image role hides the whole image container, if the holder has
                // one.
                View imageContainer = ((OpinionItemViewHolder) secondary).imageContainer;
                if (imageContainer != null)
                    imageContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public com.google.android.exoplayer2.upstream.DataSource createDataSource() {
        // DefaultDataSource sends http(s) URIs to the source from the stored factory and handles
        // local schemes such as file, asset and content itself.
        return new com.google.android.exoplayer2.upstream.DefaultDataSource((Context) primary, ((com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory) secondary).createDataSource());
    }

    public androidx.compose.ui.layout.MeasurePolicy getCurrentValue() {
        return (androidx.compose.ui.layout.MeasurePolicy) ((androidx.compose.runtime.MutableState) this.secondary).getValue();
    }

    @Override
    public void openSectionLink(String urlCms, String other) {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.secondary;
        // A fragment that is not attached has no activity, so the method returns without launching
        // anything.
        if (fragment.getActivity() == null)
            return;
        Bundle args = ParcelUtils2.newArgs("arg_url_cms_item", urlCms);
        final Intent intentStartActivity = new Intent(fragment.getActivity(), CMSSingleDetailActivity.class);
        intentStartActivity.putExtras(args);
        fragment.getActivity().startActivity(intentStartActivity);
    }

    @Override
    public ScopedEnvironment createRequest(ScriptValue value) {
        // Binds the value under the name in secondary inside a new child of the scope in primary
        // and returns that child.
        ScopedEnvironment scope = ((ScopedEnvironment) this.primary).createChild();
        scope.define((String) this.secondary, value);
        return scope;
    }

    public void lockFile() throws IOException {
        final String path = (String) this.primary;
        // A non-null channel means the file is already locked, so repeated calls do nothing.
        if (this.secondary != null)
            return;
        try {
            final File f = new File(path);
            final File parentFile = f.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // FileOutputStream creates or truncates the file, and lock() blocks until this process
            // holds an exclusive lock on it.
            FileChannel channel = new FileOutputStream(f).getChannel();
            this.secondary = channel;
            if (channel != null) {
                channel.lock();
            }
        } catch (Throwable error) {
            // On failure the channel is closed and the slot is reset to null, so a later call can
            // try again. The error goes to ErrorReporter3 with the path in its message.
            if (this.secondary != null)
                ((FileChannel) this.secondary).close();
            this.secondary = null;
            ErrorReporter3.reportWithMessage(StringBuilders.concat3Builder("Unable to lock file: '", path, "'."), error);
        }
    }

    public void openDatabase() {
        SQLiteOpenHelper helper = (TimingDatabase) this.primary;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            this.secondary = writableDatabase;
            // Turns on foreign-key enforcement. The step is skipped while the current thread
            // already holds the database lock, for example inside a transaction.
            if (!writableDatabase.isDbLockedByCurrentThread())
                ((SQLiteDatabase) this.secondary).execSQL("PRAGMA foreign_keys=ON;");
        } catch (SQLiteException e) {
            // If no writable database could be obtained, it falls back to a readable one.
            if (this.secondary == null || !((SQLiteDatabase) this.secondary).isDbLockedByCurrentThread())
                this.secondary = helper.getReadableDatabase();
        }
    }

    @Override
    public EventExecutor next() {
        EventExecutor[] entries = (EventExecutor[]) this.secondary;
        // The mask only covers every slot when the length is a power of two. With 4 entries, a
        // counter of 5 gives 5 & 3 = 1. After the counter overflows, -1 & 3 = 3, so the cycle
        // continues in order.
        return entries[((AtomicInteger)primary).getAndIncrement() & entries.length - 1];
    }

    @Override
    public void onError(String s) {
        ((ResultCallback8) this.secondary).onError(s);
    }

    @Override
    public void onSuccess(String s) {
        ResultCallback8 cb = (ResultCallback8) this.secondary;
        ArrayList<String> arrayList = null;

        // Expects {"allowed": {anyKey: {"pids": [...]}}} and collects every pid under every key in
        // iteration order, keeping duplicates.
        try {
            arrayList = new ArrayList<>();
            JSONObject response = new JSONObject(s);
            JSONObject obj = response.optJSONObject("allowed");
            if (obj != null) {
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    JSONObject product = obj.optJSONObject(keys.next());
                    if (product != null) {
                        JSONArray pids = product.optJSONArray("pids");
                        if (pids != null) {
                            for (int i = 0; i < pids.length(); i++) {
                                String pid = pids.optString(i);
                                arrayList.add(pid);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Null marks a parse failure, which then takes the same error path as finding no pids.
            arrayList = null;
        }
        SharedPreferences preferences = UERegistroManager.getPreferences((Context) this.primary);
        // When no preferences are available, neither callback is invoked.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (arrayList != null && !arrayList.isEmpty()) {
                // Stores the pids comma-joined, so ["a","b"] is saved as "a,b", before reporting
                // success with the raw response.
                editor.putString("pref_registro_suscr_pids", TextUtils.join(",", arrayList));
                cb.onSuccess(s);
            } else {
                editor.remove("pref_registro_suscr_pids");
                // Clears any pids saved earlier so they do not outlive a response that has none.
                cb.onError("No subscriptions founded");
            }
            // apply() writes the preferences asynchronously; the callback above has already run by
            // then.
            editor.apply();
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 17:
                // Type 17 describes a size strategy from its two slots.
                return "SizeStrategy: entries=" + primary + ", sizes=" + secondary;
            case 20:
                // Type 20 joins two strings, so "a" and "b" give "a, b".
                return (String) primary + ", " + (String) secondary;
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions (such as those from Binder.transact) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T appears only in the throws clause, so the compiler infers it as RuntimeException at
        // the call site. The erased cast then rethrows the original exception unchanged, and the
        // return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
