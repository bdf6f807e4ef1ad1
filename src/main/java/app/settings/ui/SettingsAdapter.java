/*
 * Feeds the settings screen's RecyclerView from a list of title, subtitle and icon triples.
 * getItemViewType picks a row kind by comparing each title with specific string resources.
 * onCreateViewHolder inflates and validates the matching layout, and onBindViewHolder fills the
 * row and attaches its click listener. Four kinds result: header rows (0), one detail row (1), an
 * icon row (3), and switch rows (4) for every other title. Binding also writes state back onto the
 * activity, namely the service row's switch state and a data-changed flag.
 */
package app.settings.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;

import cards.DetailItemBinding;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import layouts.SimpleItemBinding;
import overlay.SettingsClickListener;
import app.compat.CompatHelper;
import rows.SwitchItemBinding;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final AppSettingsActivity activity;
   /**
    * Elements are cast to Triple. The adapter reads first as the title, second as the subtitle and third
    * as the icon. Any other element type fails the cast.
    */
   public final ArrayList items;
   public final Context context;
   /**
    * Header rows use the literal 0 below, this field is 1, iconViewType is 3 and unmatched titles
    * get 4. onCreateViewHolder treats any value other than 0, 1 or 3 as a switch row.
    */
   public final int detailViewType;
   public final int iconViewType;

   public SettingsAdapter(AppSettingsActivity activity, ArrayList items, Context context) {
      super();
      this.activity = activity;
      this.items = items;
      this.context = context;
      this.detailViewType = 1;
      this.iconViewType = 3;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * Titles are compared by value with strings loaded from the activity, so the chosen type
    * follows the current locale's text. The checks run in order and the first match wins; a title
    * that equals none of the five strings becomes a switch row (4).
    */
   @Override
   public final int getItemViewType(int position) {
      String title = (String) ((Triple) this.items.get(position)).getFirst();
      Context activity = this.activity;
      int viewType;
      if (Intrinsics.areEqual(title, activity.getString(2131951975))) {
         viewType = this.iconViewType;
      } else if (Intrinsics.areEqual(title, activity.getString(2131951900))
         || Intrinsics.areEqual(title, activity.getString(2131951971))
         || Intrinsics.areEqual(title, activity.getString(2131952189))) {
         viewType = 0;
      } else if (Intrinsics.areEqual(title, activity.getString(2131951758))) {
         viewType = this.detailViewType;
      } else {
         viewType = 4;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Triple item = (Triple) this.items.get(position);
      int itemViewType = viewHolder.getItemViewType();
      Object title = item.getFirst();
      // Header rows only get their text; no click listener is set.
      if (itemViewType == 0) {
         ((TextView) ((HeaderItemHolder) viewHolder).binding.content).setText((CharSequence) title);
      } else {
         AppSettingsActivity activity = this.activity;
         if (itemViewType == this.iconViewType) {
            IconItemHolder holder = (IconItemHolder) viewHolder;
            // The pulse animation starts again on every bind. A click opens the premium purchase
            // screen through AppSettingsClickListener code 2.
            CommonUtils.startPulseAnimation((ImageView) holder.binding.content);
            holder.itemView.setOnClickListener(new AppSettingsClickListener(activity, 2));
         } else {
            boolean enabled = false;
            Object icon = item.getThird();
            Object subtitle = item.getSecond();
            if (itemViewType == this.detailViewType) {
               DetailItemHolder holder = (DetailItemHolder) viewHolder;
               DetailItemBinding binding = holder.binding;
               ((TextView) binding.title).setText((CharSequence) title);
               ((TextView) binding.subtitle).setText((CharSequence) subtitle);
               ImageView iconView = (ImageView) binding.icon;
               iconView.setImageDrawable((Drawable) icon);
               // Clearing the background leaves only the triple's drawable visible. Listener code
               // 3 falls to the default branch there, which opens the theme chooser.
               iconView.setBackgroundResource(0);
               holder.itemView.setOnClickListener(new AppSettingsClickListener(activity, 3));
            } else {
               SwitchItemHolder holder = (SwitchItemHolder) viewHolder;
               SwitchItemBinding binding = holder.binding;
               ((TextView) binding.title).setText((CharSequence) title);
               ((TextView) binding.subtitle).setText((CharSequence) subtitle);
               // The switch row whose title matches this one string is the service row. It gets a
               // fixed background resource instead of the triple's icon, and it is the only row
               // that shows the switch.
               boolean isServiceItem = Intrinsics.areEqual(title, activity.getString(2131951903));
               ImageView iconView = (ImageView) binding.iconView;
               if (!isServiceItem) {
                  // Binding any switch row other than the service row sets the activity's
                  // dataChanged flag to true.
                  activity.dataChanged = true;
                  iconView.setImageDrawable((Drawable) icon);
                  iconView.setBackgroundResource(0);
               } else {
                  iconView.setImageDrawable(null);
                  iconView.setBackgroundResource(2131231277);
               }

               boolean showSwitch = Intrinsics.areEqual((String) title, activity.getString(2131951903));
               ImageView arrowView = (ImageView) binding.arrowView;
               View switchView = (SwitchCompat) binding.switchView;
               // Visibility 0 shows a view and 8 removes it from layout, so the service row swaps
               // the arrow for the switch.
               if (showSwitch) {
                  switchView.setVisibility(0);
                  arrowView.setVisibility(8);
                  // The switch is checked only when the accessibility service is enabled and the
                  // stored KeyServicePref flag is true. A null preferences object or a missing key
                  // leaves it off. The handle is also stored in the static CompatHelper.uiPrefs.
                  if (activity.isAccessibilityServiceEnabled()) {
                     SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_UI_PREF_NAME", 0);
                     CompatHelper.uiPrefs = sharedPreferences;
                     if (sharedPreferences != null && sharedPreferences.getBoolean("KeyServicePref", false)) {
                        enabled = true;
                     }
                  }

                  // The activity keeps the same value the switch shows, as of the latest bind of
                  // this row.
                  activity.isServiceEnabled = enabled;
                  ((SwitchCompat) binding.switchView).setChecked(enabled);
               } else {
                  // Value 4 hides the switch but keeps its layout space.
                  switchView.setVisibility(4);
                  arrowView.setVisibility(0);
               }

               // Every switch row, service or not, gets a SettingsClickListener with code 2, built
               // from the item, the activity, this holder and the adapter.
               holder.itemView.setOnClickListener(new SettingsClickListener(item, activity, holder, this, 2));
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 0 skips these checks and goes to the header inflation at the end.
      if (viewType != 0) {
         int detailViewType = this.detailViewType;
         // Starts as the last child's ID. Each failing lookup overwrites it, so if only the final
         // lookup fails, this initial value already names that child.
         int missingId = 2131363122;
         if (viewType == detailViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558525, parent, false);
            // The detail layout must also contain an arrow, a constraint layout and a switch, but
            // the binding keeps only the root, icon, title and subtitle.
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362295);
            if (iconView != null) {
               if ((ImageView) ViewBindings.findChildViewById(view, 2131362357) != null) {
                  if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362432) != null) {
                     if ((SwitchCompat) ViewBindings.findChildViewById(view, 2131362961) != null) {
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363121);
                        if (titleView != null) {
                           TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131363122);
                           if (subtitleView != null) {
                              DetailItemBinding binding = new DetailItemBinding((ConstraintLayout) view, iconView, titleView, subtitleView);
                              return new DetailItemHolder(binding);
                           }
                        } else {
                           missingId = 2131363121;
                        }
                     } else {
                        missingId = 2131362961;
                     }
                  } else {
                     missingId = 2131362432;
                  }
               } else {
                  missingId = 2131362357;
               }
            } else {
               missingId = 2131362295;
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         if (viewType == this.iconViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558528, parent, false);
            // In this branch the ID is updated before each lookup, so it names the check that
            // stopped the chain.
            int iconMissingId = 2131362360;
            ImageView pulseView = (ImageView) ViewBindings.findChildViewById(view, 2131362360);
            if (pulseView != null) {
               iconMissingId = 2131362361;
               if ((ImageView) ViewBindings.findChildViewById(view, 2131362361) != null) {
                  ConstraintLayout layout = (ConstraintLayout) view;
                  iconMissingId = 2131363104;
                  if ((TextView) ViewBindings.findChildViewById(view, 2131363104) != null) {
                     iconMissingId = 2131363105;
                     if ((TextView) ViewBindings.findChildViewById(view, 2131363105) != null) {
                        // The pulse image becomes the binding's content view, which
                        // onBindViewHolder casts to ImageView and animates.
                        SimpleItemBinding binding = new SimpleItemBinding(6, layout, pulseView);
                        return new IconItemHolder(binding);
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(iconMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         // Fallback for every other type. The binding keeps the arrow and the switch because
         // onBindViewHolder toggles them, and the holder gets this adapter so it can reach the
         // activity.
         View view = LayoutInflater.from(parent.getContext()).inflate(2131558536, parent, false);
         ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362295);
         if (iconView != null) {
            ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, 2131362357);
            if (arrowView != null) {
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362432) != null) {
                  SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362961);
                  if (switchView != null) {
                     TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363121);
                     if (titleView != null) {
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131363122);
                        if (subtitleView != null) {
                           SwitchItemBinding binding = new SwitchItemBinding((ConstraintLayout) view, iconView, arrowView, switchView, titleView, subtitleView);
                           return new SwitchItemHolder(this, binding);
                        }
                     } else {
                        missingId = 2131363121;
                     }
                  } else {
                     missingId = 2131362961;
                  }
               } else {
                  missingId = 2131362432;
               }
            } else {
               missingId = 2131362357;
            }
         } else {
            missingId = 2131362295;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // Header rows are created through the binding's own inflate helper, with the parent passed
      // in.
      SimpleItemBinding binding = SimpleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new HeaderItemHolder(binding);
   }
}
