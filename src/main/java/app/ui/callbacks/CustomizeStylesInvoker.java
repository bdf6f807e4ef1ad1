/*
 * Turns a CustomizeStylesActivity into a Kotlin Function0 that performs one of several
 * zero-argument actions, picked by an integer kind fixed at construction. invoke switches on that
 * kind. Kind 0 inflates the customize-styles layout and collects its child views into a
 * CustomizeStylesBinding, or throws if any required view is absent. Kinds 2 and 3 start their
 * screens with a FromCustomization extra through the activity's shortcutPickerLauncher, while the
 * default branch calls startActivity directly. The only state is the two final fields, so an
 * instance can be invoked many times, and each call repeats its work, inflating a fresh view tree
 * or building a fresh AdManager.
 */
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
import databinding.ColorOsPanelBinding;
import includes.IncludedBinding;
import layouts.CustomizeStylesBinding;
import androidx.viewbinding.ViewBindings;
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
     * Chooses the branch in invoke and never changes after construction, so one instance always
     * performs the same action; any value other than 0 to 3, negatives included, runs the default
     * branch.
     */
    public final int kind;
    /**
     * Supplies the layout inflater for kind 0, the constructor argument for kind 1, the context
     * and launcher for kinds 2 and 3, and both activity.self and startActivity for the default
     * branch.
     */
    public final CustomizeStylesActivity activity;

    /**
     * Takes the activity first and the kind second, the reverse of the field order, and checks
     * neither; a null activity is stored as is and only fails once invoke dereferences it.
     */
    public CustomizeStylesInvoker(CustomizeStylesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read once so the three side-effect branches can all hand back the same Unit singleton.
        Unit unit = Unit.INSTANCE;
        // This local shadows the field, and every branch reads the activity through it.
        CustomizeStylesActivity activity = this.activity;
        // Only kind 0 can throw on its own, when the inflated layout lacks a view; the other
        // branches either construct an object or start a screen.
        switch (kind) {
            case 0: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // Inflating with a null parent and attachToRoot false gives a detached tree that
                // belongs to no window, so the caller decides where the returned root goes.
                View root = activity.getLayoutInflater().inflate(2131558437, null, false);
                // Each required view is looked up in turn; the id of the first missing one is reported.
                int id = 2131361951;
                // Some lookups, like this one, only test that the view exists and keep no
                // reference, yet the layout must still contain them or the whole binding is
                // rejected.
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131361951) != null) {
                id = 2131361952;
                // Worked trace: if the previous view exists but this one does not, the if fails
                // with id already set to 2131361952. Control then drops past every closing brace
                // to the error code, which puts that id's resource name in the message.
                if ((AppBarLayout) ViewBindings.findChildViewById(root, 2131361952) != null) {
                id = 2131362015;
                // Views the binding exposes are kept in locals so they can be passed to the
                // constructor at the end. Each cast assumes the layout declares that type for the
                // id, and a mismatch throws ClassCastException instead of reaching the
                // missing-view error.
                ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(root, 2131362015);
                if (imageView1 != null) {
                id = 2131362016;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131362016);
                if (imageView2 != null) {
                id = 2131362017;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, 2131362017);
                if (imageView3 != null) {
                id = 2131362019;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, 2131362019);
                if (imageView4 != null) {
                id = 2131362025;
                ShapeableImageView shapeableImageView1 = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131362025);
                if (shapeableImageView1 != null) {
                id = 2131362033;
                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root, 2131362033);
                if (imageView5 != null) {
                id = 2131362034;
                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(root, 2131362034);
                if (imageView6 != null) {
                id = 2131362035;
                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(root, 2131362035);
                if (imageView7 != null) {
                id = 2131362037;
                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(root, 2131362037);
                if (imageView8 != null) {
                id = 2131362058;
                CardView cardView1 = (CardView) ViewBindings.findChildViewById(root, 2131362058);
                if (cardView1 != null) {
                id = 2131362062;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(root, 2131362062);
                if (cardView2 != null) {
                id = 2131362063;
                CardView cardView3 = (CardView) ViewBindings.findChildViewById(root, 2131362063);
                if (cardView3 != null) {
                id = 2131362065;
                // These two cards are checked for presence only and, unlike the three before them,
                // are not handed to the binding.
                if ((CardView) ViewBindings.findChildViewById(root, 2131362065) != null) {
                id = 2131362068;
                if ((CardView) ViewBindings.findChildViewById(root, 2131362068) != null) {
                id = 2131362096;
                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(root, 2131362096) != null) {
                id = 2131362203;
                if ((ImageView) ViewBindings.findChildViewById(root, 2131362203) != null) {
                id = 2131362204;
                if ((ImageView) ViewBindings.findChildViewById(root, 2131362204) != null) {
                id = 2131362207;
                View itemView = ViewBindings.findChildViewById(root, 2131362207);
                if (itemView != null) {
                // The panel is an included layout, so it is wrapped in its own
                // ColorOsPanelBinding, and the outer binding receives that binding object, not the
                // raw view.
                ColorOsPanelBinding itemBinding = ColorOsPanelBinding.bind(itemView);
                id = 2131362240;
                FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362240);
                if (frameLayout1 != null) {
                id = 2131362243;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362243);
                if (frameLayout2 != null) {
                id = 2131362246;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362246);
                if (frameLayout3 != null) {
                id = 2131362247;
                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362247);
                if (frameLayout4 != null) {
                id = 2131362248;
                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362248);
                if (frameLayout5 != null) {
                id = 2131362250;
                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362250);
                if (frameLayout6 != null) {
                id = 2131362270;
                // A ConstraintLayout Group is found like any other view and kept, so the binding
                // can expose it along with the views it groups.
                Group prefrencsGroup = (Group) ViewBindings.findChildViewById(root, 2131362270);
                if (prefrencsGroup != null) {
                id = 2131362302;
                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(root, 2131362302);
                if (imageView9 != null) {
                id = 2131362308;
                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(root, 2131362308);
                if (imageView10 != null) {
                id = 2131362317;
                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(root, 2131362317);
                if (imageView11 != null) {
                id = 2131362326;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131362326);
                if (shapeableImageView2 != null) {
                id = 2131362393;
                ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362393);
                if (constraintLayout1 != null) {
                id = 2131362398;
                // Presence-only and kept checks alternate through this run of layouts; only the
                // kept ones appear in the constructor call.
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362398) != null) {
                id = 2131362399;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362399);
                if (constraintLayout2 != null) {
                id = 2131362400;
                LinearLayoutCompat linearLayout1 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362400);
                if (linearLayout1 != null) {
                id = 2131362401;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362401);
                if (constraintLayout3 != null) {
                id = 2131362402;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362402) != null) {
                id = 2131362403;
                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362403);
                if (constraintLayout4 != null) {
                id = 2131362404;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362404);
                if (constraintLayout5 != null) {
                id = 2131362405;
                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362405);
                if (constraintLayout6 != null) {
                id = 2131362407;
                if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362407) != null) {
                id = 2131362409;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362409) != null) {
                // The ids are not strictly ascending here, since this one precedes a smaller id on
                // the next check. Order only affects which missing id gets reported, because the
                // first failing null check wins.
                id = 2131362448;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362448) != null) {
                id = 2131362412;
                if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362412) != null) {
                id = 2131362413;
                LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362413);
                if (linearLayout2 != null) {
                id = 2131362415;
                LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362415);
                if (linearLayout3 != null) {
                id = 2131362418;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362418) != null) {
                id = 2131362419;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362419) != null) {
                id = 2131362421;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362421) != null) {
                id = 2131362434;
                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362434);
                if (constraintLayout7 != null) {
                id = 2131362446;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362446) != null) {
                id = 2131362451;
                // Both RecyclerViews kept in this chain reach the binding, while the two checked a
                // little further on are only tested for presence.
                RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(root, 2131362451);
                if (recyclerView1 != null) {
                id = 2131362763;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362763) != null) {
                id = 2131362836;
                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362836);
                if (constraintLayout8 != null) {
                id = 2131362840;
                if ((RecyclerView) ViewBindings.findChildViewById(root, 2131362840) != null) {
                id = 2131362841;
                if ((RecyclerView) ViewBindings.findChildViewById(root, 2131362841) != null) {
                id = 2131362852;
                if ((NestedScrollView) ViewBindings.findChildViewById(root, 2131362852) != null) {
                id = 2131362870;
                AppCompatSeekBar seekBar1 = (AppCompatSeekBar) ViewBindings.findChildViewById(root, 2131362870);
                if (seekBar1 != null) {
                id = 2131362871;
                AppCompatSeekBar seekBar2 = (AppCompatSeekBar) ViewBindings.findChildViewById(root, 2131362871);
                if (seekBar2 != null) {
                id = 2131362875;
                AppCompatSeekBar seekBar3 = (AppCompatSeekBar) ViewBindings.findChildViewById(root, 2131362875);
                if (seekBar3 != null) {
                id = 2131362877;
                // The main slider is looked up as NormalVerticalSlider rather than a stock seek
                // bar, so the layout must declare that class under this id for the cast to
                // succeed.
                NormalVerticalSlider seekbar_Main = (NormalVerticalSlider) ViewBindings.findChildViewById(root, 2131362877);
                if (seekbar_Main != null) {
                id = 2131362878;
                AppCompatSeekBar seekBar4 = (AppCompatSeekBar) ViewBindings.findChildViewById(root, 2131362878);
                if (seekBar4 != null) {
                id = 2131362892;
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131362892);
                if (shapeableImageView3 != null) {
                id = 2131362896;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(root, 2131362896);
                if (recyclerView2 != null) {
                id = 2131362897;
                View includedView = ViewBindings.findChildViewById(root, 2131362897);
                if (includedView != null) {
                // Like the panel, the included shadow view is converted to an IncludedBinding
                // before being passed on.
                IncludedBinding selection_Shadow_View = IncludedBinding.bind(includedView);
                id = 2131362907;
                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(root, 2131362907);
                if (imageView12 != null) {
                id = 2131362908;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(root, 2131362908);
                if (textView1 != null) {
                id = 2131362950;
                // This NestedScrollView is kept, while the one checked earlier is only tested for
                // presence.
                NestedScrollView toolsmainNS = (NestedScrollView) ViewBindings.findChildViewById(root, 2131362950);
                if (toolsmainNS != null) {
                id = 2131362951;
                SwitchCompat togglePalleteled = (SwitchCompat) ViewBindings.findChildViewById(root, 2131362951);
                if (togglePalleteled != null) {
                id = 2131362993;
                // A long run of TextView checks follows, and most are presence-only. Removing any
                // of them from the layout still makes the whole lookup fail.
                if ((TextView) ViewBindings.findChildViewById(root, 2131362993) != null) {
                id = 2131363010;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131363010);
                if (textView2 != null) {
                id = 2131363052;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363052) != null) {
                id = 2131363053;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363053) != null) {
                id = 2131363054;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363054) != null) {
                id = 2131363056;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363056) != null) {
                id = 2131363057;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363057) != null) {
                id = 2131363061;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363061) != null) {
                id = 2131363062;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363062) != null) {
                id = 2131363073;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363073) != null) {
                id = 2131363076;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131363076);
                if (textView3 != null) {
                id = 2131363078;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131363078);
                if (textView4 != null) {
                id = 2131363079;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363079) != null) {
                id = 2131363080;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363080) != null) {
                id = 2131363083;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363083) != null) {
                id = 2131363095;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363095) != null) {
                id = 2131363096;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363096) != null) {
                id = 2131363097;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363097) != null) {
                id = 2131363107;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131363107);
                if (textView5 != null) {
                id = 2131363110;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363110) != null) {
                id = 2131363111;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363111) != null) {
                id = 2131363112;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363112) != null) {
                id = 2131363113;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363113) != null) {
                id = 2131363117;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363117) != null) {
                id = 2131363129;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363129) != null) {
                id = 2131363130;
                if ((TextView) ViewBindings.findChildViewById(root, 2131363130) != null) {
                id = 2131363156;
                ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363156);
                if (constraintLayout9 != null) {
                id = 2131363172;
                // The last lookup keeps a plain View with no cast, so any view type under this id
                // is accepted.
                View stateofSeekbar = ViewBindings.findChildViewById(root, 2131363172);
                if (stateofSeekbar != null) {
                    // Arguments are positional and must follow the CustomizeStylesBinding
                    // constructor order exactly. Swapping two views of the same type would still
                    // compile but wire the wrong view. The root cast assumes the layout's top
                    // element is a ConstraintLayout.
                    return new CustomizeStylesBinding((ConstraintLayout) root,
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
                // This point is reached only when a lookup returned null, with id holding that
                // view's id. getResourceName turns the number into a readable package:type/name
                // string for the message.
                String resourceName = root.getResources().getResourceName(id);
                // Throwing here means a kind 0 call never returns null: the caller gets either a
                // complete binding or a NullPointerException naming the first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                int defaultValue1 = CustomizeStylesActivity.defaultValue;
                // Each call builds a new AdManager, and nothing here stores or reuses it, so a
                // caller that wants a single instance must keep the returned object.
                return new AdManager(activity);
            case 2:
                // The extra uses the same string as key and value, marking this launch as coming
                // from the customization screen.
                Intent intent = new Intent(activity, PreferencesSettingsActivity.class).putExtra("FromCustomization", "FromCustomization");
                // Kotlin's null-check helper throws if the putExtra chain yields null. Otherwise
                // the intent built on the previous line is the one launched.
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                // Unlike the default branch, this goes through the activity's
                // shortcutPickerLauncher rather than startActivity, the same launcher kind 3 uses.
                activity.shortcutPickerLauncher.launch(intent);
                return unit;
            case 3:
                // Follows the kind 2 pattern with AddNewPanelsActivity as the target and the same
                // FromCustomization extra.
                Intent resultIntent = new Intent(activity, AddNewPanelsActivity.class).putExtra("FromCustomization", "FromCustomization");
                Intrinsics.checkNotNullExpressionValue(resultIntent, "putExtra(...)");
                // Both kind 2 and kind 3 start their screens through this one launcher field on
                // the activity.
                activity.shortcutPickerLauncher.launch(resultIntent);
                return unit;
            default:
                // The intent takes activity.self as its context, while startActivity is called on
                // activity itself.
                Intent shortcutIntent = new Intent(activity.self, AddShortcutActivity.class);
                // addFlags ORs each value into the intent's existing flags, so adding the two
                // flags in separate calls gives the same result in either order.
                shortcutIntent.addFlags(268435456);
                shortcutIntent.addFlags(67108864);
                // The screen is started directly, so it does not go through the launcher that
                // kinds 2 and 3 use.
                activity.startActivity(shortcutIntent);
                // Returns the shared Unit, like the other branches that only start a screen.
                return unit;
        }
    }
}
