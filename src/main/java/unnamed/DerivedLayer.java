/*
 * Abstract subclass of BaseLayer that declares no members of its own.
 */
package unnamed;

public abstract class DerivedLayer extends BaseLayer {}
