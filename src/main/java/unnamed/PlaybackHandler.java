/*
 * Handler serving one of two owners, chosen by constructor. In codec mode it runs on a given
 * looper and turns messages into MediaCodec input-buffer queue calls, a condition release or a
 * recorded error, then returns the buffer record to a shared pool. In listener mode it takes
 * playback progress in seconds, logs it, treats jumps of more than two seconds as seeks that
 * update analytics and video tracking, and reports 25, 50 and 75 percent milestones once each.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayDeque;

public final class PlaybackHandler extends Handler {
    /**
     * 0 for the codec owner, 1 for the progress listener; any value other than 0 takes the
     * listener branch.
     */
    public final int mode;
    public final Object owner;

    /**
     * No looper is passed, so the handler binds to the looper of the constructing thread.
     */
    public PlaybackHandler(YoutubeProgressListener listener) {
        super();
        this.mode = 1;
        this.owner = listener;
    }

    public PlaybackHandler(CodecAsyncHandler codecHandler, Looper looper) {
        super(looper);
        this.mode = 0;
        this.owner = codecHandler;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0: {
                CodecAsyncHandler handler = (CodecAsyncHandler) this.owner;

                // what 0 queues a plain buffer, 1 queues a secure buffer, 2 opens the condition,
                // and any other code is stored as an IllegalStateException whose message is the
                // code.
                int what = msg.what;
                QueuedInputBuffer mcc = null;
                if (what != 0) {
                    if (what != 1) {
                        if (what == 2) {
                            handler.condition.open();
                        } else {
                            // Failures are stored in errorRef instead of thrown, so they don't
                            // escape on the handler thread.
                            handler.errorRef.set(new IllegalStateException(String.valueOf(what)));
                        }
                    } else {
                        mcc = (QueuedInputBuffer) msg.obj;
                        int index = mcc.index;
                        MediaCodec.CryptoInfo cryptoInfo = mcc.cryptoInfo;
                        long presentationTimeUs = mcc.presentationTimeUs;
                        int flags = mcc.flags;
                        try {
                            // Secure queueing runs under the shared CodecAsyncHandler lock; the
                            // plain path below does not take it.
                            synchronized (CodecAsyncHandler.lock) {
                                handler.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            handler.errorRef.set(e);
                        }
                    }
                } else {
                    mcc = (QueuedInputBuffer) msg.obj;
                    int index = mcc.index;
                    int size = mcc.size;
                    long presentationTimeUs2 = mcc.presentationTimeUs;
                    int flags2 = mcc.flags;
                    try {
                        handler.codec.queueInputBuffer(index, 0, size, presentationTimeUs2, flags2);
                    } catch (RuntimeException e2) {
                        handler.errorRef.set(e2);
                    }
                }

                // Only messages 0 and 1 carry a buffer record; after its fields are copied out it
                // goes back to the shared pool for reuse. The pool is an ArrayDeque, so it is
                // locked for the add.
                if (mcc != null) {
                    ArrayDeque pool = CodecAsyncHandler.pool;
                    synchronized (pool) {
                        pool.add(mcc);
                    }
                    return;
                }

                return;
            }
            default: {
                Object obj = msg.obj;
                // Throws NullPointerException at once if the message carries no value.
                obj.getClass();
                double progress = ((Double) obj).doubleValue();
                VideoBinding playlistItem = ((YoutubeProgressListener) this.owner).binding;
                // Progress is ignored while no video is bound.
                if (playlistItem != null) {
                    String idGfk = (String) playlistItem.gfkId;

                    StringBuilder sb1 = new StringBuilder("onCurrentSecond(");
                    sb1.append(progress);
                    sb1.append(") idVideo: ");
                    String idVideo = (String) playlistItem.videoId;
                    LogUtils.appendAndLog(sb1, idVideo, "YoutubeViewHolder");

                    YoutubeCellViewHolder holder = (YoutubeCellViewHolder) playlistItem.holder;
                    long seconds = (long) progress;
                    // Detects a seek: progress is truncated to whole seconds and compared with the
                    // last stored position. For example, last 10.0 and new 13.4 give 13, and |13 −
                    // 10| = 3 > 2, so it counts as a seek; 11.9 gives 1 and does not.
                    if (Math.abs(seconds - holder.positionSeconds) > 2.0) {
                        String s = new StringBuilder("onSeekTo(").append(seconds).append(") idVideo: ").append(idVideo).toString();

                        holder.seekPosition = seconds;
                        AnalyticsDispatcher.INSTANCE.setPosition(seconds, idVideo);

                        Context context = holder.getContext();

                        String id = (String) playlistItem.videoId;
                        String name = (String) playlistItem.name;
                        long elapsedMs = holder.getElapsedMs();

                        PlayerFactory playerDispatcher = GfkManager.PLAYER_FACTORY;

                        // Tracking is sent only once the tracker singleton reports ready.
                        if (VideoTracker.getSingleton().isReady()) {
                            VideoTracker.getSingleton().trackVideo(context, 1, id, name, "", null, elapsedMs, Boolean.FALSE, false);
                        }

                        // Cleared after a seek so elapsed timing restarts.
                        holder.startTimeMs = 0L;
                        Log.d("YoutubeViewHolder", s);

                    }

                    // Stored on every callback, so the next seek check compares against the latest
                    // position.
                    holder.positionSeconds = progress;

                    // Integer division: a duration under 1000 ms gives 0 and skips milestone
                    // reporting.
                    long durationSeconds = holder.durationMs / 1000L;

                    if (durationSeconds > 0L) {
                        // For example, 45 s of a 180 s video gives 45 × 100 / 180 = 25.0, which
                        // reaches the 25 mark.
                        double percent = progress * 100.0 / durationSeconds;
                        Log.d("YoutubeViewHolder", "progressPercent: " + percent + "%");

                        // The else-if chain fires at most one milestone per callback. If progress
                        // jumps from 10% to 80%, 25 fires now, 50 on the next callback and 75 on
                        // the one after, while percent stays at or above them. Each flag stops a
                        // repeat.
                        if (percent >= 25.0d && !holder.progress25Reported) {
                            holder.progress25Reported = true;

                            holder.trackProgress("v_rep_25_del_video", (String) playlistItem.source, (String) playlistItem.section, idGfk, (String) playlistItem.videoId, (String) playlistItem.name, (String) playlistItem.classroomSubjectName, playlistItem.position, (String) playlistItem.portalId, (String) playlistItem.materialProps, (String) playlistItem.classroomSubjectProps);
                        } else if (percent >= 50.0d && !holder.progress50Reported) {
                            holder.progress50Reported = true;

                            holder.trackProgress("v_rep_50_del_video", (String) playlistItem.source, (String) playlistItem.section, idGfk, (String) playlistItem.videoId, (String) playlistItem.name, (String) playlistItem.classroomSubjectName, playlistItem.position, (String) playlistItem.portalId, (String) playlistItem.materialProps, (String) playlistItem.classroomSubjectProps);
                        } else if (percent >= 75.0d && !holder.progress75Reported) {
                            holder.progress75Reported = true;

                            holder.trackProgress("v_rep_75_del_video", (String) playlistItem.source, (String) playlistItem.section, idGfk, (String) playlistItem.videoId, (String) playlistItem.name, (String) playlistItem.classroomSubjectName, playlistItem.position, (String) playlistItem.portalId, (String) playlistItem.materialProps, (String) playlistItem.classroomSubjectProps);
                        }
                    }
                }

                return;
            }

        }
    }
}
