/*
 * Serves several roles from one object. It opens raw resources as streams, builds Glide loaders
 * for input streams from its stored context, and closes the streams passed to writeValue. It also
 * starts a background task on a one-thread pool. The no-argument INSTANCE has a null context, so
 * build needs an object made with the two-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;


import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer implements com.bumptech.glide.load.model.ModelLoaderFactory, ResourceReader, MetadataLoader {
    public static final EmojiCompatInitializer INSTANCE = new EmojiCompatInitializer();
    public Context context;

    @Override
    public Object readResource(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResource(i);
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        return com.bumptech.glide.load.model.DirectResourceLoader.inputStreamFactory(this.context).build(registry);
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public void initialize(ViewTypeUtils viewTypeUtils) {
        NamedThreadFactory4 threadFactory = new NamedThreadFactory4("EmojiCompatInitializer");
        // Zero core threads and at most one worker that may idle 15 seconds. Because the queue is
        // unbounded, tasks never cause a second thread and run one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        // Lets the single worker exit when idle, so no thread stays after the work is done.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this object, the callback and the executor itself.
        threadPoolExecutor.execute(new TaskRunner4(2, this, viewTypeUtils, threadPoolExecutor));
    }

    @Override
    public Class getValueType() {
        return InputStream.class;
    }

    @Override
    public void writeValue(Object data) throws IOException {
        ((InputStream)data).close();
    }

    /**
     * The boolean argument is ignored.
     */
    public EmojiCompatInitializer(Context context, boolean z) {
        this.context = context;
    }

    public EmojiCompatInitializer() {
    }
}
