/*
 * Sets up a screen for a list of apps and implements AppsScreen. onCreate shows the lazily built
 * binding, loads a native ad into its container, and records which launcher extra the caller sent.
 * It then starts AllAppsRefreshThread with this activity and wires the back button. Any toast is
 * cancelled in onStop and onDestroy.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import app.shortcuts.ClickRouter;
import app.shortcuts.AppsScreen;

import databinding.AllAppsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.AllAppsViewFactory;

import app.billing.BaseAccessibilityActivity;

import app.ads.AdManager;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.shortcuts.AppListAdapter;

import app.ui.callbacks.AllAppsRefreshThread;

public final class AllAppsActivity extends BaseAccessibilityActivity implements AppsScreen {
    public static final int DEFAULT_FLAG = 0;
    public AppListAdapter adapter;
    public boolean hasOxygenOsExtra;
    public boolean hasEmuiExtra;
    public Toast toast;
    /**
     * The binding and the ad manager come from the same factory class with indexes 0 and 1. Each
     * is created on its first getValue and reused after that.
     */
    public final Lazy binding = LazyKt.lazy(new AllAppsViewFactory(this, 0));
    /**
     * Both lists start empty and are final, so their contents can change but the list objects stay
     * the same.
     */
    public final ArrayList allItems = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public final Lazy lazyAdManager = LazyKt.lazy(new AllAppsViewFactory(this, 1));

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((AllAppsBinding) this.binding.getValue()).root);
        ((AdManager) this.lazyAdManager.getValue()).loadNativeAd(this, 2131558673, ((AllAppsBinding) this.binding.getValue()).adContainer, "NATIVE_ALL_APPS");
        // The extra keys are checked in order, and at most one flag is set, from the first key
        // found.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            Intrinsics.checkNotNull(extras);
            if (extras.containsKey("OxygenOsExtra")) {
                this.hasOxygenOsExtra = true;
            } else {
                Bundle extras2 = getIntent().getExtras();
                Intrinsics.checkNotNull(extras2);
                if (extras2.containsKey("EMUIExtra")) {
                    this.hasEmuiExtra = true;
                } else {
                    Bundle extras3 = getIntent().getExtras();
                    Intrinsics.checkNotNull(extras3);
                    if (extras3.containsKey("ColorOsExtra")) {
                        this.hasOxygenOsExtra = true;
                    }
                }
            }
        }
        // The thread starts after the content view and the ad are set up, and the back button is
        // wired once the thread is running.
        new AllAppsRefreshThread(this).start();
        ((AllAppsBinding) this.binding.getValue()).backButton.setOnClickListener(new ClickRouter(this, 3));
    }

    /**
     * Cancels any visible toast so it does not stay up after the screen is gone.
     */
    public final void onDestroy() {
        super.onDestroy();
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home finishes the screen. Any other item shows its id in a toast, and the
        // superclass result is returned either way.
        if (menuItem.getItemId() == 16908332) {
            finish();
        } else {
            Toast.makeText(this, "" + menuItem.getItemId(), 0).show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Cancelling the toast here clears it as soon as the screen stops being visible.
     */
    public final void onStop() {
        super.onStop();
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
