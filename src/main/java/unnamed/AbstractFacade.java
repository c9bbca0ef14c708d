/*
 * Abstract base that adds nothing to the Configurable contract it implements.
 */
package unnamed;

public abstract class AbstractFacade implements Configurable {
}
