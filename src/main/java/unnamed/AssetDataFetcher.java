/*
 * Loads one asset through a subclass-supplied opener and reports the result to a callback, keeping
 * the opened object so it can be closed later. loadData calls openAsset, stores the result in data
 * and hands it to onSuccess2. cleanup later passes that same object to closeData, so cleanup only
 * has work after a successful loadData.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetDataFetcher implements Call2 {
    public final AssetManager assetManager;
    public final String assetPath;
    public Object data;

    public AssetDataFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj == null) {
            return;
        }
        try {
            closeData(obj);
        } catch (IOException unused) {
        }
    }

    public abstract void closeData(Object obj) throws IOException;

    @Override
    public final int getDataSource() {
        return 1;
    }

    public abstract Object openAsset(AssetManager assetManager, String str) throws IOException;

    @Override
    public final void loadData(oeb priority, Callback2 callback) {
        try {
            Object asset = openAsset(this.assetManager, this.assetPath);
            this.data = asset;
            callback.onSuccess2(asset);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onFailure(e);
        }
    }
}
