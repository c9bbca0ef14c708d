/*
 * Contract to test a ClassId, append its results to a list, or collect them filtered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

public interface SignalFilter {
    boolean accepts(ClassId classId);

    void appendTo(ClassId classId, ArrayList results);

    Collection collect(ClassId classId, Function1 filter);
}
