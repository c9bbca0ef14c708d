/*
 * One class used in four roles, each picked by its constructor and each storing its own type in
 * target. The roles are a safe-character table for percent encoding, a Glide model-loader factory
 * and UriResolver over a ContentResolver, a one-shot key-set builder over SparseBooleanArray, and,
 * with sizeHint 2, a task runner backed by a main-looper Handler. plusForSpace doubles as the
 * state flag for the builder and runner roles. Each method casts target to the type of its own
 * role.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

public final class PercentEncoder implements com.bumptech.glide.load.model.ModelLoaderFactory, UriResolver {

    public static final char[] PLUS_CHARS = {'+'};

    /**
     * Array of the hexadecimal characters used to represent numbers.
     */
    public static final char[] HEX_DIGITS =
            { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    public boolean plusForSpace;
    public final Object target;

    public PercentEncoder(int sizeHint) {
        switch (sizeHint) {
            case 2:
                this.target = new Handler(Looper.getMainLooper(), new MessageCallback());
                break;
            default:
                this.target = new SparseBooleanArray();
                break;
        }
    }

    public PercentEncoder(String safeChars, boolean plusForSpace) {
        if (safeChars.matches(".*[0-9A-Za-z].*")) {
            Failures.illegalArgument("Alphanumeric characters are always 'safe' and should not be explicitly specified");
            throw null;
        }
        safeChars = safeChars + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        if (plusForSpace && safeChars.contains(" ")) {
            Failures.illegalArgument("plusForSpace cannot be specified when space is a 'safe' character");
            throw null;
        }
        this.plusForSpace = plusForSpace;
        char[] safeCharArray = safeChars.toCharArray();
        // boolean array indexed by char value, set for every safe char
        int maxChar = -1;
        for (char c : safeCharArray) {
            maxChar = Math.max((int) c, maxChar);
        }
        // Example: the safe characters "-_" plus the alphanumerics make 'z' (122) the largest, so
        // the table has 123 entries.
        boolean[] escapedCharsByIndex = new boolean[maxChar + 1];
        for (char c : safeCharArray) {
            escapedCharsByIndex[(int) c] = true;
        }
        this.target = escapedCharsByIndex;
    }

    public PercentEncoder(ContentResolver contentResolver, boolean z) {
        this.target = contentResolver;
        this.plusForSpace = z;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory bannerCallback) {
        return new com.bumptech.glide.load.model.UriLoader.StreamFactory((ContentResolver) target).build(bannerCallback);
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public Call2 resolve(Uri uri) {
        return new ContentCall((ContentResolver) target, uri, plusForSpace);
    }

    /**
     * The builder is one-shot: build sets the flag, after which both addKey and build fail
     * requireTrue.
     */
    public void addKey(int key) {
        SharedUtils.requireTrue(!plusForSpace);
        ((SparseBooleanArray) target).append(key, true);
    }

    public SparseBooleanSet build() {
        SharedUtils.requireTrue(!plusForSpace);
        plusForSpace = true;
        return new SparseBooleanSet((SparseBooleanArray) target);
    }

    public synchronized void runSafely(Value3 value3, boolean waitForCompletion) {
        // A task that arrives while another runs inline, or one passed with waitForCompletion
        // true, is posted as message 1 to the handler instead of running now.
        if (plusForSpace || waitForCompletion) {
            ((Handler) target).obtainMessage(1, value3).sendToTarget();
            return;
        }
        // The flag marks an inline run in progress, so a nested call made during run is posted
        // instead of recursing.
        plusForSpace = true;
        value3.run();
        plusForSpace = false;
    }
}
