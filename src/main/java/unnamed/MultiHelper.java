/*
 * Groups many unrelated single-method roles behind one class, with shared static instances that
 * differ only by kind. Only toString and getFlagValue read kind; every other method behaves the
 * same for each instance. The roles include a metadata decoder factory keyed by MIME type, a
 * comparison of two resolved resource versions, parsing of a JSON ranking record, key agreement
 * lookup, attaching a file descriptor to media extractors and retrievers, and feature flag reads.
 * The rest are callbacks that do nothing, return Unit or always throw.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder;
import com.google.android.exoplayer2.metadata.icy.IcyDecoder;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder;

import kotlin.Unit;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.crypto.KeyAgreement;

import org.json.JSONObject;

public final class MultiHelper implements ResultCallback5, ContextKey,
        Dispatcher4, Sink3, Parser2, Source3, FunctionScope, Listener,
        MediaSource, FlagProvider, SdkFactory {
   public static final MultiHelper decoderFactory = new MultiHelper(1);
   public static final MultiHelper probeFactory = new MultiHelper(2);
   public static final MultiHelper seekMap = new MultiHelper(3);
   public static final MultiHelper assetFactory = new MultiHelper(4);
   public static final LockObject lock = new LockObject();
   public static final MultiHelper measurementFlag = new MultiHelper(19);
   public static final MultiHelper cacheTtl = new MultiHelper(20);
   public static final MultiHelper experimentMaxIds = new MultiHelper(22);
   public static final MultiHelper notifyUris = new MultiHelper(23);
   /**
    * Selects what toString and getFlagValue produce; the static instances use kinds 1 to 4, 19,
    * 20, 22 and 23.
    */
   public final int kind;

   public MultiHelper(int kind) {
      this.kind = kind;
   }

   @Override
   public Object getDefault() {
      return Unit.INSTANCE;
   }

   @Override
   public void onFinish() {
   }

   /**
    * Maps the format's sample MIME type to a new decoder for one of five types. A null type or any
    * other type goes to Failures.illegalArgument, with the type in the message. isMetadataType
    * accepts exactly the same five types.
    */
   public MetadataDecoder createDecoder(Format format3) {
      final String l = format3.sampleMimeType;
      if (l != null) {
         switch (l) {
            case "application/id3": {
               return new Id3Decoder(null);
            }
            case "application/x-emsg": {
               return new EventMessageDecoder();
            }
            case "application/x-icy": {
               return new IcyDecoder();
            }
            case "application/vnd.dvb.ait": {
               return new AppInfoTableDecoder();
            }
            case "application/x-scte35": {
               return new SpliceInfoDecoder();
            }
            default: {
               break;
            }
         }
      }
      Failures.illegalArgument(StringBuilderHelper.concat(
              "Attempted to create decoder for unsupported MIME type: ",
              l
      ));
      return null;
   }

   /**
    * Resolves the resource twice: the simple lookup gives localVersion and the lookup with the
    * flag set gives remoteVersion. selection is then 0 when both are 0, -1 when local is at least
    * remote, and 1 otherwise. Examples: local 0 and remote 0 give 0, local 0 and remote 2 give 1,
    * local 4 and remote 4 give -1, and local 3 and remote 5 give 1.
    */
   @Override
   public CompareResult create(Context context, String s, ResourceIdResolver resourceIdResolver) {
      final CompareResult compareResult = new CompareResult(0);
      compareResult.localVersion =
              resourceIdResolver.resolveResourceIdSimple(context, s);
      compareResult.remoteVersion = resourceIdResolver.resolveResourceId(
              context,
              s,
              true
      );
      final int localVersion = compareResult.localVersion;
      if (localVersion == 0) {
         final int remoteVersion = compareResult.remoteVersion;
         if (remoteVersion == 0) {
            compareResult.selection = 0;
            return compareResult;
         }
      }
      if (localVersion >= compareResult.remoteVersion) {
         compareResult.selection = -1;
      } else {
         compareResult.selection = 1;
      }
      return compareResult;
   }

   /**
    * Returns null for a null object. Text fields that are missing or null in the JSON become empty
    * strings, and integer fields become -1.
    */
   public GradeRanking parseUniversity(final JSONObject jsonObject) {
      if (jsonObject == null) {
         return null;
      }
      final String string = jsonObject.isNull("id") ? "" : jsonObject.optString("id");
      final String string2 = jsonObject.isNull("universidad") ? "" : jsonObject.optString("universidad");
      final String string3 = jsonObject.isNull("grado_nombre") ? "" : jsonObject.optString("grado_nombre");
      final ArrayList list = new ArrayList();
      String valueOf = "";
      String valueOf2 = "";
      // Scans the years 2030 down to 2011, newest first. The first year with a non-null ranking
      // key goes to valueOf2 and the second goes to valueOf, even when its value is empty, but
      // only non-empty rankings enter the list. Example: grado_2023_ranking "5" and
      // grado_2021_ranking "9" give valueOf2 "2023", valueOf "2021" and list ["5", "9"].
      for (int i = 2030; i > 2010; --i) {
         if (!jsonObject.isNull("grado_" + i + "_ranking")) {
            final String optString = jsonObject.optString("grado_" + i + "_ranking");
            if (!valueOf2.isEmpty()) {
               if (valueOf.isEmpty()) {
                  valueOf = String.valueOf(i);
               }
            }
            else {
               valueOf2 = String.valueOf(i);
            }
            if (!optString.equals("")) {
               try {
                  list.add((Object)optString);
               }
               catch (NumberFormatException ex) {
                  Log.e(MultiHelper.class.getSimpleName(), "getPosRanking: " + ex);
               }
            }
         }
      }
      ArrayList<String> list2;
      String s;
      String s2;
      // With no non-empty ranking, both years drop to empty strings and a new empty list is
      // passed.
      if (!list.isEmpty()) {
         list2 = (ArrayList<String>)list;
         s = valueOf;
         s2 = valueOf2;
      }
      else {
         list2 = new ArrayList<>();
         s = "";
         s2 = "";
      }
      final String s3 = jsonObject.isNull("grado_calle") ? "" : jsonObject.optString("grado_calle");
      final String s4 = jsonObject.isNull("grado_numerocalle") ? "" : jsonObject.optString("grado_numerocalle");
      final String s5 = jsonObject.isNull("grado_CP") ? "" : jsonObject.optString("grado_CP");
      final String s6 = jsonObject.isNull("grado_localidad") ? "" : jsonObject.optString("grado_localidad");
      final String s7 = jsonObject.isNull("grado_comunidad") ? "" : jsonObject.optString("grado_comunidad");
      final String s8 = jsonObject.isNull("grado_telefono") ? "" : jsonObject.optString("grado_telefono");
      final String s9 = jsonObject.isNull("grado_web") ? "" : jsonObject.optString("grado_web");
      final int n = jsonObject.isNull("grado_numeroprofesores") ? -1 : jsonObject.optInt("grado_numeroprofesores");
      final int n2 = jsonObject.isNull("grado_numero_alumnos") ? -1 : jsonObject.optInt("grado_numero_alumnos");
      final String s10 = jsonObject.isNull("grado_notadecorte") ? "" : jsonObject.optString("grado_notadecorte");
      final int n3 = jsonObject.isNull("grado_plazas") ? -1 : jsonObject.optInt("grado_plazas");
      final int n4 = jsonObject.isNull("grado_duracion") ? -1 : jsonObject.optInt("grado_duracion");
      final String s11 = jsonObject.isNull("grado_precio") ? "" : jsonObject.optString("grado_precio");
      String optString2;
      if (jsonObject.isNull("grado_descripcion")) {
         optString2 = "";
      }
      else {
         optString2 = jsonObject.optString("grado_descripcion");
      }
      // The address argument joins street, street number and postal code with single spaces, so a
      // missing part leaves a double space, e.g. "A  B".
      return new GradeRanking(
              string, string3, string2, s, s2,
              list2,
              String.valueOf(s3) + " " + s4 + " " + s5,
              s5, s6, s7, s8, s9, n2, n, s10, n3, n4, s11, optString2, "N"
      );
   }

   @Override
   public Object merge(final Object o, final Object o2) {
      return Unit.INSTANCE;
   }

   public boolean isMetadataType(final Format format3) {
      final String l = format3.sampleMimeType;
      return "application/id3".equals(l) || "application/x-emsg".equals(l) || "application/x-scte35".equals(l) || "application/x-icy".equals(l) || "application/vnd.dvb.ait".equals(l);
   }

   /**
    * A null provider means the default provider lookup by algorithm name. Checked exceptions from
    * getInstance, such as NoSuchAlgorithmException, leave through sneakyThrow without being
    * wrapped or declared.
    */
   @Override
   public Object getKeyAgreement(String s, Provider provider) {
      try {
         String s2 = s;
         if (provider == null) {
            return KeyAgreement.getInstance(s2);
         }
         return KeyAgreement.getInstance(s2, provider);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object onResult(final com.google.firebase.components.ComponentContainer dependencies) {
      // Looks up the Executor registered under the MarkerAnnotation qualifier and wraps it with
      // Tasks.wrapExecutor.
      return Tasks.wrapExecutor((Executor)dependencies.get(new ClassKey(MarkerAnnotation.class, Executor.class)));
   }

   @Override
   public void extractFrom(final MediaExtractor mediaExtractor, final Object o) throws IOException {
      // o must be a ParcelFileDescriptor; setDataSource's IOException propagates to the caller.
      mediaExtractor.setDataSource(((ParcelFileDescriptor)o).getFileDescriptor());
   }

   @Override
   public int getCount(final Context56 context56, final int n, final Object o, final int n2) {
      // o is cast to Void, so any non-null value fails the cast; the count comes from context56
      // alone, and both int arguments are ignored.
      Void void1 = (Void)o;
      return context56.getCount();
   }

   @Override
   public void onSuccess() {
   }

   @Override
   public void dispatch(final ClassDescriptor classDescriptor, final ArrayList list) {
      throw new IllegalStateException("Incomplete hierarchy for class " + classDescriptor.getName() + ", unresolved classes " + list);
   }

   @Override
   public boolean hasFlag(final Object o) {
      // True only when the map holds a TrackedQuery under SeriesBounds.DEFAULT and that query is
      // complete; a missing entry gives false.
      final TrackedQuery query = (TrackedQuery) ((Map) o).get(SeriesBounds.DEFAULT);
      return query != null && query.complete;
   }

   @Override
   public void handle(final ItemCollection itemCollection) {
      throw new IllegalStateException("Cannot infer visibility for " + itemCollection);
   }

   @Override
   public String toString() {
      if (this.kind != 9) {
         return super.toString();
      }
      return "gRPC Java 1.84.0";
   }

   @Override
   public void retrieveFrom(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
      mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor)o).getFileDescriptor());
   }

   @Override
   public Object getFlagValue() {
      // Kind picks the flag. Kind 20 reads the cache time as a Long with default 86400000, kind 19
      // reads a Boolean with default true, and kind 22 reads the experiment id limit, narrowed
      // from long to int, with default 50. Any other kind, including 23, reads the
      // notify-trigger-URIs flag as a Boolean with default true.
      switch (kind) {
         case 20: {
            List flags = FlagSet.flags;
            FlagSupplier.supplier.get();
            return (Long) ConfigHolder5.DEFAULT.longFlag(5, "measurement.config.cache_time", 86400000L).get();
         }
         case 19: {
            FlagInit.supplier.get();
            return new Boolean((boolean) FlagRegistry.DEFAULT.booleanFlag("45770414", true, 13).get());
         }
         case 22: {
            List flags = FlagSet.flags;
            FlagSupplier.supplier.get();
            return (int) ((long) ConfigHolder5.DEFAULT.longFlag(21, "measurement.experiment.max_ids", 50L).get());
         }
      }

      List flags = FlagSet.flags;
      FlagSupplier.supplier.get();
      return (boolean) ConfigHolder5.DEFAULT.booleanFlag("measurement.config.notify_trigger_uris_on_backgrounded", true, 30).get();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
