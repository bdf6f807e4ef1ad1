/*
 * Main screen that binds its layout, may ask for storage permission, and previews up to three
 * volume panels styled from saved settings. onCreate looks up every required view, builds the
 * binding, records whether the accessibility service is on, wires click listeners and calls
 * refreshPanels. onResume reapplies the plain or themed look from the settings preferences,
 * recomputes isServiceEnabled, posts a ServiceStateRunnable with it and calls refreshPanels again,
 * so on first start the preview list is built twice. refreshPanels picks the list direction and
 * accent colors from the loaded ModelStyles and installs a PanelAdapter over the shared
 * selectedPanels list.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import adapters.DialogConfirmClickListener;
import adapters.PanelAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BaseAccessibilityActivity;

import callbacks.MainBindingClickListener;
import callbacks.MainClickListener;
import callbacks.PanelCallback;
import callbacks.PermissionDialogListener;

import com.google.android.material.datepicker.l_2;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.ActivityMainBinding;

import dialogs.DialogCloseClickListener;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import prefs.PreferenceUtils;

import consent.ConsentHelper;

import tasks.ServiceStateRunnable;

import views.ViewUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.compat.CompatHelper;

public final class MainActivity extends BaseAccessibilityActivity {

    /**
     * Assigned once in onCreate, after every view lookup succeeds; refreshPanels dereferences it
     * without a null check, so it must not run before that assignment, while onResume guards each
     * use.
     */
    public ActivityMainBinding binding;
    /**
     * Starts empty and is replaced on each refresh by a separate copy of selectedPanels, so later
     * clearing of selectedPanels does not change it.
     */
    public ArrayList<ModelVolumePanels> displayedPanels;
    /**
     * Set to this in onCreate; refreshPanels uses it as the Context for layout managers, style
     * loading and the adapter, so calling refreshPanels before onCreate assigns it would fail on
     * null.
     */
    public MainActivity hostActivity;
    /**
     * Rebuilt on every refresh: horizontal with reversed layout by default, vertical for some
     * panel positions.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Epoch milliseconds of the last back press that showed the exit toast; it starts at 0, so the
     * first press never exits.
     */
    public long lastBackPressTime;
    /**
     * Only rebuilt when styles load; if loading fails it keeps its previous value, which is null
     * on the very first refresh, and that value is still set on the RecyclerView.
     */
    public PanelAdapter panelAdapter;
    public PanelCallback panelCallbackOne;
    public PanelCallback panelCallbackTwo;
    /**
     * Window, in milliseconds, in which a second back press closes the app's activities.
     */
    public final int BACK_PRESS_INTERVAL_MS = 2000;
    public final Handler handler = new Handler();
    /**
     * Captured in onCreate and not refreshed by onResume; it decides whether
     * openAccessibilitySettings shows the explanation dialog or opens system settings directly.
     */
    public boolean isAccessibilityEnabled;
    public static final int INITIAL_INDEX = 0;
    public boolean canRequestPermission = true;
    /**
     * Request code passed with storagePermissions to requestPermissions; any result handling has
     * to match this value.
     */
    public final int permissionRequestCode = 1;
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * One list instance reused for the activity's lifetime and handed to every PanelAdapter, so
     * clearing it at the start of refreshPanels empties the list an existing adapter holds until
     * the loop refills it.
     */
    public final ArrayList<ModelVolumePanels> selectedPanels = new ArrayList<>();
    /**
     * True only when the accessibility service is enabled and the KeyServicePref flag in
     * KEY_UI_PREF_NAME is also true; recomputed on each resume.
     */
    public boolean isServiceEnabled;

    public MainActivity() {
        this.displayedPanels = new ArrayList<>();
    }

    /**
     * Rebuilds the panel preview: resets the optional sections, takes the first active panels,
     * loads ModelStyles, chooses a layout manager and accent colors from the style's panel
     * position, then attaches a fresh adapter to mainRecyclerView.
     */
    public final void refreshPanels() {
        ActivityMainBinding binding = this.binding;
        // Accent and subtitle start hidden (View.GONE) so only the position 18 branch below can
        // show them; without this reset they would stay visible after switching away from that
        // style.
        binding.accentLayout.setVisibility(8);
        binding.subtitleText.setVisibility(8);
        this.selectedPanels.clear();
        MainActivity hostActivity = this.hostActivity;
        Iterator it = ConsentHelper.getActivePanels(hostActivity).iterator();
        // At most three panels are shown
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ModelVolumePanels modelVolumePanels = (ModelVolumePanels) it.next();
            // The size check runs before each add, so with five active panels the first three in
            // iteration order are kept and the loop stops when the fourth arrives.
            if (selectedPanels.size() >= 3) {
                break;
            } else {
                selectedPanels.add(modelVolumePanels);
            }
        }
        // Copying decouples displayedPanels from selectedPanels, which is cleared on the next
        // refresh.
        this.displayedPanels = new ArrayList<>(selectedPanels);
        MainActivity mainActivity = this.hostActivity;
        // Default orientation 0 is horizontal with reverseLayout true; any panel position not
        // matched in the switch keeps this manager.
        this.layoutManager = new LinearLayoutManager(mainActivity, 0, true);
        // Hidden here so only the position 16 branch reveals it.
        binding.extraLayout.setVisibility(8);
        RecyclerView recyclerView = binding.mainRecyclerView;
        ModelStyles shownItem = null;
        // Any exception from loadStyles is only logged; shownItem then stays null, the switch and
        // adapter creation are skipped, and the list is set up with the default manager.
        try {
            MainActivity mainActivity2 = this.hostActivity;
            shownItem = CompatHelper.loadStyles(mainActivity2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imageView = binding.actionIcon;
        if (shownItem != null) {
            // Positions 6, 15 and 16 replace the manager with a vertical, non-reversed one; 16
            // also shows extraLayout and sets a listener on previewImage; 18 keeps the horizontal
            // manager and shows the accent section.
            switch (shownItem.getPanelPosition()) {
                case 6:
                    MainActivity mainActivity3 = this.hostActivity;
                    this.layoutManager = new LinearLayoutManager(mainActivity3, 1, false);
                    break;
                case 15:
                    MainActivity mainActivity4 = this.hostActivity;
                    this.layoutManager = new LinearLayoutManager(mainActivity4, 1, false);
                    break;
                case 16:
                    MainActivity mainActivity5 = this.hostActivity;
                    this.layoutManager = new LinearLayoutManager(mainActivity5, 1, false);
                    binding.extraLayout.setVisibility(0);
                    binding.previewImage.setOnClickListener(new l_2(binding, 9));
                    break;
                case 18:
                    Integer valueOf = Integer.valueOf(shownItem.getColorBackground());
                    Integer valueOf2 = Integer.valueOf(shownItem.getColorProgress());
                    binding.accentLayout.setVisibility(0);
                    binding.subtitleText.setVisibility(0);
                    // With custom colors, the accent card takes the progress color and the action
                    // icon takes the background color; otherwise both use the same fixed resource
                    // color.
                    if (shownItem.isCustomColored()) {
                        CardView cardView = binding.accentCard;
                        cardView.setBackgroundTintList(ColorStateList.valueOf(valueOf2.intValue()));
                        binding.accentIcon.setImageTintList(ColorStateList.valueOf(getColor(2131100504)));
                        imageView.setImageTintList(ColorStateList.valueOf(valueOf.intValue()));
                    } else {
                        CardView cardView2 = binding.accentCard;
                        MainActivity mainActivity6 = this.hostActivity;
                        cardView2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mainActivity6, 2131099682)));
                        binding.accentIcon.setImageTintList(ColorStateList.valueOf(getColor(2131100504)));
                        imageView.setImageTintList(ColorStateList.valueOf(getColor(2131099682)));
                    }
                    break;
            }
            MainActivity mainActivity7 = this.hostActivity;
            // The adapter receives the shared selectedPanels list and the RecyclerView itself, and
            // is built for every loaded style, including positions the switch does not handle.
            this.panelAdapter = new PanelAdapter(mainActivity7, this.selectedPanels, shownItem, true, recyclerView);
        }
        // The manager is set before the adapter so the adapter is laid out with the manager chosen
        // above.
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.panelAdapter);
        // Setting the listener on every refresh replaces the previous one, so repeated refreshes
        // do not stack handlers.
        imageView.setOnClickListener(new MainBindingClickListener(this, binding, 0));
    }


    /**
     * When isAccessibilityEnabled is false this only shows an explanation dialog and returns; when
     * it is true it launches the system accessibility settings screen.
     */
    public final void openAccessibilitySettings() {
        if (!this.isAccessibilityEnabled) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            dialogBuilder.setView(2131558481);
            // The dialog is shown before its child views are looked up, so the finds run after the
            // custom layout is in place.
            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // Taps outside do not dismiss it, so the dialog closes only through its buttons or
            // back.
            dialog.setCanceledOnTouchOutside(false);
            View findViewById = dialog.findViewById(2131361795);
            View findViewById2 = dialog.findViewById(2131361796);
            CheckBox checkBox = (CheckBox) dialog.findViewById(2131361991);
            // Each button is wired only if the layout contains it; a missing view leaves that
            // action without a listener rather than throwing.
            if (findViewById != null) {
                findViewById.setOnClickListener(new DialogConfirmClickListener(checkBox, dialog, this, 6));
            }
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(new DialogCloseClickListener(8, dialog, this));
                return;
            }
            return;
        }
        try {
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            Bundle bundle = new Bundle();
            // Flattened component name, e.g.
            // "synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle/synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService".
            // It is passed both directly and inside the args bundle so the Settings app can
            // highlight this service's entry. Builds that ignore these extras still open the
            // accessibility list.
            String str = getPackageName() + "/" + VolumeAccessibilityService.class.getName();
            bundle.putString(":settings:fragment_args_key", str);
            intent.putExtra(":settings:fragment_args_key", str);
            intent.putExtra(":settings:show_fragment_args", bundle);

            // The first attempt carries the highlight extras; if starting it throws, a plain
            // accessibility settings intent with the same NEW_TASK flag is tried instead.
            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Intent intent2 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
            }
        } catch (Exception e2) {
            Toast.makeText(this, getString(2131886219), Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558440, (ViewGroup) null, false);
        // i2 always holds the ID of the view being looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int i2 = 2131361975;
        CardView cardView = (CardView) ViewUtils.findChildViewById(inflate, 2131361975);
        if (cardView != null) {
            i2 = 2131361984;
            CardView cardView2 = (CardView) ViewUtils.findChildViewById(inflate, 2131361984);
            if (cardView2 != null) {
                i2 = 2131361985;
                CardView cardView3 = (CardView) ViewUtils.findChildViewById(inflate, 2131361985);
                if (cardView3 != null) {
                    i2 = 2131362176;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131362176);
                    if (constraintLayout2 != null) {
                        i2 = 2131362195;
                        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131362195);
                        if (imageView != null) {
                            i2 = 2131362196;
                            ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362196);
                            if (imageView2 != null) {
                                i2 = 2131362197;
                                ImageView imageView3 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362197);
                                if (imageView3 != null) {
                                    i2 = 2131362203;
                                    ImageView imageView4 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362203);
                                    if (imageView4 != null) {
                                        i2 = 2131362213;
                                        ImageView imageView5 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362213);
                                        if (imageView5 != null) {
                                            i2 = 2131362229;
                                            ImageView imageView6 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362229);
                                            if (imageView6 != null) {
                                                i2 = 2131362230;
                                                ImageView imageView7 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362230);
                                                if (imageView7 != null) {
                                                    i2 = 2131362231;
                                                    ImageView imageView8 = (ImageView) ViewUtils.findChildViewById(inflate, 2131362231);
                                                    if (imageView8 != null) {
                                                        i2 = 2131362300;
                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewUtils.findChildViewById(inflate, 2131362300);
                                                        if (linearLayoutCompat != null) {
                                                            i2 = 2131362313;
                                                            MotionLayout motionLayout = (MotionLayout) ViewUtils.findChildViewById(inflate, 2131362313);
                                                            if (motionLayout != null) {
                                                                i2 = 2131362320;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131362320);
                                                                if (constraintLayout3 != null) {
                                                                    i2 = 2131362329;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131362329);
                                                                    if (constraintLayout4 != null) {
                                                                        i2 = 2131362336;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, 2131362336);
                                                                        if (recyclerView != null) {
                                                                            i2 = 2131362451;
                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131362451);
                                                                            if (constraintLayout5 != null) {
                                                                                // The inflated root itself is a ConstraintLayout; it
                                                                                // is passed to the binding twice, as its root and as
                                                                                // one of its fields.
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                i2 = 2131362558;
                                                                                NormalVerticalSlider normalVerticalSlider = (NormalVerticalSlider) ViewUtils.findChildViewById(inflate, 2131362558);
                                                                                if (normalVerticalSlider != null) {
                                                                                    i2 = 2131362570;
                                                                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewUtils.findChildViewById(inflate, 2131362570);
                                                                                    if (linearLayoutCompat2 != null) {
                                                                                        i2 = 2131362573;
                                                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewUtils.findChildViewById(inflate, 2131362573);
                                                                                        if (shapeableImageView != null) {
                                                                                            i2 = 2131362669;
                                                                                            TextView textView = (TextView) ViewUtils.findChildViewById(inflate, 2131362669);
                                                                                            if (textView != null) {
                                                                                                i2 = 2131362679;
                                                                                                TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, 2131362679);
                                                                                                if (textView2 != null) {
                                                                                                    i2 = 2131362824;
                                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131362824);
                                                                                                    if (constraintLayout6 != null) {
                                                                                                        // Built only after every required lookup succeeded;
                                                                                                        // only some of the found views become binding
                                                                                                        // fields.
                                                                                                        this.binding = new ActivityMainBinding(rootLayout, cardView, cardView2, imageView4, imageView5, imageView8, linearLayoutCompat, motionLayout, constraintLayout4, recyclerView, constraintLayout5, rootLayout, linearLayoutCompat2, shapeableImageView, textView, textView2, constraintLayout6);
                                                                                                        setContentView((View) rootLayout);
                                                                                                        // Must come before refreshPanels below, which uses
                                                                                                        // hostActivity as its Context.
                                                                                                        this.hostActivity = this;

                                                                                                        // The request runs only when the launching intent
                                                                                                        // carries an isPermission extra and neither storage
                                                                                                        // permission is granted (checkSelfPermission returns
                                                                                                        // 0 for granted).
                                                                                                        if (getIntent().hasExtra("isPermission") && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                                                                                            // When a rationale is due for both permissions, a
                                                                                                            // dialog explains the need and its dismissal is
                                                                                                            // handled by PermissionDialogListener; otherwise the
                                                                                                            // system request is made straight away.
                                                                                                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                                                                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                                                                                builder.setTitle("Allow Storage permission");
                                                                                                                builder.setPositiveButton(android.R.string.ok, null);
                                                                                                                builder.setMessage("Please enable permission to phone storage.");
                                                                                                                builder.setOnDismissListener(new PermissionDialogListener(this));
                                                                                                                builder.create().show();
                                                                                                            } else {
                                                                                                                ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode);
                                                                                                            }
                                                                                                        }


                                                                                                        // Stored for openAccessibilitySettings; onResume
                                                                                                        // checks the service again on its own without
                                                                                                        // updating this field.
                                                                                                        boolean serviceEnabled = this.isAccessibilityServiceEnabled();
                                                                                                        this.isAccessibilityEnabled = serviceEnabled;
                                                                                                        if (!serviceEnabled) {
                                                                                                            SharedPreferences.Editor editor = null;
                                                                                                            // The UI preferences are also published through the
                                                                                                            // static CompatHelper.prefs before ConsentHelper and
                                                                                                            // PreferenceUtils are initialized; the null checks
                                                                                                            // mean a missing editor just skips the write.
                                                                                                            SharedPreferences sharedPreferences = getSharedPreferences("KEY_UI_PREF_NAME", 0);
                                                                                                            CompatHelper.prefs = sharedPreferences;
                                                                                                            if (sharedPreferences != null) {
                                                                                                                editor = sharedPreferences.edit();
                                                                                                            }
                                                                                                            if (editor != null) {
                                                                                                                // apply() writes asynchronously, so the flag is in
                                                                                                                // memory right away but may reach disk later.
                                                                                                                editor.putBoolean("KeyServiceFirstDialog", true);
                                                                                                            }
                                                                                                            if (editor != null) {
                                                                                                                editor.apply();
                                                                                                            }
                                                                                                            // These initialization calls run only when the
                                                                                                            // service is off at creation, not when it is already
                                                                                                            // enabled.
                                                                                                            ConsentHelper.initialize(this);
                                                                                                            PreferenceUtils.initDefaults(this);
                                                                                                        }
                                                                                                        ActivityMainBinding mainBinding = this.binding;
                                                                                                        // The two MainClickListener instances share the
                                                                                                        // activity and differ only by their int argument,
                                                                                                        // which selects their behaviour inside that class.
                                                                                                        mainBinding.motionLayout.setOnClickListener(new MainClickListener(this, 0));
                                                                                                        mainBinding.selectorLayout.setOnClickListener(new MainClickListener(this, 1));
                                                                                                        mainBinding.mainCard.setOnClickListener(new MainBindingClickListener(this, mainBinding, 1));
                                                                                                        // Builds the list once here; onResume rebuilds it
                                                                                                        // again right after.
                                                                                                        this.refreshPanels();
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null; getResourceName turns the ID in i2 into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onResume() {
        boolean z;
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        ViewUtils.settingsPreferences = sharedPreferences;
        boolean z2 = false;
        // The theme flag defaults to false when the preference is missing or the preferences
        // object is null, which selects the plain branch below.
        if (sharedPreferences != null && sharedPreferences.getBoolean("Key_current_theme_mode", false)) {
            z = true;
        } else {
            z = false;
        }
        ActivityMainBinding currentBinding;
        // Plain look: the root background drawable is cleared before a solid color is set, the
        // card gets elevation 10, and the content area takes its own color.
        if (!z) {
            currentBinding = this.binding;
            if (currentBinding != null) {
                View view = currentBinding.rootLayout;
                if (view != null) {
                    view.setBackgroundResource(0);
                }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                View view2 = currentBinding.rootLayout;
                if (view2 != null) {
                    view2.setBackgroundColor(getColor(2131100504));
                }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                View view3 = currentBinding.recyclerContainer;
                if (view3 != null) {
                    view3.setBackgroundResource(0);
                }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                CardView card = currentBinding.mainCard;
                if (card != null) {
                    card.setCardBackgroundColor(getColor(2131100504));
                }
            }
            currentBinding = this.binding;
            CardView cardView = currentBinding != null ? currentBinding.mainCard : null;
            if (cardView != null) {
                cardView.setCardElevation(10.0f);
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                View contentLayout = currentBinding.contentLayout;
                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(getColor(2131100488));
                }
            }
        } else {
            currentBinding = this.binding;
            if (currentBinding != null) {
                View view5 = currentBinding.rootLayout;
                if (view5 != null) {
                    view5.setBackgroundResource(2131230925);
                }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                View view6 = currentBinding.recyclerContainer;
                if (view6 != null) {
                    view6.setBackgroundResource(2131230934);
                }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                CardView card = currentBinding.mainCard;
                if (card != null) {
                    card.setCardBackgroundColor(getColor(2131100501));
                }
            }
            currentBinding = this.binding;
            CardView cardView2 = currentBinding != null ? currentBinding.mainCard : null;
            if (cardView2 != null) {
                cardView2.setCardElevation(0.0f);
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
                View contentLayout = currentBinding.contentLayout;
                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(getColor(2131100501));
                }
            }
        }
        // Title color and header icon tint are the same in both looks, so they are applied once
        // after the branch.
        currentBinding = this.binding;
        if (currentBinding != null) {
            TextView textView = currentBinding.titleText;
            if (textView != null) {
                textView.setTextColor(getColor(2131099734));
            }
        }
        currentBinding = this.binding;
        ImageView imageView = currentBinding != null ? currentBinding.headerIcon : null;
        if (imageView != null) {
            imageView.setImageTintList(ColorStateList.valueOf(getColor(2131099734)));
        }
        // KeyServicePref is read only when the service is enabled, so a stale true preference
        // cannot make isServiceEnabled true while the service is off.
        if (isAccessibilityServiceEnabled()) {
            SharedPreferences uiPreferences = getSharedPreferences("KEY_UI_PREF_NAME", 0);
            CompatHelper.prefs = uiPreferences;
            if (uiPreferences != null && uiPreferences.getBoolean("KeyServicePref", false)) {
                z2 = true;
            }
        }
        this.isServiceEnabled = z2;
        // Posting the ServiceStateRunnable to a new main-thread Handler defers it until after
        // onResume returns, so it runs after the refresh below.
        new Handler().post(new ServiceStateRunnable(z2, this));
        this.refreshPanels();
    }

    @Override
    public final void onBackPressed() {
        // Example: a press at 10000 ms sets lastBackPressTime; a press at 11500 ms gives 10000 +
        // 2000 = 12000 > 11500 and closes the activities, while a press at 12500 ms shows the
        // toast again and resets the time.
        if (this.lastBackPressTime + this.BACK_PRESS_INTERVAL_MS > System.currentTimeMillis()) {
            finishAffinity();
            return;
        }
        // The first press, or any press after the window expires, only shows a short hint and
        // starts a new window.
        Toast.makeText(getBaseContext(), getString(2131886630), Toast.LENGTH_SHORT).show();
        this.lastBackPressTime = System.currentTimeMillis();
    }
}
