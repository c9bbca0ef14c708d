/*
 * Callable that runs one of three jobs chosen by kind. Kind 0 builds a gzipped, Base64-encoded
 * heartbeat JSON payload from a HeartBeatController. Kind 1 returns a UserSource's lookalikes for
 * its query. Any other kind fetches the bytes at a URL and logs the timing. The argument is cast
 * to the type its kind expects without a check, so a mismatch throws ClassCastException.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Base64OutputStream;

import com.cyratra.lightnetwork.protocols.http.HttpBytesFetcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoaderJsFetchTask implements Callable {
    public final int kind;
    public final Object argument;

    public LoaderJsFetchTask(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    /**
     * Fixes kind 2, the URL fetch, and does not keep the manager argument.
     */
    public LoaderJsFetchTask(MobileLoaderJsManager mobileLoaderJsManager, String str) {
        this.kind = 2;
        this.argument = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        LoaderJsResult loaderJsResult;
        JSONObject jSONObject;
        JSONArray jSONArray;
        int i = this.kind;
        Object obj = this.argument;
        switch (i) {
            // The results are read under the controller's lock before the store is updated with a
            // SwitchFunction under the storage's own lock.
            case 0:
                HeartBeatController controller = (HeartBeatController) obj;
                synchronized (controller) {
                    HeartBeatStorage storage = (HeartBeatStorage) controller.storageProvider.get();
                    ArrayList results = storage.getAllResults();
                    synchronized (storage) {
                        storage.store.update(new SwitchFunction(storage));
                    }
                    jSONArray = new JSONArray();
                    for (int i3 = 0; i3 < results.size(); i3++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i3);
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("agent", heartBeatResult.userAgent);
                        jSONObject2.put("dates", new JSONArray(heartBeatResult.usedDates));
                        jSONArray.put(jSONObject2);
                    }
                    // Produces {"heartbeats":[{"agent":...,"dates":[...]},...],"version":"2"},
                    // with one object per stored result.
                    jSONObject = new JSONObject();
                    jSONObject.put("heartbeats", jSONArray);
                    jSONObject.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flags 11 combine Base64.URL_SAFE, NO_WRAP and NO_PADDING. The GZIP stream
                    // below writes into this stream, which writes into the byte buffer.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Closing gzip first writes its trailer into the Base64 stream, and
                        // closing Base64 then flushes its last bytes, so the buffer is complete
                        // only after both closes.
                        gZIPOutputStream.close();
                    } catch (Throwable th) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    base64OutputStream.close();
                    // The Base64 output is ASCII, so reading the buffer as UTF-8 gives it back
                    // unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            case 1:
                UserSource userSource = (UserSource) obj;
                return userSource.service.getLookalikes(userSource.query);
            default:
                String str = (String) obj;
                // The elapsedRealtime clock is monotonic, which keeps the measured fetch time
                // unaffected by wall-clock changes.
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                ConfigurableAdapter configurableAdapter = MobileLoaderJsManager.Companion;
                byte[] bArrFetchBytes = HttpBytesFetcher.fetchBytes(str, 5000, 5000);
                long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
                // A null byte array counts as a failure, and the task then returns null. On
                // success the result pairs the bytes with an elapsedRealtime timestamp taken after
                // the fetch.
                if (bArrFetchBytes != null) {
                    // Builds a log line such as "prefetch done url=U bytes=1024 ms=85".
                    StringBuilder sbU = StringBuilderHelper.concat("prefetch done url=", str, " bytes=", bArrFetchBytes.length, " ms=");
                    sbU.append(jElapsedRealtime2);
                    Logger3.log("TBLMobileLoaderJsManager", sbU.toString());
                    loaderJsResult = new LoaderJsResult(SystemClock.elapsedRealtime(), bArrFetchBytes);
                } else {
                    Logger3.log("TBLMobileLoaderJsManager", "prefetch failed url=" + str + " ms=" + jElapsedRealtime2);
                    loaderJsResult = null;
                }
                return loaderJsResult;
        }
    }
}
