// Stand-in for the consent model of the Piano Consents SDK (io.piano.android.consents.models.Consent), which no
// registry here serves. unnamed/SwitchTask (kind 6, AdRequestFactory2) only names the type, as the value type of the
// Moshi adapter for the stored consent map.
package io.piano.android.consents.models;

public final class Consent {
}
