package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import elnorel.ItemBinding;
import app.layouts.IncludedBinding;
import app.ui.bindings.ColorPickerHolder;
import app.util.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

/**
 * Adapts one CustomizeStylesActivity action to Function0, selected by kind. Kind 0 builds the
 * screen's view holder, 1 creates an AdManager, 2 and 3 open a screen through the activity's
 * launcher, and every other value opens AddShortcutActivity.
 */
public final class CustomizeStylesInvoker implements Function0 {
    /**
     * Fixed at construction. Any value outside 0 to 3, negatives included, takes the default
     * branch instead of failing.
     */
    public final int kind;
    public final CustomizeStylesActivity activity;

    public CustomizeStylesInvoker(CustomizeStylesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CustomizeStylesActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // With a null parent and attachToRoot false, the inflated root is returned
                // detached, and the layout params on its top-level element are not applied against
                // any parent. The caller has to attach it, for example as the content view.
                View root = activity.getLayoutInflater().inflate(2131558437, null, false);
                // Each required view is looked up in turn; the id of the first missing one is reported.
                int id = 2131361951;
                // Several views, such as this one, are only checked for presence and are not
                // passed to the holder. Removing them from the layout still makes binding throw.
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131361951, root) != null) {
                id = 2131361952;
                if ((AppBarLayout) ViewFinder.findChildViewById(2131361952, root) != null) {
                id = 2131362015;
                ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(2131362015, root);
                if (imageView1 != null) {
                id = 2131362016;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362016, root);
                if (imageView2 != null) {
                id = 2131362017;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362017, root);
                if (imageView3 != null) {
                id = 2131362019;
                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131362019, root);
                if (imageView4 != null) {
                id = 2131362025;
                ShapeableImageView shapeableImageView1 = (ShapeableImageView) ViewFinder.findChildViewById(2131362025, root);
                if (shapeableImageView1 != null) {
                id = 2131362033;
                ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(2131362033, root);
                if (imageView5 != null) {
                id = 2131362034;
                ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(2131362034, root);
                if (imageView6 != null) {
                id = 2131362035;
                ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(2131362035, root);
                if (imageView7 != null) {
                id = 2131362037;
                ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(2131362037, root);
                if (imageView8 != null) {
                id = 2131362058;
                CardView cardView1 = (CardView) ViewFinder.findChildViewById(2131362058, root);
                if (cardView1 != null) {
                id = 2131362062;
                CardView cardView2 = (CardView) ViewFinder.findChildViewById(2131362062, root);
                if (cardView2 != null) {
                id = 2131362063;
                CardView cardView3 = (CardView) ViewFinder.findChildViewById(2131362063, root);
                if (cardView3 != null) {
                id = 2131362065;
                if ((CardView) ViewFinder.findChildViewById(2131362065, root) != null) {
                id = 2131362068;
                if ((CardView) ViewFinder.findChildViewById(2131362068, root) != null) {
                id = 2131362096;
                if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(2131362096, root) != null) {
                id = 2131362203;
                if ((ImageView) ViewFinder.findChildViewById(2131362203, root) != null) {
                id = 2131362204;
                if ((ImageView) ViewFinder.findChildViewById(2131362204, root) != null) {
                id = 2131362207;
                View itemView = ViewFinder.findChildViewById(2131362207, root);
                if (itemView != null) {
                // The included layout is bound as soon as its container is found, before the
                // remaining views are checked. id is set for the next lookup only after this call.
                ItemBinding itemBinding = ItemBinding.bind(itemView);
                id = 2131362240;
                FrameLayout frameLayout1 = (FrameLayout) ViewFinder.findChildViewById(2131362240, root);
                if (frameLayout1 != null) {
                id = 2131362243;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(2131362243, root);
                if (frameLayout2 != null) {
                id = 2131362246;
                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(2131362246, root);
                if (frameLayout3 != null) {
                id = 2131362247;
                FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(2131362247, root);
                if (frameLayout4 != null) {
                id = 2131362248;
                FrameLayout frameLayout5 = (FrameLayout) ViewFinder.findChildViewById(2131362248, root);
                if (frameLayout5 != null) {
                id = 2131362250;
                FrameLayout frameLayout6 = (FrameLayout) ViewFinder.findChildViewById(2131362250, root);
                if (frameLayout6 != null) {
                id = 2131362270;
                Group prefrencsGroup = (Group) ViewFinder.findChildViewById(2131362270, root);
                if (prefrencsGroup != null) {
                id = 2131362302;
                ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(2131362302, root);
                if (imageView9 != null) {
                id = 2131362308;
                ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(2131362308, root);
                if (imageView10 != null) {
                id = 2131362317;
                ImageView imageView11 = (ImageView) ViewFinder.findChildViewById(2131362317, root);
                if (imageView11 != null) {
                id = 2131362326;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildViewById(2131362326, root);
                if (shapeableImageView2 != null) {
                id = 2131362393;
                ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewFinder.findChildViewById(2131362393, root);
                if (constraintLayout1 != null) {
                id = 2131362398;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362398, root) != null) {
                id = 2131362399;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(2131362399, root);
                if (constraintLayout2 != null) {
                id = 2131362400;
                LinearLayoutCompat linearLayout1 = (LinearLayoutCompat) ViewFinder.findChildViewById(2131362400, root);
                if (linearLayout1 != null) {
                id = 2131362401;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(2131362401, root);
                if (constraintLayout3 != null) {
                id = 2131362402;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362402, root) != null) {
                id = 2131362403;
                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(2131362403, root);
                if (constraintLayout4 != null) {
                id = 2131362404;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(2131362404, root);
                if (constraintLayout5 != null) {
                id = 2131362405;
                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildViewById(2131362405, root);
                if (constraintLayout6 != null) {
                id = 2131362407;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(2131362407, root) != null) {
                id = 2131362409;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362409, root) != null) {
                // Lookup order does not follow ascending id order here. Order only decides which
                // missing view is reported when several are absent.
                id = 2131362448;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362448, root) != null) {
                id = 2131362412;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(2131362412, root) != null) {
                id = 2131362413;
                LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewFinder.findChildViewById(2131362413, root);
                if (linearLayout2 != null) {
                id = 2131362415;
                LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) ViewFinder.findChildViewById(2131362415, root);
                if (linearLayout3 != null) {
                id = 2131362418;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362418, root) != null) {
                id = 2131362419;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362419, root) != null) {
                id = 2131362421;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362421, root) != null) {
                id = 2131362434;
                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.findChildViewById(2131362434, root);
                if (constraintLayout7 != null) {
                id = 2131362446;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362446, root) != null) {
                id = 2131362451;
                RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findChildViewById(2131362451, root);
                if (recyclerView1 != null) {
                id = 2131362763;
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131362763, root) != null) {
                id = 2131362836;
                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewFinder.findChildViewById(2131362836, root);
                if (constraintLayout8 != null) {
                id = 2131362840;
                if ((RecyclerView) ViewFinder.findChildViewById(2131362840, root) != null) {
                id = 2131362841;
                if ((RecyclerView) ViewFinder.findChildViewById(2131362841, root) != null) {
                id = 2131362852;
                if ((NestedScrollView) ViewFinder.findChildViewById(2131362852, root) != null) {
                id = 2131362870;
                AppCompatSeekBar seekBar1 = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362870, root);
                if (seekBar1 != null) {
                id = 2131362871;
                AppCompatSeekBar seekBar2 = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362871, root);
                if (seekBar2 != null) {
                id = 2131362875;
                AppCompatSeekBar seekBar3 = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362875, root);
                if (seekBar3 != null) {
                id = 2131362877;
                NormalVerticalSlider seekbar_Main = (NormalVerticalSlider) ViewFinder.findChildViewById(2131362877, root);
                if (seekbar_Main != null) {
                id = 2131362878;
                AppCompatSeekBar seekBar4 = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362878, root);
                if (seekBar4 != null) {
                id = 2131362892;
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.findChildViewById(2131362892, root);
                if (shapeableImageView3 != null) {
                id = 2131362896;
                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(2131362896, root);
                if (recyclerView2 != null) {
                id = 2131362897;
                View includedView = ViewFinder.findChildViewById(2131362897, root);
                if (includedView != null) {
                // The included view is wrapped in its own binding, so the holder gets an
                // IncludedBinding here rather than a plain View.
                IncludedBinding selection_Shadow_View = IncludedBinding.bind(includedView);
                id = 2131362907;
                ImageView imageView12 = (ImageView) ViewFinder.findChildViewById(2131362907, root);
                if (imageView12 != null) {
                id = 2131362908;
                TextView textView1 = (TextView) ViewFinder.findChildViewById(2131362908, root);
                if (textView1 != null) {
                id = 2131362950;
                NestedScrollView toolsmainNS = (NestedScrollView) ViewFinder.findChildViewById(2131362950, root);
                if (toolsmainNS != null) {
                id = 2131362951;
                SwitchCompat togglePalleteled = (SwitchCompat) ViewFinder.findChildViewById(2131362951, root);
                if (togglePalleteled != null) {
                id = 2131362993;
                if ((TextView) ViewFinder.findChildViewById(2131362993, root) != null) {
                id = 2131363010;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363010, root);
                if (textView2 != null) {
                id = 2131363052;
                if ((TextView) ViewFinder.findChildViewById(2131363052, root) != null) {
                id = 2131363053;
                if ((TextView) ViewFinder.findChildViewById(2131363053, root) != null) {
                id = 2131363054;
                if ((TextView) ViewFinder.findChildViewById(2131363054, root) != null) {
                id = 2131363056;
                if ((TextView) ViewFinder.findChildViewById(2131363056, root) != null) {
                id = 2131363057;
                if ((TextView) ViewFinder.findChildViewById(2131363057, root) != null) {
                id = 2131363061;
                if ((TextView) ViewFinder.findChildViewById(2131363061, root) != null) {
                id = 2131363062;
                if ((TextView) ViewFinder.findChildViewById(2131363062, root) != null) {
                id = 2131363073;
                if ((TextView) ViewFinder.findChildViewById(2131363073, root) != null) {
                id = 2131363076;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363076, root);
                if (textView3 != null) {
                id = 2131363078;
                TextView textView4 = (TextView) ViewFinder.findChildViewById(2131363078, root);
                if (textView4 != null) {
                id = 2131363079;
                if ((TextView) ViewFinder.findChildViewById(2131363079, root) != null) {
                id = 2131363080;
                if ((TextView) ViewFinder.findChildViewById(2131363080, root) != null) {
                id = 2131363083;
                if ((TextView) ViewFinder.findChildViewById(2131363083, root) != null) {
                id = 2131363095;
                if ((TextView) ViewFinder.findChildViewById(2131363095, root) != null) {
                id = 2131363096;
                if ((TextView) ViewFinder.findChildViewById(2131363096, root) != null) {
                id = 2131363097;
                if ((TextView) ViewFinder.findChildViewById(2131363097, root) != null) {
                id = 2131363107;
                TextView textView5 = (TextView) ViewFinder.findChildViewById(2131363107, root);
                if (textView5 != null) {
                id = 2131363110;
                if ((TextView) ViewFinder.findChildViewById(2131363110, root) != null) {
                id = 2131363111;
                if ((TextView) ViewFinder.findChildViewById(2131363111, root) != null) {
                id = 2131363112;
                if ((TextView) ViewFinder.findChildViewById(2131363112, root) != null) {
                id = 2131363113;
                if ((TextView) ViewFinder.findChildViewById(2131363113, root) != null) {
                id = 2131363117;
                if ((TextView) ViewFinder.findChildViewById(2131363117, root) != null) {
                id = 2131363129;
                if ((TextView) ViewFinder.findChildViewById(2131363129, root) != null) {
                id = 2131363130;
                if ((TextView) ViewFinder.findChildViewById(2131363130, root) != null) {
                id = 2131363156;
                ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewFinder.findChildViewById(2131363156, root);
                if (constraintLayout9 != null) {
                id = 2131363172;
                View stateofSeekbar = ViewFinder.findChildViewById(2131363172, root);
                if (stateofSeekbar != null) {
                    // The root is cast without a check, so the layout's top-level element must be
                    // a ConstraintLayout or this throws ClassCastException. Arguments are
                    // positional and many share a type, so any reordering here or in the
                    // ColorPickerHolder constructor still compiles but binds the wrong views.
                    return new ColorPickerHolder((ConstraintLayout) root,
                            imageView1, imageView2, imageView3, imageView4, shapeableImageView1,
                            imageView5, imageView6, imageView7, imageView8, cardView1,
                            cardView2, cardView3, itemBinding, frameLayout1, frameLayout2,
                            frameLayout3, frameLayout4, frameLayout5, frameLayout6,
                            prefrencsGroup, imageView9, imageView10, imageView11, shapeableImageView2,
                            constraintLayout1, constraintLayout2, linearLayout1, constraintLayout3,
                            constraintLayout4, constraintLayout5, constraintLayout6, linearLayout2,
                            linearLayout3, constraintLayout7, recyclerView1, constraintLayout8,
                            seekBar1, seekBar2, seekBar3, seekbar_Main, seekBar4, shapeableImageView3,
                            recyclerView2, selection_Shadow_View, imageView12, textView1, toolsmainNS,
                            togglePalleteled, textView2, textView3, textView4, textView5,
                            constraintLayout9, stateofSeekbar);
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}
                // Reached only after a lookup returned null. At that point id holds the id of that
                // view, so getResourceName gets an id taken from this layout's lookups. The name
                // has the form package:type/entry, for example "pkg:id/name".
                String resourceName = root.getResources().getResourceName(id);
                // Throwing here means a partly bound holder is never returned. Kind 0 either
                // yields every view or fails.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                int defaultValue1 = CustomizeStylesActivity.defaultValue;
                // A new AdManager is created on every invocation. Nothing here reuses an earlier
                // instance.
                return new AdManager(activity);
            case 2:
                // The same string serves as both extra key and value, and case 3 sends it
                // identically.
                Intent intent = new Intent(activity, PreferencesSettingsActivity.class).putExtra("FromCustomization", "FromCustomization");
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                // Cases 2 and 3 share this launcher, so whatever handles its results receives them
                // from either screen and cannot tell the two apart by launcher.
                activity.shortcutPickerLauncher.launch(intent);
                return unit;
            case 3:
                Intent resultIntent = new Intent(activity, AddNewPanelsActivity.class).putExtra("FromCustomization", "FromCustomization");
                Intrinsics.checkNotNullExpressionValue(resultIntent, "putExtra(...)");
                activity.shortcutPickerLauncher.launch(resultIntent);
                return unit;
            default:
                // The intent is built with activity.self as its context, but it is started from
                // activity itself. No launcher is involved, so no result comes back to this
                // screen, unlike cases 2 and 3.
                Intent shortcutIntent = new Intent(activity.self, AddShortcutActivity.class);
                // addFlags ORs each value into the intent's existing flags, so these two calls
                // combine rather than replace one another.
                shortcutIntent.addFlags(268435456);
                shortcutIntent.addFlags(67108864);
                activity.startActivity(shortcutIntent);
                return unit;
        }
    }
}
