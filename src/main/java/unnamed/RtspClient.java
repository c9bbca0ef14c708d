/*
 * Drives one RTSP session over a socket: requests are built and sent through messageSender, whose
 * client field points back to this instance so it can read and change state. continueSetup takes
 * one queued track per call and, once the queue is empty, starts playback from the period's seek
 * or start position. pause and close send their requests only in certain states. Errors go to
 * playbackListener once started is set, and to loadErrorListener before that.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.net.Uri;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Locale;

import javax.net.SocketFactory;

public final class RtspClient implements Closeable {
    public final SparseArray requestMap;
    public final ViewHolderAdapter loadErrorListener;
    public final ViewHolderAdapter playbackListener;
    public SessionTiming sessionTiming;
    public KeepAliveTask keepAlive;
    public String sessionId;
    public boolean started;
    public boolean pendingClose;
    public boolean pauseSent;
    public final SocketFactory socketFactory;
    public final ArrayDeque setupQueue;
    public final MessageSender messageSender;
    public Uri uri;
    public MessageChannel messageChannel;
    public UserInfo userInfo;
    public long pendingPosition;
    public int state;

    /**
     * The URI is kept with its user info stripped, while credentials parsed from the original go
     * to userInfo; state starts at -1 and pendingPosition at the unset marker that continueSetup
     * also tests for.
     */
    public RtspClient(ViewHolderAdapter loadErrorListener, ViewHolderAdapter playbackListener, Uri uri, SocketFactory socketFactory) {
        this.loadErrorListener = loadErrorListener;
        this.playbackListener = playbackListener;
        this.socketFactory = socketFactory;
        this.setupQueue = new ArrayDeque();
        this.requestMap = new SparseArray();
        MessageSender sender = new MessageSender();
        sender.client = this;
        this.messageSender = sender;
        this.uri = RtspUris.stripUserInfo(uri);
        this.messageChannel = new MessageChannel(new BannerHolder(this));
        this.userInfo = RtspUris.parseUserInfo(uri);
        this.pendingPosition = -9223372036854775807L;
        this.state = -1;
    }

    /**
     * Sends request type 5 only from state 2 and only while pauseSent is false, which this method
     * sets and never clears; position is recorded on every call, even when nothing is sent.
     */
    public final void pause(long position) {
        if (this.state == 2 && !this.pauseSent) {
            Uri uri = this.uri;
            String id = this.sessionId;
            // Throws NullPointerException when no session id is set, before anything is sent.
            id.getClass();
            MessageSender sender = this.messageSender;
            RtspClient rtspClient = (RtspClient) sender.client;
            Preconditions.checkState(rtspClient.state == 2);
            sender.send(sender.buildRequest(5, id, RtspHeaders.EMPTY, uri));
            rtspClient.pauseSent = true;
        }
        this.pendingPosition = position;
    }

    /**
     * Each call sets up at most one queued track, so draining the queue takes one call per track
     * plus a final call that starts playback.
     */
    public final void continueSetup() {
        PendingTrack pendingTrack = (PendingTrack) this.setupQueue.pollFirst();
        if (pendingTrack == null) {
            RtspMediaPeriod rtspMediaPeriod = (RtspMediaPeriod) this.playbackListener.owner;
            long seekPositionUs = rtspMediaPeriod.seekPositionUs;
            // Prefers the seek position, then the start position, converted from microseconds to
            // milliseconds, else 0; for example seekPositionUs 2,500,000 gives 2500.
            long positionMs = seekPositionUs != -9223372036854775807L ? com.google.android.exoplayer2.util.Util.usToMs(seekPositionUs) : rtspMediaPeriod.startPositionUs != -9223372036854775807L ? com.google.android.exoplayer2.util.Util.usToMs(rtspMediaPeriod.startPositionUs) : 0L;
            startPlayback(positionMs);
            return;
        }
        Uri uri = pendingTrack.track.loadInfo.uri;
        // A queued track without a transport fails here, before state changes or a request is
        // sent.
        Preconditions.checkNotNull(pendingTrack.transport);
        String transport = pendingTrack.transport;
        String id = this.sessionId;
        MessageSender sender = this.messageSender;
        ((RtspClient) sender.client).state = 0;
        sender.send(sender.buildRequest(10, id, RtspHeaders.singleHeader(transport, "Transport"), uri));
    }

    public final Socket createSocket(Uri uri) throws IOException {
        Preconditions.checkArgument(uri.getHost() != null);
        int port = uri.getPort() > 0 ? uri.getPort() : 554;
        String host = uri.getHost();
        host.getClass();
        return this.socketFactory.createSocket(host, port);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Only a running keep-alive leads to an outgoing request; the message channel is closed on
        // every path.
        KeepAliveTask task = this.keepAlive;
        if (task != null) {
            task.close();
            this.keepAlive = null;
            Uri uri = this.uri;
            String id = this.sessionId;
            id.getClass();
            MessageSender sender = this.messageSender;
            RtspClient rtspClient = (RtspClient) sender.client;
            int currentState = rtspClient.state;
            // Nothing is sent from state -1 or 0; otherwise state becomes 0 first and then request
            // type 12 goes out.
            if (currentState != -1 && currentState != 0) {
                rtspClient.state = 0;
                sender.send(sender.buildRequest(12, id, RtspHeaders.EMPTY, uri));
            }
        }
        this.messageChannel.close();
    }

    public final void dispatchError(SessionException error) {
        // Once started, errors go to playback; before that they are load errors, with a null
        // message replaced by an empty one.
        if (this.started) {
            this.playbackListener.onPlaybackError(error);
            return;
        }
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        this.loadErrorListener.setLoadError(message, error);
    }

    // Requests playback from the given position in milliseconds, sent as an open-ended npt range.
    public final void startPlayback(long positionMs) {
        Uri uri = this.uri;
        String id = this.sessionId;
        id.getClass();
        MessageSender sender = this.messageSender;
        int currentState = ((RtspClient) sender.client).state;
        // Only state 1 or 2 is accepted; any other state throws IllegalStateException.
        Preconditions.checkState(currentState == 1 || currentState == 2);
        TimeRange range = TimeRange.DEFAULT;
        Object[] args = {positionMs / 1000.0};
        int sdk = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Seconds with three decimals under Locale.US, so 1500 ms becomes npt=1.500- whatever the
        // device locale.
        sender.send(sender.buildRequest(6, id, RtspHeaders.singleHeader(String.format(Locale.US, "npt=%.3f-", args), "Range"), uri));
    }
}
