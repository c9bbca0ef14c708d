/*
 * Builds the shared API descriptor named "Phenotype.API" once, from a client builder and an
 * arrangement kind.
 */
package unnamed;

public abstract class PhenotypeApi {
    public static final MultiTypeHolder API;

    static {
        ArrangementKind arrangementKind = new ArrangementKind(9);
        ApiClientBuilder clientBuilder = new ApiClientBuilder(2);
        API = new MultiTypeHolder("Phenotype.API", clientBuilder, arrangementKind);
    }
}
