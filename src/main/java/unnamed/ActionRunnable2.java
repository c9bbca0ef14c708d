/*
 * Runs one of three deferred actions chosen by caseId, casting the four constructor arguments to
 * the types that action expects. Case 0 forwards them to a static network-manager call, case 1
 * prints one enum value through a printer, and every other id writes a session's metadata to disk.
 * Callers must pass objects whose runtime types match the chosen case, or the casts in run() throw
 * ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.amazon.aps.shared.util.APSNetworkManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); only 0 and 1 are handled explicitly, and any other value takes
     * the metadata-writing default branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionRunnable2(Object first, Object second, Object third, Object fourth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                APSNetworkManager.a((APSNetworkManager) first, (String) second, (String) third, (String) fourth);
                return;
            case 1:
                EnumValueEntry entry = (EnumValueEntry) first;
                EnumPrinter printer = (EnumPrinter) second;
                EnumInfo enumInfo = (EnumInfo) third;
                EnumValueInfo enumValueInfo = (EnumValueInfo) fourth;
                printer.printValue(entry.number, (GeneratedEnumValue) entry.value, enumInfo, enumValueInfo);
                return;
            default:
                // Persists the user id, then the custom keys and the list entries of the session.
                UserMetadataHolder metadata = (UserMetadataHolder) first;
                String sessionId = (String) second;
                Map map = (Map) third;
                List list = (List) fourth;
                MetadataFileStore store = metadata.metadataStore;
                AtomicMarkableReference userIdReference = metadata.userIdRef;
                // The user-data file is written only when a user id is set; a null reference goes
                // straight to the keys and the list.
                if (userIdReference.getReference() != null) {
                    String userId = (String) userIdReference.getReference();
                    File file = store.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject json = new UserIdJsonObject();
                        json.put("userId", userId);
                        String text = json.toString();
                        // Opening the FileOutputStream creates or truncates the session's
                        // user-data file, so it ends up holding only this one JSON object.
                        BufferedWriter openedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFileStore.CHARSET));
                        try {
                            openedWriter.write(text);
                            openedWriter.flush();
                            CloseUtils.closeOrLog(openedWriter, "Failed to close user metadata file.");
                        } catch (Exception e) {
                            // A failed write or flush is logged and swallowed, and the writer is
                            // still closed. The outer catch handles failures while building the
                            // JSON or opening the stream, where writer may still be null.
                            writer = openedWriter;
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                            CloseUtils.closeOrLog(writer, "Failed to close user metadata file.");
                        } catch (Throwable th) {
                            // Errors that are not Exceptions still close the writer before
                            // propagating.
                            CloseUtils.closeOrLog(openedWriter, "Failed to close user metadata file.");
                            throw th;
                        }
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                        CloseUtils.closeOrLog(writer, "Failed to close user metadata file.");
                    }
                }
                // An empty map or list is skipped, so no writeKeys or writeEntries call is made
                // for it.
                if (!map.isEmpty()) {
                    store.writeKeys(sessionId, map, false);
                }
                if (!list.isEmpty()) {
                    store.writeEntries(sessionId, list);
                    return;
                }
                return;
        }
    }
}
