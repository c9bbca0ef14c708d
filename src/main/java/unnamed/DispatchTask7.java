/*
 * Each instance pairs a kind code with a payload, and run() casts the payload to the type that
 * kind expects and acts on it: for example flushing and closing a socket sink, cancelling fetchers
 * for a closed session, shutting down a channel manager or reporting request traffic metrics.
 * Branches share nothing but the two final fields, so callers must pair each kind with its
 * matching payload type.
 */
package unnamed;

import kotlinx.coroutines.Job;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratra.android.TBLClassicUnit;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.chromium.net.NetworkChangeNotifierAutoDetect;
import org.chromium.net.impl.ImplVersion;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask7 implements Runnable {
   /**
    * Selects the branch in run(); kinds 5, 9 and any value without its own case fall to the
    * default branch.
    */
   public final int kind;
   /**
    * Cast in run() to the type the selected branch expects; a mismatched pairing fails with
    * ClassCastException at that cast.
    */
   public final Object payload;

   public DispatchTask7(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // The seeker is optional: position and then count are applied, both with false as the
            // second argument, and the tag is delivered whether or not a seeker exists.
            PendingRequest request = (PendingRequest) this.payload;
            PlaybackSeeker seeker = request.seeker;
            if (seeker != null) {
               seeker.setPosition(request.position, false);
               seeker.setCount(request.count, false);
            }

            request.target.deliver(request.tag);
            break;
         }
         case 1: {
            SessionCleaner cleaner = (SessionCleaner) this.payload;
            SessionKey key = cleaner.key;
            Registry registry = cleaner.registry;
            // A cleaner already marked closed does nothing; otherwise it shuts down first, then
            // copies matching entries into the sink and cancels matching fetchers.
            if (!cleaner.closed) {
               cleaner.shutdown();
               Collection values = Collections.unmodifiableMap(registry.entries).values();
               // Iterates a HashSet copy of the registry's values rather than the live view; equal
               // values collapse and are visited once, and only non-null lookups reach the sink.
               for (Object item : new HashSet<>(values)) {
                  XdsFeatureFlags flags = (XdsFeatureFlags) item;
                  ConfigExtras extras = registry.lookup(key, flags);
                  if (extras != null) {
                     cleaner.sink.put(flags, extras);
                  }
               }

               Registry otherRegistry = cleaner.otherRegistry;
               otherRegistry.guard.check();
               Iterator iterator = otherRegistry.subscriptions.values().iterator();

               while (iterator.hasNext()) {
                  // Each subscription value is itself a map of fetchers; every fetcher whose key
                  // equals this session's key is cancelled, across all maps.
                  for (ResourceFetcher fetcher : (Collection<ResourceFetcher>) ((Map) iterator.next()).values()) {
                     if (fetcher.key.equals(key)) {
                        fetcher.cancel();
                     }
                  }
               }
            }
            break;
         }
         case 2: {
            SocketTask task = (SocketTask) this.payload;
            ErrorHandler handler = task.handler;

            // Three separate try blocks keep a failed write from skipping the closes: bytes are
            // written, then the sink is closed, then the socket, each IOException going to the
            // handler.
            try {
               // lets the IOException handler compile when the sink does not declare it
               if (false) {
                  throw (IOException) null;
               }
               Sink sink = task.sink;
               if (sink != null) {
                  Buffer2 buffer = task.buffer;
                  long size = buffer.size;
                  if (size > 0L) {
                     sink.write(buffer, size);
                  }
               }
            } catch (IOException e) {
               handler.onError(e);
            }

            try {
               // lets the IOException handler compile when the sink does not declare it
               if (false) {
                  throw (IOException) null;
               }
               Sink sink = task.sink;
               if (sink != null) {
                  sink.close();
               }
            } catch (IOException e) {
               handler.onError(e);
            }

            try {
               Socket socket = task.socket;
               if (socket != null) {
                  socket.close();
               }
            } catch (IOException e) {
               handler.onError(e);
            }
            break;
         }
         case 3: {
            // Kind 3 always ends by throwing, with the builder's current text as the
            // NullPointerException message.
            String message = ((StringBuilder) this.payload).toString();
            throw new NullPointerException(message);
         }
         case 4: {
            SheetTask task = (SheetTask) this.payload;
            // Clears the pending flag before acting; while the drag helper is still settling,
            // settle is called again with the same state, otherwise P(state) runs only when P
            // equals 2.
            task.pending = false;
            BottomSheetBehavior behavior = (BottomSheetBehavior) task.behavior;
            DragHelper dragHelper = behavior.Q;
            if (dragHelper != null && dragHelper.continueSettling()) {
               task.settle(task.state);
            } else if (behavior.P == 2) {
               behavior.P(task.state);
            }
            break;
         }
         case 6: {
            ChannelManager manager = (ChannelManager) ((ChannelRef) this.payload).target;
            // Throws IllegalStateException with this message unless activeCalls is true; only then
            // are the flag, idle update, shutdown-now and terminate steps run, in that order.
            com.google.common.base.Preconditions.checkState(manager.activeCalls.get(), "Channel must have been shut down");
            manager.shutdown = true;
            manager.updateIdleState(false);
            manager.maybeShutdownNow();
            manager.maybeTerminate();
            break;
         }
         case 7:
            ((Restorer) this.payload).restore();
            break;
         case 8:
            ((Disposable2) this.payload).dispose();
            break;
         case 10: {
            TBLClassicUnit unit = (TBLClassicUnit) this.payload;
            // The callback receives 2 and p(unit) runs only when j(unit) is non-null.
            if (TBLClassicUnit.j(unit) != null) {
               ((CallbackDispatcher3) TBLClassicUnit.j(unit)).onFetchResult(2);
               TBLClassicUnit.p(unit);
            }
            break;
         }
         case 11: {
            View iconView = ((TextInputLayout) this.payload).c.g;
            // Clicks the view, then jumpDrawablesToCurrentState ends drawable transitions the
            // click started so they show their final state at once.
            iconView.performClick();
            iconView.jumpDrawablesToCurrentState();
            break;
         }
         case 12:
            ((Job) this.payload).execute();
            break;
         case 13: {
            ConnectionManager manager = (ConnectionManager) this.payload;
            // Clearing binder before notifying makes a repeat run with a null binder do nothing,
            // so each lost binder is reported once.
            if (manager.binder != null) {
               manager.binder = null;
               Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in reportBinderDeath()");
               manager.notifyDisconnected();
            }
            break;
         }
         case 14: {
            UploadStream stream = ((UploadHolder) this.payload).stream;

            try {
               Transport transport = stream.transport;
               long logId = stream.logId;
               ResponseDetails response = stream.response;
               Map headers;
               int statusCode;
               String protocol;
               // Without a response, headers are empty, protocol is empty and status is 0, so the
               // other metrics can still be computed.
               if (response != null) {
                  headers = response.headers.getAsMap();
                  ResponseDetails currentResponse = stream.response;
                  protocol = currentResponse.protocol;
                  statusCode = currentResponse.statusCode;
               } else {
                  headers = Collections.EMPTY_MAP;
                  protocol = "";
                  statusCode = 0;
               }

               Iterator iterator = stream.requestHeaders.entrySet().iterator();
               long requestHeaderSize = 0L;

               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  String key = (String) entry.getKey();
                  if (key != null) {
                     requestHeaderSize += (long) key.length();
                  }

                  String value = (String) entry.getValue();
                  if (value != null) {
                     requestHeaderSize += (long) value.length();
                  }
               }

               long responseHeaderSize;
               if (headers == null) {
                  responseHeaderSize = 0L;
               } else {
                  // Each response key maps to a list; the key length plus every non-null value
                  // length is summed, and a null list adds only the key.
                  Iterator headerIterator = headers.entrySet().iterator();
                  responseHeaderSize = 0L;

                  while (headerIterator.hasNext()) {
                     Map.Entry entry = (Map.Entry) headerIterator.next();
                     String key = (String) entry.getKey();
                     if (key != null) {
                        responseHeaderSize += (long) key.length();
                     }

                     if (entry.getValue() == null) {
                        continue;
                     }

                     for (String value : (List<String>) entry.getValue()) {
                        if (value != null) {
                           responseHeaderSize += (long) value.length();
                        }
                     }
                  }
               }

               long contentLength;
               // Content length is -1 when the header is absent, 0 when its first value is not a
               // valid long such as abc, and 512 for 512.
               if (headers.containsKey("Content-Length")) {
                  String lengthValue = (String) ((List) headers.get("Content-Length")).get(0);
                  contentLength = 0L;

                  try {
                     contentLength = Long.parseLong(lengthValue);
                  } catch (NumberFormatException e) {
                  }
               } else {
                  contentLength = -1L;
               }

               Duration duration = Duration.ofSeconds(0L);
               int state = stream.state.get();
               int finishReason;
               // Done states map to finish reasons: 6 gives 2, 7 gives 1, 8 gives 3; any other
               // state throws IllegalStateException, which the handler below catches and logs, so
               // nothing is reported.
               if (state != 6) {
                  if (state != 7) {
                     if (state != 8) {
                        String message = "Internal Cronet error: attempted to report metrics but current state (" + state + ") is not a done state!";
                        throw new IllegalStateException(message);
                     }

                     finishReason = 3;
                  } else {
                     finishReason = 1;
                  }
               } else {
                  finishReason = 2;
               }

               int retryCount = stream.retryCount;
               int redirectCount = stream.redirectCount;
               UrlRequestInfo requestInfo = stream.requestInfo;
               int errorCode = requestInfo != null ? requestInfo.errorCode : 0;
               boolean fromCache = stream.fromCache;
               int uid = android.os.Process.myUid();
               String cronetVersion = ImplVersion.getCronetVersion();
               transport.logTraffic(logId, new TrafficInfo(requestHeaderSize, -1L, responseHeaderSize, contentLength, statusCode, duration, protocol, finishReason, retryCount, redirectCount, errorCode, fromCache, uid, cronetVersion));
            } catch (RuntimeException e) {
               // Any runtime failure while building or sending the metrics is logged at info level
               // and not rethrown, so run() returns normally.
               Log.i("cn_".concat("msi"), "Error while trying to log CronetTrafficInfo: ", e);
            }
            break;
         }
         case 15:
            ((ScionUploadScheduler) ((SchedulerHolder) this.payload).owner).getLog().verbose.log("[sgtm] Finished client uploading job from DelayedRunnable.");
            break;
         case 16: {
            ScheduledTask task = ((Wrapper2) ((PostAnimationRunnable) this.payload).target).task;
            Worker2 worker = ((MeasurementManager) task.host).worker;
            MeasurementManager.requireActive(worker);
            worker.post(new SwitchRunnable(26, task));
            break;
         }
         case 17: {
            EventLogger eventLogger = ((MeasurementManager) this.payload).eventLogger;
            MeasurementManager.requireInitialized(eventLogger);
            eventLogger.record("legacy_log_event");
            break;
         }
         case 18: {
            NetworkChangeNotifierAutoDetect detect = (NetworkChangeNotifierAutoDetect) this.payload;
            // A set ignore flag swallows exactly one run: it is cleared and connectionTypeChanged
            // is skipped; the next run reports normally.
            if (detect.mIgnoreNextBroadcast) {
               detect.mIgnoreNextBroadcast = false;
               break;
            }

            detect.connectionTypeChanged();
            break;
         }
         case 19: {
            // Rethrows the execution failure's cause inside an unchecked RuntimeException; kind 19
            // never returns normally.
            Throwable cause = ((ExecutionException) this.payload).getCause();
            throw new RuntimeException(cause);
         }
         default:
            ((MeasurementManager) ((DelayedTask) this.payload).manager).getStore().setDelay((Long) Flags2.DELAY.get(null));
            break;
      }
   }
}
