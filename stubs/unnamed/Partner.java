// Stand-in for the Open Measurement SDK's integration partner (IAB OM SDK, served by no registry): its name, as
// InterstitialOMSessionManager and AdSessionConfig use it. Called members only.
package unnamed;

public final class Partner {
    public final String name;

    public Partner(String name) {
        this.name = name;
    }
}
