/*
 * Declares three abstract accessors, each supplying an Optional2 spec for subclasses.
 */
package unnamed;

public abstract class AbstractSpecProvider {
    public abstract Optional2 getFirstSpec();

    public abstract Optional2 getSecondSpec();

    public abstract Optional2 getThirdSpec();
}
