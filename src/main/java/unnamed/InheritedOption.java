/*
 * An AccessLevel variant whose shared INHERITED constant is named inherited and has isFriends set
 * to false.
 */
package unnamed;

public final class InheritedOption extends AccessLevel
{
    public static final InheritedOption INHERITED = new InheritedOption("inherited", false);

    public InheritedOption(final String name, final boolean isFriends)
    {
        super(name, isFriends);
    }
}
