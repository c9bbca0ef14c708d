/*
 * Holds a segment list, a length and a current index, plus shared ListenerRegistry instances made
 * from the characters ':' and '*'.
 */
package unnamed;

import java.util.ArrayList;

public final class PathPattern {
    public static final ListenerRegistry colonSplitter = ListenerRegistry.ofChar(':');
    public static final ListenerRegistry starSplitter = ListenerRegistry.ofChar('*');
    public final ArrayList segments = new ArrayList();
    public int length;
    public int index = 0;
}
