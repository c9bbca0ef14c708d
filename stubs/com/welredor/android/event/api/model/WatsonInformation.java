// Stand-in for com.welredor.android.event.api.model.WatsonInformation of the Welredor audience SDK (event API
// model), which no registry serves: the text-analysis data of a page (keywords, emotion, sentiment). Only the
// fields that unnamed/DispatchFunction2 (kind 4), DispatchFunction4 (kind 4) and MultiQueryFunction (kind 3) read,
// under the SDK's shrunk names. The stand-in SDK requests no page analysis, so no instance is ever filled.
package com.welredor.android.event.api.model;

public class WatsonInformation {
    /** The page's keywords. */
    public Object b;
    /** The page's emotion scores. */
    public WatsonEmotion e;
    /** The page's sentiment. */
    public WatsonSentiment f;
}
