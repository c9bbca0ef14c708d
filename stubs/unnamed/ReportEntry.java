// Stand-in for a class of the crash-reporting SDK (Firebase Crashlytics), which no registry here serves; see the class comment.
package unnamed;

import java.io.File;

/**
 * Stand-in for the crash-reporting SDK's queued report entry (a report sent with its session id and
 * the file it was read from). Only the members the tree reads: the report id and the report file.
 */
public final class ReportEntry {
    public final String reportId;
    public final File reportFile;

    public ReportEntry(String reportId, File reportFile) {
        this.reportId = reportId;
        this.reportFile = reportFile;
    }
}
