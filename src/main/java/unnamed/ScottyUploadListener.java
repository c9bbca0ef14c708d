/*
 * Base listener for a Scotty upload: the error and response callbacks close the current stream
 * first and then decide whether the upload is over. A non-recoverable error, or a response whose
 * status is not retryable, leads to the subclass's finishUpload. A recoverable or null error, or a
 * retryable status, returns without finishing. Progress callbacks only log the bytes sent so far
 * at debug level.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class ScottyUploadListener extends StringUtils3
{
    /**
     * Declared volatile so writes are visible across threads; closeStream resets it to null even
     * when close throws.
     */
    public volatile UploadStream stream;
    
    public final void closeStream() {
        if (this.stream == null) {
            return;
        }
        try {
            this.stream.close();
        }
        finally {
            this.stream = null;
        }
    }
    
    public void onStatusMessage(final String message) {}
    
    public abstract void finishUpload();
    
    @Override
    public final void onUploadError(final UploadError error) {
        this.closeStream();
        // A null error still closes the stream, but finishUpload is not called.
        if (error != null && !ConstructorListas.isRecoverable(error.code)) {
            Log.w("FirebaseCrashlytics", "Scotty upload is in an unrecoverable state!", (Throwable)null);
            this.finishUpload();
        }
    }
    
    @Override
    public final void onUploadResponse(final TemporalAccessor response) {
        this.closeStream();
        // Retryable statuses leave the upload running.
        if (response != null && (response.status == 504 || response.status == 503 || response.status == 502 || response.status == 500 || response.status == 429 || response.status == 425 || response.status == 408)) {
            return;
        }
        final int status = response.status;
        final String uploadId = ((ResponseHeaders)response.headers).getHeader("X-GUploader-UploadID");
        String body;
        // InputStream.readAllBytes exists on Android only from API 33, so older devices log an
        // empty body.
        if (Build.VERSION.SDK_INT < 33) {
            body = "";
        }
        else {
            // try-with-resources closes the body stream; if reading fails, the exception message
            // is logged in place of the body.
            try (final InputStream inputStream = (InputStream)response.body) {
                body = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
            }
            catch (IOException ex) {
                body = ex.getMessage();
            }
        }
        // Example: status 200, upload id abc and body ok produce "Scotty upload returned; status
        // 200, uploadId: abc: ok".
        final StringBuilder sb = new StringBuilder("Scotty upload returned; status ");
        sb.append(status);
        sb.append(", uploadId: ");
        sb.append(uploadId);
        sb.append(": ");
        sb.append(body);
        final String string = sb.toString();
        // Level 3 is Log.DEBUG; the message is built even when logging at that level is off.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", string, (Throwable)null);
        }
        this.finishUpload();
    }
    
    @Override
    public final void onUploadProgress(final UploadProgress progress) {
        // Built on every progress call, before the debug-level check.
        final String format = String.format("Still uploading heap dump; so far: %d", progress.getBytesSoFar());
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", format, (Throwable)null);
        }
    }
}
