/*
 * Comparator whose ordering is chosen by the kind fixed at construction: Format by bitrate,
 * Integers all tied, Map entries by String key, GradeRanking by name, and ActiveSessionUi for any
 * other kind, including 3.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class ElementComparator implements Comparator {
    public final int kind;

    public ElementComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object0, Object object1) {
        switch (this.kind) {
            case 0:
                // Higher bitrate sorts first.
                return ((com.google.android.exoplayer2.Format) object1).bitrate - ((com.google.android.exoplayer2.Format) object0).bitrate;
            case 1: {
                Integer first = (Integer) object0;
                Integer second = (Integer) object1;
                // All integers compare as equal, keeping the existing order.
                return 0;
            }
            case 2:
                Map.Entry entry0 = (Map.Entry) object0;
                // Case-sensitive natural String order of the keys; a null key throws
                // NullPointerException.
                return ((String) entry0.getKey()).compareTo(((String) ((Map.Entry) object1).getKey()));
            case 4: {
                GradeRanking ranking0 = (GradeRanking) object0;
                return ranking0.getNameGrade().compareTo(((GradeRanking) object1).getNameGrade());
            }
            default: {
                ActiveSessionUi first = (ActiveSessionUi) object0;
                ActiveSessionUi second = (ActiveSessionUi) object1;
                // A current device sorts first; otherwise later dates come first. For dates 100
                // and 200, signum(200 - 100) = 1, so the entry dated 100 goes after.
                return (int) (first.isCurrentDevice ? -1L : second.isCurrentDevice ? 1L : Long.signum(second.date - first.date));
            }
        }
    }
}
