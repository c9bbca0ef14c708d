/*
 * Checks that the com.android.vending package is installed, enabled and signed with an expected
 * certificate, logging the reason each time it answers false. isPlayStoreValid does the package
 * lookups and passes the signatures to hasValidSignature, which hashes each certificate and
 * compares it with fixed digests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PlayStoreVerifier {
    public static final SimpleLogger logger = new SimpleLogger();

    public static boolean isPlayStoreValid(Context context) {
        SimpleLogger log = logger;
        Signature[] signatures;
        try {
            if (!context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                log.log("Play Store package is disabled.");
                return false;
            }
            // Flag 64 is PackageManager.GET_SIGNATURES, without which the signatures field is not
            // filled in.
            signatures = context.getPackageManager().getPackageInfo("com.android.vending", 64).signatures;
        } catch (PackageManager.NameNotFoundException unused2) {
            log.log("Play Store package is not found.");
            return false;
        }
        return hasValidSignature(signatures);
    }

    public static boolean hasValidSignature(Signature[] signatures) {
        SimpleLogger log = logger;
        if (signatures == null || signatures.length == 0) {
            log.log("Play Store package is not signed -- possibly self-built package. Could not verify.");
            return false;
        }
        ArrayList list = new ArrayList();
        for (Signature signature : signatures) {
            byte[] byteArray = signature.toByteArray();
            String string = "";
            try {
                // Each certificate is hashed with SHA-256 and encoded as URL-safe Base64 without
                // padding or line breaks (flags 11 = URL_SAFE | NO_WRAP | NO_PADDING).
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(byteArray);
                string = Base64.encodeToString(messageDigest.digest(), 11);
            } catch (NoSuchAlgorithmException unused) {
            }
            // Even when hashing fails, the empty placeholder is still listed for the log.
            list.add(string);
            // A single matching certificate is enough; later ones are not checked.
            if ("8P1sW0EPJcslw7UzRsiXL64w-O50Ed-RBICtay1g24M".equals(string)) {
                return true;
            }
            String str = Build.TAGS;
            // The second digest is accepted only on builds whose Build.TAGS contains dev-keys or
            // test-keys.
            if ((str.contains("dev-keys") || str.contains("test-keys")) && "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA".equals(string)) {
                return true;
            }
        }
        // Collected digests are joined with ", " so the log shows every certificate seen.
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append((CharSequence) ", ");
            }
        }
        log.log("Play Store package certs are not valid. Found these sha256 certs: [" + sb.toString() + "].");
        return false;
    }
}
