// Stand-in for the Open Measurement SDK's verification script resource (IAB OM SDK, served by no registry), as
// src/main/java/unnamed/AdSessionConfig lists them. No member is used.
package unnamed;

public final class VerificationResource {
}
