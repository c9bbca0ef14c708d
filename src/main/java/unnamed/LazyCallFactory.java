/*
 * Acts as an OkHttp call factory whose client is only taken from the Lazy when the first call is
 * created.
 */
package unnamed;

import kotlin.Lazy;
import okhttp3.Call;
import okhttp3.Request;

public final class LazyCallFactory implements Call.Factory {

  public final Lazy lazyClient;

  public LazyCallFactory(Lazy lazyClient) {
    this.lazyClient = lazyClient;
  }

  @Override
  public final Call newCall(Request request) {
    return ((Call.Factory) lazyClient.getValue()).newCall(request);
  }
}
