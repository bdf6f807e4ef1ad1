/*
 * Binds shortcut rows: each row gets a label and an icon chosen by the shortcut's exact name. Each
 * icon but one is tinted, and in the generic flavor the switch is checked when a stored shortcut
 * name starts with the row's name. onCreateViewHolder saves the label's original colors in the
 * label's tag, and onBindViewHolder reads them back to reset recycled rows. Each bind attaches two
 * ShortcutClickListener instances, one to the switch and one to the whole row, and those send taps
 * on to storage and the hosting activity.
 */
package app.shortcuts;

import bindings.ItemShortcutBinding;

import kotlin.text.StringsKt;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;

/**
 * Rows of ModelShortcuts, cast on use. shortcuts and selectedShortcuts are assigned from outside
 * and must be non-null before binding or counting. Only the generic flavor reads
 * selectedShortcuts, and it reloads the stored list on each bind.
 */
public final class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity receives callbacks from the click listeners, while context supplies resources,
     * colors and preferences; both are typed as the same activity class.
     */
    public AddShortcutActivity activity;
    public AddShortcutActivity context;
    /**
     * Raw list; each element is cast to ModelShortcuts when a row is bound.
     */
    public ArrayList shortcuts;
    public ArrayList selectedShortcuts;
    /**
     * When any of the three flags is set, binding skips the stored-selection lookup and the switch
     * keeps the state it was given.
     */
    public boolean isOxygenOs;
    public boolean isEmui;
    public boolean isColorOs;

    @Override
    public final int getItemCount() {
        return this.shortcuts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        // The cast holds because onCreateViewHolder only ever creates ShortcutViewHolder
        // instances.
        ShortcutViewHolder holder = (ShortcutViewHolder) viewHolder;
        Object shortCutItem = this.shortcuts.get(n);

        ModelShortcuts modelShortcuts = (ModelShortcuts) shortCutItem;
        ItemShortcutBinding binding = holder.binding;
        ((TextView) binding.label).setText(modelShortcuts.getShortcutName());
        TextView icon = (TextView) binding.label;
        // Generic flavor only: the stored list is read again on every bind, so rows reflect
        // changes saved by the click listener since the last bind.
        if (!this.isOxygenOs && !this.isEmui && !this.isColorOs) {
            this.selectedShortcuts = helpers.ViewFinder.loadShortcuts(this.context);
            int size = this.selectedShortcuts.size();
            ((SwitchCompat) binding.toggle).setChecked(false);
            icon.setTextColor((ColorStateList) icon.getTag());

            for (int i = 0; i < size; ++i) {
                String name = ((ModelShortcuts) this.selectedShortcuts.get(i)).getShortcutName();
                String name2 = modelShortcuts.getShortcutName();
                // Case-sensitive prefix match with no early exit. For example, a stored name
                // "Flashlight" checks the "Flashlight" row, and any later matches only set the
                // same state again.
                if (StringsKt.startsWith(name, name2, false)) {
                    ((SwitchCompat) binding.toggle).setChecked(true);
                    icon.setTextColor(this.context.getColor(2131099741));
                }
            }
        }

        Resources resources;
        Drawable drawable;
        String name3 = modelShortcuts.getShortcutName();
        ImageView image = (ImageView) binding.icon;
        if (name3 != null) {
            // Matching is exact and case-sensitive. Names not listed fall to default, which sets
            // no icon and leaves the label as getShortcutName set it.
            switch (name3) {
                case "Toggle rotation" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231208, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131952314));
                }
                case "Toggle auto brightness" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231206, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131951757));
                }
                case "Flashlight" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231219, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131951965));
                }
                case "Device Settings" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231262, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131951864));
                }
                case "Open App" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231213, null);
                    image.setImageDrawable(drawable);
                    ((SwitchCompat) binding.toggle).setVisibility(View.GONE);
                    ((ImageView) binding.chevron).setVisibility(View.VISIBLE);
                    icon.setText(this.context.getString(2131952181));
                }
                case "Open Sound Settings" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231374, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131952184));
                }
                case "Open Volume Styles" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131755008, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131952185));
                }
                case "Screenshot" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231368, null);
                    image.setImageDrawable(drawable);
                    icon.setText("Screenshot");
                }
                case "Mute Media volume" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231226, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131952149));
                }
                case "Mute notification volume" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231229, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131952150));
                }
                case "Mute alarm volume" -> {
                    resources = this.context.getResources();
                    drawable = resources.getDrawable(2131231212, null);
                    image.setImageDrawable(drawable);
                    icon.setText(this.context.getString(2131952148));
                }
                default -> {
                }
            }
        }

        String name4 = modelShortcuts.getShortcutName();
        // Every icon is tinted with the selected-label color except "Open Volume Styles", which
        // keeps its own drawable colors.
        Boolean equals = (Boolean) (name4 != null ? name4.equals("Open Volume Styles") : null);
        if (!equals) {
            image.setImageTintList(ColorStateList.valueOf(this.context.getColor(2131099741)));
        }

        ((SwitchCompat) binding.toggle).setOnClickListener(new ShortcutClickListener(
                this, modelShortcuts, holder));
        holder.itemView.setOnClickListener(new ShortcutClickListener(
                modelShortcuts, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShortcutBinding binding = ItemShortcutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
        );

        ShortcutViewHolder holder = new ShortcutViewHolder((ConstraintLayout) binding.root);
        holder.binding = binding;
        ((TextView) binding.label).setTag(((TextView) binding.label).getTextColors());

        ((SwitchCompat) binding.toggle).setChecked(false);

        return holder;
    }
}
