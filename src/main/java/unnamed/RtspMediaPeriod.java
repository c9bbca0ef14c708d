/*
 * Plays media over an RTSP session: it owns one client, a list of per-track wrappers and the
 * subset of their transports chosen for playback. u opens the client connection and sends the
 * first request. Once every wrapper's sample buffer reports a format, maybeFinishPrepare publishes
 * the track groups and calls onPrepared. p then records the selected transports, and
 * maybeSelectTracks hands them to the client once all have channels. Seeks are served from
 * buffered samples when possible and otherwise sent to the server; restart rebuilds the connection
 * and the unfinished loaders.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.SocketFactory;

public final class RtspMediaPeriod implements PlaybackController {
   public final rl3 allocator;
   public final ObfuscatedPrefetchCallbackHelper loadErrorHandler;
   public final ImageCallback imageCallback;
   public final ViewHolderAdapter messageListener;
   public final fyc rtspClient;
   public final Handler handler;
   public final ArrayList rtspTracks;
   public final ArrayList selectedTracks;
   /**
    * Set by u and required by maybeFinishPrepare, which calls onPrepared on it.
    */
   public MediaPeriodCallback callback;
   public com.google.common.collect.ImmutableList trackGroupArray;
   /**
    * Stored when u fails to connect, and rethrown by i on the caller's next check.
    */
   public IOException pendingException;
   public PlaybackFailure loadError;
   /**
    * This field and the next two start at the sentinel that hasPendingSeek treats as no seek.
    * pendingSeekPositionUs holds a seek that could not be served from the buffers.
    */
   public long pendingSeekPositionUs;
   public long seekPositionUs;
   public long lastSeekPositionUs;
   public int pendingCount;
   /**
    * Computed by updatePrepared as the AND of every wrapper's finished flag, so it is true only
    * when no track is still loading, or when there are no tracks.
    */
   public boolean prepared;
   public boolean seekPending;
   public boolean released;
   /**
    * Set once by maybeFinishPrepare; l requires it before it returns the groups.
    */
   public boolean tracksCreated;
   /**
    * Set by p; maybeSelectTracks will not hand transports to the client before it is set.
    */
   public boolean selectionDone;
   /**
    * Set by restart. It makes f send a play request instead of a seek, and lets f proceed even
    * when m reports 0.
    */
   public boolean restartRequested;

   public RtspMediaPeriod(
      rl3 allocator, ObfuscatedPrefetchCallbackHelper loadErrorHandler, Uri uri, ImageCallback imageCallback, SocketFactory factory
   ) {
      this.allocator = allocator;
      this.loadErrorHandler = loadErrorHandler;
      this.imageCallback = imageCallback;
      this.handler = EmptyPayload.createHandler(null);
      // One listener instance fills both listener slots of the client and is passed to every
      // loader started here.
      this.messageListener = new ViewHolderAdapter(3, this);
      this.rtspClient = new fyc(this.messageListener, this.messageListener, uri, factory);
      this.rtspTracks = new ArrayList();
      this.selectedTracks = new ArrayList();
      this.pendingSeekPositionUs = -9223372036854775807L;
      this.seekPositionUs = -9223372036854775807L;
      this.lastSeekPositionUs = -9223372036854775807L;
   }

   @Override
   public final boolean a() {
      // Reports loading while any track is unfinished.
      return !this.prepared;
   }

   @Override
   public final long b() {
      return this.m();
   }

   public final boolean hasPendingSeek() {
      return this.pendingSeekPositionUs != -9223372036854775807L;
   }

   /** Publishes the track groups once every track has reported its format. */
   public final void maybeFinishPrepare() {
      if (!this.released && !this.tracksCreated) {
         for(int i = 0; i < this.rtspTracks.size(); ++i) {
            // Returns early while any sample buffer has no format yet; a later call repeats the
            // check.
            if (((iyc)this.rtspTracks.get(i)).sampleBuffer.currentFormat() == null) {
               return;
            }
         }

         // Set before the groups are built, so they are published only once even if this is called
         // again.
         this.tracksCreated = true;
         com.google.common.collect.ImmutableList tracks = com.google.common.collect.ImmutableList.copyOf(this.rtspTracks);
         Checks.checkNonNegative(4, "initialCapacity");
         // Groups accumulate in an array that starts with 4 slots and grows through
         // CapacityMath.expandCapacity. With 5 tracks, the fifth add asks for 5 slots and the
         // array is copied to the larger capacity.
         Object[] groups = new Object[4];
         int count = 0;

         for(int i = 0; i < tracks.size(); ++i) {
            SampleBuffer buffer = ((iyc)tracks.get(i)).sampleBuffer;
            Object unused = oaf.f;
            StreamFormat[] formats = new StreamFormat[1];
            // Each group takes its track index as id and holds that buffer's single current
            // format. Group order therefore matches rtspTracks order, which p relies on when it
            // maps a group back with indexOf.
            String id = Integer.toString(i);
            formats[0] = buffer.currentFormat();
            // getClass() here and in later lines only forces a NullPointerException on a null
            // value.
            formats[0].getClass();
            oaf group = new oaf(id, formats);
            int newCount = count + 1;
            int capacity = CapacityMath.expandCapacity(groups.length, newCount);
            if (capacity > groups.length) {
               groups = Arrays.copyOf(groups, capacity);
            }

            groups[count] = group;
            count = newCount;
         }

         // Trimmed to count so that the published list has no trailing empty slots.
         this.trackGroupArray = com.google.common.collect.ImmutableList.copyOf(Arrays.copyOf(groups, count));
         MediaPeriodCallback periodCallback = this.callback;
         periodCallback.getClass();
         periodCallback.onPrepared(this);
      }
   }

   @Override
   public final long e(long positionUs, SeekConfig seekConfig) {
      // Returns the requested position unchanged; seekConfig is ignored.
      return positionUs;
   }

   @Override
   public final long f(long positionUs) {
      // When m reports 0 and no restart has been requested, the seek is only remembered in
      // lastSeekPositionUs and nothing is sent.
      if (this.m() == 0L && !this.restartRequested) {
         this.lastSeekPositionUs = positionUs;
         return positionUs;
      } else {
         // Discards buffered samples before the target from unfinished tracks, unless a seek is
         // already pending.
         this.j(positionUs);
         this.seekPositionUs = positionUs;
         if (!this.hasPendingSeek()) {
            for(int i = 0; i < this.rtspTracks.size(); ++i) {
               // Each buffer is tried in turn. If every buffer can seek inside its buffered data,
               // the method returns without contacting the server; the first buffer that cannot
               // makes the whole seek pending.
               if (!((iyc)this.rtspTracks.get(i)).sampleBuffer.seekWithinBuffer(positionUs, false)) {
                  this.pendingSeekPositionUs = positionUs;
                  // When all tracks had finished, each loader is restarted first: requireTrue
                  // asserts the track was finished, and updatePrepared then clears prepared.
                  if (this.prepared) {
                     for(int k = 0; k < this.rtspTracks.size(); ++k) {
                        iyc wrapper = (iyc)this.rtspTracks.get(k);
                        SharedUtils.requireTrue(wrapper.finished);
                        wrapper.finished = false;
                        wrapper.period.updatePrepared();
                        wrapper.loader.startLoading(wrapper.transport.loadable, wrapper.period.messageListener, 0);
                     }

                     if (this.restartRequested) {
                        // After a restart the position is sent as a play request in milliseconds;
                        // otherwise a seek in microseconds is issued.
                        this.rtspClient.sendPlayRequest(com.google.android.exoplayer2.util.Util.usToMs(positionUs));
                     } else {
                        this.rtspClient.seekTo(positionUs);
                     }
                  } else {
                     this.rtspClient.seekTo(positionUs);
                  }

                  // Each unfinished track has its packet reader flagged for reset under the
                  // reader's lock. Its sample buffer is also emptied and rebased at the target, so
                  // a seek to 5_000_000 makes new samples start from that time.
                  for(int k = 0; k < this.rtspTracks.size(); ++k) {
                     iyc wrapper = (iyc)this.rtspTracks.get(k);
                     if (!wrapper.finished) {
                        PacketReader reader = wrapper.transport.loadable.reader;
                        reader.getClass();
                        synchronized(reader.lock) {
                           reader.resetRequested = true;
                        }

                        wrapper.sampleBuffer.reset(false);
                        wrapper.sampleBuffer.startTimeUs = positionUs;
                     }
                  }

                  return positionUs;
               }
            }

            return positionUs;
         } else {
            fyc client = this.rtspClient;
            int state = client.state;
            // With a seek already pending, state 1 ignores the new target and state 2 replaces the
            // pending target and seeks again. Any other state goes to
            // TaskDispatcher2.throwIllegalStateEmpty.
            if (state != 1) {
               if (state == 2) {
                  this.pendingSeekPositionUs = positionUs;
                  client.seekTo(positionUs);
                  return positionUs;
               }

               TaskDispatcher2.throwIllegalStateEmpty();
               return 0L;
            }

            return positionUs;
         }
      }
   }

   public final void maybeSelectTracks() {
      int allReady = 1;

      for(int i = 0; i < this.selectedTracks.size(); ++i) {
         // The bitwise AND keeps allReady at 1 only if every selected transport has a channel; an
         // empty selection counts as ready.
         allReady &= ((TrackTransport)this.selectedTracks.get(i)).channel != null ? 1 : 0;
      }

      if (allReady != 0 && this.selectionDone) {
         fyc client = this.rtspClient;
         // All selected transports are queued at once, and then the client starts processing the
         // queue.
         client.pendingRequests.addAll(this.selectedTracks);
         client.processNextRequest();
      }
   }

   @Override
   public final long h() {
      // Reports 0 exactly once after seekPending is set, and the unset sentinel on later calls.
      if (this.seekPending) {
         this.seekPending = false;
         return 0L;
      } else {
         return -9223372036854775807L;
      }
   }

   @Override
   public final void i() {
      IOException pending = this.pendingException;
      if (pending != null) {
         // sneakyThrow lets the checked IOException escape a method that does not declare it.
         throw sneakyThrow(pending);
      }
   }

   @Override
   public final void j(long positionUs) {
      // Skipped while a seek is pending; finished tracks are never discarded.
      if (!this.hasPendingSeek()) {
         for(int i = 0; i < this.rtspTracks.size(); ++i) {
            iyc wrapper = (iyc)this.rtspTracks.get(i);
            if (!wrapper.finished) {
               wrapper.sampleBuffer.discardTo(positionUs, true);
            }
         }

      }
   }

   @Override
   public final boolean k(long positionUs) {
      return !this.prepared;
   }

   @Override
   public final TrackGroupCollection l() {
      // Valid only after maybeFinishPrepare has built the groups.
      SharedUtils.requireTrue(this.tracksCreated);
      TrackGroupCollection empty = TrackGroupCollection.EMPTY;
      com.google.common.collect.ImmutableList groups = this.trackGroupArray;
      groups.getClass();
      oaf[] groupArray = (oaf[])groups.toArray(new oaf[0]);
      return new TrackGroupCollection(groupArray);
   }

   @Override
   public final long m() {
      // Returns Long.MIN_VALUE when every track is finished or there are no tracks.
      if (!this.prepared && !this.rtspTracks.isEmpty()) {
         // A recorded seek position takes priority over buffered data.
         if (this.seekPositionUs != -9223372036854775807L) {
            return this.seekPositionUs;
         } else {
            int noneActive = 1;
            long minimum = Long.MAX_VALUE;

            for(int i = 0; i < this.rtspTracks.size(); ++i) {
               iyc wrapper = (iyc)this.rtspTracks.get(i);
               if (!wrapper.finished) {
                  // The result is the smallest largest-timestamp among unfinished tracks: buffers
                  // at 1_000 and 2_500 give 1_000. If no track is unfinished, or the minimum is
                  // Long.MIN_VALUE, 0 is returned instead.
                  minimum = Math.min(minimum, wrapper.sampleBuffer.largestTimestampUs());
                  noneActive = 0;
               }
            }

            return noneActive == 0 && minimum != Long.MIN_VALUE ? minimum : 0L;
         }
      } else {
         return Long.MIN_VALUE;
      }
   }

   @Override
   public final void n(long positionUs) {
   }

   /** Reconnects the client and recreates the loaders of all unfinished tracks. */
   public final void restart() {
      // Set first so that a later seek in f uses a play request.
      this.restartRequested = true;
      fyc client = this.rtspClient;
      client.getClass();

      try {
         client.close();
         // The client gets a fresh socket connection, and its session id, socket flag and timer
         // are cleared. An IOException is reported to the client's error handler as a
         // PlaybackFailure instead of being thrown.
         client.loader = new SocketConnection(new MultiTypeHandler3(client));
         client.loader.open(client.createSocket(client.uri));
         client.sessionId = null;
         client.isSocketOpen = false;
         client.timer = null;
      } catch (IOException e) {
         client.errorHandler.onError(new PlaybackFailure(3, e));
      }

      AttestationListener listener = new AttestationListener(22);
      ArrayList newTracks = new ArrayList(this.rtspTracks.size());
      ArrayList newSelected = new ArrayList(this.selectedTracks.size());

      for(int i = 0; i < this.rtspTracks.size(); ++i) {
         iyc wrapper = (iyc)this.rtspTracks.get(i);
         TrackTransport transport = wrapper.transport;
         // An unfinished track gets a new wrapper built on the same track and index, and its
         // loader starts at once; a finished wrapper is carried over unchanged. The replacement's
         // transport stays selected if the old transport was selected.
         if (!wrapper.finished) {
            iyc replacement = new iyc(this, transport.track, i, listener);
            newTracks.add(replacement);
            TrackTransport newTransport = replacement.transport;
            RtpLoadable loadable = newTransport.loadable;
            replacement.loader.startLoading(loadable, this.messageListener, 0);
            if (this.selectedTracks.contains(transport)) {
               newSelected.add(newTransport);
            }
         } else {
            newTracks.add(wrapper);
         }
      }

      // The old list is copied before it is cleared, so its wrappers can still be released after
      // the swap.
      com.google.common.collect.ImmutableList oldTracks = com.google.common.collect.ImmutableList.copyOf(this.rtspTracks);
      this.rtspTracks.clear();
      this.rtspTracks.addAll(newTracks);
      this.selectedTracks.clear();
      this.selectedTracks.addAll(newSelected);

      for(int i = 0; i < oldTracks.size(); ++i) {
         ((iyc)oldTracks.get(i)).release();
      }

   }

   @Override
   public final long p(PlaybackRenderer[] selections, boolean[] mayRetainStreams, ResultStream[] streams, boolean[] streamReset, long positionUs) {
      for(int i = 0; i < selections.length; ++i) {
         // A stream is dropped if its renderer is gone or it may not be retained.
         if (streams[i] != null && (selections[i] == null || !mayRetainStreams[i])) {
            streams[i] = null;
         }
      }

      // The selection is rebuilt from scratch on each call.
      this.selectedTracks.clear();

      for(int i = 0; i < selections.length; ++i) {
         PlaybackRenderer selection = selections[i];
         if (selection != null) {
            oaf group = selection.getFormat();
            com.google.common.collect.ImmutableList groups = this.trackGroupArray;
            groups.getClass();
            // The group's index in trackGroupArray equals its wrapper's index in rtspTracks,
            // because maybeFinishPrepare built the groups in that order.
            int index = groups.indexOf(group);
            iyc wrapper = (iyc)this.rtspTracks.get(index);
            wrapper.getClass();
            this.selectedTracks.add(wrapper.transport);
            if (this.trackGroupArray.contains(group) && streams[i] == null) {
               // A new stream gets the track index and this period, and streamReset tells the
               // caller that the slot was replaced.
               streams[i] = new IntRangeSet(index, 5, this);
               streamReset[i] = true;
            }
         }
      }

      // Wrappers whose transport was not selected are released.
      for(int i = 0; i < this.rtspTracks.size(); ++i) {
         iyc wrapper = (iyc)this.rtspTracks.get(i);
         if (!this.selectedTracks.contains(wrapper.transport)) {
            wrapper.release();
         }
      }

      this.selectionDone = true;
      // A non-zero start position is recorded as the current, pending and last seek position; 0
      // leaves all three unchanged.
      if (positionUs != 0L) {
         this.seekPositionUs = positionUs;
         this.pendingSeekPositionUs = positionUs;
         this.lastSeekPositionUs = positionUs;
      }

      // Transports go to the client now only if each one already has a channel.
      this.maybeSelectTracks();
      return positionUs;
   }

   public final void updatePrepared() {
      // Starts true and ANDs in each wrapper's finished flag, so the flags true and false give
      // false; an empty list leaves it true.
      this.prepared = true;

      for(int i = 0; i < this.rtspTracks.size(); ++i) {
         boolean current = this.prepared;
         boolean finished = ((iyc)this.rtspTracks.get(i)).finished;
         this.prepared = finished & current;
      }

   }

   @Override
   public final void u(MediaPeriodCallback periodCallback, long positionUs) {
      fyc client = this.rtspClient;
      // Stored before connecting, because maybeFinishPrepare calls onPrepared on it later.
      this.callback = periodCallback;

      try {
         client.getClass();

         try {
            // On an open failure the loader is closed quietly and the exception is rethrown to the
            // outer handler.
            client.loader.open(client.createSocket(client.uri));
         } catch (IOException openFailure) {
            EmptyPayload.closeQuietly(client.loader);
            throw openFailure;
         }

         MessageSender sender = client.messageSender;
         Uri uri = client.uri;
         // After the connection opens, a first request is built from the session id and the URI
         // and sent.
         sender.send(sender.buildMessage(4, client.sessionId, dcc.g, uri));
      } catch (IOException e) {
         // Connection errors are not thrown here; they are kept for i, and the client is closed.
         this.pendingException = e;
         EmptyPayload.closeQuietly(client);
      }

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
