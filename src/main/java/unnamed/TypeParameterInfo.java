/*
 * Read-only description of a type parameter: owner, index, upper bounds, variance, reification,
 * flags and canonical form.
 */
package unnamed;

import java.util.List;

public interface TypeParameterInfo extends DeclarationRef {
    BuiltInsName getOwner();

    boolean getReified();

    TypeParameterInfo getCanonical();

    int getIndex();

    List getUpperBounds();

    boolean getVariance();

    int getFlags();
}
