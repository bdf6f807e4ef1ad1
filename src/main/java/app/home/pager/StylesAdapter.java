/*
 * Supplies the pages of the styles list, each a ModelStyles entry shown with a preview of its
 * slider panels in a nested RecyclerView. The view type, and so the layout and holder, depends
 * only on whether the context is a NewHomePagerActivity: simple_item with an ActivityClickListener
 * holder there, add_shortcut with a ShortcutViewHolder elsewhere. Each bind reloads the saved
 * rewarded entries from a lazily built AdManager to decide whether the style's icon shows. It also
 * wires a PanelTouchListener on the inner list, builds a SliderPanelManager for that list, and
 * sets a PreviewClickListener on the whole item.
 */
package app.home.pager;

import app.volume.panel.DispatchLambda;
import app.volume.panel.SliderPanelManager;
import app.volume.panel.PreviewClickListener;

import app.ads.AdManager;
import rewards.RewardedAdItem;
import app.databinding.AddShortcutBinding;
import app.databinding.SimpleItemBinding;
import helpers.MathUtils;
import helpers.ViewFinder;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class StylesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Replaced on every bind with the current rewarded entries, so each bind's icon check sees the
     * entries saved up to that moment.
     */
    public ArrayList favoriteStyles;
    public final ArrayList styles;
    public final ItemCallback callback;
    /**
     * Panel models shared by every nested SliderPanelManager this adapter creates. The constructor
     * replaces the initial empty list with the caller's list object itself.
     */
    public ArrayList panels;
    /**
     * Built on first use from DispatchLambda mode 5 with the adapter's context, and cast to
     * AdManager in onBindViewHolder. Kotlin's lazy keeps that first instance for all later binds.
     */
    public final Lazy repository$delegate;

    /**
     * A null list is rejected by the Kotlin parameter checks. Context and callback are not checked
     * here, but binding later requires a non-null context.
     */
    public StylesAdapter(ArrayList mDataList, ArrayList mDataListPanels, Context context, ItemCallback callback) {
        Intrinsics.checkNotNullParameter(mDataList, "mDataList");
        Intrinsics.checkNotNullParameter(mDataListPanels, "mDataListPanels");
        this.favoriteStyles = new ArrayList();
        this.panels = new ArrayList();
        this.repository$delegate = LazyKt.lazy(new DispatchLambda(context, 5));
        this.styles = mDataList;
        this.panels = mDataListPanels;
        this.callback = callback;
        this.context = context;
    }

    public final void setupRecycler(RecyclerView recyclerView, ModelStyles modelStyles) {
        // A new SliderPanelManager is created on every bind, over the shared panels list and the
        // style being shown.
        SliderPanelManager panelAdapter = new SliderPanelManager(this.context, this.panels, modelStyles);
        // Panel positions 6, 15 and 16 lay out vertically in normal order. Every other position
        // lays out horizontally with reverseLayout true, so in a left-to-right layout the first
        // panel sits at the right edge.
        recyclerView.setLayoutManager((modelStyles.getPanelPosition() == 6 || modelStyles.getPanelPosition() == 15 || modelStyles.getPanelPosition() == 16) ? new LinearLayoutManager(this.context, 1, false) : new LinearLayoutManager(this.context, 0, true));
        recyclerView.setAdapter(panelAdapter);
    }

    @Override
    public int getItemCount() {
        return this.styles.size();
    }

    @Override
    public int getItemViewType(final int n) {
        int n2;
        if (this.context instanceof NewHomePagerActivity) {
            n2 = 0;
        } else {
            n2 = 1;
        }
        return n2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int n) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Object obj = this.styles.get(n);
        // A null style at this position throws here, before any view is touched.
        Intrinsics.checkNotNull(obj);
        final ModelStyles modelStyles = (ModelStyles) obj;
        // Re-read on each bind rather than once, so rows rebound after notifyItemChanged reflect
        // newly saved rewarded entries.
        this.favoriteStyles = ((AdManager) this.repository$delegate.getValue()).getRewardedAds();
        // n2 holds the icon visibility: 0 (View.VISIBLE) unless switched to 8 (View.GONE) below.
        int n2 = 0;
        if (this.getItemViewType(n) != 0) {
            final ShortcutViewHolder shortcutViewHolder = (ShortcutViewHolder) holder;
            final Context context = this.context;
            Intrinsics.checkNotNull(context);
            final SharedPreferences sharedPrefs = ViewFinder.getDefaultPreferences(context);
            Intrinsics.checkNotNullParameter(sharedPrefs, "<set-?>");
            // Each bind also stores the default preferences in the static MathUtils.preferences.
            MathUtils.preferences = sharedPrefs;
            // When KEY_REMOVE_ADS is true, the icon is hidden for every style.
            final boolean b2 = sharedPrefs.getBoolean("KEY_REMOVE_ADS", false);
            final AddShortcutBinding binding = shortcutViewHolder.binding;
            if (!b2) {
                if (binding != null) {
                    final View iconView = (AppCompatImageView) binding.iconView;
                    final String styleName = modelStyles.getStyleName();
                    // The icon shows only for the listed styles that have no saved entry yet
                    boolean empty = false;
                    // Example: for "EMUI" with no saved entry named "EMUI", the filtered list is
                    // empty, so empty becomes true, n2 stays 0 and the icon shows. Once such an
                    // entry exists, or for a name outside the six listed, the icon is GONE.
                    if (styleName != null) {
                        switch (styleName) {
                            case "Blue One":
                            case "Water Wave":
                            case "Style Emoji":
                            case "EMUI":
                            case "Green Staple":
                            case "One UI Horizontal": {
                                final ArrayList list = new ArrayList();
                                for (final Object next : this.favoriteStyles) {
                                    // Matches on the styleName stored in each RewardedAdItem, the
                                    // same field ActionInvoker fills from the activity's last
                                    // style.
                                    if (Intrinsics.areEqual(((RewardedAdItem) next).styleName, modelStyles.getStyleName())) {
                                        list.add(next);
                                    }
                                }
                                empty = list.isEmpty();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    if (!empty) {
                        n2 = 8;
                    }
                    iconView.setVisibility(n2);
                }
            } else if (binding != null) {
                ((AppCompatImageView) binding.iconView).setVisibility(8);
            }
            // Only the shortcut layout has a title view; the simple item shows no name.
            if (modelStyles.getStyleName() != null && binding != null) {
                ((TextView) binding.titleView).setText(modelStyles.getStyleName());
            }
            // The touch listener receives the adapter, the style and the bind-time position. Mode
            // 1 is used for the shortcut layout and mode 0 for the simple one.
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setOnTouchListener(new PanelTouchListener(this, modelStyles, n, 1));
            }
            final RecyclerView recyclerView = binding != null ? (RecyclerView) binding.recyclerView : null;
            // Throws only if the holder has no binding; onCreateViewHolder sets one on each holder
            // before returning it.
            Intrinsics.checkNotNull(recyclerView);
            this.setupRecycler(recyclerView, modelStyles);
        } else {
            final ActivityClickListener activityClickListener = (ActivityClickListener) holder;
            final Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            final SharedPreferences sharedPrefs2 = ViewFinder.getDefaultPreferences(context2);
            Intrinsics.checkNotNullParameter(sharedPrefs2, "<set-?>");
            MathUtils.preferences = sharedPrefs2;
            final boolean b3 = sharedPrefs2.getBoolean("KEY_REMOVE_ADS", false);
            final SimpleItemBinding binding2 = activityClickListener.binding;
            if (!b3) {
                if (binding2 != null) {
                    final View iconView = (AppCompatImageView) binding2.iconView;
                    final String styleName2 = modelStyles.getStyleName();
                    // The icon shows only for the listed styles that have no saved entry yet
                    boolean b = false;
                    if (styleName2 != null) {
                        switch (styleName2) {
                            case "Blue One":
                            case "Water Wave":
                            case "Style Emoji":
                            case "EMUI":
                            case "Green Staple":
                            case "One UI Horizontal": {
                                final ArrayList list2 = new ArrayList();
                                for (final Object next2 : this.favoriteStyles) {
                                    if (Intrinsics.areEqual(((RewardedAdItem) next2).styleName, modelStyles.getStyleName())) {
                                        list2.add(next2);
                                    }
                                }
                                b = list2.isEmpty();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    if (!b) {
                        n2 = 8;
                    }
                    iconView.setVisibility(n2);
                }
            } else if (binding2 != null) {
                ((AppCompatImageView) binding2.iconView).setVisibility(8);
            }
            if (binding2 != null) {
                ((RecyclerView) binding2.recyclerView).setOnTouchListener(new PanelTouchListener(this, modelStyles, n, 0));
            }
            final RecyclerView recyclerView2 = binding2 != null ? (RecyclerView) binding2.recyclerView : null;
            Intrinsics.checkNotNull(recyclerView2);
            this.setupRecycler(recyclerView2, modelStyles);
        }
        // The click listener captures the bind-time position n, not the holder's later adapter
        // position.
        holder.itemView.setOnClickListener(new PreviewClickListener(n, this, modelStyles, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // id names the view whose lookup failed, for the exception message. It starts as
        // recyclerView because that is the only other lookup in this branch.
        int id = R.id.recyclerView;
        if (n == 0) {
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_item, viewGroup, false);
            final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iconView);
            if (appCompatImageView != null) {
                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    final SimpleItemBinding binding = new SimpleItemBinding(constraintLayout, appCompatImageView, recyclerView, 7);
                    final ActivityClickListener activityClickListener = new ActivityClickListener(constraintLayout);
                    activityClickListener.binding = binding;
                    return activityClickListener;
                }
            } else {
                id = R.id.iconView;
            }
            // Reached when iconView is missing (id was set to iconView) or recyclerView is missing
            // (id was left as recyclerView).
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_shortcut, viewGroup, false);
        // The add_shortcut branch follows the same pattern. baseIcon, baseTitle, roundLayout and
        // root are required but only checked for presence. The bottom frame, icon, inner list and
        // title go into the binding.
        id = R.id.baseIcon;
        if ((CardView) ViewBindings.findChildViewById(inflate2, R.id.baseIcon) != null) {
            id = R.id.baseTitle;
            if ((CardView) ViewBindings.findChildViewById(inflate2, R.id.baseTitle) != null) {
                id = R.id.bottom;
                final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate2, R.id.bottom);
                if (frameLayout != null) {
                    id = R.id.iconView;
                    final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.iconView);
                    if (appCompatImageView2 != null) {
                        id = R.id.roundLayout;
                        if ((ImageView) ViewBindings.findChildViewById(inflate2, R.id.roundLayout) != null) {
                            id = R.id.root;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.root) != null) {
                                id = R.id.recyclerView;
                                final RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.recyclerView);
                                if (recyclerView2 != null) {
                                    id = R.id.titleView;
                                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.titleView);
                                    if (textView != null) {
                                        final ConstraintLayout root = (ConstraintLayout) inflate2;
                                        final AddShortcutBinding binding = new AddShortcutBinding(root, frameLayout, appCompatImageView2, recyclerView2, textView);
                                        final ShortcutViewHolder shortcutViewHolder = new ShortcutViewHolder(root);
                                        shortcutViewHolder.binding = binding;
                                        return shortcutViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if titleView is absent, id was last set to R.id.titleView, so the message names
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(id)));
    }
}
