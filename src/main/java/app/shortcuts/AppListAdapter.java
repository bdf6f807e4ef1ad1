/*
 * Shows installed apps as RecyclerView rows with a label, an icon and a toggle, and marks the apps
 * already saved as shortcuts. The constructor opens the shortcut preferences into the shared
 * helpers.ViewFinder.shortcutPrefs and parses the saved JSON list of ModelShortcuts.
 * onCreateViewHolder inflates a row and captures the label's default colours, then
 * onBindViewHolder fills the row from the PackageInfo at that position. When the adapter is
 * neither editable nor compact, each bind reloads the saved list and checks the toggle for a
 * matching package name. Clicks on the toggle and on the whole row go to two
 * ShortcutClickListener2 instances that receive this adapter.
 */
package app.shortcuts;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import bindings.ItemShortcutBinding;
import com.google.gson.reflect.TypeToken;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * One row per entry; every entry must be a PackageInfo, or the cast in onBindViewHolder
     * throws.
     */
    public final ArrayList dataList;
    public final Context context;
    public final boolean isEditable;
    public final boolean isCompact;
    public AppsScreen callback;
    /**
     * Saved shortcuts: parsed from preference JSON in the constructor, then replaced by
     * helpers.ViewFinder.loadShortcuts on every marking bind.
     */
    public ArrayList selectedShortcuts;
    /**
     * Label colours of the first row inflated, used to undo the highlight when a recycled row
     * shows an app that is not saved.
     */
    private ColorStateList defaultLabelColors;


    /**
     * The saved shortcut list is read here, and again on each bind that marks saved apps.
     */
    public AppListAdapter(ArrayList mDataList, Context context, boolean isEditable, boolean isCompact) {
        Intrinsics.checkNotNullParameter(mDataList, "mDataList");
        this.dataList = mDataList;
        this.context = context;
        this.isEditable = isEditable;
        this.isCompact = isCompact;
        helpers.ViewFinder.shortcutPrefs = context.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
        Gson encoder = new Gson();
        SharedPreferences sharedPreferences = helpers.ViewFinder.shortcutPrefs;
        // Null when the preferences or the "MyShortcutPref" key are absent.
        String string = sharedPreferences != null ? sharedPreferences.getString("MyShortcutPref", null) : null;
        Type type = TypeToken.getParameterized(ArrayList.class, ModelShortcuts.class).getType();
        ArrayList list;
        // Gson returns null for null or empty JSON, so a missing entry yields an empty list and
        // selectedShortcuts is never left null; the second parse produces the list that is kept.
        if (encoder.fromJson(string, type) == null) {
            list = new ArrayList<>();
        } else {
            Object parsed = encoder.fromJson(string, TypeToken.get(type));
            Intrinsics.checkNotNull(parsed);
            list = (ArrayList) parsed;
        }
        this.selectedShortcuts = list;
    }

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppItemViewHolder holder2 = (AppItemViewHolder) holder;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        ItemShortcutBinding appItemBinding = holder2.binding;
        Object obj = this.dataList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast fails if dataList holds anything other than PackageInfo.
        PackageInfo info = (PackageInfo) obj;
        // Loading a label or icon can throw, so the failure is only printed; the toggle state and
        // both click listeners below are still set for the row.
        try {
            ((TextView) appItemBinding.label).setText(info.applicationInfo != null ? info.applicationInfo.loadLabel(context.getPackageManager()) : null);
            ((ImageView) appItemBinding.icon).setImageDrawable(info.applicationInfo != null ? info.applicationInfo.loadIcon(context.getPackageManager()) : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mark apps that are already saved as shortcuts
        if (!this.isEditable && !this.isCompact) {
            ((SwitchCompat) appItemBinding.toggle).setChecked(false);
            ((TextView) appItemBinding.label).setTextColor(this.defaultLabelColors);
            // The toggle and label colour were reset above because rows are recycled; reloading on
            // every bind picks up shortcuts saved after the adapter was built.
            this.selectedShortcuts = helpers.ViewFinder.loadShortcuts(context);
            int size = this.selectedShortcuts.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Case-sensitive, null-safe package-name match; the loop does not stop at a hit,
                // so a duplicate entry only repeats the same marking.
                if (StringsKt.equals(((ModelShortcuts) this.selectedShortcuts.get(i2)).getPackageName(), info.packageName, false)) {
                    ((SwitchCompat) appItemBinding.toggle).setChecked(true);
                    int color = context.getColor(2131099737);
                    ((TextView) appItemBinding.label).setTextColor(color);
                }
            }
        }
        ((SwitchCompat) appItemBinding.toggle).setOnClickListener(new ShortcutClickListener2(info, this, holder2));
        // The row listener also receives the position i, while the toggle listener gets only the
        // package, the adapter and the holder.
        holder2.itemView.setOnClickListener(new ShortcutClickListener2(holder2, info, this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemShortcutBinding itemBinding = ItemShortcutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // Captured once, before any highlight is applied, so the restored colours are the layout's
        // own.
        if (this.defaultLabelColors == null) {
            this.defaultLabelColors = ((TextView) itemBinding.label).getTextColors();
        }
        AppItemViewHolder viewHolder = new AppItemViewHolder((ConstraintLayout) itemBinding.root);
        viewHolder.binding = itemBinding;
        ((SwitchCompat) itemBinding.toggle).setChecked(false);
        return viewHolder;
    }
}
