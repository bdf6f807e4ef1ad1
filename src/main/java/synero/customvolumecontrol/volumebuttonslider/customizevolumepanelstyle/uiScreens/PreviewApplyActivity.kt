/*
 * Previews one volume panel style, received as JSON in the launching intent, and lets the user
 * apply it. onCreate decodes the style, loads ads, styles the card and action buttons, wires the
 * click listeners and then calls refreshPreview. refreshPreview rebuilds the panel list and picks
 * a RecyclerView layout and extra controls from the style's panelPosition. onResume refreshes the
 * preview again and, when applyPending is set and the accessibility service is on, calls
 * applyAndPrompt. applyAndPrompt saves the style JSON to preferences and shows a confirmation
 * dialog. The main state these methods share is selectedStyle, styleWidth, enabledItems and
 * layoutManager.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AdManager
import app.billing.BaseAccessibilityActivity
import app.ui.callbacks.DismissClickListener
import app.ui.callbacks.PreviewApplyClickListener
import app.ui.callbacks.PreviewApplyStepRunnable
import app.ui.callbacks.PreviewApplyViewFactory
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuff
import app.indexed.CommonUtils
import app.compat.CompatHelper
import app.databinding.PreviewApplyBinding
import androidx.constraintlayout.widget.ConstraintSet
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.ActivityResultLauncher
import consent.ConsentHelper
import com.google.gson.Gson
import kotlin.math.roundToInt
import overlay.ScaleTouchListener
import overlay.VolumeSeekBarListener
import app.volume.panel.DeferredActionRunnable
import app.volume.panel.PanelStylesAdapter
import app.volume.panel.PreviewClickListener
import results.ConnectionCheck
import app.shortcuts.ClickRouter
import app.shortcuts.ClickDispatcher
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider

class PreviewApplyActivity : BaseAccessibilityActivity() {
    /**
     * Created on first access; getBinding casts its value to PreviewApplyBinding, so every view
     * lookup in this class goes through this one instance.
     */
    private val bindingHolder: Lazy<Any?> = lazy(PreviewApplyViewFactory(this, 0))
    /**
     * onCreate casts its value to AdManager to load the interstitial and native ads for this
     * screen.
     */
    @JvmField val adManager: Lazy<Any?> = lazy(PreviewApplyViewFactory(this, 1))

    /**
     * Both step runnables are created again on every refreshPreview call, so they always refer to
     * the current activity state.
     */
    var leftPageListener: PreviewApplyStepRunnable? = null
    var rightPageListener: PreviewApplyStepRunnable? = null
    val handler = Handler()
    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires; results go to ConnectionCheck.
     */
    @JvmField val settingsLauncher: ActivityResultLauncher<*> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConnectionCheck(this, 14)) as ActivityResultLauncher<*>
    /**
     * Read by refreshPreview for panelPosition 21: true moves the motion layout to its end state,
     * false leaves it at the start.
     */
    var useTransition = true
    /**
     * onResume checks this flag; applyAndPrompt clears it, so the style is applied only once per
     * request.
     */
    @JvmField var applyPending: Boolean = false


    /**
     * Cleared and refilled on each refresh; the adapter receives this same list instance.
     */
    val enabledItems: ArrayList<ModelVolumePanels> = ArrayList()

    /**
     * Set to the size of enabledItems at the end of each successful refresh.
     */
    var itemCount: Int = 0
    var isLegacyMode: Boolean = false

    @JvmField var selectedStyle: ModelStyles? = null
    /**
     * Set in onCreate from the style's width in dp; refreshPreview copies it into a local so the
     * extra margins it adds never pile up on the field across refreshes.
     */
    var styleWidth: Int = 0
    @JvmField var stylePosition: Int = 0

    /**
     * True means the preview root is laid out right to left; loaded from settings on every
     * refresh.
     */
    var handleShowType: Boolean = false

    /**
     * True when the service is enabled and the saved style has the same styleName, which turns the
     * action button into a remove button.
     */
    @JvmField var isCurrentStyle = false

    /**
     * Built inside refreshPreview only when a style is selected; otherwise it keeps its previous
     * value, which starts as null.
     */
    private var previewAdapter: PanelStylesAdapter? = null

    /**
     * Starts as a grid in each refresh and is replaced by a vertical list for some panelPosition
     * values.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Loaded in onCreate from UI preferences and false when the key is missing.
     */
    @JvmField var serviceFirstDialog = false

    /**
     * Works in a fixed order: reset visibility, reload panels, compute the grid span, set layout
     * direction, then apply per-style changes keyed on panelPosition. Any exception is printed and
     * ends the refresh early.
     */
    private fun refreshPreview() {
        val list = enabledItems
        // Local copy, so the margins added below change only this call's value.
        var styleWidth = this.styleWidth

        try {
            val preview = getBinding()

            val layoutLeft = preview.leftContainer
            val container = preview.rootLayout
            val buttonShow = preview.iconView
            val buttonHide = preview.dividerView
            val buttonAction = preview.barView
            val layoutSplitter = preview.secondaryPanel
            val sliderVolumeHorizontal: NormalVerticalSlider = preview.volumeSlider
            val verticalSliderContainer = preview.sliderContainer

            val griddContainer = preview.recyclerView

            // Reset visibility
            layoutLeft.visibility = View.GONE
            // Every optional section is hidden first, so a branch below only has to show what its
            // style needs.
            verticalSliderContainer.visibility = View.GONE
            layoutSplitter.visibility = View.GONE
            buttonAction.visibility = View.GONE
            buttonHide.visibility = View.GONE
            griddContainer.visibility = View.VISIBLE

            // Populate items
            list.clear()
            // The list is cleared before this, so repeated refreshes from onResume never duplicate
            // entries.
            val mIconsList = ConsentHelper.getActivePanels(this)
            if (mIconsList.isNotEmpty()) {
                list.addAll(mIconsList)
            }

            ArrayList(list)

            // For going from right to left
            val sharedPrefs = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
            // Published on CommonUtils so other code can read the same settings.
            CommonUtils.settingsPrefs = sharedPrefs
            // A missing key counts as true, and missing preferences count as false.
            handleShowType = sharedPrefs != null && sharedPrefs.getBoolean("handle_show_type", true)

            if (selectedStyle != null) {
                // This style gets a further 24 dp on top of the 24 dp margin added below.
                if (selectedStyle!!.panelPosition == 29) {
                    styleWidth += 24
                }
            }

            // Get display size
            val windowManager = windowManager
            val display = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val scaleFactor: Float = this.getResources().getDisplayMetrics().density
            // Screen width in dp, for example 1080 px at density 2.75 gives about 392.7 dp.
            val displayWidth = displayMetrics.widthPixels / scaleFactor
            styleWidth += 24
            // Items per row: with styleWidth 50, 50 + 24 = 74 and 392.7 / 74 rounds to 5; with
            // panelPosition 29, 98 dp gives 4.
            val spanCount = (displayWidth / styleWidth).roundToInt()
            // Vertical grid with reverseLayout true, so rows fill from the bottom; the branches
            // below may replace it.
            layoutManager = GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, true)

            val preview1 = getBinding()
            val rootLayout = preview1.rootFrame
            if (handleShowType) {
                // Mirrors the whole preview, so start and end constraints below swap their screen
                // sides.
                rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL) // For RTL
            } else {
                rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            }


            val styleNormal = preview.itemBinding
            val iconAction = preview.actionIcon

            if (selectedStyle != null) {
                when (selectedStyle!!.panelPosition) {
                    6 -> {
                        // 1 is LinearLayoutManager.VERTICAL, giving one item per row instead of
                        // the grid.
                        layoutManager = LinearLayoutManager(this, 1, false)
                    }

                    15 -> {
                        layoutManager = LinearLayoutManager(
                            this, 1, false
                        )
                    }

                    16 -> {
                        layoutManager = LinearLayoutManager(this, 1, false)
                        layoutSplitter.visibility = View.VISIBLE
                        buttonHide.visibility = View.VISIBLE

                        // Tints the existing background white and makes it fully opaque (alpha
                        // 255) behind the list.
                        val shape = griddContainer.background
                        shape.setTint(getColor(R.color.colorWhite))
                        griddContainer.background = shape
                        griddContainer.background.alpha = 255

                        try {
                            // Layers are fetched by numeric id and cast to their expected drawable
                            // types; a missing layer or a wrong type throws and only skips this
                            // recolouring.
                            val layerDrawable = sliderVolumeHorizontal.getProgressDrawable() as LayerDrawable
                            val progressDrawable = layerDrawable.findDrawableByLayerId(
                                2131362782
                            ) as ScaleDrawable
                            // SRC_IN keeps each layer's shape but paints it wholly in the style's
                            // progress colour; mutate keeps the change off other users of the same
                            // drawable state.
                            progressDrawable.mutate().colorFilter = PorterDuffColorFilter(
                                selectedStyle!!.colorProgress!!, PorterDuff.Mode.SRC_IN
                            )

                            val progressAndroidDrawable = layerDrawable.findDrawableByLayerId(
                                2131362865
                            ) as ScaleDrawable
                            progressAndroidDrawable.mutate().colorFilter = PorterDuffColorFilter(
                                selectedStyle!!.colorProgress!!, PorterDuff.Mode.SRC_IN
                            )

                            val secondaryDrawable = layerDrawable.findDrawableByLayerId(
                                2131361986
                            ) as GradientDrawable
                            // The secondary layer takes colorProgressSecondary, so the unfilled
                            // track differs from the filled part.
                            secondaryDrawable.mutate().colorFilter = PorterDuffColorFilter(
                                selectedStyle!!.colorProgressSecondary!!, PorterDuff.Mode.SRC_IN
                            )

                            sliderVolumeHorizontal.setProgressDrawable(layerDrawable)
                            buttonShow.imageTintList = ColorStateList.valueOf(selectedStyle!!.colorProgress!!)
                            preview.tintView.backgroundTintList = ColorStateList.valueOf(
                                selectedStyle!!.colorProgress!!
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }

                        // Sides: 6 = start, 7 = end
                        val constraintLayout = ConstraintSet()
                        // Starts from the container's current constraints, so the old anchors must
                        // be cleared before new ones are connected.
                        constraintLayout.clone(container)

                        if (handleShowType) {
                            // Right-to-left mode: the slider sits between the left container's
                            // start and the secondary panel's start, and the secondary panel is
                            // pinned to the container's end.
                            constraintLayout.clear(R.id.sliderContainer, 7)
                            constraintLayout.clear(R.id.sliderContainer, 6)

                            constraintLayout.connect(
                                R.id.sliderContainer, 6, R.id.leftContainer, 6, 0
                            )
                            constraintLayout.connect(
                                R.id.sliderContainer, 7, R.id.secondaryPanel, 6, 0
                            )

                            constraintLayout.clear(R.id.secondaryPanel, 6)
                            constraintLayout.clear(R.id.secondaryPanel, 7)

                            constraintLayout.connect(
                                R.id.secondaryPanel, 7, R.id.leftContainer, 7, 0
                            )
                        } else {
                            // Left-to-right mode: the secondary panel is pinned to the left
                            // container's start and the slider follows its end.
                            constraintLayout.clear(R.id.secondaryPanel, 6)
                            constraintLayout.clear(R.id.secondaryPanel, 7)

                            constraintLayout.connect(
                                R.id.secondaryPanel, 6, R.id.leftContainer, 6, 0
                            )

                            constraintLayout.clear(R.id.sliderContainer, 6)
                            constraintLayout.connect(
                                R.id.sliderContainer, 6, R.id.secondaryPanel, 7, 0
                            )
                        }

                        // None of the edits above take effect until this call.
                        constraintLayout.applyTo(container)

                        buttonShow.setOnClickListener(ClickRouter(preview, 4))

                        // The listener gets both the binding and the activity, so slider moves can
                        // update the preview views.
                        sliderVolumeHorizontal.setOnSeekBarChangeListener(VolumeSeekBarListener(preview, this, 1))

                    }

                    18 -> {
                        verticalSliderContainer.visibility = View.VISIBLE

                        // Converts the style's width from dp to pixels, for example 40 dp at
                        // density 2 gives 80 px.
                        val px = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, selectedStyle!!.styleWidth!!.toFloat(), getResources().getDisplayMetrics()
                        )

                        val listSize: Int = list.size

                        val layoutParams = verticalSliderContainer.layoutParams as LinearLayoutCompat.LayoutParams

                        // With fewer panels than one row holds, the container shrinks to the
                        // panels: 3 panels at 80 px give (80 + 15) * 3 = 285 px.
                        if (listSize < spanCount) {
                            layoutParams.width = (px.toInt() + 15) * listSize // Collapse the width to fit all items in a single row
                        } else {
                            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                        }

                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        verticalSliderContainer.layoutParams = layoutParams

                        // In this style the status text and background icon use colorBackground,
                        // while the accent and action icon use colorProgress.
                        preview.itemBinding.statusText.visibility = View.VISIBLE
                        preview.accentView.backgroundTintList = ColorStateList.valueOf(
                            selectedStyle!!.colorProgress!!
                        )
                        preview.backgroundIcon.imageTintList = ColorStateList.valueOf(
                            selectedStyle!!.colorBackground!!
                        )
                        preview.itemBinding.statusText.setTextColor(selectedStyle!!.colorBackground!!)

                        iconAction.imageTintList = ColorStateList.valueOf(
                            selectedStyle!!.colorProgress!!
                        )
                    }

                    20 -> {
                        buttonAction.visibility = View.VISIBLE
                    }

                    21 -> {
                        preview.leftContainer.visibility = View.VISIBLE

                        // Set the width based on the selected style's width value
                        val layoutParams = preview.leftContainer.layoutParams
                        // For example styleWidth 60 gives 55 dp, which is 165 px at density 3.
                        layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            (selectedStyle!!.styleWidth!! - 5).toFloat(),  // Subtract 5 to adjust the width
                            getResources().displayMetrics
                        ).toInt()

                        val motionLayout = styleNormal.motionLayout as MotionLayout
                        // Moves to the start state first, then on toward the end only when
                        // useTransition is true.
                        motionLayout.transitionToStart()
                        if (useTransition) {
                            motionLayout.transitionToEnd()
                        } else {
                            motionLayout.transitionToStart()
                        }
                        // Reapply the updated layout parameters
                        preview.leftContainer.layoutParams = layoutParams
                    }
                }

                // Needs a non-null style; enabledItems is handed over by reference, so the adapter
                // sees the list filled above.
                previewAdapter = PanelStylesAdapter(this, enabledItems, selectedStyle!!, griddContainer)
            }

            // Set on every refresh so the style's layout choice replaces the manager left by the
            // previous call.
            griddContainer.layoutManager = layoutManager
            griddContainer.setItemAnimator(DefaultItemAnimator())

            griddContainer.setAdapter(previewAdapter)

            // Update variables and setup controls
            itemCount = list.count()
            leftPageListener = PreviewApplyStepRunnable(this, 1)
            rightPageListener = PreviewApplyStepRunnable(this, 2)

            // Receives spanCount, so the click handling uses the same row size as the grid.
            iconAction.setOnClickListener(
                PreviewClickListener(
                    spanCount, this, preview, 2
                )
            )

            styleNormal.closeButton.setOnClickListener(
                ClickDispatcher(
                    3, this, preview
                )
            )

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Each call reads the same lazily created binding.
     */
    fun getBinding() = bindingHolder.value as PreviewApplyBinding

    /**
     * The analytics event is skipped while isLocked is true; the result is -1, which is
     * Activity.RESULT_OK.
     */
    private fun handleBackAction() {
        if (!isLocked) {
            CommonUtils.logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "homThme_bakNoActn")
        }
        setResult(-1)
        // Calls the superclass directly, because calling the overridden onBackPressed would loop
        // back here.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        handleBackAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        CommonUtils.logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "homThme_opn")

        (adManager.value as AdManager).loadInterstitial("INTERSTITIAL_PREVIEW_SCREEN")
        (adManager.value as AdManager).loadNativeAd(
            this, R.layout.am_native_ad_layout_ver2, getBinding().adContainer, "NATIVE_PREVIEW_SCREEN"
        )

        // Gson decodes the "StylesModel" extra; the "position" extra defaults to 0.
        selectedStyle = Gson().fromJson(intent.getStringExtra("StylesModel"), ModelStyles::class.java) as ModelStyles?
        stylePosition = intent.getIntExtra("position", 0)

        // Selecting the title lets a marquee text view scroll a long style name.
        getBinding().titleText.isSelected = true
        getBinding().titleText.text = selectedStyle?.styleName

        // To change button bi default given config
        if (isAccessibilityServiceEnabled()) {
            // Styles are matched only by styleName, so two styles with the same name both count as
            // current.
            val savedThemeName = CompatHelper.loadStyles(this).styleName
            if (savedThemeName == selectedStyle?.styleName) {
                isCurrentStyle = true
                getBinding().actionButton.text = getString(R.string.remove)
            }
        }

        val uiPrefs = this.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
        CompatHelper.prefs = uiPrefs
        serviceFirstDialog = uiPrefs != null && uiPrefs.getBoolean("KeyServiceFirstDialog", false)

        // Seeds the field that refreshPreview copies and widens.
        styleWidth = selectedStyle!!.styleWidth!!
        val styleHeight = selectedStyle!!.styleHeight!!.toFloat()

        // background transparency of shape
        if (selectedStyle == null || selectedStyle!!.isCardBehindPanel == null || selectedStyle!!.isCardBehindPanel == true) {
            val prefs1 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
            CommonUtils.settingsPrefs = prefs1
            // The themed card colour and 10 elevation are used when the theme mode key is false or
            // missing.
            if (prefs1 == null || !prefs1.getBoolean("Key_current_theme_mode", false)) {
                getBinding().cardView.setCardBackgroundColor(getColor(R.color.themeColor))
                getBinding().cardView.cardElevation = 10f
                getBinding().rootFrame.setBackgroundResource(0)

            }
        } else {
            // With no card behind the panel, elevation 0 removes its shadow.
            getBinding().cardView.cardElevation = 0f
            getBinding().rootFrame.setBackgroundResource(0)
        }

        // Runs this step on a background thread, so it must not touch views directly.
        Thread(PreviewApplyStepRunnable(this, 4)).start()

        // Only panelPosition 16 shows the horizontal slider, so only that style gets the scaling
        // touch listener.
        if (selectedStyle?.panelPosition == 16) {
            getBinding().volumeSlider.setOnTouchListener(
                ScaleTouchListener(
                    this, 2
                )
            )
        }

        // The three buttons share one listener class, told apart by the numbers 0, 1 and 2.
        getBinding().customizeButton.setOnClickListener(PreviewApplyClickListener(this, 0))
        getBinding().actionButton.setOnClickListener(PreviewApplyClickListener(this, 1))
        getBinding().backButton.setOnClickListener(PreviewApplyClickListener(this, 2))

        // Runs last so the style, widths and preferences above are already set.
        refreshPreview()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button finishes the screen; any other item shows its id as a toast, and
            // both cases still go to the superclass.
            android.R.id.home -> finish()
            else -> Toast.makeText(this, item.itemId.toString() + "", Toast.LENGTH_SHORT).show()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Applies a style the user asked for before leaving to turn on the service, once they come
        // back with it enabled.
        if (applyPending && isAccessibilityServiceEnabled()) {
            applyAndPrompt()
        }
        // Refreshes on each resume, so panel or direction changes made elsewhere show up.
        refreshPreview()
    }

    fun applyAndPrompt() {
        if (selectedStyle != null) {
            // Cleared before saving, so a later onResume will not apply the style again.
            applyPending = false

            val sharedPrefs = getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
            CompatHelper.prefs = sharedPrefs

            val editor = sharedPrefs?.edit()
            val styleJson = Gson().toJson(selectedStyle)
            editor?.putString("Key_active_shape", styleJson)
            // apply writes the preference in the background, so the call returns before the write
            // is done.
            editor?.apply()

            val volumePanelService = VolumeAccessibilityService.volumePanel
            // Removes the panel view the running service is showing, if the service exists.
            if (volumePanelService != null) {
                volumePanelService.removeViewSafely()
            }

            // Build confirmation dialog
            val dialogBuilder = AlertDialog.Builder(this)
            // The dialog can't be dismissed by back or an outside tap; the cancel button is the
            // way out.
            dialogBuilder.setCancelable(false)
            val dialogView = layoutInflater.inflate(R.layout.dialog_theme_applied, null)
            dialogBuilder.setView(dialogView)

            val dialog = dialogBuilder.create()
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                // A transparent window lets the dialog layout's own shape show at its edges.
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()

            val finishMessage = dialogView.findViewById<TextView>(R.id.tvApplied)
            val cancelButton = dialogView.findViewById<TextView>(R.id.cancel)

            // After one second the runnable receives the message, the cancel button and this
            // activity.
            Handler().postDelayed(DeferredActionRunnable(3, finishMessage, cancelButton, this), 1000L)

            // cancel
            cancelButton?.setOnClickListener(DismissClickListener(dialog, 4))

        } else {
            Toast.makeText(this, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
        }
    }


    /** Opens the system accessibility settings, where the volume panel service is turned on. */
    fun openServiceSettings() {
        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    /** The consent dialog's "enable" path: the service is turned on in the system settings. */
    fun startPanelService() {
        openServiceSettings()
    }

    /** Set when the customize button was pressed, before the interstitial runs. */
    @JvmField var customizeRequested = false

    companion object {
        const val DEFAULT_FLAG = 0
        const val stateCode = 0
    }
}
