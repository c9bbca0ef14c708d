// Stand-in for the Open Measurement SDK's event owner (IAB OM SDK, served by no registry). Constants used in the tree only.
package unnamed;

public enum OwnerKind {
    NONE
}
