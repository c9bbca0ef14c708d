/*
 * Decides whether the host app is signed with a debug certificate. It asks the package manager for
 * the app's signatures, parses each one as an X.509 certificate, and checks whether the
 * certificate's subject name contains "CN=Android Debug". A missing package, an unparsable
 * certificate or a null signatures array is logged and gives false; other exceptions are not
 * caught here.
 */
package com.cyratra.androidinternal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class BuildUtils {
    private final static String TAG = BuildUtils.class.getSimpleName();
    private static final String DEBUG_PRINCIPAL_ID = "CN=Android Debug";

    public static boolean isHostAppInDebugMode(Context context) {
        boolean isDebugMode = false;
        try {
            // The package name comes from the given context, while the package manager comes from
            // its application context.
            Signature[] signatures = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (Signature signature : signatures) {
                X509Certificate cert = (X509Certificate) cf.generateCertificate(
                        new ByteArrayInputStream(signature.toByteArray()));
                String subjectDN = cert.getSubjectX500Principal().getName();
                // This is overwritten for each certificate, but the break below stops at the first
                // match, so a true result is never replaced by a later false.
                isDebugMode = subjectDN.contains(DEBUG_PRINCIPAL_ID);
                Logger.d(TAG, subjectDN);
                if(isDebugMode){
                    break;
                }
            }
        } catch (NullPointerException e) {
            // A null signatures array ends up here, because the for-each loop dereferences it.
            Logger.d(TAG, e.getLocalizedMessage());
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(TAG, e.getLocalizedMessage());
        } catch (CertificateException e) {
            Logger.d(TAG, e.getLocalizedMessage());
        }
        return isDebugMode;
    }
}
