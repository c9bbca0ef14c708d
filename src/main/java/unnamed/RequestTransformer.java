/*
 * Single-method contract that maps a TypeVariableAnnotatedType to a TypeParameterInfo.
 */
package unnamed;

public interface RequestTransformer {
    TypeParameterInfo transform(TypeVariableAnnotatedType differentiableStartRequest);
}
