/*
 * Builds one of two objects for the settings screen, chosen by an integer type fixed at
 * construction. Type 0 inflates a layout, looks up its child views one at a time and wraps them in
 * a PanelViewHolder; any other type constructs an AdManager for the same activity. The type-0 path
 * is one chain of nested null checks. Before each lookup the id about to be searched is recorded,
 * so the first absent child ends the chain, and the recorded id becomes a resource name in the
 * exception message. Nothing is cached between calls, so every invoke inflates a fresh view tree
 * and returns a new object.
 */
package app.settings.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.powerspinner.PowerSpinnerView;

import info.hoang8f.android.segmented.SegmentedGroup;

import app.ads.AdManager;
import binding.PanelViewHolder;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

/**
 * Implements raw Function0, so invoke is typed as returning Object; callers must cast the result
 * to PanelViewHolder or AdManager, whichever their type value selects.
 */
public final class SettingsBindingFactory implements Function0 {
   /**
    * Read on every invoke: 0 builds the view holder, and every other value, negative ones
    * included, falls to the default branch.
    */
   public final int type;
   /**
    * Supplies the layout inflater for type 0 and is handed to the AdManager constructor for every
    * other type.
    */
   public final PreferencesSettingsActivity activity;

   /**
    * Stores both arguments as given with no range check on type, so an unexpected value only shows
    * up as the AdManager branch when invoke runs.
    */
   public SettingsBindingFactory(PreferencesSettingsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * Either returns a value or throws NullPointerException and never returns null, because the
    * type-0 branch ends in a throw whenever it does not reach its return.
    */
   @Override
   public final Object invoke() {
      // The field goes into an Activity-typed local, which compiles only because
      // PreferencesSettingsActivity is an Activity subclass; only getLayoutInflater and the
      // AdManager constructor use it.
      Activity activity = this.activity;
      switch (type) {
         case 0: {
            int ignored = PreferencesSettingsActivity.defaultValue;
            // Inflated with a null parent and attachToRoot false, so the result is the layout's
            // own top view, detached from any hierarchy and with no parent to resolve its XML
            // layout parameters against; nothing here adds it to the activity.
            View view = activity.getLayoutInflater().inflate(2131558445, null, false);
            // The id of the first missing child view is reported in the exception below.
            int missingId = 2131361951;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // none carries the id; if the root is not a ViewGroup every lookup returns null, so
            // the chain stops here and the message names 2131361951. This lookup, like many below,
            // only tests presence: the view is cast and compared with null but not kept, so the
            // holder never receives it, yet its absence still aborts the build.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361951) != null) {
               missingId = 2131362018;
               // A view found under the id but of another class fails this cast with
               // ClassCastException rather than reaching the missing-view message; the chain only
               // reports absence, not wrong types.
               ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131362018);
               if (view1 != null) {
                  missingId = 2131362036;
                  ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, 2131362036);
                  if (view2 != null) {
                     missingId = 2131362112;
                     // Presence-only and kept lookups do not follow view type: this
                     // ConstraintLayout is discarded, while those at 2131362427, 2131362442 and
                     // 2131362446 are kept as holder arguments seven to nine.
                     if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362112) != null) {
                        missingId = 2131362241;
                        // Both FrameLayouts are kept and become the fourth and fifth holder
                        // arguments.
                        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362241);
                        if (layout != null) {
                           missingId = 2131362243;
                           FrameLayout layout1 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362243);
                           if (layout1 != null) {
                              missingId = 2131362326;
                              // Kept as the sixth argument; the cast accepts a view of this class
                              // or any subclass.
                              ShapeableImageView view3 = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362326);
                              if (view3 != null) {
                                 missingId = 2131362420;
                                 if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362420) != null) {
                                    missingId = 2131362425;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362425) != null) {
                                       missingId = 2131362426;
                                       if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362426) != null) {
                                          missingId = 2131362427;
                                          ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362427);
                                          if (layout2 != null) {
                                             missingId = 2131362441;
                                             if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362441) != null) {
                                                missingId = 2131362442;
                                                ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362442);
                                                if (layout3 != null) {
                                                   missingId = 2131362444;
                                                   if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362444) != null) {
                                                      missingId = 2131362446;
                                                      ConstraintLayout layout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362446);
                                                      if (layout4 != null) {
                                                         missingId = 2131362793;
                                                         // The two radio buttons are kept and become the
                                                         // tenth and eleventh holder arguments, right after
                                                         // the three kept ConstraintLayouts.
                                                         RadioButton button = (RadioButton) ViewBindings.findChildViewById(view, 2131362793);
                                                         if (button != null) {
                                                            missingId = 2131362794;
                                                            RadioButton button1 = (RadioButton) ViewBindings.findChildViewById(view, 2131362794);
                                                            if (button1 != null) {
                                                               // The root is cast only here, after the first
                                                               // seventeen children were found; if the layout's top
                                                               // view is not a CoordinatorLayout this throws
                                                               // ClassCastException. The root becomes the holder's
                                                               // first argument.
                                                               CoordinatorLayout layout5 = (CoordinatorLayout) view;
                                                               missingId = 2131362852;
                                                               // When several descendants share an id, the search
                                                               // walks the root's children in order and returns the
                                                               // first match, so a duplicated id in the layout
                                                               // silently binds the earlier view.
                                                               NestedScrollView view4 = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362852);
                                                               if (view4 != null) {
                                                               missingId = 2131362874;
                                                               // Both seek bars are kept, but the constructor takes
                                                               // arguments by position, so the order of the
                                                               // variables in the final call, not the lookup order,
                                                               // decides which parameter each bar fills.
                                                               AppCompatSeekBar bar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, 2131362874);
                                                               if (bar != null) {
                                                               missingId = 2131362876;
                                                               AppCompatSeekBar bar1 = (AppCompatSeekBar) ViewBindings.findChildViewById(view, 2131362876);
                                                               if (bar1 != null) {
                                                               missingId = 2131362902;
                                                               // The SegmentedGroup is only checked for presence,
                                                               // unlike the PowerSpinnerView two lookups later,
                                                               // which is kept as argument fifteen.
                                                               if ((SegmentedGroup) ViewBindings.findChildViewById(view, 2131362902) != null) {
                                                               missingId = 2131362903;
                                                               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362903) != null) {
                                                               missingId = 2131362922;
                                                               PowerSpinnerView view5 = (PowerSpinnerView) ViewBindings.findChildViewById(view, 2131362922);
                                                               if (view5 != null) {
                                                               missingId = 2131362952;
                                                               // Eight SwitchCompat lookups follow in a row; all
                                                               // are kept and passed to the holder in the same
                                                               // order, as arguments sixteen to twenty-three.
                                                               SwitchCompat compat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362952);
                                                               if (compat != null) {
                                                               missingId = 2131362953;
                                                               SwitchCompat compat1 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362953);
                                                               if (compat1 != null) {
                                                               missingId = 2131362955;
                                                               SwitchCompat compat2 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362955);
                                                               if (compat2 != null) {
                                                               missingId = 2131362956;
                                                               SwitchCompat compat3 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362956);
                                                               if (compat3 != null) {
                                                               missingId = 2131362957;
                                                               SwitchCompat compat4 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362957);
                                                               if (compat4 != null) {
                                                               missingId = 2131362958;
                                                               SwitchCompat compat5 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362958);
                                                               if (compat5 != null) {
                                                               missingId = 2131362959;
                                                               SwitchCompat compat6 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362959);
                                                               if (compat6 != null) {
                                                               missingId = 2131362960;
                                                               SwitchCompat compat7 = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362960);
                                                               if (compat7 != null) {
                                                               missingId = 2131362981;
                                                               // From here most TextView lookups are presence-only;
                                                               // only this one and the one at 2131363107 are kept,
                                                               // together with the ConstraintLayouts at 2131363066,
                                                               // 2131363089 and 2131363114.
                                                               TextView view6 = (TextView) ViewBindings.findChildViewById(view, 2131362981);
                                                               if (view6 != null) {
                                                               missingId = 2131362993;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131362993) != null) {
                                                               missingId = 2131363006;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363006) != null) {
                                                               missingId = 2131363063;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363063) != null) {
                                                               missingId = 2131363064;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363064) != null) {
                                                               missingId = 2131363065;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363065) != null) {
                                                               missingId = 2131363066;
                                                               // Kept as argument twenty-five; the
                                                               // ConstraintLayouts at 2131363069 and 2131363091
                                                               // further on are only checked.
                                                               ConstraintLayout layout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363066);
                                                               if (layout6 != null) {
                                                               missingId = 2131363067;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363067) != null) {
                                                               missingId = 2131363068;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363068) != null) {
                                                               missingId = 2131363069;
                                                               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363069) != null) {
                                                               missingId = 2131363070;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363070) != null) {
                                                               missingId = 2131363077;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363077) != null) {
                                                               missingId = 2131363083;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363083) != null) {
                                                               missingId = 2131363089;
                                                               ConstraintLayout layout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363089);
                                                               if (layout7 != null) {
                                                               missingId = 2131363090;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363090) != null) {
                                                               missingId = 2131363091;
                                                               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363091) != null) {
                                                               missingId = 2131363092;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363092) != null) {
                                                               missingId = 2131363100;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363100) != null) {
                                                               missingId = 2131363101;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363101) != null) {
                                                               missingId = 2131363102;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363102) != null) {
                                                               missingId = 2131363103;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363103) != null) {
                                                               missingId = 2131363107;
                                                               // Kept as the twenty-seventh argument, between the
                                                               // ConstraintLayouts from 2131363089 and 2131363114.
                                                               TextView view7 = (TextView) ViewBindings.findChildViewById(view, 2131363107);
                                                               if (view7 != null) {
                                                               missingId = 2131363114;
                                                               ConstraintLayout layout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363114);
                                                               if (layout8 != null) {
                                                               missingId = 2131363115;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363115) != null) {
                                                               missingId = 2131363120;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363120) != null) {
                                                               missingId = 2131363123;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363123) != null) {
                                                               missingId = 2131363124;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363124) != null) {
                                                               missingId = 2131363125;
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131363125) != null) {
                                                               missingId = 2131363162;
                                                               // The last five lookups are not cast, so a view of
                                                               // any class satisfies them and only absence can fail
                                                               // here.
                                                               View view8 = ViewBindings.findChildViewById(view, 2131363162);
                                                               if (view8 != null) {
                                                               missingId = 2131363165;
                                                               View view9 = ViewBindings.findChildViewById(view, 2131363165);
                                                               if (view9 != null) {
                                                               missingId = 2131363166;
                                                               View view10 = ViewBindings.findChildViewById(view, 2131363166);
                                                               if (view10 != null) {
                                                               missingId = 2131363167;
                                                               View view11 = ViewBindings.findChildViewById(view, 2131363167);
                                                               if (view11 != null) {
                                                               missingId = 2131363170;
                                                               View view12 = ViewBindings.findChildViewById(view, 2131363170);
                                                               if (view12 != null) {
                                                               // Reached only when all 64 lookups succeeded and the
                                                               // root cast held. The 33 arguments are the root
                                                               // followed by the 32 kept children in lookup order,
                                                               // so adding or removing a kept view means changing
                                                               // this call and the PanelViewHolder constructor
                                                               // together.
                                                               return new PanelViewHolder(layout5, view1, view2, layout,
                                                                       layout1, view3, layout2, layout3,
                                                                       layout4, button, button1, view4, bar,
                                                                       bar1, view5, compat, compat1, compat2,
                                                                       compat3, compat4, compat5, compat6,
                                                                       compat7, view6, layout6, layout7, view7,
                                                                       layout8, view8, view9, view10, view11,
                                                                       view12);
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
            // Reached only by falling out of the nest after a failed check, with missingId still
            // holding the last id searched. For example, if 2131362018 is found but 2131362036 is
            // not, the message names the resource for 2131362036. If the id has no resource entry,
            // getResourceName throws Resources.NotFoundException instead.
            String resourceName = view.getResources().getResourceName(missingId);
            // The inflated tree is dropped with the exception; the caller never gets a partly
            // filled holder.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         // Every type other than 0 ends here and builds a new AdManager on each call, without
         // inflating any view.
         default: {
            int ignored = PreferencesSettingsActivity.defaultValue;
            return new AdManager(activity);
         }
      }
   }
}
