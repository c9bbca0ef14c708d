/*
 * LogSite with fixed placeholder values: angle-bracketed unknown labels for class and method, zero
 * for the line number and null for the file name. Code that reads getFileName must therefore
 * accept null.
 */
package unnamed;

public final class UnknownStackFrame extends LogSite
{
    @Override
    public final String getClassName() {
        return "<unknown class>";
    }
    
    @Override
    public final String getMethodName() {
        return "<unknown method>";
    }
    
    @Override
    public final int getLineNumber() {
        return 0;
    }
    
    @Override
    public final String getFileName() {
        return null;
    }
}
