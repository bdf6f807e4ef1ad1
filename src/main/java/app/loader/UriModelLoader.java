/*
 * Serves as a Glide loader for Uri models. On API 29 and above it claims MediaStore URIs and hands
 * the real work to a UriFetcher, giving it both delegate loaders, the requested size, the options
 * and the model class. The load data is keyed by the Uri itself.
 */
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;

import app.indexed.CommonUtils;

import com.bumptech.glide.signature.ObjectKey;

public final class UriModelLoader implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileLoader;
    public final Class mediaStoreImageThumbLoader;
    public final ModelLoader uriLoader;

    public UriModelLoader(Context context, ModelLoader modelLoader, ModelLoader modelLoader2, Class cls) {
        // Keeping the application context avoids holding on to a short-lived context.
        this.appContext = context.getApplicationContext();
        this.fileLoader = modelLoader;
        this.uriLoader = modelLoader2;
        this.mediaStoreImageThumbLoader = cls;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri)obj;
        return new ModelLoader.LoadData(new ObjectKey(uri), new UriFetcher(this.appContext, this.fileLoader, this.uriLoader, uri, i, i2, options, this.mediaStoreImageThumbLoader));
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri)obj;
        // Below API 29 no Uri is handled, which leaves such URIs to other registered loaders.
        if (Build.VERSION.SDK_INT >= 29) {
            return CommonUtils.isMediaStoreUri(uri);
        } else {
            return false;
        }
    }
}
