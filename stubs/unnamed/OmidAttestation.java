// Stand-in for the attestation entry of the Open Measurement SDK (IAB OM SDK, served by no registry): OmidNativeUrlHandler
// (AudioFrameUtils.handleOmidUrl) hands it the "attest" request of the OMID JS (mechanism + query params). Called members
// only; no attestation service is here, so nothing is attested and the callback is never answered.
package unnamed;

import android.content.Context;

public final class OmidAttestation {
    private OmidAttestation() {
    }

    public static void requestAttestation(Context context, String mechanism, OmidAttestationCallback callback) {
    }
}
