package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.logging.Logger;

import org.chromium.net.impl.CronetUrlRequestContext;

/**
 * Runs one of several unrelated actions picked by type; target is cast to the class each case
 * expects, so a mismatched pair throws ClassCastException when run.
 */
public final class DispatchRunnable4 implements Runnable {

    public final Object target;
    public final int type;

    public DispatchRunnable4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Opens the socket, performs the handshake and starts reading; the socket is always closed at the end.
    private final void connect() {
        WebSocketConnection connection = (WebSocketConnection) this.target;
        try {
            // The socket is published under the connection lock so a concurrent state change sees
            // it; if state 5 was reached meanwhile, the new socket is closed at once and nothing
            // is read.
            Socket socket = connection.createSocket();
            synchronized (connection) {
                connection.socket = socket;
                if (connection.state == 5) {
                    try {
                        connection.socket.close();
                    } catch (IOException closeError) {
                        throw new RuntimeException(closeError);
                    }
                    connection.socket = null;
                    // Returning here still runs the finally block, so closeSocket is called as
                    // well.
                    return;
                }
            }
            DataInputStream stream = new DataInputStream(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(connection.handshake.getRequestBytes());
            // A header line may be at most 1000 bytes including its CRLF; a longer one fails the
            // handshake.
            byte[] buffer = new byte[1000];
            ArrayList<String> lines = new ArrayList<>();
            boolean handshakeComplete = false;
            int length = 0;
            // Read CRLF-terminated header lines until an empty line ends the handshake
            while (!handshakeComplete) {
                int read = stream.read();
                if (read == -1) {
                    throw new SocketConnectionException("Connection closed before handshake was complete");
                }
                byte current = buffer[length] = (byte) read;
                int next = length + 1;
                if (current == 10 && buffer[length - 1] == 13) {
                    // The whole 1000-byte buffer is decoded, so trim() is what strips both the
                    // CRLF and the unused zero bytes after it.
                    String line = new String(buffer, WebSocketConnection.CHARSET);
                    if (line.trim().equals("")) {
                        handshakeComplete = true;
                    } else {
                        lines.add(line.trim());
                    }
                    buffer = new byte[1000];
                    length = 0;
                    continue;
                }
                if (next == 1000) {
                    String line = new String(buffer, WebSocketConnection.CHARSET);
                    throw new SocketConnectionException("Unexpected long line in handshake: " + line);
                }
                length = next;
            }
            WebSocketHandshake handshake = connection.handshake;
            // The first stored line is the status line; if the response opens with a blank line
            // the list is empty and get(0) throws, which ends in the generic error branch.
            String statusLine = lines.get(0);
            handshake.getClass();
            WebSocketHandshake.verifyStatusLine(statusLine);
            lines.remove(0);
            HashMap<String, String> headers = new HashMap<>();
            for (String line : lines) {
                // Limit 2 keeps values containing ": " whole; a line without ": " has no parts[1]
                // and fails the handshake. A repeated header keeps its last value.
                String[] parts = line.split(": ", 2);
                String name = parts[0];
                // Locale.US keeps lowercasing independent of the device locale.
                Locale locale = Locale.US;
                headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
            }
            connection.handshake.getClass();
            WebSocketHandshake.verifyHeaders(headers);
            FrameWriter writer = connection.writer;
            writer.getClass();
            // The writer channel and reader stream are set before the state becomes 3 and the
            // writer thread starts, so neither side sees a half-wired connection.
            writer.channel = Channels.newChannel(outputStream);
            connection.reader.input = stream;
            connection.state = 3;
            connection.writer.thread.start();
            ConnectionListener listener = connection.listener;
            ((SocketHost) listener.owner).executor.execute(new DispatchRunnable8(15, listener));
            // Blocks on this thread until reading ends; the socket is then closed in finally.
            connection.reader.readLoop();
        } catch (SocketConnectionException connectError) {
            connection.listener.onError(connectError);
        } catch (Throwable error) {
            // Non-handshake failures are wrapped so the listener always receives a
            // SocketConnectionException.
            connection.listener.onError(new SocketConnectionException("error while connecting: " + error.getMessage(), error));
        } finally {
            connection.closeSocket();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (type) {
            case 0:
                AsyncOperation operation = (AsyncOperation) ((AaidStatusTracker) this.target).context;
                InternalLogger2 operationLogger = AsyncOperation.logger;
                // A ready operation flushes outbound data, otherwise it reads; a flush failure
                // goes to handleError instead of propagating.
                if (operation.isReady()) {
                    try {
                        ((OutboundChannelHandler2) operation.getHandler()).flushOutbound(operation);
                        return;
                    } catch (Throwable th) {
                        operation.handleError(th);
                        return;
                    }
                }
                operation.read();
                return;
            case 2:
                ((PendingUpdate) this.target).receiver.apply();
                return;
            case 4:
                androidx.fragment.app.h controller = (androidx.fragment.app.h) this.target;
                if (!controller.b.isEmpty()) {
                    controller.e();
                    return;
                }
                return;
            case 5:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 8:
                PendingValueHolder holder = (PendingValueHolder) this.target;
                Object pending;
                // The value is swapped for NOT_SET under the lock and delivered outside it, so
                // each pending value is delivered at most once by this path and delivery does not
                // hold the lock.
                synchronized (holder.lock) {
                    pending = holder.pendingValue;
                    holder.pendingValue = PendingValueHolder.NOT_SET;
                }
                holder.deliver(pending);
                return;
            case 10:
                ChannelManager managedChannel = ((ManagedChannelHelper) this.target).channel;
                Logger channelLog = ChannelManager.logger;
                // Must run inside the channel's sync context; refresh is skipped until the
                // resolver has started.
                managedChannel.syncContext.checkInContext();
                if (managedChannel.resolverStarted) {
                    managedChannel.nameResolver.refresh();
                    return;
                }
                return;
            case 11:
                ScheduledRequest scheduledRequest = (ScheduledRequest) this.target;
                AuthorityChannel authorityChannel = scheduledRequest.channel;
                AuthorityChannel authorityChannel2 = scheduledRequest.channel;
                Collection collection = authorityChannel.manager.pendingCalls;
                // A null collection means pending calls were already drained, so there is nothing
                // to remove.
                if (collection != null) {
                    collection.remove(scheduledRequest);
                    // When the last pending call leaves, the in-use mark is cleared and the
                    // collection dropped; if shutdown was already requested, the stream registry
                    // is told now.
                    if (authorityChannel2.manager.pendingCalls.isEmpty()) {
                        ChannelManager usageManager = authorityChannel2.manager;
                        usageManager.inUseTracker.updateObjectInUse(usageManager.pendingCallsToken, false);
                        ChannelManager ownerManager = authorityChannel2.manager;
                        ownerManager.pendingCalls = null;
                        if (ownerManager.shutdown.get()) {
                            authorityChannel2.manager.streamRegistry.onShutdown(ChannelManager.SHUTDOWN_STATUS);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ExecutorTask executorTask = (ExecutorTask) this.target;
                executorTask.executor.execute(new SwitchRunnable(12, executorTask));
                return;
            case 15:
                ((ActivityCountdownTimer) this.target).controller.handler.sendMessage(6, null);
                return;
            case 17:
                ((FetchQueue) this.target).scheduled = false;
                return;
            case 20:
                TtsManager ttsManager = ((TtsProgressListener) this.target).manager;
                ttsManager.utteranceListener.onLevelChanged(0, 0);
                ttsManager.peakLength = 0;
                return;
            case 21:
                ((ActivityHolder) ((DispatchTask5) this.target).target).loadFrontPage();
                return;
            case 22:
                ((PositionController) this.target).moveTo(0);
                return;
            case 23:
                connect();
                return;
            case 24:
                // The started flag makes this run only once; each listener is then notified on its
                // own executor.
                if (((ListenerRegistry) this.target).started) {
                    return;
                }
                ((ListenerRegistry) this.target).started = true;
                for (ListenerEntry listenerEntry : (Collection<ListenerEntry>) ((ListenerRegistry) this.target).listeners.values()) {
                    listenerEntry.executor.execute(new TaskRunnable6(0, listenerEntry));
                }
                ((ListenerRegistry) this.target).getClass();
                ((ListenerRegistry) this.target).onStarted();
                return;
            default:
                ErrorHandler errorHandler = (ErrorHandler) this.target;
                ConfigHolder configHolder = errorHandler.currentConfig();
                String strC = configHolder.key;
                AppComponents appComponents = errorHandler.components;
                DataSource2 storeProvider = appComponents.storeProvider;
                SyncSettings syncSettings = appComponents.syncProvider.current();
                boolean includeLabel = syncSettings.includeLabel;
                FutureResult result;
                if (syncSettings.enabled) {
                    // With sync enabled and neither key nor label to send, there is nothing to
                    // write.
                    if (CollectionViews.isNullOrEmpty(strC) && !includeLabel) {
                        ImmediateFuture emptyResult = ImmediateFuture.EMPTY;
                        return;
                    }
                    MessageBuilderBase builder = ConfigEntry.newBuilder();
                    ConfigVersion configVersion = configHolder.version;
                    configVersion.getClass();
                    MessageBuilderBase builder2 = VersionMessage.newBuilder();
                    // The entry always carries the version's major and minor; key and label are
                    // added only when present and requested.
                    int major = configVersion.major;
                    builder2.copyOnWrite();
                    ((VersionMessage) builder2.instance).setMajor(major);
                    int minor = configVersion.minor;
                    builder2.copyOnWrite();
                    ((VersionMessage) builder2.instance).setMinor(minor);
                    VersionMessage versionMessage = (VersionMessage) builder2.build();
                    builder.copyOnWrite();
                    ((ConfigEntry) builder.instance).setValue(versionMessage);
                    if (!CollectionViews.isNullOrEmpty(strC)) {
                        builder.copyOnWrite();
                        ((ConfigEntry) builder.instance).setKey(strC);
                    }
                    if (includeLabel) {
                        String str = errorHandler.label;
                        builder.copyOnWrite();
                        ((ConfigEntry) builder.instance).setLabel(str);
                    }
                    ConfigStore configStore = (ConfigStore) storeProvider.get();
                    ConfigEntry configEntry = (ConfigEntry) builder.build();
                    ApiClient apiClient = configStore.client;
                    RequestBuilder requestBuilder = AbstractCollector.createBuilder();
                    requestBuilder.executor = new ConfigCall(23, configEntry);
                    requestBuilder.tasks = new ApiDescriptor[]{SharedUtils.DESCRIPTOR};
                    // The call is issued serially, not in parallel.
                    requestBuilder.serial = true;
                    requestBuilder.parallel = false;
                    result = ConfigStore.wrap(apiClient.execute(0, requestBuilder.build()).continueWith(DirectExecutor.INSTANCE, new ConfigCallContinuation(27, apiClient, configEntry)));
                } else {
                    // With sync disabled the stored entry is removed by key; without a key there
                    // is nothing to remove.
                    if (CollectionViews.isNullOrEmpty(strC)) {
                        ImmediateFuture emptyResult = ImmediateFuture.EMPTY;
                        return;
                    }
                    ConfigStore configStore = (ConfigStore) storeProvider.get();
                    configStore.getClass();
                    strC.getClass();
                    result = ConfigStore.wrap(configStore.client.remove(strC));
                }
                // ConfigException failures from either path go to ErrorCodeFilter.
                SingleCompletion.catching(result, ConfigException.class, new ErrorCodeFilter(errorHandler, configHolder), appComponents.getComponent());
                return;
        }
    }
}
