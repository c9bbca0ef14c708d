// Stand-in for com.welredor.android.event.api.model.WatsonEmotion of the Welredor audience SDK, which no
// registry serves: the emotion part of a page's text analysis. Only the members unnamed/MultiQueryFunction
// (kind 3) reads. The stand-in SDK never fills one.
package com.welredor.android.event.api.model;

public class WatsonEmotion {
    /** The document-level emotion. */
    public Document a;

    public static class Document {
        /** The document's emotion scores. */
        public Object a;
    }
}
