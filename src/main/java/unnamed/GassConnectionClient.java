/*
 * Serves two unrelated roles, chosen by the constructor and reusing the same untyped fields. In
 * mode 0, a 44-byte key is split into a 32-byte HMAC master key and a 12-byte tail, and updateKey
 * derives a DerivedKeyCipher from the 6-byte key id carried in a header. In mode 2, the object is
 * a load listener that opens CMSSingleDetailActivity on success or shows a message on failure.
 * Each method casts fields to its own mode's types, so it only works on an instance built by the
 * matching constructor.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

// Multi-purpose holder; the mode chosen by the constructor decides which members are used
public final class GassConnectionClient
        implements LoadListener {
    /**
     * Set to 0 by the key constructor and to 2 by the listener constructor.
     */
    public final int mode;
    /**
     * In mode 0 this is the 6-byte buffer holding the current key id; in mode 2 it is the CMS item
     * URL.
     */
    public final Object primaryValue;

    /**
     * In mode 0 these are the 12 key bytes after the master key; in mode 2 this is the failure
     * message text.
     */
    public final Object secondaryValue;
    /**
     * In mode 0 this is a 12-byte buffer; in mode 2 it is the View that the failure message is
     * shown against.
     */
    public final Object responseQueue;
    /**
     * In mode 0 this is the current DerivedKeyCipher, which is null until the first updateKey; in
     * mode 2 it is the fragment. It is not final because updateKey replaces it.
     */
    public Object holder;
    /**
     * In mode 0 this is the 32-byte master key; in mode 2 it is the activity used to launch the
     * detail screen.
     */
    public final Object client;

    public GassConnectionClient(byte[] keyBytes) {
        this.mode = 0;
        byte[] keyId = new byte[6];
        this.primaryValue = keyId;
        this.responseQueue = new byte[12];
        // A key other than exactly 44 bytes throws IllegalArgumentException, because 44 is 32
        // master-key bytes plus 12 trailing bytes.
        com.google.common.base.Preconditions.checkArgument(keyBytes.length == 44);
        this.client = Arrays.copyOf(keyBytes, 32);
        this.secondaryValue = Arrays.copyOfRange(keyBytes, 32, 44);
    }

    public GassConnectionClient(CmsItemDetailFragment2 cmsItemDetailFragment2, androidx.fragment.app.FragmentActivity activity, String cmsItemUrl, String suffix, View view) {
        this.mode = 2;
        this.holder = cmsItemDetailFragment2;
        this.client = activity;
        this.primaryValue = cmsItemUrl;
        this.secondaryValue = suffix;
        this.responseQueue = view;
    }

    /**
     * Returns the task's own exception, or an ExecutionException wrapping a generic
     * RuntimeException when the task has none, so the result is never null.
     */
    public static Exception extractException(com.google.android.gms.tasks.Task abstractTask2) {
        if (abstractTask2.getException() != null) {
            return abstractTask2.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    /**
     * The key id is header bytes 2 to 7, so the header needs at least 8 bytes. A new cipher is
     * derived only when there is no cipher yet or the id differs.
     */
    public void updateKey(final byte[] header) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        final byte[] keyId = (byte[]) this.primaryValue;
        if ((DerivedKeyCipher) holder != null) {
            // Keep the current cipher when the key id is unchanged
            int i = 0;
            // The loop stops at the first mismatch, so i reaches 6 only when all six id bytes
            // match.
            while (i < 6 && header[i + 2] == keyId[i]) {
                i++;
            }
            if (i >= 6) {
                return;
            }
        }
        // The new id is copied into the array that primaryValue refers to, so the next call
        // compares against it.
        System.arraycopy(header, 2, keyId, 0, 6);
        Provider provider = DerivedKeyCipher.provider;
        byte[] masterKey = (byte[]) this.client;
        // The derived key is the first 16 of the 32 bytes of HMAC-SHA256(master key, key id
        // followed by byte 0x01).
        Mac instance = Mac.getInstance("HMACSHA256");
        instance.init(new SecretKeySpec(masterKey, instance.getAlgorithm()));
        instance.update(keyId);
        instance.update((byte) 1);
        byte[] derivedKey = Arrays.copyOf(instance.doFinal(), 16);
        holder = new DerivedKeyCipher(derivedKey);
    }

    @Override
    public void onFailure2(VolleyError regAdCallback) {
        androidx.fragment.app.Fragment fragment = (CmsItemDetailFragment2) this.holder;
        if (fragment.getActivity() != null) {
            StringUtils3.showMessage(fragment.getActivity(), (View) this.responseQueue, (String) this.secondaryValue);
        }
    }

    @Override
    public void onSuccess(String value) {
        final androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.client;
        final Intent intent = new Intent(activity, CMSSingleDetailActivity.class);
        intent.putExtra("arg_url_cms_item", (String) this.primaryValue);
        intent.putExtra("arg_from", "from_tag");
        activity.startActivityForResult(intent, 3, null);
    }
}
