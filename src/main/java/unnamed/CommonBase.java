/*
 * Abstract type that adds no members to BaseComponent; subclasses only gain it as a common parent.
 */
package unnamed;

public abstract class CommonBase extends BaseComponent {
}
