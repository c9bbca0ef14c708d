/*
 * Hashes the given text with SecurityUtils.getSHA256. When the digest matches a fixed hex value,
 * it deliberately throws a NullPointerException to cause a test crash. Any other input is only
 * logged as an error.
 */
package com.cyratra.androidinternal.utils;


public class GuehUtil {

    private static final String TAG = "GuehUtil";

    public static void testGUEH(String testGUEHInfo) {
        String testGUEHInfoAsSHA256 = SecurityUtils.getSHA256(testGUEHInfo);

        if (testGUEHInfoAsSHA256.toLowerCase().equalsIgnoreCase("376c21021b2800b444ae9214a5b251460c04490611dadf1585987e12ce0b6c21")){
            throw new NullPointerException("TestSdk_NullPointerException");
        }else{
            Logger.e(TAG, "testGUEH wrong password");;
        }
    }
}
