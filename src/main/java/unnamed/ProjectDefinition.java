/*
 * Value class holding query definitions and their metadata map, with equality, hashing and
 * printing over both fields. The constructor takes a bitmask of which fields were supplied, and
 * both must be marked present.
 */
package unnamed;

import java.util.Map;

@ClassSpec
public final class ProjectDefinition {
    public static final ProjectDefinitionCompanion Companion = new ProjectDefinitionCompanion();
    public final QueryDefinitions queries;
    public final Map queriesMetadata;

    public ProjectDefinition(int i, QueryDefinitions queryDefinitions, Map map) {
        // Both low bits must be set: with a mask of 1, 1 & 3 is 1, not 3, so the missing-field
        // helper is called.
        if (3 != (i & 3)) {
            SpanishTextUtils.throwMissingFields(i, 3, ProjectDefinitionSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; it then throws a NullPointerException so
            // construction never completes.
            throw null;
        }
        this.queries = queryDefinitions;
        this.queriesMetadata = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectDefinition)) {
            return false;
        }
        ProjectDefinition projectDefinition = (ProjectDefinition) obj;
        if (!StringUtils3.areEqual(this.queries, projectDefinition.queries)) {
            return false;
        }
        if (!StringUtils3.areEqual(this.queriesMetadata, projectDefinition.queriesMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the queries hash plus the metadata hash; both fields are
        // dereferenced, so they must not be null.
        return this.queriesMetadata.hashCode() + (this.queries.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProjectDefinition(queries=" + this.queries + ", queriesMetadata=" + this.queriesMetadata + ")";
    }
}
