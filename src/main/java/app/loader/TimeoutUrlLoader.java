/*
 * Turns a GlideUrl into Glide load data backed by an HttpUrlFetcher, reading the timeout from
 * TIMEOUT_OPTION. When a cache binding is present, equal URLs are collapsed onto one cached
 * GlideUrl instance before the fetcher is built.
 */
package app.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

import model.UriData;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import binding.IncludedBinding;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

public final class TimeoutUrlLoader implements ModelLoader {
    public final IncludedBinding cache;
    /**
     * A memory-only option, so when no value is set, get returns the 2500 default.
     */
    public static final Option TIMEOUT_OPTION = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public TimeoutUrlLoader(IncludedBinding cache) {
        this.cache = cache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl model = (GlideUrl)obj;
        IncludedBinding cache = this.cache;
        if (cache != null) {
            // Reuse an equal model that is already cached, else cache this one
            UriData modelKey = UriData.obtain(model);
            ModelCache modelCache = (ModelCache) cache.modelCache;
            Object cached = modelCache.get(modelKey);
            // The lookup key goes back to the shared pool right after the lookup, and access to
            // the pool is synchronized.
            ArrayDeque pool = UriData.pool;
            synchronized (pool) {
                pool.offer(modelKey);
            }
            GlideUrl cachedModel = (GlideUrl) cached;
            if (cachedModel == null) {
                // A second key is obtained for storage because the first was just returned to the
                // pool and may be handed out again.
                modelCache.put(UriData.obtain(model), model);
            } else {
                model = cachedModel;
            }
        }
        int i3 = (Integer)options.get(TIMEOUT_OPTION);
        return new ModelLoader.LoadData(model, new HttpUrlFetcher(model, i3));
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts every model.
        return true;
    }
}
