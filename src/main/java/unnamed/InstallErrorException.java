/*
 * ApiException whose Status carries a nonzero install error code and a readable message built from
 * the InstallErrorCodes tables.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;
import com.google.android.gms.common.api.ApiException;

public final class InstallErrorException extends ApiException {
    public InstallErrorException(int i) {
        super(new Status(i, buildMessage(i), null, null));
        // Zero is rejected after logging: throw null raises a NullPointerException.
        if (i == 0) {
            Logger7.log("errorCode should not be 0.");
            throw null;
        }
    }

    private static String buildMessage(int i) {
        Locale locale = Locale.getDefault();
        Integer valueOf = Integer.valueOf(i);
        HashMap hashMap = InstallErrorCodes.messages;
        Integer valueOf2 = Integer.valueOf(i);
        // Text is used only when both tables hold the code, as the message plus a reference link
        // with its anchor. Otherwise it is empty, so an unknown code 7 gives "Install Error(7): ".
        String concat = (hashMap.containsKey(valueOf2) && InstallErrorCodes.anchors.containsKey(valueOf2)) ? ((String) hashMap.get(valueOf2)) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + ((String) InstallErrorCodes.anchors.get(valueOf2)) + ")" : "";
        Object[] objArr = new Object[2];
        objArr[0] = valueOf;
        objArr[1] = concat;
        return String.format(locale, "Install Error(%d): %s", objArr);
    }
}
