/*
 * Combines several loaders into one: it handles a model if any loader does, and builds one load
 * that joins the fetchers of every loader that produced data under a single key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MultiModelLoader implements ViewDelegate {
  public final ArrayList loaders;
  public final KeyFactory keyFactory;

  public MultiModelLoader(ArrayList modelLoaders, KeyFactory keyFactory) {
    this.loaders = modelLoaders;
    this.keyFactory = keyFactory;
  }

  @Override
  public final boolean handles(Object model) {
    Iterator iterator = this.loaders.iterator();

    ViewDelegate modelLoader;
    do {
      if (!iterator.hasNext()) {
        return false;
      }

      modelLoader = (ViewDelegate)iterator.next();
    } while(!modelLoader.handles(model));

    return true;
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    ArrayList loaders = this.loaders;
    int size = loaders.size();
    // Sized to the loader count, the most fetchers the loop can add.
    ArrayList fetchers = new ArrayList(size);
    // The key from the last loader that returns data wins, overwriting earlier ones; if no loader
    // returns data, the result is null.
    ContentKey key = null;

    for(int i = 0; i < size; i++) {
      ViewDelegate modelLoader = (ViewDelegate) loaders.get(i);
      if (modelLoader.handles(model)) {
        LoadData data = modelLoader.buildLoadData(model, width, height, options);
        if (data != null) {
          key = data.key;
          fetchers.add(data.fetcher);
        }
      }
    }

    return !fetchers.isEmpty() && key != null ? new LoadData(key, new MultiFetcher(fetchers, keyFactory)) : null;
  }

  @Override
  public final String toString() {
    return "MultiModelLoader{modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
  }
}
