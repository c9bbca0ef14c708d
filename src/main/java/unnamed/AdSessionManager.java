/*
 * Creates and pools the bridge-backed sessions that load ads. getInstance lazily builds one shared
 * manager. startSession lazily builds a cached thread pool, then builds a BridgeConfiguration from
 * the base URI, the settings' language, the app package name and a per-process random id. It
 * reuses the first pooled SessionEntry when that entry's configuration matches, and otherwise
 * makes a new one. Each session gets a PlayerCache numbered from nextSessionId, an init task
 * posted to the entry's bridge dispatcher, and a timing record that spans the whole setup.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.ContinuousPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.MutePlayState;
import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.FriendlyObstructionImpl;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class AdSessionManager {
   /**
    * Set on the first getInstance call and returned by every later call.
    */
   public static AdSessionManager instance;
   public static final SessionPool sessionPool = new SessionPool();
   /**
    * Fixed once per class load by the static block and passed into every BridgeConfiguration, so
    * configurations built in the same process agree on this part.
    */
   public static final long randomId;
   /**
    * Numbers sessions in creation order for this manager.
    */
   public int nextSessionId;
   public ExecutorService executor;

   public static AdsRequestSettings createSettings() {
      AdsRequestSettings settings = new AdsRequestSettings();
      // The chained assignment gives both primary and secondary config the same NONE value.
      DefaultConfig none = settings.primaryConfig = DefaultConfig.NONE;
      settings.autoPlayState = AdsRequestImpl.AutoPlayState.UNKNOWN;
      settings.mutePlayState = AdsRequestImpl.MutePlayState.UNKNOWN;
      settings.continuousPlayState = AdsRequestImpl.ContinuousPlayState.UNKNOWN;
      settings.secondaryConfig = none;
      settings.mode = 1;
      return settings;
   }

   public static FriendlyObstructionImpl createVideoControlsObstruction(View view, String reason) {
      FriendlyObstructionImpl.Builder builder = FriendlyObstructionImpl.builder();
      builder.view(view);
      builder.purpose(ObstructionPurpose.VIDEO_CONTROLS);
      builder.detailedReason(reason);
      return builder.build();
   }

   public static AdSessionManager getInstance() {
      AdSessionManager manager = instance;
      if (manager == null) {
         manager = new AdSessionManager();
         manager.nextSessionId = 0;
         instance = manager;
      }
      return manager;
   }

   public final AdsLoaderSession startSession(Context context, SdkSettings settings, GroupViewHolder container) {
      Uri baseUri = ServiceUrls.BASE_URI;
      // Built on first use and then kept on this manager for all later sessions.
      ExecutorService executor = this.executor;
      if (executor == null) {
         new ThreadPolicy();
         Locale locale = Locale.ROOT;
         ThreadFactory factory = Executors.defaultThreadFactory();
         AtomicLong counter = new AtomicLong(0L);
         executor = Executors.newCachedThreadPool(new ImasdkThreadFactory(factory, counter));
         this.executor = executor;
      }

      // Taken before configuration and entry setup, so the timing written at the end covers the
      // whole call.
      long startTime = System.currentTimeMillis();
      BridgeConfiguration configuration = BridgeConfiguration.create(baseUri, settings.language, context.getPackageName(), DefaultConfig.NONE, randomId);

      ArrayList sessions = sessionPool.sessions;
      SessionEntry entry;
      if (sessions.isEmpty()) {
         entry = SessionPool.create(context, configuration, executor);
      } else {
         // The head entry is removed whether or not it is used; on a configuration mismatch, for
         // example after the language in settings changes, it is dropped and a fresh entry is
         // created instead.
         entry = (SessionEntry)sessions.remove(0);
         if (!entry.configuration().equals(configuration)) {
            entry = SessionPool.create(context, configuration, executor);
         }
      }

      // Post-increment, so the first session gets id 0, the next 1, and so on.
      PlayerCache cache = new PlayerCache(this.nextSessionId++);
      cache.metrics = entry.metrics();
      AdsLoaderSession session = new AdsLoaderSession(entry.bridge(), context, settings, container, cache, entry.handler());
      long createdTime = System.currentTimeMillis();
      // The init task runs on the entry's handler and receives createdTime, taken after the
      // session object exists.
      entry.bridge().dispatcher.post(new InitTask2(session, createdTime), entry.handler());
      MessageBuilderBase metrics = (LoadMetricsBuilder)cache.metrics;
      TimestampBuilder timing = TimestampMessage2.newBuilder();
      timing.setStartTime(startTime);
      timing.setEndTime(System.currentTimeMillis());
      // Called before writing into metrics.message so that the builder's message can be changed.
      metrics.ensureMutable();
      ((ProfileMessage2)metrics.message).setTiming((TimestampMessage2)timing.build());
      return session;
   }

   static {
      // Math.random() in [0,1) is scaled by 2^52 and rounded, giving a value from 0 to 2^52; for
      // example, 0.5 gives 2251799813685248.
      randomId = Math.round(Math.scalb(Math.random(), 52));
   }
}
