/*
 * Immutable value holding a crash report's top-level fields. equals and hashCode compare all
 * twelve fields, toString is labelled CrashlyticsReport, and toBuilder copies each field into a
 * new nl0. sdkVersion, gmpAppId, installationUuid, buildVersion and displayVersion are
 * dereferenced without null checks in equals and hashCode, so they must be non-null. The remaining
 * object fields may be null.
 */
package unnamed;

public final class SessionReport extends k23 {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final j23 session;
    public final n13 ndkPayload;
    public final k13 appExitInfo;

    public SessionReport(String sdkVersion, String gmpAppId, int platform, String installationUuid,
                  String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId,
                  String buildVersion, String displayVersion, j23 session,
                  n13 ndkPayload, k13 appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    public final nl0 toBuilder() {
        // Copies all twelve fields, so the builder starts out matching this report.
        nl0 nl0Var = new nl0();
        nl0Var.a = this.sdkVersion;
        nl0Var.b = this.gmpAppId;
        nl0Var.c = this.platform;
        nl0Var.d = this.installationUuid;
        nl0Var.e = this.firebaseInstallationId;
        nl0Var.f = this.firebaseAuthenticationToken;
        nl0Var.g = this.appQualitySessionId;
        nl0Var.h = this.buildVersion;
        nl0Var.i = this.displayVersion;
        nl0Var.j = this.session;
        nl0Var.k = this.ndkPayload;
        nl0Var.l = this.appExitInfo;
        nl0Var.m = 1;
        return nl0Var;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        String str2;
        j23 sessionValue;
        n13 n13Var;
        k13 k13Var;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof k23)) {
            return false;
        }
        SessionReport sessionReport = (SessionReport) obj;
        String str3 = this.sdkVersion;
        String str4 = sessionReport.sdkVersion;
        // Non-null fields are compared with equals directly; nullable fields count as equal when
        // both are null.
        return str3.equals(str4) && this.gmpAppId.equals(sessionReport.gmpAppId) && this.platform == sessionReport.platform && this.installationUuid.equals(sessionReport.installationUuid) && ((str = this.firebaseInstallationId) != null ? str.equals(sessionReport.firebaseInstallationId) : sessionReport.firebaseInstallationId == null) && ((str2 = this.firebaseAuthenticationToken) != null ? str2.equals(sessionReport.firebaseAuthenticationToken) : sessionReport.firebaseAuthenticationToken == null) && ((str3 = this.appQualitySessionId) != null ? str3.equals(sessionReport.appQualitySessionId) : sessionReport.appQualitySessionId == null) && this.buildVersion.equals(sessionReport.buildVersion) && this.displayVersion.equals(sessionReport.displayVersion) && ((sessionValue = this.session) != null ? sessionValue.equals(sessionReport.session) : sessionReport.session == null) && ((n13Var = this.ndkPayload) != null ? n13Var.equals(sessionReport.ndkPayload) : sessionReport.ndkPayload == null) && ((k13Var = this.appExitInfo) != null ? k13Var.equals(sessionReport.appExitInfo) : sessionReport.appExitInfo == null);
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, letting int overflow wrap.
        // For an sdkVersion hash h, the first step gives (h ^ 1000003) * 1000003.
        int iHashCode = (((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003;
        String str = this.firebaseInstallationId;
        // A null field contributes 0, the same value as a string whose hash is 0.
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.appQualitySessionId;
        int iHashCode4 = (((((iHashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        j23 sessionValue = this.session;
        int iHashCode5 = (iHashCode4 ^ (sessionValue == null ? 0 : sessionValue.hashCode())) * 1000003;
        n13 n13Var = this.ndkPayload;
        int iHashCode6 = (iHashCode5 ^ (n13Var == null ? 0 : n13Var.hashCode())) * 1000003;
        k13 k13Var = this.appExitInfo;
        // The last field is XORed in without a final multiply.
        return iHashCode6 ^ (k13Var != null ? k13Var.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are printed in constructor order.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ", appQualitySessionId=" + this.appQualitySessionId + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }
}
