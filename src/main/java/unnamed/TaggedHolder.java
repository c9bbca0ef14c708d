/*
 * Packs many unrelated callback and helper roles into one class: the int kind picks a role, and
 * the two untyped slots first and second carry whatever that role needs. Most methods cast those
 * slots to the types their role expects, so calling one on a holder of another kind fails with a
 * ClassCastException. Constructors fill the slots, for example with a byte stream and a data
 * stream over it, two synchronized weak maps, a file channel and its lock, or a format list and a
 * matching track array. Callback methods from network, image loading, credential and UI interfaces
 * read the slots and pass results or failures on to the objects stored there, while static helpers
 * close resources and take a cross-process file lock.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import io.piano.android.composer.model.ExperienceRequest;

import com.google.common.base.Preconditions;
import kotlin.Unit;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.google.android.gms.common.api.internal.BasePendingResult;

import io.grpc.Status;
import io.piano.android.composer.model.Data;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.channels.spi.AbstractSelector;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class TaggedHolder implements Callback, LoadListener, com.google.auth.RequestMetadataCallback, Source3, ResultCallback12, Listener3, ConnectionCallback {

   /**
    * Role selector read by the switch statements in the int constructor, onCancel, reset, both
    * onSuccess overloads and toString; a value not listed in a switch takes that switch's default
    * branch.
    */
   public int kind;
   /**
    * Role-specific payloads whose types depend on kind; the (kind, second, first, boolean)
    * constructor assigns them in swapped argument order.
    */
   public Object first;
   public Object second;

   /**
    * Kind 10 pairs a ByteArrayOutputStream (512 bytes initial capacity) with a DataOutputStream
    * writing into it, so bytes written through second accumulate in first. Kind 15 stores a
    * Compose state starting at false. Kind 25 creates two synchronized WeakHashMaps whose entries
    * can vanish once their keys are unreferenced elsewhere. Every other kind gets two empty Rects.
    */
   public TaggedHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 10: {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
            first = stream;
            second = new DataOutputStream(stream);
            return;
         }
         case 15:
            first = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            return;
         case 25:
            first = Collections.synchronizedMap(new WeakHashMap<>());
            second = Collections.synchronizedMap(new WeakHashMap<>());
            return;
         default:
            first = new Rect();
            second = new Rect();
            return;
      }
   }

   /**
    * Stand-in for the script engine's evaluation step (ScopedEnvironment, FunctionDefinition): the
    * engine's operations are not in the tree and nothing registers any, so a node evaluates to
    * itself, as a literal value does.
    */
   public ScriptValue evaluate(ScopedEnvironment environment, ScriptValue node) {
      return node;
   }

   /**
    * Closes or releases a resource at the end of a block that may have failed. With a pending
    * error, a failure while closing is attached to that error as suppressed and not thrown, so the
    * original error stays the one that propagates. Without one, any throwable from closing is
    * rethrown unchecked through sneakyThrow.
    */
   public static void closeSafely(AutoCloseable closeable, Throwable error) {
      try {
         if (error != null) {
            try {
               closeable.close();
               return;
            } catch (Throwable suppressed) {
               error.addSuppressed(suppressed);
               return;
            }
         }
         if (closeable instanceof AutoCloseable) {
            closeable.close();
         } else if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            if (service != ForkJoinPool.commonPool()) {
               boolean terminated = service.isTerminated();
               if (!terminated) {
                  service.shutdown();
                  int interrupted = 0;
                  // Waits in one-day slices until termination; the first interrupt escalates to
                  // shutdownNow, later interrupts are swallowed, and the flag is restored once
                  // after the loop so callers still see it.
                  while (!terminated) {
                     try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                     } catch (InterruptedException e) {
                        if (interrupted == 0) {
                           service.shutdownNow();
                           interrupted = 1;
                        }
                     }
                  }
                  if (interrupted != 0) {
                     Thread.currentThread().interrupt();
                  }
               }
            }
         } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
         } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
         } else {
            if (!(closeable instanceof MediaDrm)) {
               throw new IllegalArgumentException();
            }
            ((MediaDrm) closeable).release();
         }
      } catch (Throwable thrown) {
         // The declared RuntimeException return lets this be written as a throw statement, so the
         // compiler treats the catch block as ending the method, although the call itself throws.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Takes an exclusive lock on a fixed lock file in the app's files directory and returns a
    * kind-3 holder with the channel in first and the lock in second, as releaseLock expects. Any
    * IOException, Error or overlapping-lock exception is logged, whatever was opened is released
    * and closed, and null is returned, so callers must handle a null holder.
    */
   public static TaggedHolder acquireCrossProcessLock(Context context) {
      FileChannel channel = null;
      FileLock lock = null;
      try {
         File file = new File(context.getFilesDir(), "generatefid.lock");
         channel = new RandomAccessFile(file, "rw").getChannel();
         // Blocks until the whole-file lock is granted; OverlappingFileLockException is thrown if
         // this JVM already holds an overlapping lock on the same file.
         lock = channel.lock();
         return new TaggedHolder(3, channel, lock);
      } catch (IOException | Error | OverlappingFileLockException e) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
         // Release comes before close, and failures in this cleanup are ignored so the original
         // error alone decides the null result.
         if (lock != null) {
            try {
               lock.release();
            } catch (IOException ignored) {
            }
         }
         if (channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }
         return null;
      }
   }

   /**
    * Kind 1 keeps the string in first so that toString returns it unchanged.
    */
   public static TaggedHolder fromString(String value) {
      return new TaggedHolder(1, value, null);
   }

   @Override
   public void onCancel() {
      // Kind 13 swaps in a placeholder drawable only while the fragment in second still has a
      // context; kind 14 hides the image and shows the text view instead; other kinds hide the
      // main image of the view holder in second.
      switch (kind) {
         case 13: {
            Context context = ((androidx.fragment.app.Fragment) second).getContext();
            if (context != null) {
               ((ImageView) first).setImageDrawable(context.getDrawable(R.drawable.load_drawable));
            }
            return;
         }
         case 14:
            ((ImageView) first).setVisibility(View.GONE);
            ((TextView) second).setVisibility(View.VISIBLE);
            return;
         default:
            ((NewsViewHolder2) second).imageView.setVisibility(View.GONE);
            return;
      }
   }

   @Override
   public void onSuccess(Map metadataMap) {
      io.grpc.Metadata metadata;
      try {
         synchronized ((MetadataHolder) second) {
            MetadataHolder holder = (MetadataHolder) second;
            Map lastMap = holder.lastMap;
            if (lastMap == null || lastMap != metadataMap) {
               holder.cached = MetadataHolder.convert(metadataMap);
               holder = (MetadataHolder) second;
               holder.lastMap = metadataMap;
            }
            metadata = holder.cached;
         }
      } catch (Throwable e) {
         ((CronetCompatUtils) first).onStatus(Status.UNAUTHENTICATED.withDescription("Failed to convert credential metadata").withCause(e));
         return;
      }
      ((CronetCompatUtils) first).bindListener(metadata);
   }

   @Override
   public void onEvent(Object value) {
      School school = (School) value;
      SchoolProfileFragment fragment = (SchoolProfileFragment) first;
      fragment.school = school;
      if (fragment.isFromRanking) {
         Map trends = SchoolRankingFragment.trendsByCategory;
         if (trends != null && !trends.isEmpty()) {
            School current = fragment.school;
            if (trends.containsKey(current != null ? current.getId() : null)) {
               School selected = fragment.school;
               if (selected != null) {
                  selected.setEvolution((Map) trends.get(selected.getId()));
               }
            }
         }
         fragment.bindSchoolData();
         return;
      }
      Context context = fragment.getContext();
      if (context != null) {
         AsyncTaskBase3 pendingTask = fragment.getDisposable();
         // Cancelling the earlier task first keeps two evolution loads from running for the same
         // fragment.
         if (pendingTask != null) {
            pendingTask.cancel();
         }
         RemoteLoader.Companion.getInstance(context)
            .load("https://static.example/especiales/colegios_evolucion.json", true,
               new SchoolEvolutionLoadListener(fragment));
      }
   }

   @Override
   public void onFailure2(com.android.volley.VolleyError error) {
      ((LiveDetailFragment) ((CallbackHolder) second).secondary).loadEvent((RaceResults) first);
   }

   /**
    * Kind 11 drops both references. Other kinds treat first as the position table of
    * ensureCapacity, mark every slot -1 while keeping its size, and clear second.
    */
   public void reset() {
      switch (kind) {
         case 11:
            first = null;
            second = null;
            return;
         default: {
            int[] positions = (int[]) first;
            if (positions != null) {
               Arrays.fill(positions, -1);
            }
            second = null;
            return;
         }
      }
   }

   /**
    * Creates one text track (type 3) per entry of the format list, in list order, and stores each
    * in the parallel array built by the List constructor, so both must have the same length. Each
    * format must be CEA-608 or CEA-708, or checkArgument throws IllegalArgumentException after
    * earlier tracks are already registered. A format without an id takes the generator's current
    * format id; only id, mime type, selection flags, language, accessibility channel and
    * initialization data are copied.
    */
   public void addCaptionTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
      TrackOutput[] tracks = (TrackOutput[]) second;
      for (int i = 0; i < tracks.length; i++) {
         // generateNewId must run before getTrackId and getFormatId, which read the id it has just
         // produced.
         idGenerator.generateNewId();
         TrackOutput track = output.track(idGenerator.getTrackId(), 3);
         Format format = (Format) ((List) first).get(i);
         String mimeType = format.sampleMimeType;
         Preconditions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption mime type provided: " + mimeType);
         String id = format.id;
         if (id == null) {
            id = idGenerator.getFormatId();
         }
         Format.Builder builder = new Format.Builder();
         builder.setId(id);
         builder.setSampleMimeType(mimeType);
         builder.setSelectionFlags(format.selectionFlags);
         builder.setLanguage(format.language);
         builder.setAccessibilityChannel(format.accessibilityChannel);
         builder.setInitializationData(format.initializationData);
         track.format(builder.build());
         tracks[i] = track;
      }
   }

   /**
    * Makes index position valid in the int table in first, filling every new slot with -1. A
    * missing table gets max(position, 10) + 1 entries, so position 3 gives 11. An existing one is
    * doubled until its length exceeds position: length 11 and position 30 go 11, 22, 44, and old
    * entries are copied to the front.
    */
   public void ensureCapacity(int position) {
      int[] positions = (int[]) first;
      if (positions == null) {
         int[] created = new int[Math.max(position, 10) + 1];
         first = created;
         Arrays.fill(created, -1);
         return;
      }
      if (position >= positions.length) {
         int length;
         for (length = positions.length; length <= position; length *= 2) {
         }
         System.arraycopy(positions, 0, first = new int[length], 0, positions.length);
         int[] grown = (int[]) first;
         Arrays.fill(grown, positions.length, grown.length, -1);
      }
   }

   @Override
   public void onError(String message) {
      String id = ((NewsItem) first).getId();
      ((kotlin.jvm.functions.Function1) second).invoke(new ValuePair(id == null ? "" : id, kotlin.collections.CollectionsKt.emptyList()));
   }

   @Override
   public void onFailure(Throwable error) {
      boolean isIoError = error instanceof IOException;
      CronetCompatUtils applier = (CronetCompatUtils) first;
      if (isIoError) {
         applier.onStatus(Status.UNAVAILABLE.withDescription("Credentials failed to obtain metadata").withCause(error));
         return;
      }
      applier.onStatus(Status.UNAUTHENTICATED.withDescription("Failed computing credential metadata").withCause(error));
   }

   @Override
   public void onResponse(Call call, Response response) {
      kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) first;
      Object result;
      try {
         if (!response.isSuccessful()) {
            throw new io.piano.android.composer.ComposerException(new HttpException(response));
         }
         Object body = response.body();
         if (body == null) {
            throw new io.piano.android.composer.ComposerException();
         }
         Data data = (Data) body;
         Collection errors = data.getErrors();
         if (!errors.isEmpty()) {
            throw new io.piano.android.composer.ComposerException(kotlin.collections.CollectionsKt.joinToString(errors, "\n", "", "", -1, "...", new MappingFunction2(3)));
         }
         handler.invoke(data.getData());
         result = Unit.INSTANCE;
      } catch (Throwable e) {
         result = kotlin.ResultKt.createFailure(e);
      }
      ActionAdapter adapter = (ActionAdapter) second;
      // Only a failure result reaches the listener; on success the handler has already run and
      // nothing more is needed.
      Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
      if (failure != null) {
         io.piano.android.composer.ComposerException exception = failure instanceof io.piano.android.composer.ComposerException ? (io.piano.android.composer.ComposerException) failure : new io.piano.android.composer.ComposerException(failure);
         ReportListener listener = (ReportListener) adapter.target;
         Log.e("PianoManager", "Piano experience request failed", exception);
         listener.onStop();
      }
   }

   @Override
   public void onSuccess(String value) {
      switch (kind) {
         case 7: {
            RaceResults results = (RaceResults) first;
            LiveDetailFragment fragment = (LiveDetailFragment) ((CallbackHolder) second).secondary;
            if (TextUtils.isEmpty(value)) {
               results.setTiemposUrl("");
               fragment.loadEvent(results);
               return;
            }
            if (fragment.getContext() != null) {
               UEApplication application = UEApplication.instance;
               String rules = UEApplication.getRulesJson(fragment.getContext(), false);
               new StatisticsParseTask(fragment.getContext(), results, true,
                  com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager.isEditionOptionE(fragment.getContext()),
                  rules, 5, new StatsResultCallback(fragment)).execute(new String[]{value});
            }
            return;
         }
         default: {
            NewsItem item = (NewsItem) first;
            kotlin.jvm.functions.Function1 consumer = (kotlin.jvm.functions.Function1) second;
            new TimelineParseTask(value, list -> { String id = item.getId(); consumer.invoke(new ValuePair(id == null ? "" : id, list)); return Unit.INSTANCE; }).execute(new Void[0]);
            return;
         }
      }
   }

   /**
    * Expects the kind-3 layout from acquireCrossProcessLock; the lock is released before its
    * channel is closed, and IO errors are only logged, not rethrown.
    */
   public void releaseLock() {
      try {
         ((FileLock) second).release();
         ((FileChannel) first).close();
      } catch (IOException e) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
      }
   }

   /**
    * Fails outstanding work with the given status: first maps pending results and second maps task
    * sources to a Boolean flag, and when all is false only entries flagged true are failed. Each
    * map is copied under its own lock and iterated after that lock is released, so callbacks fired
    * by failing an entry never run while the map is locked. trySetException has no effect on tasks
    * that are already complete.
    */
   public void failPendingResults(boolean all, com.google.android.gms.common.api.Status status) {
      Map pendingResults = (Map) first;
      HashMap resultsCopy;
      synchronized (pendingResults) {
         resultsCopy = new HashMap<>(pendingResults);
      }
      Map pendingTasks = (Map) second;
      HashMap tasksCopy;
      synchronized (pendingTasks) {
         tasksCopy = new HashMap<>(pendingTasks);
      }
      for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
         if (!all && !(Boolean) entry.getValue()) {
            continue;
         }
         ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
      }
      for (Map.Entry entry : (Set<Map.Entry>) tasksCopy.entrySet()) {
         if (!all && !(Boolean) entry.getValue()) {
            continue;
         }
         ((com.google.android.gms.tasks.TaskCompletionSource) entry.getKey()).trySetException(new com.google.android.gms.common.api.ApiException(status));
      }
   }

   @Override
   public String toString() {
      switch (kind) {
         case 1:
            return (String) first;
         default:
            return super.toString();
      }
   }

   @Override
   public Object lookup(String key) {
      try {
         JSONObject object = new JSONObject((String) second);
         return new SchoolParser().parseSchool(object);
      } catch (JSONException e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      ActionAdapter adapter = (ActionAdapter) second;
      io.piano.android.composer.ComposerException exception = error instanceof io.piano.android.composer.ComposerException ? (io.piano.android.composer.ComposerException) error : new io.piano.android.composer.ComposerException(error);
      ReportListener listener = (ReportListener) adapter.target;
      Log.e("PianoManager", "Piano experience request failed", exception);
      listener.onStop();
   }

   @Override
   public void onSuccess() {
      switch (kind) {
         case 13:
            ((ImageView) first).setVisibility(View.VISIBLE);
            return;
         case 14:
            ((ImageView) first).setVisibility(View.VISIBLE);
            ((TextView) second).setVisibility(View.GONE);
            return;
         default: {
            NewsViewHolder2 holder = (NewsViewHolder2) second;
            String url = (String) first;
            ImageView mainImage = holder.imageView;
            ImageView overlayImage = holder.iconView;
            if (overlayImage != null && holder.setImageForType(overlayImage, url)) {
               overlayImage.setVisibility(View.VISIBLE);
            }
            mainImage.setVisibility(View.VISIBLE);
            return;
         }
      }
   }

   /**
    * Arguments arrive as (second, first); the boolean only selects this overload.
    */
   public TaggedHolder(int kind, Object second, Object first, boolean unused) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Both slots start null; ensureCapacity creates the position table from that state on first
    * use.
    */
   public TaggedHolder(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Runs the kind-15 setup, which puts a false state in first, then stores a state holding value
    * in second.
    */
   public TaggedHolder(Boolean value) {
      this(15);
      second = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }

   /**
    * The track array has the format list's size and is filled by addCaptionTracks.
    */
   public TaggedHolder(List formats) {
      kind = 20;
      first = formats;
      second = new TrackOutput[formats.size()];
   }

   /**
    * The same selector goes into both slots.
    */
   public TaggedHolder(AbstractSelector selector) {
      kind = 17;
      first = selector;
      second = selector;
   }

   /**
    * The request is not stored; only the result handler and the adapter used by the Retrofit
    * callbacks are kept.
    */
   public TaggedHolder(ExperienceRequest request, kotlin.jvm.functions.Function1 handler, ActionAdapter adapter) {
      kind = 2;
      first = handler;
      second = adapter;
   }

   /**
    * General form used by the factory methods, such as kind 1 for strings and kind 3 for the lock
    * holder.
    */
   public TaggedHolder(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable is thrown as-is, checked or not,
      // and is never wrapped.
      throw (T) thrown;
   }
}
