/*
 * Handles IMA WebView lifecycle callbacks for one ads renderer, either by dispatching ad error
 * events or by sending a navigation message on the renderer's message bus.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType;

public final class ImaWebViewListener implements LifecycleCallback {
   public final AdsRendererImpl adsRenderer;

   public ImaWebViewListener(AdsRendererImpl adsRenderer) {
      this.adsRenderer = adsRenderer;
   }

   public final void onReady() {
      AdErrorEventImpl adErrorEvent;
      // An error event is dispatched only when the renderer is no longer available, but the
      // renderer is released in both cases.
      if (!this.adsRenderer.available) {
         AdException adException = new AdException(2, ErrorCode.WEB_VIEW_ERROR, "IMA WebView is no longer available.");
         Object tag = new Object();
         adErrorEvent = new AdErrorEventImpl(adException, tag);
         this.adsRenderer.eventDispatcher.dispatch(adErrorEvent);
      }

      this.adsRenderer.release();
   }

   public final void onError(String url) {
      // Sends the navigated URL as a webViewNavigationDetected message addressed to "*".
      ParsedMessage2 message = new ParsedMessage2(JavaScriptMessage.MsgChannel.webViewNavigationDetected, JavaScriptMessage.MsgType.webViewNavigationDetected, "*", ImmutableMap.of("url", url), null);
      adsRenderer.messageBus.send(message);
   }

   /**
    * Logs the error, dispatches a WEB_VIEW_ERROR error event, and then releases the renderer.
    */
   public final void onDismiss() {
      SdkUtils.logError("IMA WebView encountered an error.");
      AdException adException = new AdException(2, ErrorCode.WEB_VIEW_ERROR, "IMA WebView encountered an error.");
      Object tag = new Object();
      AdErrorEventImpl adErrorEvent = new AdErrorEventImpl(adException, tag);
      AdsRendererImpl adsRenderer = this.adsRenderer;
      adsRenderer.eventDispatcher.dispatch(adErrorEvent);
      adsRenderer.release();
   }
}
