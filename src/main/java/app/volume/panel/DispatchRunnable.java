/*
 * Runs one small action selected by kind, with the target field cast to a different type for each
 * kind. The actions are: a short vibration, re-showing the preview image of the first row in one
 * of three lists or of a given holder, making a button clickable again, rebuilding the list of
 * installed launchable apps minus those already chosen, building the settings list, storing
 * subscription prices, and requesting the soft keyboard. The kinds share no state with each other.
 * Kind 14 writes only static price strings, and kind 8 rebuilds lists held by its activity.
 */
package app.volume.panel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.android.billingclient.api.ProductDetails;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.content.ContextCompat;
import databinding.AboutAppBinding;
import databinding.AllAppsBinding;
import app.indexed.CommonUtils;
import kotlin.Lazy;
import kotlin.Triple;
import helpers.MathUtils;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ui.SettingsAdapter;
import app.shortcuts.AppListAdapter;
import app.ui.VolumePanelsAdapter;
import app.ui.callbacks.ObjectFactory;
import app.view.PreDrawDispatcher;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AboutAppActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

/**
 * Runs one of several unrelated actions chosen by kind; target must be of the type that kind casts
 * it to, otherwise run throws ClassCastException. Kinds that ran library code (R8-merged lambdas)
 * are removed, so any other value does nothing.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The kinds handled are 0, 1, 2, 4, 6, 7, 8, 11, 12, 13, 14 and 15.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Used both as the LinearLayoutManager orientation (VERTICAL is 1) and as the
        // showSoftInput flag (SHOW_IMPLICIT is 1).
        int one = 1;
        switch (this.kind) {
            case 0:
                ((Vibrator) this.target).vibrate(150L);
                return;
            case 1:
                VolumeController volumePanelAdapter = (VolumeController) this.target;
                // Only adapter position 0 is touched. findViewHolderForAdapterPosition returns
                // null when that row is not laid out, and then nothing happens.
                PanelViewHolder holder = (PanelViewHolder) volumePanelAdapter.recyclerView.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    View imageView = holder.previewImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 2:
                PanelStylesAdapter panelStylesAdapter = (PanelStylesAdapter) this.target;
                // Works the same way as kind 1 for the styles adapter, but shows thumbImage.
                PanelViewHolder2 dataObject = (PanelViewHolder2) panelStylesAdapter.recyclerView.findViewHolderForAdapterPosition(0);
                if (dataObject != null) {
                    View imageView = dataObject.thumbImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 4:
                VolumePanelsAdapter volumePanelsAdapter = (VolumePanelsAdapter) this.target;
                // This is app.ui.PanelViewHolder, a different class from the PanelViewHolder of
                // this package used in kinds 1 and 6.
                app.ui.PanelViewHolder holder2 = (app.ui.PanelViewHolder) volumePanelsAdapter.recyclerView.findViewHolderForAdapterPosition(0);
                if (holder2 != null) {
                    View imageView = holder2.previewImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 6:
                // The holder itself is the target here, so there is no position lookup, and a null
                // target is tolerated.
                PanelViewHolder panelViewHolder = (PanelViewHolder) this.target;
                if (panelViewHolder != null) {
                    View imageView = panelViewHolder.previewImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 7:
                AboutAppActivity aboutAppActivity = (AboutAppActivity) this.target;
                ((AboutAppBinding) aboutAppActivity.binding.getValue()).moreAppsButton.setClickable(true);
                return;
            case 8:
                AllAppsActivity allAppsActivity = (AllAppsActivity) this.target;
                ArrayList arrayList = allAppsActivity.allItems;
                // The list is cleared first, so running this again rebuilds the list instead of
                // appending duplicates.
                arrayList.clear();
                // Flags value 0 requests no extra package data. On newer Android versions, package
                // visibility rules limit which packages are returned.
                List<PackageInfo> installedPackages = allAppsActivity.getPackageManager().getInstalledPackages(0);
                Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
                for (PackageInfo packageInfo : installedPackages) {
                    Intrinsics.checkNotNull(packageInfo);
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    Intrinsics.checkNotNull(applicationInfo);
                    // keep only launchable apps that are not system apps
                    if ((applicationInfo.flags & 1) == 0 && allAppsActivity.getPackageManager().getLaunchIntentForPackage(String.valueOf(packageInfo.applicationInfo != null ? packageInfo.applicationInfo.packageName : null)) != null) {
                        arrayList.add(packageInfo);
                    }
                }
                ArrayList arrayList2 = allAppsActivity.selectedItems;
                // Removes apps that are already chosen as shortcuts. For each selected item, the
                // inner loop finds the first installed app with the same package name, removes it
                // and breaks out. size2 is re-read on every outer pass, so each removal shortens
                // later scans. Example: with apps A, B and C listed and B selected, the inner loop
                // matches at i2 = 1 and leaves A and C.
                if (!arrayList2.isEmpty()) {
                    int size = arrayList2.size();
                    for (int i = 0; i < size; i++) {
                        int size2 = arrayList.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            ApplicationInfo applicationInfo2 = ((PackageInfo) arrayList.get(i2)).applicationInfo;
                            if (Intrinsics.areEqual(applicationInfo2 != null ? applicationInfo2.packageName : null, ((ModelShortcuts) arrayList2.get(i)).getPackageName())) {
                                try {
                                    arrayList.remove(i2);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
                // A new adapter is built on every run from the filtered list and the activity's
                // two device flags.
                allAppsActivity.adapter = new AppListAdapter(arrayList, allAppsActivity, allAppsActivity.hasOxygenOsExtra, allAppsActivity.hasEmuiExtra);
                RecyclerView recyclerView = ((AllAppsBinding) allAppsActivity.binding.getValue()).appsRecycler;
                recyclerView.setLayoutManager(new LinearLayoutManager(allAppsActivity, one, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(allAppsActivity.adapter);
                recyclerView.setNestedScrollingEnabled(false);
                // 0 is View.VISIBLE, so the list appears only after the adapter is set.
                recyclerView.setVisibility(0);
                AppListAdapter appListAdapter = allAppsActivity.adapter;
                if (appListAdapter != null) {
                    // The activity becomes the adapter's callback only after the adapter is
                    // attached to the recycler.
                    appListAdapter.callback = allAppsActivity;
                    return;
                }
                return;
            case 11:
                int screenId = AppSettingsActivity.DEFAULT_FLAG;
                AppSettingsActivity appSettingsActivity = (AppSettingsActivity) this.target;
                ArrayList arrayList3 = new ArrayList();
                // Each Triple holds two resource strings and an optional drawable, and some rows
                // carry null. SettingsAdapter receives the list in the order built here.
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951975), appSettingsActivity.getString(2131951975), null));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951900), appSettingsActivity.getString(2131951900), null));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951903), appSettingsActivity.getString(2131951901), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231277)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951971), appSettingsActivity.getString(2131951971), null));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951724), appSettingsActivity.getString(2131952254), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231200)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951720), appSettingsActivity.getString(2131951722), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231201)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951659), appSettingsActivity.getString(2131952484), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231198)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951730), appSettingsActivity.getString(2131951730), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231335)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131952465), appSettingsActivity.getString(2131951831), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231354)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951660), appSettingsActivity.getString(2131951655), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231197)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951760), appSettingsActivity.getString(2131951761), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231235)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131952189), appSettingsActivity.getString(2131952189), null));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951758), appSettingsActivity.getString(2131951758), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231258)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951986), appSettingsActivity.getString(2131951987), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231300)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951920), appSettingsActivity.getString(2131951931), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231287)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951960), appSettingsActivity.getString(2131951847), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231288)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131952080), appSettingsActivity.getString(2131952081), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231344)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131952225), appSettingsActivity.getString(2131952226), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231362)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131952265), appSettingsActivity.getString(2131952266), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231373)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131952216), appSettingsActivity.getString(2131952216), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231358)));
                arrayList3.add(new Triple(appSettingsActivity.getString(2131951646), appSettingsActivity.getString(2131951647), CommonUtils.getDrawableFromRes(appSettingsActivity, 2131231195)));
                SettingsAdapter settingsAdapter = new SettingsAdapter(appSettingsActivity, arrayList3, appSettingsActivity);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appSettingsActivity);
                appSettingsActivity.getBinding().settingsList.setLayoutManager(linearLayoutManager);
                appSettingsActivity.getBinding().settingsList.setAdapter(settingsAdapter);
                // The pre-draw listener of kind 2 is added after the adapter is set, so it fires
                // when the populated list is about to draw.
                appSettingsActivity.getBinding().settingsList.getViewTreeObserver().addOnPreDrawListener(new PreDrawDispatcher(appSettingsActivity, 2));
                return;
            case 12:
                UserFeedbackActivity userFeedbackActivity = (UserFeedbackActivity) this.target;
                // sendBtn is a Kotlin lateinit property. If it was never assigned, reading it
                // throws UninitializedPropertyAccessException, not NullPointerException.
                View sendButton = userFeedbackActivity.sendBtn;
                if (sendButton != null) {
                    sendButton.setClickable(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
            case 13:
                ((ObjectFactory) this.target).invoke();
                return;
            case 14:
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                // Only the first offer and its first pricing phase are read. If there is no offer
                // list, the null check throws; an empty list throws on get(0).
                List list = ((ProductDetails) this.target).getSubscriptionOfferDetails();
                Intrinsics.checkNotNull(list);
                ProductDetails.SubscriptionOfferDetails billingResult = (ProductDetails.SubscriptionOfferDetails) list.get(0);
                ProductDetails purchase = (ProductDetails) this.target;
                String productId = purchase.getProductId();
                // As in a Java String switch, the hashCode selects a candidate case and equals
                // confirms the exact id, because different strings can share a hash. An unknown
                // product id leaves all three prices unchanged.
                switch (productId.hashCode()) {
                    case -478191887:
                        if (productId.equals("volume_style_weeklysubscription")) {
                            // The store-formatted price text, not a numeric amount, goes into the
                            // MathUtils field that matches the product.
                            String sku = billingResult.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            Intrinsics.checkNotNullParameter(sku, "<set-?>");
                            MathUtils.weeklyPrice = sku;
                            break;
                        }
                        break;
                    case 1087563377:
                        if (productId.equals("synero_1year_subscription")) {
                            String sku2 = billingResult.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            Intrinsics.checkNotNullParameter(sku2, "<set-?>");
                            MathUtils.yearlyPrice = sku2;
                            break;
                        }
                        break;
                    case 1434592137:
                        if (productId.equals("synero_1month_subscriptions")) {
                            String sku3 = billingResult.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            Intrinsics.checkNotNullParameter(sku3, "<set-?>");
                            MathUtils.monthlyPrice = sku3;
                            break;
                        }
                        break;
                }
                return;
            case 15:
                View view = (View) this.target;
                // Asks the InputMethodManager to show the keyboard for the target view, using the
                // flag value held in one.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, one);
                return;
        }
    }
}
