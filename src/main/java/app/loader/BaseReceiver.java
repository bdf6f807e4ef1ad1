/*
 * Acts as a multi-purpose base whose two untyped fields change meaning with the constructor. A
 * Context plus a model class feeds build(), which creates a UriModelLoader for Glide. A
 * HostComponent supports register(), which creates an ActionReceiver on demand, keeps it in
 * context and registers it on the host's context with the subclass's IntentFilter. wrapMenuItem
 * keeps MenuItemWrapperICS wrappers in a SimpleArrayMap stored in host. Each method casts the
 * fields to the type it expects, so callers must use only the methods that match the constructor
 * they chose.
 */
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.ui.callbacks.ActionReceiver;

import androidx.core.internal.view.SupportMenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import androidx.collection.SimpleArrayMap;

import host.HostComponent;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;

public abstract class BaseReceiver implements ModelLoaderFactory {
    // Holds a Context or the registered receiver, depending on the constructor used
    public Object context;
    // Holds the host component, the wrapped menu item map or the data class
    public Object host;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    public void unregister() {
        // Here context is read as the registered receiver, and when it is null nothing happens.
        ActionReceiver actionReceiver = (ActionReceiver) this.context;
        if (actionReceiver != null) {
            // An IllegalArgumentException from unregistering a receiver the host does not know is
            // swallowed.
            try {
                ((HostComponent) this.host).context.unregisterReceiver(actionReceiver);
            } catch (IllegalArgumentException unused) {
            }
            // Clearing the field lets the next register() build a fresh receiver.
            this.context = null;
        }
    }

    public BaseReceiver(HostComponent hostComponent) {
        this.host = hostComponent;
    }

    public BaseReceiver(Context context, Class<?> cls) {
        this.context = context;
        this.host = cls;
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not SupportMenuItem are returned unchanged and never cached.
        if (!((menuItem instanceof SupportMenuItem))) {
            return menuItem;
        }
        SupportMenuItem menuItemKey = (SupportMenuItem) menuItem;
        // The map is created on first use, so the same support item maps to the same wrapper
        // afterwards.
        if (host == null) {
            host = new SimpleArrayMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) host).get(menuItemKey);
        if (((menuItem2 == null))) {
            menuItem2 = new MenuItemWrapperICS((Context) context, menuItemKey);
            ((SimpleArrayMap) host).put(menuItemKey, menuItem2);
        }
        return menuItem2;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getId();

    public abstract void onEvent();

    public void register() {
        // Unregistering first keeps at most one live registration per object.
        unregister();

        IntentFilter createIntentFilter = createIntentFilter();

        // An empty filter leaves the object unregistered, because unregister() has already run.
        if (createIntentFilter.countActions() == 0) {
            return;
        }

        if ((context == null)) {
            context = new ActionReceiver(this, 3);
        }
        ((HostComponent) host).context.registerReceiver(
                (ActionReceiver) context,
                createIntentFilter
        );
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // host must hold the model class here, and it is requested as the output type of both the
        // File and the Uri delegate loaders.
        return new UriModelLoader(
                (Context) context,
                factory.build(File.class, (Class<?>) host),
                factory.build(Uri.class, (Class<?>) host),
                (Class<?>) host
        );
    }
}
