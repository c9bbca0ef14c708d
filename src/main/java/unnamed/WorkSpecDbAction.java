/*
 * Runs one of three prepared SQL statements on a SqlConnection, chosen by action. argument is
 * always bound as the single parameter, and the statement is closed whether the step succeeds or
 * throws. Action 0 reports whether a work spec has no prerequisite in a state other than 2. Action
 * 1 lists the ids of work specs under a given name whose state is not 2, 3 or 5. Any other code
 * increments a work spec's period_count.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class WorkSpecDbAction implements Function1 {
    public final int action;
    public final String argument;

    /**
     * The string comes first in the constructor and is stored as argument; i picks the statement.
     */
    public WorkSpecDbAction(String str, int i) {
        this.action = i;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.action) {
            case 0:
                SqlStatement dependencyQuery = ((SqlConnection) obj).prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    dependencyQuery.bindText(1, this.argument);
                    // COUNT(*)=0 yields 1 when no prerequisite has a state other than 2, so true
                    // means none remain; if step returns no row, the result is false.
                    if (dependencyQuery.step() && ((int) dependencyQuery.getLong(0)) != 0) {
                        z = true;
                    }
                    dependencyQuery.close();
                    return Boolean.valueOf(z);
                } catch (Throwable th) {
                    dependencyQuery.close();
                    throw th;
                }
            case 1:
                SqlStatement idQuery = ((SqlConnection) obj).prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    idQuery.bindText(1, this.argument);
                    ArrayList arrayList = new ArrayList();
                    // Collects every matching id; a name with no match returns an empty list.
                    while (idQuery.step()) {
                        arrayList.add(idQuery.getText(0));
                    }
                    idQuery.close();
                    return arrayList;
                } catch (Throwable th2) {
                    idQuery.close();
                    throw th2;
                }
            default:
                SqlStatement updateStatement = ((SqlConnection) obj).prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                try {
                    updateStatement.bindText(1, this.argument);
                    // step runs the update once; an unknown id changes no rows and still returns
                    // Unit.
                    updateStatement.step();
                    updateStatement.close();
                    return Unit.INSTANCE;
                } catch (Throwable th3) {
                    updateStatement.close();
                    throw th3;
                }
        }
    }
}
