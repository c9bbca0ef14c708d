// Stand-in for the Open Measurement SDK's creative type (IAB OM SDK, served by no registry). Constants used in the tree only.
package unnamed;

public enum CreativeKind {
    HTML_DISPLAY
}
