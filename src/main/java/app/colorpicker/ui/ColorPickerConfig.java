/*
 * Collects the picker options in public fields, then show() sets up the round trip: a not-exported
 * receiver for the picker's ok and cancel actions, a main-thread coroutine that hands these
 * options over, and the activity start. Each show() makes a new receiver and keeps it in
 * colorReceiver.
 */
package app.colorpicker.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.ui.callbacks.ActionReceiver;
import colorpicker.ColorListener;
import com.custom.colorpicker.ColorPickerActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Opens the colour picker for one colour. The caller sets the initial colour (colorType), the ten
 * labels and the listener, then calls show(). The chosen colour comes back by the picker's "ok"
 * broadcast, which ActionReceiver (id 5) hands to colorListener; "ok" or "cancel" unregisters it.
 */
public final class ColorPickerConfig {
    public final Context context;
    /**
     * The colour the picker starts with (ColorPickerSetupCoroutine passes it on as initialColor).
     */
    public int colorType = -1;
    public boolean enableAlpha = true;
    public String colorPickerTitle = "Color Picker";
    public String colorPaletteTitle = "Colors Pallets";
    public String colorTitle = "Color";
    public String gradientTitle = "Gradient";
    public String doneTitle = "Done";
    public String applyTitle = "Apply";
    public String appliedTitle = "Applied";
    public String linearTitle = "Linear";
    public String radialTitle = "Radial";
    public String sweepTitle = "Sweep";
    public ColorListener colorListener;
    public BroadcastReceiver colorReceiver;

    public ColorPickerConfig(Context context) {
        this.context = context;
    }

    /**
     * Registers the result receiver, stores the picker details (ColorPickerSetupCoroutine, queued on
     * the main thread ahead of the picker's own start-up) and starts ColorPickerActivity.
     */
    public final void show() {
        // Kept in colorReceiver so the same instance can be unregistered once ok or cancel
        // arrives.
        colorReceiver = new ActionReceiver(this, 5);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ok");
        filter.addAction("cancel");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(context, colorReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Dispatchers.Main queues the body rather than running it here, so it runs after show()
        // returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorPickerSetupCoroutine(this, null));
        // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
        context.startActivity(new Intent(context, ColorPickerActivity.class));
    }
}
