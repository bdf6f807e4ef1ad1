/*
 * A back-press callback that stores a type code and a target, which is an activity or a fragment
 * manager. On each back press it hands itself to a fresh Ad_Backhandler. The activity constructor
 * starts enabled, and the fragment-manager constructor starts disabled with type 6.
 */
package app.ui.callbacks;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import app.backhandler.Ad_Backhandler;
import app.billing.BaseAccessibilityActivity;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CallbackRegistry extends OnBackPressedCallback {
    public FunctionReferenceImpl callback;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    public Object target;
    public int type;

    public CallbackRegistry(BaseAccessibilityActivity activity, int type) {
        // Starts enabled, so back presses reach this callback as soon as it is registered.
        this(true);
        this.type = type;
        this.target = activity;
    }

    public CallbackRegistry(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public CallbackRegistry(FragmentManager fragmentManager) {
        // Starts disabled, so a back press is not handled here until something enables the
        // callback.
        this(false);
        this.type = 6;
        this.target = fragmentManager;
    }

    /**
     * The screen's back press, registered with the activity's OnBackPressedDispatcher: the back
     * handler runs the branch that type selects, with this callback's target.
     */
    @Override
    public final void handleOnBackPressed() {
        // A new handler with an empty action is built on every press. It reads type and target
        // from this callback through setCurrentCallback.
        Ad_Backhandler backhandler = new Ad_Backhandler(() -> { });
        backhandler.setCurrentCallback(this);
        backhandler.handleOnBackPressed();
    }
}
