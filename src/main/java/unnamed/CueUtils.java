/*
 * Holds a fixed line-height fraction of 0.125 / 18, about 0.00694, and a lookup that tells whether
 * a cue is shown.
 */
package unnamed;

import java.util.List;

public abstract class CueUtils {

    public static final float LINE_HEIGHT_FRACTION;

    static {
        LINE_HEIGHT_FRACTION = 0.125f / 18.0f;
    }

    public static final boolean isNotDisplayedAt(CueList cueList, long id) {
        List cues = cueList.cues;
        int size = cues.size();
        int i = 0;
        Object next;

        while (true) {
            if (i >= size) {
                next = null;
                break;
            }

            next = cues.get(i);

            // Stops at the first cue whose id matches; the result is true when no cue matches or
            // the matching cue is not displayed.
            if (s6b.a(((Cue2) next).id, id)) {
                break;
            }
            i++;
        }
        Cue2 cue2 = (Cue2) next;

        return !(cue2 != null && cue2.displayed);
    }
}
