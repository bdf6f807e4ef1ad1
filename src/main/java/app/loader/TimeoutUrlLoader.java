package app.loader;

import model.LoadData;
import model.Model;
import model.ModelCache;
import model.ModelLoader;
import model.UriData;

import cache.Cache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import binding.IncludedBinding;

import options.Option;
import options.Options;

/**
 * Builds an HttpUrlFetcher for each model. When a binding is present, equal models are
 * deduplicated through its model cache. It accepts every model.
 */
public final class TimeoutUrlLoader implements ModelLoader {
    public final IncludedBinding cache;
    public static final Option TIMEOUT_OPTION = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public TimeoutUrlLoader(IncludedBinding cache) {
        this.cache = cache;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Model model = (Model)obj;
        IncludedBinding cache = this.cache;
        if (cache != null) {
            // Reuse an equal model that is already cached, else cache this one
            UriData modelKey = UriData.obtain(model);
            Cache modelCache = (ModelCache) cache.modelCache;
            Object cached = modelCache.get(modelKey);
            // The lookup key goes back to the shared pool, under the pool's lock, once get has
            // run. That is why put below obtains a fresh key instead of reusing this one.
            ArrayDeque pool = UriData.pool;
            synchronized (pool) {
                pool.offer(modelKey);
            }
            Model cachedModel = (Model) cached;
            if (cachedModel == null) {
                modelCache.put(UriData.obtain(model), model);
            } else {
                model = cachedModel;
            }
        }
        // TIMEOUT_OPTION is declared with a default of 2500.
        int i3 = (Integer)options.get(TIMEOUT_OPTION);
        return new LoadData(model, new HttpUrlFetcher(model, i3));
    }

    @Override
    public final boolean accepts(Object obj) {
        return true;
    }
}
