/*
 * Completes a JavaScript router's setup when the init message arrives. If no web view component is
 * present, readySignal fails with an IllegalStateException and the router stays not ready.
 * Otherwise the component's message target is registered for the omid channel under "*" and the
 * router is marked ready. readySignal then receives WebViewInitData built from the bridge data,
 * web view and target, and flush runs last.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;

public final class WebViewBridgeInitializer implements JavaScriptInitListener {
   public final JavaScriptMessageRouter session;

   public WebViewBridgeInitializer(JavaScriptMessageRouter session) {
      this.session = session;
   }

   @Override
   public final void onJavaScriptInit(ParsedMessage2 message) {
      JavaScriptMessageRouter router = this.session;
      PlayerFuture readySignal = router.readySignal;
      // message.data must be bridge init data; any other type throws ClassCastException.
      WebViewInitData.JavaScriptNativeBridgeInitData bridgeData = (WebViewInitData.JavaScriptNativeBridgeInitData)message.data;
      Optional2 component = router.bridge.component;
      if(!component.isPresent()) {
         IllegalStateException exception = new IllegalStateException("Webview is not present during initialization.");
         readySignal.setException(exception);
      } else {
         WebViewInitComponent initComponent = (WebViewInitComponent)component.get();
         router.register("*", JavaScriptMessage.MsgChannel.omid, initComponent.messageTarget);
         router.ready = true;
         WebViewInitData initData = new WebViewInitData(bridgeData, initComponent.webView, initComponent.messageTarget);
         readySignal.set(initData);
         router.flush();
      }

   }
}
