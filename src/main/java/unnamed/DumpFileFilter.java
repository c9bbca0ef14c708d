/*
 * Filename filter whose mode is chosen by filterType. Mode 0 keeps names starting with "event".
 * Any other value keeps heap dump names, and from version code 3700002 on, those names must also
 * contain "profile_trigger-".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DumpFileFilter implements FilenameFilter
{
    public final int filterType;
    
    public DumpFileFilter(final int filterType) {
        this.filterType = filterType;
    }
    
    @Override
    public final boolean accept(final File file, final String s) {
        switch (this.filterType) {
            default: {
                // The extension checks use the lowercased name, so ".HPROF" matches too, while the
                // "profile_trigger-" check below is case-sensitive.
                final boolean b = s.toLowerCase().endsWith(".hprof") || s.toLowerCase().contains(".perfetto-java-heap-dump");
                boolean b2 = true;
                // The loop body returns on its first pass, so it runs exactly once.
                while (true) {
                    if (BuildInfo.getVersionCode() < 3700002) {
                        return b;
                    }
                    if (!b || !s.contains("profile_trigger-")) {
                        b2 = false;
                    }
                    return b2;
                }
            }
            case 0: {
                return s.startsWith("event");
            }
        }
    }
}
