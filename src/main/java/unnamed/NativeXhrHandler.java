/*
 * Connects network requests posted from JavaScript to a native network client, and posts each
 * answer back as a message. The constructor picks the client once: FastNetworkClient when the
 * optional flag is present and true, otherwise DialogRef, both on the given executor. Incoming
 * nativeRequest messages are checked and turned into a method code, body and request config before
 * being sent. The returned future's callback gets this handler, the message sid and the request
 * id, and runs on the scheduler built from the same executor. sendResponse wraps a response for
 * the nativeXhr channel and enqueues it, so messageSink must be a JsMessageQueue.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType;
import com.google.ads.interactivemedia.v3.impl.data.JavaScriptMsgData;
import com.google.ads.interactivemedia.v3.impl.data.NetworkRequestData;
import com.google.ads.interactivemedia.v3.impl.data.NetworkResponseData;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

public final class NativeXhrHandler implements JsMessageHandler {

  public final TaskScheduler scheduler;
  public final NetworkClient networkClient;
  public final MessageSink messageSink;

  public NativeXhrHandler(Context androidContext,
                          OptionalValue useFastPath,
                          boolean wrapWebviewWithCacheInterceptor,
                          MessageSink messageSink,
                          ExecutorService executorService) {
    NetworkClient networkApi;
    // An absent flag counts as false, so only an explicit true selects the fast client.
    if (((Boolean) useFastPath.orElse(Boolean.FALSE)).booleanValue()) {
      networkApi =
          new FastNetworkClient(
              new NetworkContext(androidContext),
              wrapWebviewWithCacheInterceptor,
              executorService);
    } else {
      networkApi = new DialogRef(executorService);
    }

    this.scheduler = TaskSchedulers.from(executorService);
    this.networkClient = networkApi;
    this.messageSink = messageSink;
  }

  @Override
  public final void handleJavaScriptMessage(ParsedMessage2 msg) {
    // The data is cast before the type check, so every message reaching this handler must carry
    // JavaScriptMsgData.
    NetworkRequestData networkRequest =
        ((JavaScriptMsgData) msg.data).networkRequest();
    JavaScriptMessage.MsgType javaScriptMessageType = msg.type;
    String urlRequestCountStr = msg.sid;

    // Only network request messages are handled here.
    if (javaScriptMessageType == JavaScriptMessage.MsgType.nativeRequest) {
      // A null id becomes an empty string, so both the error and the normal response carry an id.
      String requestId = networkRequest.id() == null ? "" : networkRequest.id();
      if (networkRequest.url() == null || networkRequest.requestType() == null) {
        // Missing URL or request type: answer with an error response.
        sendResponse(urlRequestCountStr, NetworkResponseData.forError(requestId, 100));
        return;
      }

      // GET maps to method code 1, and every other request type to 2.
      int method =
          networkRequest.requestType() == NetworkRequestData.RequestType.GET
              ? 1
              : 2;
      String content = networkRequest.content();
      // The body text is sent as UTF-8 bytes; null content gives an empty optional.
      OptionalValue body = OptionalValue.ofNullable(
              content != null ? content.getBytes(StandardCharsets.UTF_8) : null);
      String url = networkRequest.url();
      // The user agent and both timeouts are each wrapped separately, so any one may be absent.
      NetworkRequestConfig requestConfig = new NetworkRequestConfig(
              OptionalValue.ofNullable(networkRequest.userAgent()),
              OptionalValue.ofNullable(networkRequest.connectionTimeoutMs()),
              OptionalValue.ofNullable(networkRequest.readTimeoutMs()));

      FutureCallbacks.addCallback(
          networkClient.request(method, url, body, requestConfig),
          new XhrResponseCallback(this, urlRequestCountStr, requestId),
          scheduler);
    } else {
      "Unexpected network request of type".concat(String.valueOf(javaScriptMessageType));
    }
  }

  /**
   * The response reuses the incoming message's sid and goes on the nativeXhr channel with type
   * nativeResponse; the last argument is null.
   */
  public final void sendResponse(String urlRequestCountStr, NetworkResponseData networkResponseData) {
    ParsedMessage response = new ParsedMessage(
        JavaScriptMessage.MsgChannel.nativeXhr,
        JavaScriptMessage.MsgType.nativeResponse,
        urlRequestCountStr,
        networkResponseData,
        null);
    ((JsMessageQueue) messageSink).enqueue(response);
  }
}
