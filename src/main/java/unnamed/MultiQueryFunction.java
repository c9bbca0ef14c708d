/*
 * A single Function1 whose behaviour is chosen by the kind given to the constructor: invoke
 * switches on it and casts its argument to whatever that branch expects, so a wrong argument type
 * fails with ClassCastException. The branches name a throwable's class, pull a nested document
 * value, render a JSON map entry, turn a status id into a sort value, read MySection rows into
 * entities, compare user ids, unbox a pair's number, and by default clear schedule_requested_at on
 * workspec rows.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils;
import kotlin.jvm.functions.Function1;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.model.WatsonEmotion;
import com.welredor.android.event.api.model.WatsonInformation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class MultiQueryFunction implements Function1 {
    /**
     * Cases 2, 3, 5, 7, 10, 12 and 13 have their own branch; any other value runs the default
     * workspec update.
     */
    public final int kind;

    public MultiQueryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        String str;
        switch (this.kind) {
            case 2:
                Throwable throwable = (Throwable) it;
                // Uses Kotlin reflection for the simple class name, e.g. an IllegalStateException
                // gives "Error: IllegalStateException".
                return "Error: " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(throwable.getClass()).getSimpleName();
            case 3:
                WatsonInformation info = (WatsonInformation) it;
                WatsonEmotion watsonEmotion = info.e;
                // Either a missing emotion or a missing document yields null rather than throwing.
                WatsonEmotion.Document document = watsonEmotion == null ? null : watsonEmotion.a;
                if (document == null) {
                    return null;
                }
                return document.a;
            case 5:
                Map.Entry entry = (Map.Entry) it;
                String key = (String) entry.getKey();
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // printQuoted writes the key with surrounding quotes and JSON escaping, and the
                // value's toString follows the colon, e.g. key name with value 1 gives "name":1.
                kotlinx.serialization.json.internal.StringOpsKt.printQuoted(builder, key);
                str = builder.append(':').append(value).toString();
                return str;
            case 7:
                SportEvent2 sportEvent = (SportEvent2) it;
                NamedEntry namedEntry = sportEvent.getEstado();
                // A missing status or id counts as 0 and gives 100; id "3" gives 97, and a
                // non-numeric id throws NumberFormatException from parseInt.
                return Integer.valueOf(100 - ((namedEntry == null || (str = namedEntry.getId()) == null) ? 0 : Integer.parseInt(str)));
            case 10:
                // Rows come back in ascending position, so the list keeps the stored section
                // order.
                SqlStatement sectionStatement = ((SqlConnection) it).prepare("SELECT * FROM MySection ORDER BY position");
                try {
                    int idSectionIndex = StringUtils3.getColumnIndexOrThrow(sectionStatement, "idSection");
                    int nameSectionIndex = StringUtils3.getColumnIndexOrThrow(sectionStatement, "nameSection");
                    int urlIndex = StringUtils3.getColumnIndexOrThrow(sectionStatement, "url");
                    int positionIndex = StringUtils3.getColumnIndexOrThrow(sectionStatement, "position");
                    int idIndex = StringUtils3.getColumnIndexOrThrow(sectionStatement, "id");
                    ArrayList arrayList2 = new ArrayList();
                    while (sectionStatement.step()) {
                        String text = sectionStatement.isNull(idSectionIndex) ? null : sectionStatement.getText(idSectionIndex);
                        String text2 = sectionStatement.isNull(nameSectionIndex) ? null : sectionStatement.getText(nameSectionIndex);
                        String text3 = sectionStatement.isNull(urlIndex) ? null : sectionStatement.getText(urlIndex);
                        // A null position stays null; a stored long is narrowed to int.
                        Integer position = sectionStatement.isNull(positionIndex) ? null : Integer.valueOf((int) sectionStatement.getLong(positionIndex));
                        com.gi.elmundo.main.database.room.entity.MySection sectionItem = new com.gi.elmundo.main.database.room.entity.MySection(text, text2, text3, position);
                        // The row id is read without a null check and set after construction.
                        sectionItem.setId((int) sectionStatement.getLong(idIndex));
                        arrayList2.add(sectionItem);
                    }
                    return arrayList2;
                } finally {
                    // The statement is closed on every exit, including an exception while stepping
                    // or reading.
                    sectionStatement.close();
                }
            case 12:
                Triple triple = (Triple) it;
                // True when the first element's user id equals the first value of the second
                // element's pair.
                return Boolean.valueOf(StringUtils3.areEqual(((com.welredor.android.event.UserIdAndSessionId) triple.first).getUserId(), ((Pair2) triple.second).first));
            case 13:
                return Integer.valueOf(((Number) ((Pair2) it).second).intValue());
            default:
                SqlConnection connection = (SqlConnection) it;
                // Rows whose state is 2, 3 or 5 keep their value; every other row gets -1.
                SqlStatement prepare = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
                try {
                    prepare.step();
                    // The result is the number of rows changed by the update just stepped, read
                    // from the connection.
                    return Integer.valueOf(StatementBase.changesCount(connection));
                } finally {
                    prepare.close();
                }
        }
    }
}
