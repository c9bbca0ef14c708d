// Stand-in for the Google Interactive Media Ads SDK's bridge start-up data
// (com.google.ads.interactivemedia.v3.impl.data.WebViewInitData), which no registry serves. When the SDK's JavaScript
// reports "initialized", its settings (JavaScriptNativeBridgeInitData, filled by Gson) are kept with the WebView and the
// message target (WebViewBridgeInitializer), and the loader reads them (InitTask2, ParameterLoaderTask, MultiRoleHolder).
// Only the accessors the tree calls; each answers null when the message had no such value. The type name
// ConsentSettingsConfig is this stand-in's own: the tree only calls consentSettingsConfig() and consentKeyTypes().
package com.google.ads.interactivemedia.v3.impl.data;

import android.webkit.WebView;

import java.util.List;

/** The bridge's start-up settings with the WebView they came from. */
public final class WebViewInitData {
    public final JavaScriptNativeBridgeInitData initData;
    public final WebView webView;
    public final Object messageTarget;

    public WebViewInitData(JavaScriptNativeBridgeInitData initData, WebView webView, Object messageTarget) {
        this.initData = initData;
        this.webView = webView;
        this.messageTarget = messageTarget;
    }

    /** The settings the SDK's JavaScript sends with its "initialized" message. */
    public static class JavaScriptNativeBridgeInitData {
        private Boolean enableInstrumentation;
        private Integer espAdapterTimeoutMs;
        private List<String> espAdapters;
        private Integer platformSignalCollectorTimeoutMs;
        private ConsentSettingsConfig consentSettingsConfig;
        private Boolean disableJsIdLessEvaluation;
        private Integer msParameterTimeoutMs;

        public Boolean enableInstrumentation() {
            return enableInstrumentation;
        }

        public Integer espAdapterTimeoutMs() {
            return espAdapterTimeoutMs;
        }

        public List<String> espAdapters() {
            return espAdapters;
        }

        public Integer platformSignalCollectorTimeoutMs() {
            return platformSignalCollectorTimeoutMs;
        }

        public ConsentSettingsConfig consentSettingsConfig() {
            return consentSettingsConfig;
        }

        public Boolean disableJsIdLessEvaluation() {
            return disableJsIdLessEvaluation;
        }

        public Integer msParameterTimeoutMs() {
            return msParameterTimeoutMs;
        }
    }

    /** Which consent keys the SDK may read. */
    public static class ConsentSettingsConfig {
        private List<String> consentKeyTypes;

        public List<String> consentKeyTypes() {
            return consentKeyTypes;
        }
    }
}
