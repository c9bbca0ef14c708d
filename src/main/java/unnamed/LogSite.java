/*
 * Abstract source location of a log statement, given by class, method, line and file. getFilePath
 * is null unless overridden, and toString omits the file and file path when they are null.
 */
package unnamed;

public abstract class LogSite implements LogSiteKey {
    public static final UnknownStackFrame FACTORY = new UnknownStackFrame();

    public LogSite() {
    }

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();

    public abstract String getFileName();

    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder;
        (builder = new StringBuilder()).append("LogSite{ class=").append(this.getClassName());
        builder.append(", method=").append(this.getMethodName());
        builder.append(", line=").append(this.getLineNumber());
        if (this.getFileName() != null) {
            builder.append(", file=").append(this.getFileName());
        }

        if (this.getFilePath() != null) {
            builder.append(", filePath=").append(this.getFilePath());
        }

        builder.append(" }");
        return builder.toString();
    }
}
