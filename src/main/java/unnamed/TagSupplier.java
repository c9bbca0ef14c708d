/*
 * Supplies a string built from the tag: kind 0 gives the tag followed by a colon, so "user"
 * becomes "user:", and any other kind wraps the tag in an initialiseWithUser call text.
 */
package unnamed;

public final class TagSupplier implements ResultSupplier
{

    public final String tag;
    public final int kind;

    public TagSupplier(String tag, int kind) {
        this.kind = kind;

        this.tag = tag;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return tag.concat(":");
            default:
                return "SegmentEventProcessor::initialiseWithUser(" +
                        tag +
                        ")";
        }
    }
}
