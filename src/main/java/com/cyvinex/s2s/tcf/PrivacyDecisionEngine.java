package com.cyvinex.s2s.tcf;

/**
 * Resolves, given the opt-in / opt-out flags and the TCF GDPR fields,
 * whether each outbound identifier category may be sent on this call:
 *
 * <ul>
 *   <li>{@link Decision#sendSuiId}         — SUI id.</li>
 *   <li>{@link Decision#sendAdvertisingId} — advertising id.</li>
 *   <li>{@link Decision#sendExternalIds}   — external identifiers.</li>
 * </ul>
 */
public final class PrivacyDecisionEngine {

    /**
     * One checker instance is shared by every call to decide.
     */
    private static final TCFConsentChecker TCF_CONSENT_CHECKER = new TCFConsentChecker();

    // ── Public result envelope ────────────────────────────────────────────────

    public static final class Decision {
        public final boolean sendSuiId;
        public final boolean sendAdvertisingId;
        public final boolean sendExternalIds;

        public Decision(boolean sendSuiId, boolean sendAdvertisingId, boolean sendExternalIds) {
            this.sendSuiId = sendSuiId;
            this.sendAdvertisingId = sendAdvertisingId;
            this.sendExternalIds = sendExternalIds;
        }
    }

    private PrivacyDecisionEngine() { /* static utility */ }

    /**
     * A null optIn means consent is taken from the TCF fields instead. optOut only blocks the
     * advertising id, and a null optOut counts as not opted out.
     */
    public static Decision decide(Boolean optIn,
                                  Boolean optOut,
                                  String tcfgdpr,
                                  String tcfgdprConsent) {
        boolean optinAllowed = resolveOptinAllowance(optIn, tcfgdpr, tcfgdprConsent);
        boolean allowsPiiWithTcf = allowsPiiWithTcf(tcfgdpr, tcfgdprConsent);

        // All three require both checks, so sendSuiId and sendExternalIds always have the same
        // value.
        boolean sendSuiId = optinAllowed && allowsPiiWithTcf;
        boolean sendAdvertisingId = optinAllowed && allowsPiiWithTcf && !Boolean.TRUE.equals(optOut);
        boolean sendExternalIds = optinAllowed && allowsPiiWithTcf;

        return new Decision(sendSuiId, sendAdvertisingId, sendExternalIds);
    }

    private static boolean allowsPiiWithTcf(String tcfgdpr, String tcfgdprConsent) {
        // no GDPR flag, or gdpr == "0" → allowed
        if (tcfgdpr == null || tcfgdpr.isEmpty() || "0".equals(tcfgdpr)) return true;
        // otherwise only gdpr == "1" with given consent is allowed
        return "1".equals(tcfgdpr)
                && tcfgdprConsent != null
                && !tcfgdprConsent.isEmpty()
                && TCF_CONSENT_CHECKER.isConsentGiven(tcfgdprConsent);
    }


    private static boolean resolveOptinAllowance(Boolean configOptIn,
                                                 String tcfgdpr,
                                                 String tcfgdprConsent) {
        // An explicit opt-in still has to pass allowsPiiWithTcf in decide, so true with gdpr "1"
        // and no consent sends nothing. With null opt-in and no GDPR flag, nothing is sent either.
        if (configOptIn != null) return configOptIn;
        return "1".equals(tcfgdpr)
                && tcfgdprConsent != null
                && !tcfgdprConsent.isEmpty()
                && TCF_CONSENT_CHECKER.isConsentGiven(tcfgdprConsent);
    }
}
