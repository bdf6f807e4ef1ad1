/*
 * Backs two kinds of RecyclerView list, chosen by which constructor runs: menu items of type
 * GalleryItem and photos of type Uri. In the menu kind, position 0 is a full-span card bound
 * through LayoutViewHolder, and every later position is a tile bound through BindingViewHolder;
 * each gets an ItemClickListener tagged 1 or 0. In the photo kind, each row shows its image and
 * wires its select icon to the feedback ItemClickListener along with the row position. The menu
 * kind leaves items uninitialized, so a caller must assign it before the list asks for a count.
 */
package app.volume.panel

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.feedback.ItemClickListener as PhotoItemClickListener
import app.feedback.PhotoViewHolder
import app.indexed.CommonUtils
import appbinding.AppThemeBinding
import shortcutbinding.AddShortcutBinding
import gallery.GalleryItem
import androidx.viewbinding.ViewBindings
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R

/**
 * Every override branches on kind, which the chosen constructor fixes for the life of the
 * instance.
 */
class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 = menu items, where the first position is a full-span layout item;
     * 1 = photo adapter.
     */
    @JvmField
    val kind: Int

    /**
     * Only the photo constructor sets this; menu instances keep it null.
     */
    @JvmField
    var itemClickListener: ((Any?) -> Unit)? = null

    /**
     * Only the photo constructor creates this list. For the menu kind, getItemCount throws
     * UninitializedPropertyAccessException until a caller assigns it.
     */
    lateinit var items: ArrayList<Any?>

    constructor() : super() {
        kind = 0
    }

    constructor(listener: (Any?) -> Unit) : super() {
        kind = 1
        this.itemClickListener = listener
        items = ArrayList()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Menu lists give position 0 view type 1 and every other position type 0, so a list of 5
     * yields 1, 0, 0, 0, 0. Photo lists keep the default type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            0 -> if (position == 0) 1 else 0
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Child views are bound by hand, each looked up by ID. If one is missing, id holds the last ID
     * tried, so the exception names that resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                if (viewType == 0) {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_add_shortcat, parent, false)
                    // id is updated before each lookup, so the error message reports the first
                    // required child that was not found.
                    var id = 2131362350
                    val icon = ViewBindings.findChildViewById<View>(v, 2131362350) as ImageView?
                    if (icon != null) {
                        id = 2131362351
                        val label = ViewBindings.findChildViewById<View>(v, 2131362351) as TextView?
                        if (label != null) {
                            val layout = v as ConstraintLayout
                            val binding = AddShortcutBinding(layout, icon, label, layout)
                            return BindingViewHolder(this, binding)
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
                }
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_2, parent, false)
                var id = 2131362235
                val secondaryView = ViewBindings.findChildViewById<View>(v, 2131362235) as ImageView?
                if (secondaryView != null) {
                    id = 2131362295
                    val primaryView = ViewBindings.findChildViewById<View>(v, 2131362295) as ImageView?
                    if (primaryView != null) {
                        val layout = v as ConstraintLayout
                        id = 2131363003
                        val subtitleText = ViewBindings.findChildViewById<View>(v, 2131363003) as TextView?
                        if (subtitleText != null) {
                            id = 2131363023
                            val titleText = ViewBindings.findChildViewById<View>(v, 2131363023) as TextView?
                            if (titleText != null) {
                                val binding = AppThemeBinding(
                                    layout,
                                    secondaryView,
                                    primaryView,
                                    layout,
                                    subtitleText,
                                    titleText
                                )
                                // A holder is returned only when all four children exist; any gap
                                // ends at the throw below.
                                return LayoutViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.photo_item_layout, parent, false)
                // Photo rows use PhotoViewHolder, built directly from the inflated view with no
                // child checks.
                return PhotoViewHolder(this, v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // Menu items are cast to GalleryItem, so any other element type throws
                // ClassCastException here.
                val item = items[position] as GalleryItem
                val itemViewType = getItemViewType(position)
                val title = item.title
                val iconRes = item.iconRes
                if (itemViewType == 0) {
                    val itemHolder = holder as BindingViewHolder
                    // Only positions 1 and 3 have their height set, from
                    // primary_grid_actionbar_size; the other tiles keep the height from their
                    // layout.
                    if (position == 1 || position == 3) {
                        val lp = itemHolder.itemView.layoutParams
                        lp.height = holder.itemView.context.resources
                            .getDimension(R.dimen.primary_grid_actionbar_size).toInt()
                        itemHolder.itemView.layoutParams = lp
                    }
                    val binding = itemHolder.binding
                    (binding.icon as ImageView).setImageResource(iconRes)
                    val labelView = binding.label as TextView
                    labelView.text = title
                    labelView.isSelected = true
                    // A null textColor becomes 0, which as an ARGB color is fully transparent.
                    labelView.setTextColor(item.textColor ?: 0)
                    labelView.isSelected = true
                    // Tiles tag their listener with 0; the full-span card below uses 1.
                    val listener = ItemClickListener(itemHolder.adapter, item, 0)
                    (binding.root as ConstraintLayout).setOnClickListener(listener)
                } else {
                    val layoutVh = holder as LayoutViewHolder
                    val plp = layoutVh.itemView.layoutParams
                    (plp as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                    val binding = layoutVh.binding
                    (binding.primaryView as ImageView).setImageResource(iconRes)
                    (binding.titleText as TextView).text = title
                    (binding.subtitleText as TextView).text = item.subtitle
                    val listener = ItemClickListener(layoutVh.adapter, item, 1)
                    (binding.cardLayout as ConstraintLayout).setOnClickListener(listener)
                    // Mirrors the secondary icon for right-to-left layouts
                    val context = (binding.root as ConstraintLayout).context
                    val rightToLeft = CommonUtils.isRtlLayout(context)
                    val secondaryView: View = binding.secondaryView as ImageView
                    if (rightToLeft) {
                        // A scaleX of -1 mirrors the icon horizontally in right-to-left layouts.
                        // The else branch resets it to 1, because a recycled holder keeps its
                        // previous scale.
                        secondaryView.scaleX = -1.0f
                    } else {
                        secondaryView.scaleX = 1.0f
                    }
                }
            }
            else -> {
                val gh = holder as PhotoViewHolder
                val adapter = gh.adapter
                // Photo items are read as a nullable Uri; setImageURI with null clears the image.
                val item = adapter.items[position] as Uri?
                gh.photoImage.setImageURI(item)
                // The listener captures the position at bind time, together with tag 0.
                val listener = PhotoItemClickListener(adapter, position, 0)
                gh.selectIcon.setOnClickListener(listener)
            }
        }
    }

}
