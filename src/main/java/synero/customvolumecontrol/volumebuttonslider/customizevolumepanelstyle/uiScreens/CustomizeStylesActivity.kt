/*
 * Edits one volume-panel style that arrives as JSON in the launching intent, and returns the
 * edited style as JSON to the caller. onCreate opens the Room database and the style DAO, then
 * loadValues copies the style's values into the activity's working fields, sets the seek bars and
 * colour swatches, and rebuilds the previews through setupViews and setupShortcutList. saveStyle
 * copies the working fields back into currentStyle, inserts or updates its row, and finishes with
 * RESULT_OK. Most methods use self!!, so they need onCreate to have set self first.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens

import app.ads.AdManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BaseAccessibilityActivity
import gradients.GradientHost
import androidx.room.Room
import app.shortcuts.ShortcutItemDecoration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.volume.panel.IdleRunnable
import app.volume.panel.MediaAdapter
import app.volume.panel.ResultDispatcher
import elnorel.ItemBinding
import elnorel.StyleInsertAdapter
import elnorel.StyleModifyStatement
import consent.ConsentHelper
import app.ui.callbacks.ActivityResultHandler
import app.ui.callbacks.CallbackRegistry
import app.ui.callbacks.CustomizeStylesClickHandler
import app.ui.callbacks.CustomizeStylesInvoker
import app.ui.callbacks.LiveDataObserverWrapper
import app.ui.callbacks.ObjectFactory
import app.ui.callbacks.StylesColorCallback
import app.ui.callbacks.StylesPanelCallback
import app.ui.callbacks.ActivityRunnable
import app.ui.callbacks.StrokeWidthTask
import app.ui.callbacks.StyleControlClickListener
import app.ui.callbacks.StyleRadiusSeekBarListener
import app.ui.callbacks.StylesSeekBarListener
import app.ui.callbacks.UiPostRunnable
import app.compat.CompatHelper
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import layouts.CustomizeStylesBinding
import app.settings.ui.ToggleCheckedListener
import overlay.ScaleTouchListener
import app.ui.VolumePanelsAdapter
import helpers.ViewFinder
import app.shortcuts.StylePreviewAdapter
import app.indexed.CommonUtils
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase_Impl
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

class CustomizeStylesActivity : BaseAccessibilityActivity(), GradientHost {
    /**
     * Read from the "handle_show_type" setting in loadValues, and true when that setting is
     * missing. setupViews turns it into the layout direction of the panel views, and the grid
     * layout managers return it from isLayoutRTL.
     */
    @JvmField
    var handleShowType = false
    /**
     * The working copies of the style's size, radius, colours and stroke start with this field.
     * loadValues fills them from currentStyle, and saveStyle copies them back, overwriting
     * whatever currentStyle held for those values.
     */
    @JvmField
    var styleWidth: Int = 0
    /**
     * styleWidth converted from dp to pixels in loadValues, plus the raw styleWidth once more for
     * position 29; it sets the radius seek bar's maximum.
     */
    @JvmField
    var styleWidthPx: Int = 0
    @JvmField
    var styleHeight: Int = 0
    /**
     * The style's own radius when isRadiusApplied is true; otherwise a default that loadValues
     * picks from the panel position.
     */
    @JvmField
    var cornerRadius: Int = 0
    @JvmField
    var colorBackground: Int = 0
    @JvmField
    var colorProgress: Int = 0
    @JvmField
    var colorProgressSecondary: Int = 0
    @JvmField
    var colorPanelStroke: Int = 0
    @JvmField
    var panelStroke: Boolean = false
    @JvmField
    var isPanelExpanded: Boolean = false
    @JvmField
    var isGradientApplied: Boolean = false
    @JvmField
    var panelStrokeWidth: Int = 0
    /**
     * The style being edited, parsed from the "StylesModel" extra. loadValues reads its values
     * with !!, so that extra must hold a complete style.
     */
    @JvmField
    var currentStyle: ModelStyles? = null
    /**
     * Copied from currentStyle.panelPosition. Its value selects the preview, the seek-bar limits,
     * the default radius and which buttons are hidden.
     */
    @JvmField
    var panelPosition: Int = 0
    @JvmField
    val bindingLazy = lazy(CustomizeStylesInvoker(this, 0))
    /**
     * Holds at most three active panels and is refilled by setupViews. Its size drives the span
     * count in setupShortcutList and mainPanelCount in createRunnables.
     */
    @JvmField
    val panels: ArrayList<ModelVolumePanels> = ArrayList()
    @JvmField
    var mainAdapter: VolumePanelsAdapter? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * setupShortcutList rebuilds this list each time: an "Add" entry at index 0, then the list
     * saved under "MyShortcutPref".
     */
    @JvmField
    val shortcuts: ArrayList<ModelShortcuts> = ArrayList()
    /**
     * Holds the saved shortcut list only as the first setupShortcutList call read it, which
     * isInitialLoad controls. onResume compares the current saved count against it.
     */
    @JvmField
    var savedShortcuts: ArrayList<ModelShortcuts> = ArrayList()
    @JvmField
    var shortcutsCopy: ArrayList<ModelShortcuts>? = null
    @JvmField
    var shortcutAdapter: StylePreviewAdapter? = null
    /**
     * Placeholders that createRunnables replaces once the panel and shortcut adapters exist.
     */
    @JvmField
    var hideShortcutsRunnable: Runnable = IdleRunnable(2)
    @JvmField
    var showShortcutsRunnable: Runnable = IdleRunnable(2)
    @JvmField
    var collapsePanelRunnable: Runnable = IdleRunnable(2)
    @JvmField
    var expandPanelRunnable: Runnable = IdleRunnable(2)
    @JvmField
    val handlerLazy = lazy(ObjectFactory(0))
    /**
     * Set to this at the start of onCreate. The many self!! uses throw if they run before that.
     */
    @JvmField
    var self: CustomizeStylesActivity? = null
    @JvmField
    var isMotionForward = true
    @JvmField
    var audioManager: AudioManager? = null
    @JvmField
    var panelCount: Int = 0
    @JvmField
    var mainPanelCount: Int = 0
    @JvmField
    var isFirstLayout = false
    @JvmField
    var isInitialLoad: Boolean = true
    @JvmField
    var colorAdapter: MediaAdapter? = null
    /**
     * Assigned in loadValues only when the style has colorsGradient. applyGradientBackground reads
     * it whenever the style's gradient flag is set.
     */
    lateinit var mColorArray: IntArray
    @JvmField
    val gradientColorList: ArrayList<Int> = ArrayList()
    /**
     * Cleared by loadValues and set by enableSaveButton. setupViews and setupShortcutList copy a
     * true value onto currentStyle.isEditing, and saveStyle checks that flag before inserting a
     * built-in style.
     */
    @JvmField
    var isEditing: Boolean = false
    /**
     * Kept so the next setupShortcutList call can remove the decoration before possibly adding
     * another; only position 29 gets one.
     */
    @JvmField
    var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * The panel grid's span as computed in setupViews from the screen width and the style width.
     */
    @JvmField
    var columnCount: Int = 0
    @JvmField
    var styleDao: ItemBinding? = null
    /**
     * saveStyle gives a newly inserted style the id styleCounter + 1.
     */
    @JvmField
    var styleCounter: Int = 1
    @JvmField
    var hasChanges = false
    /**
     * Set by the stroke colour listener (StylesPanelCallback); the auto-colour dialog's done action
     * applies colorPanelStroke only when it is set.
     */
    @JvmField
    var strokeColorChanged = false
    /**
     * The shortcut span the grid relayout (scheduling.DispatchRunnable 2, 3) last applied; the panel
     * rows get their layout manager again only when it changes.
     */
    @JvmField
    var currentSpan: Int = 0
    /**
     * Set when the position-16 slider is first pressed (overlay.ScaleTouchListener 1).
     */
    @JvmField
    var touchStarted = false
    /**
     * The saved custom styles, as the style list observer (ResultDispatcher 1) last delivered them;
     * the save dialog looks for a saved style with the current name.
     */
    @JvmField
    var savedStyles: List<ModelStyles> = ArrayList()
    /**
     * Set when the save dialog's copy action opens the rename step, so repeated taps open it once.
     */
    @JvmField
    var isRenameDialogShown = false
    /**
     * The two launchers are registered as field initialisers because the Activity Result API needs
     * registration before the activity is started. They differ only in the handler mode they pass.
     */
    @JvmField
    val shortcutPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)
    @JvmField
    val colorPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)
    @JvmField
    val adViewModelLazy = lazy(CustomizeStylesInvoker(this, 1))

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun setLayoutBackgroundTint(frameLayout: View, color: Int) {
            val background = frameLayout.background
            background.alpha = 255
            background.setTint(color)
            frameLayout.background = background
        }

        @JvmStatic
        fun isRtlLayout(view: View): Boolean {
            when (view.layoutDirection) {
                View.LAYOUT_DIRECTION_LTR -> return false
                View.LAYOUT_DIRECTION_RTL -> return true
                View.LAYOUT_DIRECTION_INHERIT -> {
                    val parent = view.parent
                    return isRtlLayout(parent as View)
                }
                View.LAYOUT_DIRECTION_LOCALE -> {
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        return true
                    }
                    return false
                }
                else -> return false
            }
        }
    }

    val adViewModel: AdManager
        get() = adViewModelLazy.value as AdManager

    /**
     * The first call creates the binding through bindingLazy. onCreate makes that call for
     * setContentView, so every later caller gets the same binding.
     */
    fun getBinding(): CustomizeStylesBinding {
        return bindingLazy.value as CustomizeStylesBinding
    }

    val handler: Handler
        get() = handlerLazy.value as Handler

    /**
     * A built-in style is inserted as a new custom row, but only when isEditing has been copied
     * onto it. A custom style updates its existing row. Both writes run on the calling thread,
     * which the database's allowMainThreadQueries permits. A built-in style that was never edited
     * is not written, but it is still returned to the caller and the activity finishes.
     */
    fun saveStyle() {
        // With no style there is nothing to return, so the method only shows a toast and leaves
        // without setting a result.
        val style = currentStyle ?: run {
            Toast.makeText(self!!, getString(2131952281), Toast.LENGTH_SHORT).show()
            return
        }

        if (!style.isCustomStyle) {
            if (currentStyle?.isEditing == true) {
                currentStyle?.isCustomStyle = true
                currentStyle?.isEditing = false
                currentStyle?.styleWidth = styleWidth
                currentStyle?.styleHeight = styleHeight
                currentStyle?.styleCornerRadius = cornerRadius
                currentStyle?.colorBackground = colorBackground
                currentStyle?.colorProgress = colorProgress
                currentStyle?.colorProgressSecondary = colorProgressSecondary
                currentStyle?.isPanelStroke = panelStroke
                currentStyle?.panelStrokeWidth = panelStrokeWidth
                // The inserted row takes the next id, for example styleCounter 1 gives styleId 2.
                currentStyle?.styleId = styleCounter + 1

                val dao = styleDao
                if (dao != null) {
                    val newStyle = currentStyle!!
                    // Insert the style as a new row inside a transaction
                    val database = dao.database as AppDatabase_Impl
                    // setTransactionSuccessful is reached only when insert returns, so an insert
                    // that throws leaves the transaction unmarked and endTransaction rolls it
                    // back.
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        (dao.insertAdapter as StyleInsertAdapter).insert(newStyle)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                Toast.makeText(self!!, getString(2131952248), Toast.LENGTH_SHORT).show()
            }
        } else {
            // A custom style already has a row, so the same fields are copied and that row is
            // updated through the DAO's update statement.
            currentStyle?.isCustomStyle = true
            currentStyle?.isEditing = false
            currentStyle?.styleWidth = styleWidth
            currentStyle?.styleHeight = styleHeight
            currentStyle?.styleCornerRadius = cornerRadius
            currentStyle?.colorBackground = colorBackground
            currentStyle?.colorProgress = colorProgress
            currentStyle?.colorProgressSecondary = colorProgressSecondary
            currentStyle?.isPanelStroke = panelStroke
            currentStyle?.panelStrokeWidth = panelStrokeWidth

            val dao = styleDao
            if (dao != null) {
                val editedStyle = currentStyle!!
                // Update the existing row inside a transaction
                val database = dao.database as AppDatabase_Impl
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    val updateAdapter = dao.updateAdapter as StyleModifyStatement
                    // The acquired statement is released in finally, so the adapter gets it back
                    // even when the update throws.
                    val statement = updateAdapter.acquire()
                    try {
                        updateAdapter.bind(statement, editedStyle)
                        statement.executeUpdateDelete()
                    } finally {
                        updateAdapter.release(statement)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            Toast.makeText(self!!, getString(2131952447), Toast.LENGTH_SHORT).show()
        }

        // The service's panel, when one exists, is told to refresh its styles before this screen
        // closes.
        VolumeAccessibilityService.volumePanel?.refreshStyles()
        // The caller gets the whole style as JSON under "StylesModel", the same key loadValues
        // reads, plus its panel position.
        val model = Gson().toJson(currentStyle)
        val resultIntent = Intent().apply {
            putExtra("StylesModel", model)
            putExtra("position", currentStyle?.panelPosition)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    /**
     * The style's own gradient flag, not the isGradientApplied field, chooses the path. With it
     * set, the preview gets a sweep gradient from mColorArray, centred in the view. Without it,
     * the preview gets a drawable resource tinted with colorPanelStroke.
     */
    fun applyGradientBackground() {
        if (currentStyle?.isGradientApplied == true) {
            getBinding().previewPanel.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                mColorArray
            ).apply {
                gradientType = GradientDrawable.SWEEP_GRADIENT
                shape = GradientDrawable.OVAL
                gradientRadius = 100f
                setGradientCenter(0.5f, 0.5f)
            }
        } else {
            getBinding().previewPanel.background =
                self?.let { CommonUtils.getAppCompatDrawable(it, 2131231107) }
            setLayoutBackgroundTint(getBinding().previewPanel, colorPanelStroke)
        }
    }

    /**
     * Rebuilds the panel preview from the working fields, so it must run after loadValues has set
     * them. It hides all four preview layouts, reloads the panels, sizes the grid and sets the
     * direction. It then configures the preview for the style's position, attaches a new
     * VolumePanelsAdapter, and rebuilds the shortcut list and runnables.
     */
    fun setupViews() {
        var adjustedStyleWidth = styleWidth
        val binding = getBinding()
        val btnMinimize = binding.minimizeButton
        val linearBackground = binding.volumeIcon
        val panelLabel = binding.panelLabel
        val progressBarControllerLinear = binding.verticalSlider
        val previews = binding.colorOsPanel
        val colorOsPreview = binding.colorOsPreview
        val linearPreview = binding.linearPreview
        val verticalBarPreview = binding.verticalBarPreview
        val oxygenOsPreview = binding.oxygenOsPreview

        // Hide all preview layouts initially
        colorOsPreview.isVisible = false
        linearPreview.isVisible = false
        verticalBarPreview.isVisible = false
        oxygenOsPreview.isVisible = false

        panels.clear()
        val dbPanels = ConsentHelper.getActivePanels(self!!)
        for (panel in dbPanels) {
            // Only the first three active panels are kept, in the order getActivePanels returns
            // them.
            if (panels.size < 3) panels.add(panel)
        }

        if (panelPosition == 29) {
            adjustedStyleWidth += 24
        }

        // Columns are the getScreenWidthDp value over (styleWidth + 25), rounded. A width of 360
        // with styleWidth 50 gives 360 / 75 = 4.8, so 5 columns. Position 29 adds 24 first, giving
        // 360 / 99 ≈ 3.6, so 4 columns.
        val availableWidthPx = CommonUtils.getScreenWidthDp(this)
        adjustedStyleWidth += 25
        columnCount = (availableWidthPx / adjustedStyleWidth).roundToInt()

        // A reversed vertical grid is the default. Positions 6, 15 and 16 replace it with a plain
        // vertical list below.
        layoutManager = GridLayoutManager(this, columnCount, RecyclerView.VERTICAL, true)

        val panelContainer = binding.panelContainer
        val panelLayout = binding.panelLayout
        val rtl = handleShowType
        if (rtl) {
            panelLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
            panelContainer.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            panelLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
            panelContainer.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        try {
            val style = currentStyle
            val volumeRecyclerView = binding.mainRecyclerView
            if (style != null) {
                if (isEditing) style.isEditing = true

                // Positions with no branch, and position 28, keep the grid built above.
                when (currentStyle?.panelPosition!!) {
                    6 -> {
                        layoutManager = LinearLayoutManager(self!!, RecyclerView.VERTICAL, false)
                    }

                    18 -> {
                        linearPreview.isVisible = true
                        panelLabel.isVisible = true
                        val width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            currentStyle?.styleWidth!!.toFloat(),
                            resources.displayMetrics
                        ).toInt()
                        // When every panel fits in one row, the preview is as wide as the panels
                        // plus 15 px each. For example, 100 px panels times 3 gives 345. Otherwise
                        // the width is -1, which layout params treat as MATCH_PARENT.
                        val previewWidth = if (panels.size <= columnCount) (width + 15) * panels.size else -1
                        val params = linearPreview.layoutParams as LinearLayoutCompat.LayoutParams
                        params.width = previewWidth
                        params.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        linearPreview.layoutParams = params
                        binding.previewProgressView.backgroundTintList =
                            ColorStateList.valueOf(currentStyle?.colorProgress!!)
                        binding.panelIconView.imageTintList = ColorStateList.valueOf(currentStyle?.colorBackground!!)
                        panelLabel.setTextColor(currentStyle?.colorBackground!!)
                        btnMinimize.imageTintList = ColorStateList.valueOf(currentStyle?.colorProgress!!)
                        getBinding().extraControls.isVisible = false
                    }

                    28 -> {
                        getBinding().extraControls.isVisible = false
                    }

                    15 -> {
                        layoutManager = LinearLayoutManager(self!!, RecyclerView.VERTICAL, false)
                    }

                    16 -> {
                        layoutManager = LinearLayoutManager(self!!, RecyclerView.VERTICAL, false)
                        verticalBarPreview.isVisible = true
                        val rvParams = verticalBarPreview.layoutParams
                        // The vertical bar preview is styleWidth + 10 dp wide.
                        rvParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            (styleWidth + 10).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                        verticalBarPreview.layoutParams = rvParams
                        val background = volumeRecyclerView.background!!
                        background.setTint(getColor(2131100553))
                        volumeRecyclerView.background = background
                        volumeRecyclerView.background.alpha = 255
                        volumeRecyclerView.isVisible = true
                        // Each layer is found by id and cast. A missing layer or a layer of
                        // another type throws, and the catch here lets the rest of the setup
                        // continue.
                        try {
                            val progressDrawable = progressBarControllerLinear.progressDrawable as LayerDrawable
                            val progressLayer = progressDrawable.findDrawableByLayerId(2131362782) as ScaleDrawable
                            // mutate() gives the layer its own state, so the colour filter does
                            // not spread to other users of the same drawable resource.
                            progressLayer.mutate().colorFilter = PorterDuffColorFilter(currentStyle?.colorProgress!!, PorterDuff.Mode.SRC_IN)
                            val secondaryLayer = progressDrawable.findDrawableByLayerId(2131362865) as ScaleDrawable
                            secondaryLayer.mutate().colorFilter = PorterDuffColorFilter(currentStyle?.colorProgress!!, PorterDuff.Mode.SRC_IN)
                            val backgroundLayer = progressDrawable.findDrawableByLayerId(2131361986) as GradientDrawable
                            backgroundLayer.mutate().colorFilter =
                                PorterDuffColorFilter(currentStyle?.colorProgressSecondary!!, PorterDuff.Mode.SRC_IN)
                            progressBarControllerLinear.progressDrawable = progressDrawable
                            linearBackground.imageTintList = ColorStateList.valueOf(currentStyle?.colorProgress!!)
                            binding.sliderTrackView.backgroundTintList =
                                ColorStateList.valueOf(currentStyle?.colorProgress!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        linearBackground.setOnClickListener(StyleControlClickListener(this, binding, 6))
                        progressBarControllerLinear.setOnSeekBarChangeListener(StylesSeekBarListener(binding, this))
                    }

                    20 -> {
                        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                        oxygenOsPreview.isVisible = true
                        ViewFinder.shortcutPrefs =
                            self!!.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", Context.MODE_PRIVATE)
                        val myGson = Gson()
                        val json = ViewFinder.shortcutPrefs?.getString("MyShortcutOxygenOs", null)
                        // Gson returns null for the null string of a missing preference, and in
                        // that case no shortcut icon is set.
                        val shortcut = myGson.fromJson(json, ModelShortcuts::class.java)
                        if (shortcut != null) {
                            CompatHelper.setShortcutIcon(this, audioManager!!, binding.shortcutIcon, shortcut)
                            // Only non-app shortcuts are tinted with the progress colour; app
                            // shortcuts keep their icon untinted.
                            if (!shortcut.isAppShortcut) {
                                binding.shortcutIcon.imageTintList = ColorStateList.valueOf(colorProgress)
                            }
                        }
                        oxygenOsPreview.setOnClickListener(CustomizeStylesClickHandler(this, 7))
                    }

                    21 -> {
                        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                        colorOsPreview.isVisible = true
                        val params = colorOsPreview.layoutParams
                        // The ColorOS preview is styleWidth - 4 dp wide.
                        params.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            (styleWidth - 4).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                        val motionLayout = previews.motionLayout as MotionLayout
                        // isMotionForward chooses whether the motion layout shows its end state or
                        // its start state.
                        if (isMotionForward) {
                            motionLayout.transitionToEnd()
                        } else {
                            motionLayout.transitionToStart()
                        }
                        colorOsPreview.layoutParams = params
                        ViewFinder.shortcutPrefs =
                            self!!.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", Context.MODE_PRIVATE)
                        val myGson = Gson()
                        val json = ViewFinder.shortcutPrefs?.getString("MyShortcutColorOS", null)
                        val shortcut = myGson.fromJson(json, ModelShortcuts::class.java)
                        val shortcutButton = previews.previewImage as ImageView
                        if (shortcut != null) {
                            CompatHelper.setShortcutIcon(this, audioManager!!, shortcutButton, shortcut)
                            if (!shortcut.isAppShortcut) {
                                binding.shortcutIcon.imageTintList = ColorStateList.valueOf(colorProgress)
                            }
                        }
                        shortcutButton.setOnClickListener(CustomizeStylesClickHandler(this, 8))
                    }
                }
                // The adapter is created only when a style exists. Otherwise mainAdapter keeps any
                // earlier value, and the recycler still receives the layout manager below.
                mainAdapter = VolumePanelsAdapter(self!!, panels, currentStyle, volumeRecyclerView)
            }

            volumeRecyclerView.layoutManager = layoutManager
            volumeRecyclerView.itemAnimator = DefaultItemAnimator()
            volumeRecyclerView.adapter = mainAdapter
            mainAdapter?.notifyDataSetChanged()
            // setupShortcutList runs before createRunnables, which builds the shortcut runnables
            // only once shortcutAdapter exists.
            setupShortcutList()
            createRunnables()
            mainAdapter?.touchHelper = StylesColorCallback(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        btnMinimize.setOnClickListener(StyleControlClickListener(this, binding, 7))
        (previews.closeButton as ImageView).setOnClickListener(StyleControlClickListener(this, binding, 8))
    }


    /**
     * Reads the saved shortcuts from preferences and puts the "Add" entry in front of them. It
     * then sizes the shortcut grid from the panel count and the screen width, and attaches a fresh
     * StylePreviewAdapter. currentStyle must be non-null by this point.
     */
    fun setupShortcutList() {
        var adjustedStyleWidth = styleWidth

        shortcuts.clear()
        shortcuts.add(0, ModelShortcuts("Add", "", "", false))
        ViewFinder.shortcutPrefs = self!!.getSharedPreferences(
            "KEY_SHORTCUTS_PREF_NAME",
            Context.MODE_PRIVATE
        )

        val myGson = Gson()
        val json = ViewFinder.shortcutPrefs?.getString("MyShortcutPref", null)
        val type = TypeToken.getParameterized(ArrayList::class.java, ModelShortcuts::class.java).type

        // A missing preference gives null JSON, which Gson parses to null, so the list falls back
        // to empty.
        val savedList: ArrayList<ModelShortcuts> = if (myGson.fromJson<ArrayList<ModelShortcuts>>(json, type) == null) {
            ArrayList()
        } else {
            myGson.fromJson<ArrayList<ModelShortcuts>>(json, type)!!
        }

        if (savedList.isNotEmpty()) shortcuts.addAll(savedList)
        // Only the first call records the saved list, so later calls keep comparing against what
        // was stored when the screen opened.
        if (isInitialLoad) {
            savedShortcuts = savedList
        }
        isInitialLoad = false
        panelCount = panels.size
        shortcutsCopy = ArrayList(shortcuts)

        // With no panels the grid is left unchanged, and the recycler keeps whatever layout
        // manager it had.
        if (panelCount > 0) {
            val rowCount = (shortcuts.size + panelCount - 1) / panelCount
            if (panelPosition == 29) {
                adjustedStyleWidth += resources.getDimension(2131165257).roundToInt()
            }

            val spanCount = Ref.IntRef()
            val availableWidthPx = CommonUtils.getScreenWidthDp(this)
            adjustedStyleWidth += 25
            // Except at positions 6, 15 and 16, the span shrinks to the panel count when the
            // panels fit. For example, 5 fitting columns and 2 panels give span 2, while 3 fitting
            // columns and 4 panels keep span 3. Positions 6, 15 and 16 always use a span of 4.
            spanCount.element = (availableWidthPx / adjustedStyleWidth).roundToInt()
            val fittingColumns = spanCount.element
            if (panelPosition != 6 && panelPosition != 15 && panelPosition != 16) {
                if (panelCount <= fittingColumns) {
                    spanCount.element = panelCount
                }
            } else {
                spanCount.element = 4
            }

            // The layout manager reads spanCount once in its constructor, so later changes to the
            // IntRef do not reach it.
            getBinding().previewRecycler.layoutManager = ShortcutGridLayoutManager(spanCount, self!!)
        }

        if (isEditing) currentStyle?.isEditing = true

        shortcutAdapter = StylePreviewAdapter(shortcuts, self!!, currentStyle!!)
        getBinding().previewRecycler.adapter = shortcutAdapter

        // The previous decoration is removed first, so repeated calls do not stack spacing.
        if (itemDecoration != null) {
            getBinding().previewRecycler.removeItemDecoration(itemDecoration!!)
        }
        if (panelPosition == 29) {
            itemDecoration = ShortcutItemDecoration(2)
            getBinding().previewRecycler.addItemDecoration(itemDecoration!!)
        }
        shortcutAdapter?.callback = StylesPanelCallback(this)
    }

    /**
     * A non-blank text is trimmed, stored as the style name and saved. Blank text shows a toast
     * and keeps the activity open.
     */
    fun saveStyleName(labelTesxt: TextView?) {
        if (!labelTesxt?.text.toString().isBlank()) {
            currentStyle?.styleName =
                labelTesxt?.text.toString().trim()
            saveStyle()
        } else {
            Toast.makeText(self!!, getString(2131951908), Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * The panel runnables need mainAdapter and the shortcut runnables need shortcutAdapter. A
     * missing shortcut adapter is only logged, and the placeholders stay in place.
     */
    fun createRunnables() {
        mainPanelCount = panels.size
        try {
            if (mainAdapter != null) {
                collapsePanelRunnable = StrokeWidthTask(this, 3)
                expandPanelRunnable = StrokeWidthTask(this, 4)
            }
            if (shortcutAdapter != null) {
                // Both shortcut runnables share one IntRef holding the shortcut count at this
                // moment, with the "Add" entry included.
                val shortcutTotal = Ref.IntRef()
                shortcutTotal.element = shortcuts.size
                hideShortcutsRunnable = ActivityRunnable(shortcutTotal, this, 3)
                showShortcutsRunnable = ActivityRunnable(shortcutTotal, this, 4)
            } else {
                Log.e("TAG", "initRunnable:Shortcuts adapter is not attached ")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Parses the style from the intent and copies its values into the working fields. It then sets
     * the seek-bar limits and positions, parses the gradient colours and rebuilds the preview.
     * Every !! on currentStyle throws if the extra is missing or a value is absent. The save
     * button starts disabled and isEditing starts false, so an unchanged style cannot be saved.
     */
    fun loadValues() {
        val myGson = Gson()
        currentStyle =
            myGson.fromJson(intent.getStringExtra("StylesModel"), ModelStyles::class.java)
        Log.d("MYTAG", "initValues: $currentStyle")

        val binding = getBinding()

        val sharedPreferences = self!!.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        CommonUtils.settingsPrefs = sharedPreferences
        handleShowType = sharedPreferences != null && sharedPreferences.getBoolean("handle_show_type", true)
        styleWidth = currentStyle?.styleWidth!!
        styleHeight = currentStyle?.styleHeight!!
        panelPosition = currentStyle?.panelPosition!!

        // With isRadiusApplied the stored radius is kept; otherwise the position table supplies
        // the default. Position 13 uses dpToPixelsFloat of 22, while position 28 uses a plain 5
        // with no conversion. The float result is truncated by toInt.
        cornerRadius = if (currentStyle?.isRadiusApplied == true) {
            currentStyle?.styleCornerRadius!!
        } else when (currentStyle?.panelPosition) {
            0 -> CommonUtils.dpToPixelsFloat(this, 12f)
            5, 21, 24, 26 -> CommonUtils.dpToPixelsFloat(this, 8f)
            12 -> CommonUtils.dpToPixelsFloat(this, 7f)
            13 -> CommonUtils.dpToPixelsFloat(this, 22f)
            23 -> CommonUtils.dpToPixelsFloat(this, 18f)
            28 -> 5f
            27, 29 -> CommonUtils.dpToPixelsFloat(this, 25f)
            4, 9, 10, 18 -> CommonUtils.dpToPixelsFloat(this, 28f)
            else -> CommonUtils.dpToPixelsFloat(this, 5f)
        }.toInt()

        colorBackground = currentStyle?.colorBackground!!
        colorProgress = currentStyle?.colorProgress!!
        colorProgressSecondary = currentStyle?.colorProgressSecondary!!
        panelStroke = currentStyle?.isPanelStroke!!
        panelStrokeWidth = currentStyle?.panelStrokeWidth!!
        colorPanelStroke = currentStyle?.colorPanelStroke!!
        isGradientApplied = currentStyle?.isGradientApplied!!

        binding.previewFrame.post(UiPostRunnable(binding, 0))

        binding.strokeSwitch.isChecked = panelStroke
        // The stroke controls are shown only while the stroke switch is on.
        if (binding.strokeSwitch.isChecked) binding.strokeGroup.isVisible = true else binding.strokeGroup.isVisible = false
        binding.strokeWidthSeekBar.progress = panelStrokeWidth

        setLayoutBackgroundTint(binding.backgroundColorPreview, colorBackground)
        setLayoutBackgroundTint(binding.progressColorPreview, colorProgress)
        setLayoutBackgroundTint(binding.secondaryColorPreview, colorProgressSecondary)

        isEditing = false

        getBinding().saveButton.isEnabled = false
        getBinding().saveButton.alpha = 0.5f

        // The panelPosition field is assigned from currentStyle above, so this switch and the
        // other panelPosition checks reached from here see the style's position.
        when (panelPosition) {
            6 -> {
                binding.widthSeekBar.max = 30
                binding.heightSeekBar.max = 70
            }
            16 -> {
                binding.widthSeekBar.max = 30
                binding.heightSeekBar.max = 30
            }
            15 -> {
                binding.widthSeekBar.max = 30
                binding.heightSeekBar.max = 60
            }
            else -> {
                // Here the height limit is 5% of the screen height in dp, and the width bar keeps
                // its layout maximum. For example, 2400 px at density 3 is 800 dp, which gives a
                // maximum of 40.
                val display: Display = windowManager.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                val density = resources.displayMetrics.density
                val heightInDp = metrics.heightPixels / density
                val maxSliderHeight = heightInDp * 0.05
                val maxSliderHeightInPixels = maxSliderHeight.roundToInt()

                binding.heightSeekBar.max = maxSliderHeightInPixels
            }
        }

        // The width bar shows the width minus 40 and is not clamped, so styleWidth 55 shows as 15.
        binding.widthSeekBar.progress = styleWidth - 40

        // Subtract minValue from the result
        val heightValue = styleHeight - 170

        // Make sure the result is not negative
        if (heightValue >= 0) {
            // The height bar is offset by 170 and clamped at zero, so styleHeight 200 shows as 30
            // and styleHeight 150 shows as 0.
            binding.heightSeekBar.progress = heightValue
        } else {
            binding.heightSeekBar.progress = 0
        }

        // Example: 50 dp at density 3 is 150 px, and position 29 adds the raw 50 to give 200.
        styleWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styleWidth.toFloat(),
            resources.displayMetrics
        ).toInt()

        if (panelPosition == 29) {
            styleWidthPx += styleWidth
        }

        binding.radiusSeekBar.apply {
            // A new max reports the old progress to the radius listener, which writes cornerRadius,
            // so the value to restore is read first.
            val radius = cornerRadius
            // The radius limit is half the pixel width minus 10, so 150 px gives a maximum of 65.
            max = (styleWidthPx / 2) - 10
            progress = radius
        }

        // colorsGradient is a JSON array of colour strings. Each string is parsed with toInt into
        // the same index of mColorArray and appended to gradientColorList. A string that is not a
        // decimal integer is logged, and its slot in mColorArray stays 0.
        if (currentStyle?.colorsGradient != null) {
            val type = TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
            val arrayS = myGson.fromJson<ArrayList<String?>>(currentStyle?.colorsGradient!!, type)
            mColorArray = IntArray(arrayS.size)
            var i = 0
            while (i < arrayS.size) {
                try {
                    mColorArray[i] = arrayS[i]?.toInt()!!
                    gradientColorList.add(arrayS[i]?.toInt()!!)
                } catch (e: NumberFormatException) {
                    Log.e("TAG", "mColorArray: " + e.message)
                }
                i++
            }
        }
        // The preview is rebuilt only after every working field above is set, because setupViews
        // and setupShortcutList read those fields.
        applyGradientBackground()
        setupViews()
        setupShortcutList()
    }

    /**
     * Marks the style as edited and enables the save button, which loadValues had disabled.
     */
    fun enableSaveButton() {
        isEditing = true
        getBinding().saveButton.isEnabled = true
        getBinding().saveButton.alpha = 1.0f
    }

    /**
     * The order matters: the binding goes to setContentView and self is set before anything uses
     * self!!. The database and DAO come next, and only then loadValues and the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        self = this

        CommonUtils.logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "homThme_Edit")
        // The database is built once and kept in AppDatabase.instance. allowMainThreadQueries is
        // what permits saveStyle's synchronous writes on the UI thread.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "styles.db")
                builder.allowMainThreadQueries()
                AppDatabase.instance = builder.build() as AppDatabase
            }
        }
        styleDao = AppDatabase.instance?.styleDao()!!
        adViewModel.loadInterstitial("INTERSTITIAL_CUSTOMIZE")
        adViewModel.loadNativeAd(this, 2131558671, getBinding().adContainer, "NATIVE_CUSTOMIZE")
        styleDao?.let {
            val liveData = it.getAllStyles()
            // The observer is bound to this activity's lifecycle, so LiveData stops delivering
            // after the activity is destroyed.
            liveData.observe(this, LiveDataObserverWrapper(ResultDispatcher(this, 1), 0))
        }
        loadValues()
        // loadValues has already set panelPosition, which this switch reads to hide or wire
        // controls for particular positions.
        when (panelPosition) {
            13 -> {
                getBinding().iconOptionButton.visibility = View.GONE
            }
            23, 21, 18 -> {
                getBinding().styleOptionButton.visibility = View.GONE
            }
            4 -> {
                getBinding().styleOptionButton.visibility = View.GONE
            }
            16 -> {
                getBinding().verticalSlider.setOnTouchListener(ScaleTouchListener(this, 1))
            }
            29 -> {
                getBinding().gradientButton.visibility = View.GONE
                getBinding().styleOptionButton.visibility = View.GONE
            }

        }
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        val binding = getBinding()
        // The tab backgrounds are chosen by the resolved direction of the content layout.
        if (isRtlLayout(binding.contentLayout)) {
            binding.primaryTab.background = resources.getDrawable(2131231069, null)
            binding.secondaryTab.background = resources.getDrawable(2131231069, null)
        } else {
            binding.primaryTab.background = resources.getDrawable(2131231068, null)
            binding.secondaryTab.background = resources.getDrawable(2131231068, null)
        }
        // The listeners are attached only after loadValues, so the seek-bar values set during this
        // first load are not reported to them.
        binding.backgroundColorButton.setOnClickListener(CustomizeStylesClickHandler(this, 2))
        binding.progressColorButton.setOnClickListener(CustomizeStylesClickHandler(this, 3))
        binding.widthSeekBar.setOnSeekBarChangeListener(StylesSeekBarListener(this, binding, 1))
        binding.heightSeekBar.setOnSeekBarChangeListener(StylesSeekBarListener(this, binding, 2))
        binding.radiusSeekBar.setOnSeekBarChangeListener(StyleRadiusSeekBarListener(this, 1))
        binding.widthMinusButton.setOnClickListener(StyleControlClickListener(this, binding, 0))
        binding.widthPlusButton.setOnClickListener(StyleControlClickListener(this, binding, 1))
        binding.heightMinusButton.setOnClickListener(StyleControlClickListener(this, binding, 2))
        binding.heightPlusButton.setOnClickListener(StyleControlClickListener(this, binding, 3))
        binding.radiusMinusButton.setOnClickListener(StyleControlClickListener(this, binding, 4))
        binding.radiusPlusButton.setOnClickListener(StyleControlClickListener(this, binding, 5))
        binding.secondaryColorButton.setOnClickListener(CustomizeStylesClickHandler(this, 4))
        binding.gradientButton.setOnClickListener(CustomizeStylesClickHandler(this, 6))
        binding.styleOptionButton.setOnClickListener(CustomizeStylesClickHandler(this, 9))
        binding.iconOptionButton.setOnClickListener(StyleControlClickListener(this, binding, 9))
        binding.previewPanel.setOnClickListener(CustomizeStylesClickHandler(this, 10))
        binding.strokeSwitch.setOnCheckedChangeListener(ToggleCheckedListener(this, binding, 2))
        binding.strokeWidthSeekBar.setOnSeekBarChangeListener(StyleRadiusSeekBarListener(this, 0))
        binding.strokeMinusButton.setOnClickListener(StyleControlClickListener(this, binding, 10))
        binding.strokePlusButton.setOnClickListener(StyleControlClickListener(this, binding, 11))
        binding.saveButton.setOnClickListener(CustomizeStylesClickHandler(this, 11))
        // Mode 1 goes back and mode 0 opens the reset dialog (the reset button is the one the reset
        // disables).
        binding.backButton.setOnClickListener(CustomizeStylesClickHandler(this, 1))
        binding.resetButton.setOnClickListener(CustomizeStylesClickHandler(this, 0))

        // Back presses go through this dispatcher callback, and the home menu item below routes to
        // the same dispatcher.
        onBackPressedDispatcher.addCallback(this@CustomizeStylesActivity, CallbackRegistry(this@CustomizeStylesActivity, 1))
    }


    /**
     * Any item other than home shows its id in a toast. super is called in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> Toast.makeText(self!!, "" + item.itemId, Toast.LENGTH_SHORT).show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rereads the saved shortcut list and enables saving when its count differs from the
     * first-load snapshot. The shortcut grid is rebuilt either way. Only the count is compared,
     * and on the first resume after onCreate both counts come from the same preference, so they
     * match.
     */
    override fun onResume() {
        super.onResume()
        ViewFinder.shortcutPrefs = getSharedPreferences(
            "KEY_SHORTCUTS_PREF_NAME",
            Context.MODE_PRIVATE
        )
        val myGson = Gson()
        val json = ViewFinder.shortcutPrefs?.getString(
            "MyShortcutPref", null
        )
        val type = TypeToken.getParameterized(ArrayList::class.java, ModelShortcuts::class.java).type

        val savedList: ArrayList<ModelShortcuts> = if (myGson.fromJson<ArrayList<ModelShortcuts>>(json, type) == null) {
            ArrayList()
        } else {
            myGson.fromJson<ArrayList<ModelShortcuts>>(json, type)!!
        }

        if (savedList.size != savedShortcuts.size) {
            enableSaveButton()
        }
        setupShortcutList()
    }
}
