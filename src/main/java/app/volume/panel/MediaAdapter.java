/*
 * Drives one RecyclerView as a media gallery, a gradient swatch grid or a PowerSpinner drop-down,
 * sharing untyped fields whose meaning shifts with the mode. The constructor fixes the mode, and
 * getItemCount, onCreateViewHolder and onBindViewHolder branch on it, so a holder made by one
 * branch only fits the matching bind branch. In spinner mode the PowerSpinnerView drives selection
 * through notifyItemSelected, which stores the new index, tells the spinner, rebinds every row and
 * calls the stored listener. setItems swaps the list contents in place and clears the selection.
 */
package app.volume.panel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.skydoves.powerspinner.IconSpinnerItem;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.skydoves.powerspinner.databinding.PowerspinnerItemDefaultPowerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.GalleryActivity;

import app.layout.SpinnerItemHolder;
import app.shortcuts.ClickDispatcher;
import app.ui.ColorActionClickListener;
import app.ui.IconViewHolder;
import gradients.GradientHost;
import media.GalleryImage;

/**
 * Backs three different lists, chosen by the constructor through viewType__. In mode 0, the
 * gallery, target__ is the activity, items__ is the media list and listener__ is the list of
 * marked items. In mode 1, the colour swatches, target__ is the int[] of colours and listener__ is
 * a Context. In mode 2, the spinner, target__ is the PowerSpinnerView, items__ holds IconSpinnerItem
 * entries and listener__ is the selection callback. Every override branches on the mode, so each
 * field must be cast to that mode's type.
 */
public final class MediaAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<IconSpinnerItem> {
    public Object listener__;
    public Object target__;
    /**
     * The reference is final, so setItems refills this list in place rather than replacing it.
     */
    public final Object items__;
    /**
     * -1 means no selection in swatch and spinner modes; spinner mode starts from the spinner's
     * own selected index.
     */
    public int selectedPosition__;
    /**
     * Set only by the constructor; each switch treats any value other than 0 and 1 as spinner
     * mode.
     */
    public final int viewType__;

    /**
     * Gallery mode: the marked list starts empty, and the third argument is stored in
     * selectedPosition__ unchanged.
     */
    public MediaAdapter(GalleryActivity context, ArrayList mediaList, int initialSelectedPosition) {
        this.viewType__ = 0;
        Intrinsics.checkNotNullParameter(mediaList, "mediaList");
        this.target__ = context;
        this.items__ = mediaList;
        this.selectedPosition__ = initialSelectedPosition;
        this.listener__ = new ArrayList();
    }

    // Clears the start compound drawable and keeps the other three.
    public static void refreshDrawables(AppCompatTextView textView, PowerSpinnerView spinnerView, IconSpinnerItem item) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(spinnerView, "spinnerView");
        Drawable left = textView.getCompoundDrawablesRelative()[0];
        // The three kept drawables are re-read from the view, and WithIntrinsicBounds sizes each
        // to its intrinsic dimensions as it is set again.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, textView.getCompoundDrawablesRelative()[1], textView.getCompoundDrawablesRelative()[2], textView.getCompoundDrawablesRelative()[3]);
    }

    /**
     * Marks a gallery row by membership in listener__: a marked image draws at half opacity with
     * its delete icon visible (0), an unmarked one at full opacity with the icon gone (8).
     * Membership uses ArrayList.contains, so it rests on GalleryImage equality.
     */
    public void applySelectionState(app.volume.panel.IconViewHolder holder, GalleryImage item) {
        if (((ArrayList) this.listener__).contains(item)) {
            holder.previewView.setAlpha(0.5f);
            holder.deleteIcon.setVisibility(0);
        } else {
            holder.previewView.setAlpha(1.0f);
            holder.deleteIcon.setVisibility(8);
        }
    }

    @Override
    public final int getItemCount() {
        // Swatch mode counts the colours in target__, the other modes count items__; for example
        // five colours give five swatches.
        switch (this.viewType__) {
            case 0:
                return ((ArrayList) this.items__).size();
            case 1:
                return ((int[]) this.target__).length;
            default:
                return ((ArrayList) this.items__).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType__) {
            case 1:
                // -1 is RecyclerView.NO_ID, so swatches report no stable ids.
                return -1L;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType__) {
            case 1:
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType__) {
            case 0:
                // Gallery rows come from the first branch of onCreateViewHolder, which builds this
                // package's IconViewHolder, not the one from app.ui.
                app.volume.panel.IconViewHolder holder2 = (app.volume.panel.IconViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                GalleryImage item = (GalleryImage) ((ArrayList) this.items__).get(position);
                // Only the exact MIME string video/mp4 counts as video; every other type, other
                // video formats included, is loaded through Glide as an image.
                boolean isVideo = Intrinsics.areEqual(item.mimeType, "video/mp4");
                Uri uri = item.uri;
                ImageView imageView = holder2.checkIcon;
                // Videos show checkIcon and get their thumbnail from VideoThumbnailLoader on the
                // IO dispatcher in GlobalScope, which hands results to a ResultDispatcher holding
                // this adapter and holder; with a null URI no load starts.
                if (isVideo) {
                    imageView.setVisibility(0);
                    if (uri != null) {
                        ResultDispatcher resultDispatcher = new ResultDispatcher(this, holder2);
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoThumbnailLoader(uri, resultDispatcher, null));
                    }
                } else {
                    imageView.setVisibility(8);
                    // Glide is bound to the gallery activity in target__, so the request follows
                    // that activity's lifecycle.
                    RequestManager requestManager = Glide.with((GalleryActivity) this.target__);
                    requestManager.getClass();
                    RequestBuilder requestBuilder = requestManager.asDrawable();
                    // For resource URIs, load(Uri) also themes the request and signs it with the app
                    // version code plus the night-mode bits, so cached images don't carry across
                    // either change.
                    RequestBuilder options = requestBuilder.load(uri);
                    options.getClass();
                    ((RequestBuilder) options.centerCrop()).into(holder2.previewView);
                }
                // Selection styling runs after the load on every bind, for videos and images
                // alike, so a recycled holder never keeps the previous item's marking.
                applySelectionState(holder2, item);
                // A new ClickActionListener is made on each bind to capture this item and holder,
                // replacing the one from the holder's previous use.
                holder2.itemView.setOnClickListener(new ClickActionListener(0, this, item, holder2));
                return;
            case 1:
                IconViewHolder holder3 = (IconViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder3, "holder");
                int[] colors = (int[]) this.target__;
                int startColor = colors[position];
                int endColor = colors[position];
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                // Type 0 is GradientDrawable's linear gradient and shape 1 its oval, giving a
                // round swatch.
                gradientDrawable.setGradientType(0);
                gradientDrawable.setShape(1);
                gradientDrawable.setGradientRadius(140.0f);
                gradientDrawable.setGradientCenter(0.0f, 0.45f);
                ImageView iconImage = holder3.iconImage;
                iconImage.setBackground(gradientDrawable);
                int selected = this.selectedPosition__;
                View view = holder3.rootLayout;
                Context context2 = (Context) this.listener__;
                // The selection background is set first and row 0's background second, so row 0
                // keeps its own drawable even when selected; with selectedPosition__ 0, row 0
                // still ends with the position-0 background.
                if (selected == position) {
                    Resources resources = context2.getResources();
                    view.setBackground(ResourcesCompat.getDrawable(resources, 2131231110, null));
                } else {
                    view.setBackground(null);
                }
                ImageView badgeImage = holder3.badgeImage;
                if (position == 0) {
                    Resources resources = context2.getResources();
                    view.setBackground(ResourcesCompat.getDrawable(resources, 2131231111, null));
                    badgeImage.setVisibility(8);
                } else {
                    // Every row but 0 shows the badge, and the icon set below is null for those
                    // rows, which also clears icons left on recycled holders.
                    badgeImage.setVisibility(0);
                }
                Drawable drawable = null;
                if (position == 0) {
                    Resources resources = context2.getResources();
                    drawable = ResourcesCompat.getDrawable(resources, 2131231211, null);
                }
                iconImage.setImageDrawable(drawable);
                // The badge and the card get ColorActionClickListener objects built with the same
                // arguments in opposite order, which selects two different constructors, so the
                // two views can react differently for one position.
                badgeImage.setOnClickListener(new ColorActionClickListener(this, position));
                ColorActionClickListener colorActionClickListener = new ColorActionClickListener(position, this);
                holder3.cardView.setOnClickListener(colorActionClickListener);
                return;
            default:
                // Spinner rows copy the PowerSpinnerView's text size, colour, gravity, drawable
                // padding and padding so the open list matches the closed spinner.
                SpinnerItemHolder spinnerItemHolder = (SpinnerItemHolder) holder;
                Intrinsics.checkNotNullParameter(spinnerItemHolder, "holder");
                IconSpinnerItem item2 = (IconSpinnerItem) ((ArrayList) this.items__).get(position);
                boolean isSelected = this.selectedPosition__ == position;
                PowerSpinnerView powerSpinnerView = (PowerSpinnerView) this.target__;
                Intrinsics.checkNotNullParameter(powerSpinnerView, "spinnerView");
                Intrinsics.checkNotNullParameter(item2, "item");
                PowerspinnerItemDefaultPowerBinding binding = spinnerItemHolder.binding;
                AppCompatTextView label = (AppCompatTextView) binding.itemDefaultText;
                label.setText(item2.getText());
                // Style 0 is Typeface.NORMAL: bold or italic left on a reused view is dropped
                // while the family is kept.
                label.setTypeface(label.getTypeface(), 0);
                label.setGravity(powerSpinnerView.getGravity());
                // Unit 0 is pixels, matching getTextSize, which returns pixels; a scaled unit
                // would enlarge the text a second time.
                label.setTextSize(0, powerSpinnerView.getTextSize());
                label.setTextColor(powerSpinnerView.getCurrentTextColor());
                label.setCompoundDrawablePadding(powerSpinnerView.getCompoundDrawablePadding());
                spinnerItemHolder.adapter.getClass();
                refreshDrawables(label, powerSpinnerView, item2);
                int paddingLeft = powerSpinnerView.getPaddingLeft();
                int paddingTop = powerSpinnerView.getPaddingTop();
                int paddingRight = powerSpinnerView.getPaddingRight();
                int paddingBottom = powerSpinnerView.getPaddingBottom();
                AppCompatTextView itemText = (AppCompatTextView) binding.getRoot();
                itemText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // Integer.MIN_VALUE marks an unset item height, in which case the row keeps its
                // layout's own height.
                if (powerSpinnerView.getSpinnerItemHeight() != Integer.MIN_VALUE) {
                    itemText.setHeight(powerSpinnerView.getSpinnerItemHeight());
                }
                // PowerSpinner 1.2.5 has no selected-item background: as in its own adapter, the
                // row keeps the background of its layout, selected or not.
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; the adapter's mode alone picks the layout and holder
        // class.
        switch (this.viewType__) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131558521, parent, false);
                Intrinsics.checkNotNull(viewInflate);
                return new app.volume.panel.IconViewHolder(viewInflate);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(2131558524, parent, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate2, "inflate(...)");
                return new IconViewHolder(viewInflate2);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
                PowerspinnerItemDefaultPowerBinding binding = PowerspinnerItemDefaultPowerBinding.inflate(layoutInflaterFrom, parent, false);
                SpinnerItemHolder spinnerItemHolder = new SpinnerItemHolder(this, binding);
                // The ClickDispatcher is attached once when the holder is created, not on bind, so
                // the same listener serves every position the holder is later bound to.
                ClickDispatcher clickDispatcher = new ClickDispatcher(10, spinnerItemHolder, this);
                ((AppCompatTextView) binding.getRoot()).setOnClickListener(clickDispatcher);
                return spinnerItemHolder;
        }
    }

    /**
     * Gallery mode: the marked images (kept in listener__).
     */
    public ArrayList getSelectedItems() {
        // Returns the live list, so a caller's change to it alters which rows applySelectionState
        // marks on the next bind.
        return (ArrayList) this.listener__;
    }

    /**
     * Gallery mode: how many images may be marked (kept in selectedPosition__).
     */
    public int getSelectionLimit() {
        return this.selectedPosition__;
    }

    /**
     * Gallery mode: the gallery screen (kept in target__).
     */
    public Object getActivity() {
        return this.target__;
    }

    @Override
    public void notifyItemSelected(int position) {
        // -1 stands for no choice; returning early leaves the index, the rows and the callback
        // untouched.
        if (position == -1) {
            return;
        }
        ArrayList items = (ArrayList) this.items__;
        IconSpinnerItem item = (IconSpinnerItem) items.get(position);
        item.getClass();
        PowerSpinnerView powerSpinnerView = (PowerSpinnerView) this.target__;
        // Padding is set to its own current value, and refreshDrawables then clears the spinner's
        // start drawable before the selected text is shown.
        powerSpinnerView.setCompoundDrawablePadding(powerSpinnerView.getCompoundDrawablePadding());
        refreshDrawables(powerSpinnerView, powerSpinnerView, item);
        // The old index is saved before being overwritten so the callback can report both the old
        // and the new choice.
        int previousPosition = this.selectedPosition__;
        this.selectedPosition__ = position;
        powerSpinnerView.notifyItemSelected(position, item.getText());
        // Rebinds every row, not just the old and new ones.
        notifyDataSetChanged();
        OnSpinnerItemSelectedListener onSpinnerItemSelectedListener = (OnSpinnerItemSelectedListener) this.listener__;
        if (onSpinnerItemSelectedListener != null) {
            Integer previous = previousPosition;
            // With no earlier choice the previous item is null: first choosing 2 reports (-1,
            // null, 2, item), then choosing 4 reports (2, items[2], 4, items[4]).
            IconSpinnerItem previousItem = (previousPosition == -1 ? null : previous) != null ? (IconSpinnerItem) items.get(previousPosition) : null;
            onSpinnerItemSelectedListener.onItemSelected(previousPosition, previousItem, position, item);
        }
    }

    @Override
    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<IconSpinnerItem> listener) {
        // In spinner mode listener__ holds this callback; with null, notifyItemSelected skips the
        // call.
        this.listener__ = listener;
    }

    // PowerSpinnerInterface accessors (R8 had dropped them): spinner mode keeps the selection in
    // selectedPosition__, the spinner in target__ and the callback in listener__.
    @Override
    public OnSpinnerItemSelectedListener<IconSpinnerItem> getOnSpinnerItemSelectedListener() {
        return (OnSpinnerItemSelectedListener<IconSpinnerItem>) this.listener__;
    }

    @Override
    public int getIndex() {
        return this.selectedPosition__;
    }

    @Override
    public void setIndex(int index) {
        // Stores the index without rebinding rows or calling the listener; notifyItemSelected is
        // the path that does both.
        this.selectedPosition__ = index;
    }

    @Override
    public PowerSpinnerView getSpinnerView() {
        return (PowerSpinnerView) this.target__;
    }

    @Override
    public void setItems(List<? extends IconSpinnerItem> itemList) {
        // Clears and refills the existing list, then resets the selection to -1 before rebinding,
        // so the next selection reports no previous item.
        ArrayList arrayList = (ArrayList) this.items__;
        arrayList.clear();
        arrayList.addAll(itemList);
        this.selectedPosition__ = -1;
        notifyDataSetChanged();
    }

    /**
     * Swatch mode starts with no selection; the GradientHost goes to items__ and the Context to
     * listener__, where binding uses it for resource lookups.
     */
    public MediaAdapter(Context context, int[] gradList1, GradientHost items) {
        this.viewType__ = 1;
        Intrinsics.checkNotNullParameter(gradList1, "gradList1");
        this.target__ = gradList1;
        this.selectedPosition__ = -1;
        this.items__ = items;
        this.listener__ = context;
    }

    /**
     * Spinner mode adopts the view's current selected index, starts with an empty list and sets
     * the spinner's compound drawable padding to 12 pixels.
     */
    public MediaAdapter(PowerSpinnerView view) {
        this.viewType__ = 2;
        this.selectedPosition__ = view.getSelectedIndex();
        this.target__ = view;
        this.items__ = new ArrayList();
        view.setCompoundDrawablePadding(12);
    }
}
