/*
 * Opens request content from the app's bundled assets when the request URI is a file URI whose
 * first path segment is android_asset. A caller checks canHandle before fetch. fetch lazily gets
 * the context's AssetManager, opens the asset and wraps the stream in a FetchResult.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public final class AssetUriFetcher extends ThumbnailOptions {

  public AssetManager assetManager;
  public final Object lock;
  public final Context context;
  public AssetUriFetcher(Context context) {
    this.lock = new Object();
    this.context = context;
  }

  @Override
  public final boolean canHandle(ImageRequest5 request) {
    Uri uri = request.uri;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override
  public final FetchResult fetch(ImageRequest5 request, int sizeHint) throws IOException {
    AssetManager assets = this.assetManager;
    Object temp;
    if (assets == null) {
      temp = this.lock;
      synchronized(temp) {
        // The field is read again under the lock, so threads that raced past the null check store
        // the manager only once.
        assets = this.assetManager;
        if (assets == null) {
          assets = this.context.getAssets();
          this.assetManager = assets;
        }
      }
    }

    // strip the "/android_asset/" prefix from the decoded path
    StreamSource source = CommonHelpers.newStreamParser(assets.open(request.uri.getPath().substring(15)));
    return new FetchResult(source, 2);
  }
}
