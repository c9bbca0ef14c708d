package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache of the Beltara image loader (ImageCache): one PNG file per URL (file name = SHA-1 of
 * the URL) in a directory; when the files exceed maxBytes the least recently used ones are removed.
 * Callers synchronize on ImageCache.lock.
 */
public final class DiskCache {

    public final File directory;
    public final long maxBytes;

    public DiskCache(File directory, long maxBytes) {
        this.directory = directory;
        this.maxBytes = maxBytes;
        if (!directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }
    }

    private File fileFor(String key) {
        String name;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            name = sb.toString();
        } catch (Exception e) {
            name = String.valueOf(key.hashCode());
        }
        return new File(directory, name);
    }

    public boolean contains(String key) {
        return key != null && fileFor(key).isFile();
    }

    /** @return the cached bitmap, or null when absent or unreadable (the file is then removed) */
    public Bitmap get(String key) {
        if (key == null) return null;
        File file = fileFor(key);
        if (!file.isFile()) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            return null;
        }
        //noinspection ResultOfMethodCallIgnored
        file.setLastModified(System.currentTimeMillis());
        return bitmap;
    }

    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) return;
        File file = fileFor(key);
        File tmp = new File(directory, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
            return;
        }
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        if (total <= maxBytes) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxBytes) break;
            total -= f.length();
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
    }
}
