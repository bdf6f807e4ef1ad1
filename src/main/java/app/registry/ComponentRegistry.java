/*
 * Holds a Context, a ComponentMonitor delegate and an entries map that starts empty.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import monitor.ComponentMonitor;

public final class ComponentRegistry {
    public final ComponentMonitor delegate;
    public final HashMap entries = new HashMap();
    public final Context context;

    public ComponentRegistry(Context context, ComponentMonitor delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
