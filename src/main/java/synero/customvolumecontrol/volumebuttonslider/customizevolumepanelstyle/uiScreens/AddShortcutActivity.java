/*
 * Shows a fixed list of eight shortcut entries in a RecyclerView and passes a chosen entry back to
 * the caller as an activity result. onCreate builds the view binding by hand, logs an open event,
 * and loads an interstitial ad and a native ad. It then reads which of three launcher extras the
 * caller sent and hands the adapter the list, those flags and the saved selection, which it reads
 * as JSON from shared preferences. onShortcutSelected either shows a toast for a blocked entry or
 * sets the result and finishes. The key-code-4 press and the menu items also close the screen.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import app.volume.panel.DispatchLambda;

import app.shortcuts.ClickRouter;
import app.shortcuts.ShortcutAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.billing.BaseAccessibilityActivity;

import app.ads.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Type;
import java.util.ArrayList;

import includes.IncludedBinding;

import layouts.AddShortcutBinding;

import helpers.ViewFinder;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Any toast shown here is cancelled in onStop and onDestroy, so it does not stay on screen after
 * the user leaves.
 */
public final class AddShortcutActivity extends BaseAccessibilityActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays null until onCreate has found every required view, so later reads of it go through
     * null checks.
     */
    public AddShortcutBinding binding;
    /**
     * Only one of these three flags is set, taken from the first matching intent extra. They
     * decide which extra goes into the result intent.
     */
    public boolean isOxygenOs;
    public boolean isEmui;
    public boolean isColorOs;
    public ShortcutAdapter shortcutAdapter;
    /**
     * Cleared and refilled in each onCreate, so a recreated activity does not collect duplicate
     * entries.
     */
    public final ArrayList shortcutList = new ArrayList();
    /**
     * Holds the last toast so that a new one can cancel it first instead of stacking.
     */
    public Toast toast;
    /**
     * The ad manager is created on its first getValue in onCreate, and both ad loads reuse that
     * one instance.
     */
    public final Lazy lazyAdManager = LazyKt.lazy(new DispatchLambda(this, 1));

    /**
     * Logs one of two analytics events depending on the inherited isLocked flag.
     * onShortcutSelected sets that flag, so a back press after any pick logs the action event
     * rather than the no-action event.
     */
    public final void logBackPressed() {
        if (!this.isLocked) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            CommonUtils.logAnalyticsEvent(instance, "setngVolumShrCut_NoActn");
        } else {
            FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
            CommonUtils.logAnalyticsEvent(instance2, "setngVolumShrCutBak_Actn");
        }
    }

    /**
     * A blocked entry only shows a toast and leaves the screen open. Any other entry builds a
     * result intent whose extra depends on the launcher flag, then finishes.
     */
    public final void onShortcutSelected(ModelShortcuts modelShortcuts, boolean blocked) {
        // Set before the blocked check, so even a blocked pick counts as an action for
        // logBackPressed.
        this.isLocked = true;
        if (blocked) {
            Toast toast = this.toast;
            if (toast != null) {
                toast.cancel();
            }
            // Cancelling the old toast first means fast repeated taps show only the newest
            // message. Duration 0 is Toast.LENGTH_SHORT.
            this.toast = Toast.makeText(this, getString(2131952268), 0);
            Toast toast2 = this.toast;
            if (toast2 != null) {
                toast2.show();
            }
            return;
        }
        // The model extra is only added inside a flag branch. With no flag set, the screen
        // finishes without calling setResult.
        Intent intent = new Intent();
        if (this.isOxygenOs) {
            intent.putExtra("model", modelShortcuts);
            intent.putExtra("isOxygenOs", "isOxygenOs");
            // Result code -1 is Activity.RESULT_OK, and the caller reads the model and the flag
            // extra from this intent.
            setResult(-1, intent);
            finish();
        } else if (this.isEmui) {
            intent.putExtra("model", modelShortcuts);
            intent.putExtra("isEMUI", "isEMUI");
            setResult(-1, intent);
        } else if (this.isColorOs) {
            intent.putExtra("model", modelShortcuts);
            intent.putExtra("isColorOsExtra", "isColorOsExtra");
            setResult(-1, intent);
        }
        finish();
    }

    /**
     * Each required child view is looked up in turn. If any one is absent, control falls out of
     * the nested ifs to the throw at the end, which names the missing resource.
     */
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // missingId is updated before each lookup, so at the throw it holds the id of the first
        // view that was not found.
        int missingId = 2131361951;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361951);
        if (constraintLayout != null) {
            missingId = 2131362243;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362243);
            if (frameLayout != null) {
                missingId = 2131362326;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362326);
                if (shapeableImageView != null) {
                    missingId = 2131362813;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362813);
                    if (recyclerView != null) {
                        missingId = 2131362897;
                        View includedView = ViewBindings.findChildViewById(view, 2131362897);
                        if (includedView != null) {
                            // The included layout is bound as its own binding object inside the
                            // screen binding.
                            IncludedBinding included = IncludedBinding.bind(includedView);
                            missingId = 2131362993;
                            // The two text views are only checked for presence. They are not
                            // passed into the binding.
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362993);
                            if (textView != null) {
                                missingId = 2131363083;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363083);
                                if (textView2 != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                    // The binding is assigned before any ad or adapter code runs,
                                    // because that code reads it.
                                    this.binding = new AddShortcutBinding(constraintLayout2, frameLayout, shapeableImageView, recyclerView, included);
                                    setContentView(constraintLayout2);
                                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                                    CommonUtils.logAnalyticsEvent(instance, "setngVolumShrCut_Opn");
                                    // The interstitial is loaded here ahead of time, and the
                                    // native ad is placed into the binding's ad container.
                                    Lazy lazyValue = this.lazyAdManager;
                                    ((AdManager) lazyValue.getValue()).loadInterstitial("INTERSTITIAL_ADD_SHORTCUTS");
                                    AdManager adManager2 = (AdManager) lazyValue.getValue();
                                    AddShortcutBinding addShortcutBinding2 = this.binding;
                                    FrameLayout adContainer = addShortcutBinding2 != null ? (FrameLayout) addShortcutBinding2.adContainer : null;
                                    // The binding was assigned a few lines earlier, so this check
                                    // passes unless the container field is null.
                                    Intrinsics.checkNotNull(adContainer);
                                    adManager2.loadNativeAd(this, 2131558683, adContainer, "NATIVE_ADD_SHORTCUTS");
                                    // The three keys are tried in order and the first one present
                                    // wins. For example, extras holding both EMUIExtra and
                                    // ColorOsExtra set only isEmui.
                                    if (getIntent().getExtras() != null) {
                                        Bundle extras = getIntent().getExtras();
                                        Intrinsics.checkNotNull(extras);
                                        if (extras.containsKey("OxygenOsExtra")) {
                                            this.isOxygenOs = true;
                                        } else {
                                            Bundle extras2 = getIntent().getExtras();
                                            Intrinsics.checkNotNull(extras2);
                                            if (extras2.containsKey("EMUIExtra")) {
                                                this.isEmui = true;
                                            } else {
                                                Bundle extras3 = getIntent().getExtras();
                                                Intrinsics.checkNotNull(extras3);
                                                if (extras3.containsKey("ColorOsExtra")) {
                                                    this.isColorOs = true;
                                                }
                                            }
                                        }
                                    }
                                    ArrayList arrayList = this.shortcutList;
                                    arrayList.clear();
                                    // Eight fixed entries, each with an empty second field, a null
                                    // third field and false.
                                    arrayList.add(new ModelShortcuts("Open Sound Settings", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Device Settings", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Flashlight", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Toggle auto brightness", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Toggle rotation", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Mute Media volume", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Mute notification volume", "", (String) null, false));
                                    arrayList.add(new ModelShortcuts("Mute alarm volume", "", (String) null, false));
                                    // Orientation 1 is vertical, and false keeps the list in
                                    // normal, not reversed, order.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
                                    AddShortcutBinding addShortcutBinding3 = this.binding;
                                    if (addShortcutBinding3 != null) {
                                        ((RecyclerView) addShortcutBinding3.appsRecycler).setLayoutManager(linearLayoutManager);
                                    }
                                    boolean oxygenOs = this.isOxygenOs;
                                    boolean emui = this.isEmui;
                                    boolean colorOs = this.isColorOs;
                                    // The adapter is filled through its fields, not a constructor,
                                    // so all of them must be set before setAdapter below.
                                    ShortcutAdapter adapter = new ShortcutAdapter();
                                    adapter.shortcuts = arrayList;
                                    adapter.context = this;
                                    adapter.isOxygenOs = oxygenOs;
                                    adapter.isEmui = emui;
                                    adapter.isColorOs = colorOs;
                                    // The preferences handle goes into a static field of
                                    // ViewFinder, so other code reading that field sees this
                                    // instance.
                                    ViewFinder.shortcutPrefs = getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                                    Gson gson = new Gson();
                                    SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                                    // A missing key yields null, and Gson.fromJson returns null
                                    // for a null string, which leads to the empty-list branch.
                                    String savedJson = sharedPreferences != null ? sharedPreferences.getString("MyShortcutPref", null) : null;
                                    Type type = TypeToken.getParameterized(ArrayList.class, ModelShortcuts.class).getType();
                                    ArrayList savedShortcuts;
                                    // The JSON is parsed twice: the first parse only tests for
                                    // null, and the second produces the list that is kept.
                                    if (gson.fromJson(savedJson, type) == null) {
                                        savedShortcuts = new ArrayList();
                                    } else {
                                        Object parsed = gson.fromJson(savedJson, TypeToken.get(type));
                                        Intrinsics.checkNotNull(parsed);
                                        savedShortcuts = (ArrayList) parsed;
                                    }
                                    adapter.selectedShortcuts = savedShortcuts;
                                    this.shortcutAdapter = adapter;
                                    AddShortcutBinding addShortcutBinding4 = this.binding;
                                    if (addShortcutBinding4 != null) {
                                        ((RecyclerView) addShortcutBinding4.appsRecycler).setAdapter(adapter);
                                    }
                                    // The adapter gets a reference to this activity after it is
                                    // attached to the RecyclerView.
                                    ShortcutAdapter currentAdapter = this.shortcutAdapter;
                                    if (currentAdapter != null) {
                                        currentAdapter.activity = this;
                                    }
                                    AddShortcutBinding addShortcutBinding5 = this.binding;
                                    if (addShortcutBinding5 != null) {
                                        ((ShapeableImageView) addShortcutBinding5.backButton).setOnClickListener(new ClickRouter(this, 2));
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. The resource name of missingId goes into
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Cancels any visible toast so it does not outlive the screen.
     */
    public final void onDestroy() {
        super.onDestroy();
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Code 4 logs and closes the screen and returns true; other keys go to the default handling.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning true consumes key code 4 after logging and finishing. Every other key goes to
        // the default handling.
        if (keyCode == 4) {
            logBackPressed();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // 16908332 is android.R.id.home, which finishes the screen. Any other item shows its
        // numeric id in a toast, and the superclass result is returned either way.
        if (menuItem.getItemId() == 16908332) {
            finish();
        } else {
            Toast.makeText(this, "" + menuItem.getItemId(), 0).show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The toast is cancelled here too, so it disappears as soon as the screen is no longer
     * visible.
     */
    public final void onStop() {
        super.onStop();
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
