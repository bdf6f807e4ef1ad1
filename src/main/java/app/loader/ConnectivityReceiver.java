/*
 * Passes a Context and model class to the base constructor, setting the fields build() reads.
 */
package app.loader;

import android.content.Context;

public final class ConnectivityReceiver extends BaseReceiver {
    public ConnectivityReceiver(Context context, Class<?> clazz) {
        super(context, clazz);
    }
}
