package com.cyratra.android.global_components.network.handlers;

import com.cyratra.androidinternal.global_components.network.handlers.KustoHandler;

/**
 * The Kusto handler of the SDK's network manager (TBLNetworkManager): sends the Kusto reports
 * (see KustoHandler).
 */
public class TBLKustoHandler extends KustoHandler {
}
