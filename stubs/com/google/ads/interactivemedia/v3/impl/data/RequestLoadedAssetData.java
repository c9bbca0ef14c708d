// Stand-in for the Google Interactive Media Ads SDK's "stream request complete" message data
// (com.google.ads.interactivemedia.v3.impl.data.RequestLoadedAssetData), which no registry serves. The tree names only
// the class (JavaScriptMessageParser's table of data classes by message type) and reads none of its values.
package com.google.ads.interactivemedia.v3.impl.data;

/** Data of a streamRequestComplete bridge message. */
public class RequestLoadedAssetData {
}
