// Stand-in for the Open Measurement SDK's ad session context type (IAB OM SDK, served by no registry), as
// src/main/java/unnamed/AdSessionConfig uses it. Constants used in the tree only.
package unnamed;

public enum CreativeType {
    HTML
}
