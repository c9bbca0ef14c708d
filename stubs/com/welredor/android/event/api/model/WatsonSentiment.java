// Stand-in for com.welredor.android.event.api.model.WatsonSentiment of the Welredor audience SDK, which no
// registry serves: the sentiment part of a page's text analysis. Only the field unnamed/DispatchFunction2 (kind 4)
// reads. The stand-in SDK never fills one.
package com.welredor.android.event.api.model;

public class WatsonSentiment {
    /** The document-level sentiment. */
    public Object a;
}
