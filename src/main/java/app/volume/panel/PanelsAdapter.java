/*
 * Shows a list of volume panel models in a RecyclerView with two row kinds: header rows for models
 * named "Enabled" or "Disabled", and panel rows for all others. getItemViewType picks the kind and
 * onCreateViewHolder builds the matching holder, hand-assembling the panel binding from looked-up
 * child views. onBindViewHolder then fills each row from dataList, attaching a click listener to
 * the switch and a touch listener to the drag handle. The list is kept by reference, so edits the
 * caller makes to it show once the adapter is notified.
 */
package app.volume.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;

import app.binding.PanelItemBinding;
import app.header.SimpleItemBinding;
import kotlin.jvm.internal.Intrinsics;
import overlay.DragTouchListener;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;

public final class PanelsAdapter extends RecyclerView.Adapter {
    /**
     * Left unset by the constructor, so it is null until something assigns it.
     */
    public ItemTouchHelper loadingView;
    public final ArrayList dataList;
    public final AddNewPanelsActivity activity;
    /**
     * Serves as the Context for string lookups in onBindViewHolder, while activity is what
     * getActivity returns.
     */
    public final AddNewPanelsActivity context;

    public PanelsAdapter(ArrayList mDataList, AddNewPanelsActivity activity, AddNewPanelsActivity context) {
        Intrinsics.checkNotNullParameter(mDataList, "mDataList");
        this.dataList = mDataList;
        this.activity = activity;
        this.context = context;
    }

    public final ArrayList<ModelVolumePanels> getDataList() {
        return dataList;
    }

    public final AddNewPanelsActivity getActivity() {
        return activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Names are compared exactly, so another spelling or letter case yields a panel row; for
        // example "Enabled" gives 0 and "Ring Volume" gives 1.
        if((((ModelVolumePanels) dataList.get(position)).getPanelName().equals("Enabled")) || (
                ((ModelVolumePanels) dataList.get(position)).getPanelName().equals("Disabled"))){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType != 0) {
            // Inflated without attaching to the parent, as RecyclerView expects; the children are
            // then looked up one at a time.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558533, parent, false);
            // missingId always holds the id of the view being looked up, so a failed lookup can be
            // reported by name.
            int missingId = 2131362084;
            SwitchCompat panelSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362084);
            if (panelSwitch != null) {
                missingId = 2131362753;
                ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(view, 2131362753);
                if (dragHandle != null) {
                    missingId = 2131362755;
                    TextView panelName = (TextView) ViewBindings.findChildViewById(view, 2131362755);
                    if (panelName != null) {
                        // The layout root must be a CardView, or this cast throws
                        // ClassCastException.
                        CardView root = (CardView) view;
                        missingId = 2131363094;
                        TextView panelDescription = (TextView) ViewBindings.findChildViewById(view, 2131363094);
                        if (panelDescription != null) {
                            // The binding is built only once all four children have been found.
                            PanelItemBinding binding = new PanelItemBinding(root, panelSwitch, dragHandle, panelName, panelDescription);
                            return new PanelViewHolder3(binding);
                        }
                    }
                }
            }
            // a required child view is missing from the inflated layout
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            // The header holder gets its binding after construction so that onBindViewHolder can
            // set its title.
            SimpleItemBinding headerBinding = SimpleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            HeaderViewHolder h = new HeaderViewHolder((ConstraintLayout) headerBinding.root);
            h.binding = headerBinding;
            return h;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        Intrinsics.checkNotNullParameter(holder1, "holder1");
        // dataList is a raw list, so each element is cast to ModelVolumePanels here.
        ModelVolumePanels modelVolumePanels = (ModelVolumePanels) dataList.get(position);
        Intrinsics.checkNotNullExpressionValue(modelVolumePanels, "get(...)");
        ModelVolumePanels messageModel = modelVolumePanels;

        try {
            // The holder's recorded view type, not the model, picks the branch; it matches what
            // getItemViewType returned when the holder was created.
            int viewType = holder1.getItemViewType();
            Context context1 = this.context;
            if (viewType == 0) {
                HeaderViewHolder h1 = (HeaderViewHolder) holder1;
                TextView tv = (TextView) h1.binding.title;
                // Both "Enabled" and "Disabled" header rows get this same title string.
                String string = context1.getString(R.string.home_tab_header);
                tv.setText(string);

            } else {
                PanelViewHolder3 holder = (PanelViewHolder3) holder1;
                // Known English panel names map to localized strings; a name outside this chain
                // leaves whatever text the view already held, which on a recycled holder is the
                // previous row's name.
                if (messageModel.getPanelName().equals("Ring Volume")) {
                    String string1 = context1.getString(R.string.ring_volume);
                    holder.getBinding().panelName.setText(string1);

                } else if (messageModel.getPanelName().equals("Music Volume")) {
                    String string2 = context1.getString(R.string.music_volume);
                    holder.getBinding().panelName.setText(string2);

                } else if (messageModel.getPanelName().equals("Alarm Volume")) {
                    String string3 = context1.getString(R.string.alarm_volume);
                    holder.getBinding().panelName.setText(string3);

                } else if (messageModel.getPanelName().equals("Notification Volume")) {
                    String string4 = context1.getString(R.string.notification_volume);
                    holder.getBinding().panelName.setText(string4);

                } else if (messageModel.getPanelName().equals("System Volume")) {
                    String string5 = context1.getString(R.string.system_volume);
                    holder.getBinding().panelName.setText(string5);

                } else if (messageModel.getPanelName().equals("Brightness")) {
                    String string6 = context1.getString(R.string.brightness);
                    holder.getBinding().panelName.setText(string6);
                } else if (messageModel.getPanelName().equals("Cast Volume")) {
                    String castVolume = context1.getString(R.string.cast_volume);
                    holder.getBinding().panelName.setText(castVolume);
                } else if (messageModel.getPanelName().equals("Call Volume")) {
                    String callVolume = context1.getString(R.string.call_volume);
                    holder.getBinding().panelName.setText(callVolume);
                }
                // The description and switch state are set on every bind, so a recycled holder
                // does not keep another row's values.
                holder.getBinding().panelDescription.setText(messageModel.getPanelDescription());
                holder.getBinding().panelSwitch.setChecked(messageModel.isActive());
                // setOnClickListener replaces the previous listener, and this new one captures the
                // model, holder and position as of this bind.
                holder.getBinding().panelSwitch.setOnClickListener(new DispatchClickListener(this,messageModel,holder,position,0));
                // The drag handle's touch listener is likewise replaced on each bind and is given
                // this adapter and the holder.
                holder.getBinding().dragHandle.setOnTouchListener(new DragTouchListener(2, this, holder));
            }

        } catch (Exception e) {
            // Any exception while binding is printed and then dropped, so a failing row stays
            // partly bound and the list keeps going.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes header models as well as panels, because both are stored in dataList.
        return dataList.size();
    }
}
