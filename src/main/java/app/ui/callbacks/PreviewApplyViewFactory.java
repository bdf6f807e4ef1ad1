/*
 * Supplies objects for PreviewApplyActivity through Function0.invoke, with a type code picking one
 * of three results. Type 0 inflates the preview layout and walks a long chain of null-checked
 * child lookups, ending in a PreviewApplyBinding that holds the views the screen keeps. Type 1
 * returns a new AdManager. Any other type serializes the selected style with Gson and launches
 * CustomizeStylesActivity through the activity's settingsLauncher. PreviewApplyClickListener
 * passes type 2 as the callback of showInterstitial, which links the ad step to that launch. Each
 * call builds or launches anew; nothing is cached here.
 */
package app.ui.callbacks;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import app.databinding.PreviewApplyBinding;
import com.google.gson.Gson;
import includes.IncludedBinding;
import databinding.ColorOsPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

/**
 * Implemented as a raw Function0, so invoke returns Object. Callers cast the result to the
 * binding, the AdManager or Unit, according to the type they chose.
 */
public final class PreviewApplyViewFactory implements Function0 {
    /**
     * A value of 0 builds the screen binding, 1 builds an AdManager, and any other value launches
     * the customize screen.
     */
    public final int type;
    /**
     * Read on every invoke for its layout inflater, selected style, style position and result
     * launcher.
     */
    public final PreviewApplyActivity activity;

    /**
     * Stores the activity and the code only; nothing is inflated or launched until invoke is
     * called.
     */
    public PreviewApplyViewFactory(PreviewApplyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PreviewApplyActivity previewApplyActivity = this.activity;
        // One Object-returning method serves three unrelated results, so the type code alone
        // decides what the caller gets back.
        switch (this.type) {
            case 0: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                // Inflated with a null parent and attachToRoot false, so the returned tree is
                // detached and belongs to whoever uses the binding.
                View inflate = previewApplyActivity.getLayoutInflater().inflate(2131558446, null, false);
                // Binds the preview screen, remembering the first view that is missing
                int missingId = 2131361951;
                // missingId is assigned before each lookup, so when any null check fails it
                // already holds the ID of the first absent view, and control drops to the throw
                // after the chain. This first ConstraintLayout is only checked for presence and is
                // not passed to the binding.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361951)) != null) {
                    missingId = 2131362021;
                    // Kept as the first view argument after the root.
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362021);
                    if (textView != null) {
                        missingId = 2131362023;
                        // The first CardView is kept. missingId only moves on to the next ID after
                        // this check has succeeded.
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362023);
                        if (cardView != null) {
                            missingId = 2131362058;
                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, 2131362058);
                            if (cardView2 != null) {
                                missingId = 2131362065;
                                // Checked for presence only. Lookups like this make the layout
                                // fail fast if the view is removed, even though no binding field
                                // holds it.
                                if (((CardView) ViewBindings.findChildViewById(inflate, 2131362065)) != null) {
                                    missingId = 2131362066;
                                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, 2131362066);
                                    if (cardView3 != null) {
                                        missingId = 2131362068;
                                        // Also presence-only; removing this view from the layout
                                        // would still make type 0 throw.
                                        if (((CardView) ViewBindings.findChildViewById(inflate, 2131362068)) != null) {
                                            missingId = 2131362207;
                                            // An included layout is fetched as a plain View and
                                            // then bound with ColorOsPanelBinding.bind, so the
                                            // screen binding holds the header as a nested binding
                                            // rather than a raw view.
                                            View headerView = ViewBindings.findChildViewById(inflate, 2131362207);
                                            if (headerView != null) {
                                                // The nested binding is created as soon as its root
                                                // view is found, and it becomes the sixth
                                                // constructor argument.
                                                ColorOsPanelBinding headerBinding = ColorOsPanelBinding.bind(headerView);
                                                missingId = 2131362243;
                                                // Two FrameLayouts follow, and both are kept. The
                                                // binding's first and second FrameLayout parameters
                                                // receive them in this lookup order.
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362243);
                                                if (frameLayout != null) {
                                                    missingId = 2131362244;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362244);
                                                    if (frameLayout2 != null) {
                                                        missingId = 2131362302;
                                                        // Worked case: if the view with ID 2131362302 is
                                                        // absent, missingId was already set to 2131362302 on
                                                        // the line above. This check fails, every enclosing
                                                        // if is skipped, and the message names that
                                                        // resource's entry.
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362302);
                                                        if (imageView != null) {
                                                            missingId = 2131362308;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362308);
                                                            if (imageView2 != null) {
                                                                missingId = 2131362312;
                                                                // Presence-only ImageView. It sits between kept
                                                                // ImageViews, so the binding's ImageView arguments
                                                                // skip over it.
                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362312)) != null) {
                                                                    missingId = 2131362317;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362317);
                                                                    if (imageView3 != null) {
                                                                        missingId = 2131362326;
                                                                        // First of two kept ShapeableImageViews; the second
                                                                        // is found much later and is a separate argument.
                                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362326);
                                                                        if (shapeableImageView != null) {
                                                                            missingId = 2131362397;
                                                                            // Presence-only ConstraintLayout.
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362397)) != null) {
                                                                                missingId = 2131362400;
                                                                                // First of three kept LinearLayoutCompat containers.
                                                                                // Two presence-only ones sit between it and the next
                                                                                // kept one.
                                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362400);
                                                                                if (linearLayoutCompat != null) {
                                                                                    missingId = 2131362407;
                                                                                    // This LinearLayoutCompat and the next one are
                                                                                    // checked but not kept.
                                                                                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362407)) != null) {
                                                                                        missingId = 2131362412;
                                                                                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362412)) != null) {
                                                                                            missingId = 2131362413;
                                                                                            // Kept as the second LinearLayoutCompat argument.
                                                                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362413);
                                                                                            if (linearLayoutCompat2 != null) {
                                                                                                missingId = 2131362414;
                                                                                                // Kept ConstraintLayouts and LinearLayoutCompats
                                                                                                // alternate from here, and the constructor receives
                                                                                                // them in the same alternating order.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362414);
                                                                                                if (constraintLayout != null) {
                                                                                                    missingId = 2131362415;
                                                                                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362415);
                                                                                                    if (linearLayoutCompat3 != null) {
                                                                                                        missingId = 2131362416;
                                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362416);
                                                                                                        if (constraintLayout2 != null) {
                                                                                                            missingId = 2131362417;
                                                                                                            // Presence-only, as is the LinearLayoutCompat
                                                                                                            // checked just after it.
                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362417)) != null) {
                                                                                                                missingId = 2131362433;
                                                                                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362433)) != null) {
                                                                                                                    missingId = 2131362434;
                                                                                                                    // The last kept ConstraintLayout before the list
                                                                                                                    // view.
                                                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362434);
                                                                                                                    if (constraintLayout3 != null) {
                                                                                                                        missingId = 2131362451;
                                                                                                                        // Kept in the binding. No adapter or layout manager
                                                                                                                        // is set here; this is only the lookup.
                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362451);
                                                                                                                        if (recyclerView != null) {
                                                                                                                            missingId = 2131362754;
                                                                                                                            // Presence-only TextView.
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362754)) != null) {
                                                                                                                                // The root cast sits inside the chain, so it runs
                                                                                                                                // only after every earlier lookup has passed. A root
                                                                                                                                // that is not a ConstraintLayout would throw
                                                                                                                                // ClassCastException here, not the missing-view
                                                                                                                                // exception.
                                                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate;
                                                                                                                                missingId = 2131362852;
                                                                                                                                // Kept in the binding, right after the second copy
                                                                                                                                // of the root in the argument list.
                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, 2131362852);
                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                    missingId = 2131362877;
                                                                                                                                    // The app's own NormalVerticalSlider type. A view
                                                                                                                                    // with this ID but another class would fail the cast
                                                                                                                                    // with ClassCastException.
                                                                                                                                    NormalVerticalSlider normalVerticalSlider = (NormalVerticalSlider) ViewBindings.findChildViewById(inflate, 2131362877);
                                                                                                                                    if (normalVerticalSlider != null) {
                                                                                                                                        missingId = 2131362892;
                                                                                                                                        // Second ShapeableImageView, kept; it takes the
                                                                                                                                        // argument right after the slider.
                                                                                                                                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362892);
                                                                                                                                        if (shapeableImageView2 != null) {
                                                                                                                                            missingId = 2131362897;
                                                                                                                                            // A second included layout, bound with
                                                                                                                                            // IncludedBinding.bind like the header above and
                                                                                                                                            // passed on as a nested binding.
                                                                                                                                            View headerLongView = ViewBindings.findChildViewById(inflate, 2131362897);
                                                                                                                                            if (headerLongView != null) {
                                                                                                                                                IncludedBinding includedBinding = IncludedBinding.bind(headerLongView);
                                                                                                                                                missingId = 2131362907;
                                                                                                                                                // From here only two TextViews are kept, those with
                                                                                                                                                // IDs 2131363010 and 2131363121. This ImageView and
                                                                                                                                                // the other four TextViews are presence-only.
                                                                                                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362907)) != null) {
                                                                                                                                                    missingId = 2131362908;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362908)) != null) {
                                                                                                                                                        missingId = 2131362982;
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362982)) != null) {
                                                                                                                                                            missingId = 2131363010;
                                                                                                                                                            // The first of the two kept tail TextViews; it goes
                                                                                                                                                            // into the constructor just after the included
                                                                                                                                                            // binding.
                                                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363010);
                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                missingId = 2131363083;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363083)) != null) {
                                                                                                                                                                    missingId = 2131363085;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363085)) != null) {
                                                                                                                                                                        missingId = 2131363121;
                                                                                                                                                                        // The second kept tail TextView, passed just before
                                                                                                                                                                        // the final ConstraintLayout.
                                                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363121);
                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                            missingId = 2131363156;
                                                                                                                                                                            // Last lookup. Once this ConstraintLayout is found,
                                                                                                                                                                            // every required view exists and the binding is
                                                                                                                                                                            // built.
                                                                                                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363156);
                                                                                                                                                                            if (constraintLayout4 != null) {
                                                                                                                                                                                // The 27 arguments must stay in the
                                                                                                                                                                                // PreviewApplyBinding constructor's order. The root
                                                                                                                                                                                // constraintLayout5 is passed twice, first and again
                                                                                                                                                                                // after recyclerView, so two binding parameters
                                                                                                                                                                                // receive the same view.
                                                                                                                                                                                return new PreviewApplyBinding(constraintLayout5, textView, cardView, cardView2, cardView3, headerBinding, frameLayout, frameLayout2, imageView, imageView2, imageView3, shapeableImageView, linearLayoutCompat, linearLayoutCompat2, constraintLayout, linearLayoutCompat3, constraintLayout2, constraintLayout3, recyclerView, constraintLayout5, nestedScrollView, normalVerticalSlider, shapeableImageView2, includedBinding, textView2, textView3, constraintLayout4);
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
                // Reached only after some lookup returned null. getResourceName gives the
                // package:type/entry form, and would itself throw Resources.NotFoundException for
                // an ID absent from the resources.
                String resourceName = inflate.getResources().getResourceName(missingId);
                // The NullPointerException carries the resource name, so a crash log points
                // straight at the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Type 1 does no inflation and no lookups.
            case 1: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                // A new AdManager is made on every call, so a caller that needs one shared manager
                // must store the result.
                return new AdManager(previewApplyActivity);
            }
            // Default branch, reached with type 2 when PreviewApplyClickListener passes this
            // factory to showInterstitial.
            default: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                // Gson serializes the whole selected style object to JSON. If selectedStyle is
                // null, Gson's toJson returns the text null.
                String stylesJson = new Gson().toJson(previewApplyActivity.selectedStyle);
                // The extras are the style JSON under StylesModel and the int stylePosition under
                // position. The customize screen must read them with these same keys.
                Intent putExtra = new Intent(previewApplyActivity, CustomizeStylesActivity.class).putExtra("StylesModel", stylesJson).putExtra("position", previewApplyActivity.stylePosition);
                ((ActivityResultLauncher) previewApplyActivity.settingsLauncher).launch(putExtra);
                // Function0 must return an Object, so the launch branch returns Unit.INSTANCE as
                // its empty result.
                return Unit.INSTANCE;
            }
        }
    }
}
