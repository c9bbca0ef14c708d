/*
 * Holds the final settings of one ad session: partner, optional web view, identifiers, creative
 * type and verification resources. The constructor copies any given verification resources into
 * its own list and also indexes each one under a freshly generated random UUID string, so
 * resourcesById and verificationResources hold the same resources. createHtmlSession is the
 * factory for HTML creatives; it rejects a null partner and custom reference data longer than 256
 * characters.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class AdSessionConfig {
  public final String adSessionId;
  public final String customId;
  public final String customReferenceData;
  public final Partner partner;
  public final HashMap resourcesById;
  public final ArrayList verificationResources;
  public final WebView webView;
  public final CreativeType creativeType;

  public AdSessionConfig(Partner partner, WebView webView, String customId, List verificationResources, String adSessionId, String customReferenceData, CreativeType creativeType) {
    this.verificationResources = new ArrayList();
    this.resourcesById = new HashMap();
    this.partner = partner;
    this.webView = webView;
    this.customId = customId;
    this.creativeType = creativeType;
    // A null list leaves both collections empty rather than failing.
    if (verificationResources != null) {
      this.verificationResources.addAll(verificationResources);

      for (VerificationResource resource : (List<VerificationResource>) verificationResources) {
        HashMap resources = this.resourcesById;
        // Keys are random, so the same resource passed twice gets two entries.
        String id = UUID.randomUUID().toString();
        resources.put(id, resource);
      }
    }

    this.adSessionId = adSessionId;
    this.customReferenceData = customReferenceData;
  }

  public static AdSessionConfig createHtmlSession(Partner partner, WebView webView, String adSessionId, String customReferenceData) {
    SharedUtils.requireNonNull(partner, "Partner is null");
    // Exactly 256 characters passes; 257 logs and yields null instead of a config, so callers must
    // check the result.
    if (customReferenceData != null && customReferenceData.length() > 256) {
      SdkLogger.log("CustomReferenceData is greater than 256 characters");
      return null;
    } else {
      // HTML sessions built here never carry a custom id or verification resources.
      return new AdSessionConfig(partner, webView, (String) null, (List) null, adSessionId, customReferenceData, CreativeType.HTML);
    }
  }
}
