/*
 * Supplies a SharedPreferences-backed name-value store and a BiPredicate that tests null-safe
 * equality through y.a. The factory opens the named preferences file with the given encryption
 * manager, then picks the storage class by checking the value type against Long and String.
 */
package io.reactivex.internal.functions;

import android.content.Context;

import com.microsoft.identity.common.crypto.AndroidAuthSdkStorageEncryptionManager;
import com.microsoft.identity.common.internal.cache.SharedPreferencesFileManager;
import com.microsoft.identity.common.internal.util.AbstractSharedPrefNameValueStorage;
import com.microsoft.identity.common.internal.util.SharedPrefStringNameValueStorage;
import com.microsoft.identity.common.internal.util.SharedPreferenceLongStorage;

import unnamed.Failures;

public final class z implements io.reactivex.functions.BiPredicate {
    public static final AbstractSharedPrefNameValueStorage _access$getNameValueStore(Context context, String name,
            AndroidAuthSdkStorageEncryptionManager manager) {
        SharedPreferencesFileManager sharedPreferences = SharedPreferencesFileManager.getSharedPreferences(context, name,
                manager);
        // Chooses the storage by value type; only Long and String are supported.
        if (!long.class.isAssignableFrom(String.class) && !Long.class.isAssignableFrom(String.class)) {
            if (!String.class.isAssignableFrom(String.class) && !String.class.isAssignableFrom(String.class)) {
                Failures.fail("Only Long and String are natively supported as types");
                return null;
            }
            return new SharedPrefStringNameValueStorage(sharedPreferences);
        }
        return new SharedPreferenceLongStorage(sharedPreferences);
    }

    @Override // io.reactivex.functions.BiPredicate
    public final boolean test(Object obj, Object obj2) {
        return y.a(obj, obj2);
    }
}
