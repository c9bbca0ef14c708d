/*
 * TagType subtype with no members of its own and one shared INSTANCE.
 */
package unnamed;

public final class EmptyTagType extends TagType {
    public static final EmptyTagType INSTANCE = new EmptyTagType();
}
