/*
 * A SimpleTypeVisitor8 subclass with no overrides, so every visit uses the inherited
 * defaultAction.
 */
package unnamed;

import javax.lang.model.util.SimpleTypeVisitor8;

public final class TypeNameVisitor extends SimpleTypeVisitor8 {}
