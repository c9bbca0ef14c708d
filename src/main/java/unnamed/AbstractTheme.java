/*
 * Abstract subtype of AbstractPresenter that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTheme extends AbstractPresenter
{
}
