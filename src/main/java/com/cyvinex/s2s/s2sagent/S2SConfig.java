/*
 * Holds fixed settings for a server-to-server agent: a media id, a URL, an opt-in flag, optional
 * external ids and optional consent parameters, set only through constructors.
 */
package com.cyvinex.s2s.s2sagent;

import com.cyvinex.s2s.tcf.Tcf23ConsentParams;

import java.util.Map;

public class S2SConfig {
    private String mediaId;
    private String url;
    /**
     * Boxed, so it is null when a caller passes null to a three-, four- or five-argument
     * constructor.
     */
    private Boolean optin;
    private Tcf23ConsentParams tcf23ConsentParams;
    /**
     * Stores the caller's map reference, so later changes to that map show through getExtID.
     */
    private Map<String, String> extId;

    public Map<String, String> getExtID() {
        return extId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public Boolean getOptin() {
        return optin;
    }

    public Tcf23ConsentParams getTcf23ConsentParams() {
        return tcf23ConsentParams;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Defaults opt-in to true and leaves external ids and consent parameters null.
     */
    public S2SConfig(String mediaId, String url) {
        this.mediaId = mediaId;
        this.url = url;
        this.optin = true;
        this.extId = null;
        this.tcf23ConsentParams = null;
    }

    public S2SConfig(String mediaId, String url, Boolean optin) {
        this.mediaId = mediaId;
        this.url = url;
        this.optin = optin;
        this.extId = null;
        this.tcf23ConsentParams = null;
    }

    public S2SConfig(String mediaId, String url, Boolean optin, Map<String, String> extId) {
        this.mediaId = mediaId;
        this.url = url;
        this.optin = optin;
        this.extId = extId;
        this.tcf23ConsentParams = null;
    }

    public S2SConfig(String mediaId, String url, Boolean optin, Map<String, String> extId, Tcf23ConsentParams tcf23ConsentParams) {
        this.mediaId = mediaId;
        this.url = url;
        this.optin = optin;
        this.extId = extId;
        this.tcf23ConsentParams = tcf23ConsentParams;
    }
}
