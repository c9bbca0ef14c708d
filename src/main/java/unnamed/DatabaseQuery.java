/*
 * Runs one of two SQL statements on the connection passed as the receiver, chosen by mode and
 * bound to parameter. Mode 0 deletes the MySection rows whose url matches parameter; any other
 * mode returns the distinct tags stored for that work spec id. Each statement is closed in a
 * finally block, and any failure is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class DatabaseQuery implements kotlin.jvm.functions.Function1
{
    public final int mode;
    public final String parameter;

    public DatabaseQuery(String parameter, int mode)
    {
        this.mode = mode;
        this.parameter = parameter;
    }

    @Override
    public final Object invoke(Object receiver)
    {
        try
        {
            switch(mode)
            {
                case 0:
                {
                    SqlConnection _connection = (SqlConnection) receiver;
                    // parameter is a LIKE pattern, so any '%' or '_' in it acts as a wildcard.
                    final String query = "DELETE FROM MySection WHERE  url LIKE ?";
                    SqlStatement _stmt = _connection.prepare(query);
                    try
                    {
                        _stmt.bindText(1, parameter);
                        _stmt.step();
                    }
                    finally
                    {
                        _stmt.close();
                    }
                    return xzf.a;
                }
                default:
                {
                    SqlConnection _connection = (SqlConnection) receiver;
                    String query2 = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
                    SqlStatement _stmt2 = _connection.prepare(query2);
                    try
                    {
                        _stmt2.bindText(1, parameter);
                        ArrayList _result = new ArrayList();
                        // Each true step is one row, and column 0 of that row holds the tag.
                        while (_stmt2.step())
                        {
                            _result.add(_stmt2.getText(0));
                        }
                        return _result;
                    }
                    finally
                    {
                        _stmt2.close();
                    }
                }
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables pass through with
     * no throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
