/*
 * Produces a parameter value for the ads loader, bounding the fetch by the init data's timeout
 * when one is set. With a positive timeout, the fetch runs on the fetcher's executor and the
 * caller waits at most that long. Otherwise fetcher.fetch() runs directly on the calling thread.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** 一个任务，用于从 {@link MsParameterFetcher} 获取 SPAM-MS 参数。 */
public final class ParameterLoaderTask implements Callable {

  public final AdsLoaderImpl adsLoader;
  public final WebViewInitData.JavaScriptNativeBridgeInitData initData;

  public ParameterLoaderTask(
      AdsLoaderImpl adsLoader, WebViewInitData.JavaScriptNativeBridgeInitData initData) {
    this.adsLoader = adsLoader;
    this.initData = initData;
  }

  @Override
  public final Object call() {
    MsParameterFetcher fetcher = adsLoader.k;
    Integer timeoutMs = this.initData.msParameterTimeoutMs();
    // A null, zero or negative timeout takes the unbounded direct path at the end.
    if (timeoutMs != null && timeoutMs.intValue() > 0) {
      Future future = fetcher.executor.submit(new FetchCallable(1, fetcher));
      try {
        return (String) future.get(timeoutMs.intValue(), TimeUnit.MILLISECONDS);
      } catch (InterruptedException | TimeoutException | ExecutionException e) {
        fetcher.instrumentation.report(InstrumentationData.Component.SPAM_MS_PARAMETER_LOADER,
            InstrumentationData.Method.GET_SPAM_MS_PARAMETER, e);
        // 超时返回 "17"，其他失败返回 "3"
        String result = e instanceof TimeoutException ? "17" : "3";
        // cancel(false) does not interrupt a fetch that is already running; it only stops one that
        // has not started.
        future.cancel(false);
        return result;
      }
    }
    return fetcher.fetch();
  }
}
