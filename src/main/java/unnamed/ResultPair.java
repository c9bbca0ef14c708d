/*
 * Pairs a handler with an item list in final fields; the list is stored by reference, not copied.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultPair
{
    public final ArrayList items;
    public final Processor3 handler;

    public ResultPair(
            Processor3 handler, ArrayList items)
    {
        this.handler = handler;
        this.items = items;
    }
}
