/*
 * Maps one ArrayContext to another; what transform does is left to implementations.
 */
package unnamed;

public interface Transformer3 {
    ArrayContext transform(ArrayContext context);
}
