/*
 * Posts each request's fields to the tracking URL and retries failures with exponential backoff,
 * keeping later failures in a linked chain. The first request to fail becomes the chain head and
 * reschedules itself on the executor. Requests that fail while a chain exists are appended behind
 * lastNode and are not scheduled themselves. When a retried request finally succeeds, it starts
 * its successor at once. The lock guards lastNode, every node's nextNode and the shared
 * currentDelay.
 */
package com.cyvinex.s2s.transmitter;

import com.cyvinex.s2s.builder.request.IRequest;
import com.cyvinex.s2s.builder.request.RequestCommon;
import com.cyvinex.s2s.builder.request.RequestHeartbeat;
import com.cyvinex.s2s.utils.HTTPClient;
import com.cyvinex.s2s.utils.IHttpClientCallback;
import com.cyvinex.s2s.utils.SensicLogger;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExpBackoffTransmitter implements ITransmitter {

    /**
     * Retry delays start at 500 ms and double, capped at 32 s: 500, 1000, 2000, 4000, 8000, 16000,
     * 32000, 32000.
     */
    private static final int BASE_DELAY = 500;
    private static final int MAX_DELAY = 32 * 1000;
    private final Object lock = new Object();
    private ScheduledExecutorService executorService = new ScheduledThreadPoolExecutor(1);
    private HTTPClient.Instantiable httpClient = new HTTPClient.Instantiable();
    private final String trackingUrl;
    private long currentDelay;
    /**
     * Tail of the chain of failed requests. Null means there is no chain, so the next first-time
     * failure starts a new one and resets currentDelay.
     */
    RequestNode lastNode;

    public boolean isHeartbeatRequest(RequestCommon request) {
        return request instanceof RequestHeartbeat && Objects.equals(request.getRequestType(), "HB");
    }

    /**
     * Requests are retried unless they are a heartbeat of type "HB" that is no longer the most
     * recent one.
     */
    public boolean shouldBeResent(RequestCommon request) {
        if (!isHeartbeatRequest(request)) {
            return true;
        }
        return ((RequestHeartbeat) request).isMostRecent;
    }

    public ExpBackoffTransmitter(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    @Override
    public void sendRequest(IRequest request) {
        RequestNode requestNode = new RequestNode();
        requestNode.request = request;
        // Starts the first attempt. The result comes back through onCompletion.
        requestNode.run();
    }

    public void setExecutorService(ScheduledExecutorService executorService) {
        this.executorService = executorService;
    }

    public void setHttpClient(HTTPClient.Instantiable httpClient) {
        this.httpClient = httpClient;
    }

    public class RequestNode implements Runnable, IHttpClientCallback {
        IRequest request;
        int numberOfAttempts;
        RequestNode nextNode;

        private RequestNode() {}

        @Override
        public void run() {
            httpClient.post(trackingUrl, request.getFields(), this);
        }

        @Override
        public void onCompletion(boolean success) {
            // Counted before branching, so a value of 1 means the first attempt has just
            // completed.
            numberOfAttempts += 1;
            if (success)
                onSuccess();
            else
                onFailure();
        }

        public void onSuccess() {
            // A node that needed retries hands over to its successor. A success on the first
            // attempt only logs.
            if (numberOfAttempts > 1) {
                RequestNode nextNodeCurrent = null;
                synchronized (lock) {
                    nextNodeCurrent = nextNode;
                    if (nextNode == null) {
                        lastNode = null;
                    }
                }
                try {
                    new SensicLogger().logW("resent request: " + request.getRequestFieldsString());
                    if (nextNodeCurrent != null) {
                        nextNodeCurrent.run();
                        // Cleared after a normal return, so the finally block reschedules the
                        // successor only if run threw.
                        nextNodeCurrent = null;
                    }
                } finally {
                    if (nextNodeCurrent != null) {
                        schedule(nextNodeCurrent, BASE_DELAY);
                    }
                }
            } else {
                new SensicLogger().logV("sent request: " + request.getRequestFieldsString());
            }
        }

        public void onFailure() {
            long delay = 0L;
            boolean isFailedFirstTime = numberOfAttempts <= 1;
            synchronized (lock) {
                if (isFailedFirstTime) {
                    if (lastNode != null) {
                        lastNode.nextNode = this;
                        // -1 marks a node queued behind the tail. It is not scheduled now and
                        // waits to be started by a predecessor.
                        delay = -1L;
                    } else {
                        currentDelay = 0L;
                    }

                    lastNode = this;
                }
                if (delay >= 0) {
                    // For example, a currentDelay of 8000 becomes 16000, and 32000 stays 32000.
                    currentDelay = currentDelay <= 0 ? BASE_DELAY : Math.min(MAX_DELAY, (2 * currentDelay));
                    delay = currentDelay;
                }
            }
            // The cast requires every request to be a RequestCommon, or it throws
            // ClassCastException.
            if (delay >= 0 && shouldBeResent((RequestCommon) request)) {
                schedule(this, delay);
            } else if (delay >= 0) {
                // This node is dropped as chain head, so its successor takes over the retries.
                RequestNode nextNodeCurrent;
                synchronized (lock) {
                    nextNodeCurrent = nextNode;
                    if (nextNode == null) {
                        lastNode = null;
                    }
                }
                if (nextNodeCurrent != null) {
                    schedule(nextNodeCurrent, delay);
                }
            }
            if (isFailedFirstTime) {
                new SensicLogger().logError("failed to send request: " + request.getRequestFieldsString());
            }
        }

        public void schedule(RequestNode requestNode, long delay) {
            executorService.schedule(requestNode, delay, TimeUnit.MILLISECONDS);
        }
    }
}
