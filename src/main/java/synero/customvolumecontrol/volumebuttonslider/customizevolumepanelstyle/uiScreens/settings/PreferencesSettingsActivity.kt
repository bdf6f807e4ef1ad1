/*
 * Shows the volume panel preferences screen and lets the user edit them. On creation the activity
 * inflates its binding through a lazy factory and logs an analytics event. refreshSettings then
 * reads the stored options from the shared settings preferences, directly or through CommonUtils
 * helpers, into fields and pushes them into switches, seek bars, radios and the visibility-time
 * spinner. onCreate then loads a native ad, may overlay a pulse highlight, and attaches handler
 * objects to each control. The spinner index and the stored visibility seconds always differ by
 * three, and setShowType also moves the service's live swipe controls to the chosen screen edge.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings

import binding.PanelViewHolder

import overlay.ScrollChangeListener
import overlay.VolumeSeekBarListener

import app.ui.callbacks.CallbackRegistry

import app.settings.ui.AnimationTypeSheet
import app.settings.ui.SettingsClickListener2
import app.settings.ui.AnimationTypeListener
import app.settings.ui.SettingsClickListener
import app.settings.ui.SettingsSwitchListener
import app.settings.ui.ToggleCheckedListener
import app.settings.ui.SettingsBindingFactory
import app.settings.ui.SettingsSeekBarListener
import app.settings.ui.VisibilityTimeSaver

import app.billing.BaseAccessibilityActivity

import app.ads.AdManager

import app.volume.panel.MediaAdapter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics

import com.skydoves.powerspinner.IconSpinnerItem

import app.popup.PulseHighlightView

import app.indexed.CommonUtils

import app.compat.CompatHelper

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

import android.app.Activity
import android.content.Context

class PreferencesSettingsActivity : BaseAccessibilityActivity(), AnimationTypeListener,
    AdapterView.OnItemSelectedListener {

    /**
     * These fields mirror stored settings, and refreshSettings overwrites every one of them on
     * each call, so their initial values only matter before the first refresh.
     */
    var openControlsOnSwipe: Boolean = false

    var dimBehind: Boolean = false
    var includeBrightness: Boolean = false
    var firstPressChangesVolume: Boolean = false
    var showTrigger: Boolean = false
    var startExpanded: Boolean = false
    /**
     * Holds the value returned by CommonUtils.getTriggerWidth; refreshSettings subtracts 25 from
     * it to get the trigger width seek bar progress.
     */
    @JvmField
    var dimLevel: Int = 0

    /**
     * Holds the visibility time the spinner labels show, 3 to 10; the spinner index is
     * panelPosition - 3, so a stored 5 selects index 2, labelled "5s".
     */
    @JvmField
    var panelPosition: Int = 0

    /**
     * Single-UI position, copied straight into the singleUiPositionSeekBar progress.
     */
    @JvmField
    var seekLevel = 0

    /**
     * True means the right side: refreshSettings checks rightHandleRadio, and setShowType gives
     * the swipe controls Gravity.END.
     */
    var handleShowType: Boolean = false

    var playSound: Boolean = false
    var vibrateOnMax: Boolean = false
    /**
     * The binding is built on first access by SettingsBindingFactory with 0 and cast to
     * PanelViewHolder by defaultBinding, so whichever member touches defaultBinding first creates
     * it.
     */
    val defaultBindingLazy = lazy(SettingsBindingFactory(this, 0))
    @JvmField
    val stateHolder = AnimationTypeSheet()
    /**
     * Built by the same factory with 1; onCreate casts it to AdManager to load the
     * NATIVE_PREFERENCES native ad into nativeAdContainer.
     */
    val adManagerLazy = lazy(SettingsBindingFactory(this, 1))
    val source: String = ""

    val defaultBinding: PanelViewHolder
        get() = defaultBindingLazy.value as PanelViewHolder

    /**
     * Reloads the stored options and applies them to the views. Each read first reassigns the
     * shared CommonUtils.settingsPrefs to the same private preferences file, so no read depends on
     * it having been set elsewhere. Missing keys fall back to false, except play sound and vibrate
     * on max, which default to true.
     */
    fun refreshSettings() {
        // Without the accessibility service both option groups are hidden. triggerSettingsLayout
        // is set again below from showTrigger, so its final visibility follows that flag.
        if (!isAccessibilityServiceEnabled()) {
            defaultBinding.accessibilityOptionsLayout.visibility = View.GONE
            defaultBinding.triggerSettingsLayout.visibility = View.GONE
        } else {
            defaultBinding.accessibilityOptionsLayout.visibility = View.VISIBLE
            defaultBinding.triggerSettingsLayout.visibility = View.VISIBLE
        }
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        CommonUtils.settingsPrefs?.getBoolean("key_include_brightness", false)
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        dimBehind = CommonUtils.settingsPrefs?.getBoolean("Key_Dim_Behind", false)
            ?: false

        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        firstPressChangesVolume = CommonUtils.settingsPrefs?.getBoolean(
            "Key_first_press_change_volume", false
        ) ?: false

        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        startExpanded =
            CommonUtils.settingsPrefs?.getBoolean("Key_start_expanded", false)
                ?: false

        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        openControlsOnSwipe = CommonUtils.settingsPrefs?.getBoolean(
            "Key_open_controls_on_swipe", false
        ) ?: false

        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)

        showTrigger =
            CommonUtils.settingsPrefs?.getBoolean("Key_show_trigger", false)
                ?: false
        dimLevel = CommonUtils.getTriggerWidth(this)

        includeBrightness = CommonUtils.isOpenAnimationEnabled(this)
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        playSound =
            CommonUtils.settingsPrefs?.getBoolean("Key_play_sound", true) ?: true
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        vibrateOnMax = CommonUtils.settingsPrefs?.getBoolean(
            "Key_vibrate_on_max", true
        ) ?: true

        handleShowType = CommonUtils.isShowTypeEnabled(this)
        panelPosition = CommonUtils.getSingleUiVisibilityTime(this)

        seekLevel = CommonUtils.getSingleUiPosition(this)
        defaultBinding.openOnSwipeSwitch.setChecked(openControlsOnSwipe)
        defaultBinding.showTriggerSwitch.setChecked(showTrigger)

        // Seek bar progress is the width minus 25, and the label shows the progress times two. For
        // example, a stored width of 45 gives progress 20 and the text "40". Because the label
        // reads getProgress back, it follows any clamping the seek bar applies.
        if (showTrigger) {
            defaultBinding.triggerSettingsLayout.visibility = View.VISIBLE
            var dimDiff = dimLevel - 25
            defaultBinding.triggerWidthSeekBar.setProgress(dimDiff)
            var width = defaultBinding.triggerWidthSeekBar.getProgress() * 2
            var widthText = width.toString()
            defaultBinding.triggerWidthText.setText(widthText)
        } else {
            defaultBinding.triggerSettingsLayout.visibility = View.GONE
        }

        // Scroll changes go to a ScrollChangeListener built with the binding and 2.
        defaultBinding.scrollView.setOnScrollChangeListener(
            ScrollChangeListener(defaultBinding, 2)
        )

        // Single Ui Start
        defaultBinding.visibilityTimeSpinner.apply {
            setSpinnerAdapter(MediaAdapter(this))

            // Eight labels, 3s to 10s, so valid indices 0 to 7 correspond to stored values 3 to
            // 10.
            setItems(
                listOf(
                    IconSpinnerItem("3s"),
                    IconSpinnerItem("4s"),
                    IconSpinnerItem("5s"),
                    IconSpinnerItem("6s"),
                    IconSpinnerItem("7s"),
                    IconSpinnerItem("8s"),
                    IconSpinnerItem("9s"),
                    IconSpinnerItem("10s")
                )
            )
            // Selections are handled by a VisibilityTimeSaver built with this activity.
            setOnSpinnerItemSelectedListener(
                VisibilityTimeSaver(
                    this@PreferencesSettingsActivity
                )
            )
            // Dropdown items are laid out two per row.
            getSpinnerRecyclerView().layoutManager = GridLayoutManager(baseContext, 2)
            // Stored seconds minus 3 gives the index; for example, 8 gives index 5, labelled "8s".
            var positionReview = panelPosition - 3
            defaultBinding.visibilityTimeSpinner.selectItemByIndex(positionReview)
        }
        defaultBinding.dimBehindSwitch.setChecked(dimBehind)
        defaultBinding.firstPressSwitch.setChecked(firstPressChangesVolume)

        // When the loaded style's panelPosition equals 23, the start-expanded row and its divider
        // are hidden and the switch is left untouched. Otherwise the switch shows the stored
        // value.
        if (CompatHelper.loadStyles(this).panelPosition != 23) {
            defaultBinding.startExpandedSwitch.setChecked(startExpanded)
        } else {
            defaultBinding.startExpandedLayout.visibility = View.GONE
            defaultBinding.startExpandedDivider.visibility = View.GONE
        }
        defaultBinding.includeBrightnessSwitch.setChecked(includeBrightness)
        defaultBinding.singleUiPositionSeekBar.progress = seekLevel
        defaultBinding.playSoundSwitch.setChecked(playSound)
        defaultBinding.vibrateOnMaxSwitch.setChecked(vibrateOnMax)
        // Exactly one handle radio is checked: the right one when handleShowType is true, the left
        // one otherwise.
        if (handleShowType) {
            defaultBinding.rightHandleRadio.setChecked(true)
        } else {
            defaultBinding.leftHandleRadio.setChecked(true)
        }
    }

    /**
     * setContentView creates the binding lazily. refreshSettings then sets the controls before the
     * listeners below are attached, so restoring stored values does not run the checked-change
     * handlers registered later in this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(defaultBinding.rootView)
        if (source == "FromCustomization") {
            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "edtThme_PanlPositn_Opn"
            )
        } else {
            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "setngStylPrefrenc_opn"
            )
        }
        refreshSettings()
        (adManagerLazy.value as AdManager).loadNativeAd(
            this,
            R.layout.ad_native_background_card,
            defaultBinding.nativeAdContainer,
            "NATIVE_PREFERENCES"
        )
        defaultBinding.run {
            // Only when the launching intent carries the FromCustomization extra, a
            // PulseHighlightView built for highlightTargetLayout is added full size to the
            // window's decor view, above the content, and faded in.
            if (intent.hasExtra("FromCustomization")) {
                val targetView = defaultBinding.highlightTargetLayout // The specific view you want to highlight
                val highlightView = PulseHighlightView(this@PreferencesSettingsActivity, targetView)
                val density = resources.displayMetrics.density
                highlightView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The overlay is set non-clickable.
                highlightView.isClickable = false
                ((highlightView.context as Activity).window.decorView as ViewGroup).addView(
                    highlightView
                )

                // Add an alpha animation to make the highlight view appear
                val fadeIn = AlphaAnimation(0f, 1f).apply {
                    // Fades in over 400 ms, and fillAfter keeps it at full opacity once the
                    // animation ends.
                    duration = 400
                    fillAfter = true
                }

                highlightView.startAnimation(fadeIn)
            }
            // Each handler is a shared class built with this activity, sometimes the binding, and
            // an integer; controls that use the same handler class each pass a different integer.
            leftHandleRadio.setOnClickListener(SettingsClickListener(this@PreferencesSettingsActivity, 0))
            rightHandleRadio.setOnClickListener(SettingsClickListener(this@PreferencesSettingsActivity, 3))
            singleUiPositionSeekBar.setOnSeekBarChangeListener(
                SettingsSeekBarListener(this@PreferencesSettingsActivity, 0)
            )
            includeBrightnessSwitch.setOnClickListener(SettingsClickListener2(this@PreferencesSettingsActivity, defaultBinding, 2))
            animationTypeLayout.setOnClickListener(SettingsClickListener(this@PreferencesSettingsActivity, 4))
            playSoundSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    this@PreferencesSettingsActivity, 4
                )
            )
            vibrateOnMaxSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    this@PreferencesSettingsActivity, 0
                )
            )
            startExpandedSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    this@PreferencesSettingsActivity, 1
                )
            )
            dimBehindSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    this@PreferencesSettingsActivity, 2
                )
            )
            firstPressSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    this@PreferencesSettingsActivity, 3
                )
            )
            openOnSwipeSwitch.setOnCheckedChangeListener(
                ToggleCheckedListener(
                    this@PreferencesSettingsActivity, defaultBinding, 0
                )
            )
            showTriggerSwitch.setOnCheckedChangeListener(
                ToggleCheckedListener(
                    this@PreferencesSettingsActivity, defaultBinding, 1
                )
            )
            triggerWidthSeekBar.setOnSeekBarChangeListener(
                VolumeSeekBarListener(
                    defaultBinding, this@PreferencesSettingsActivity, 2
                )
            )
            firstOptionButton.setOnClickListener(SettingsClickListener2(this@PreferencesSettingsActivity, defaultBinding, 0))
            secondOptionButton.setOnClickListener(SettingsClickListener2(this@PreferencesSettingsActivity, defaultBinding, 1))
            resetSettingsLayout.setOnClickListener(SettingsClickListener(this@PreferencesSettingsActivity, 1))
            defaultBinding.backButton.setOnClickListener(
                SettingsClickListener(
                    this@PreferencesSettingsActivity, 2
                )
            )
            // Back presses go to a CallbackRegistry built with 5. Registering it with the activity
            // as lifecycle owner ties the callback to this activity's lifecycle.
            onBackPressedDispatcher.addCallback(
                this@PreferencesSettingsActivity,
                CallbackRegistry(this@PreferencesSettingsActivity, 5)
            )
        }
    }

    /**
     * Requires the parent's first child to be a TextView, which is recoloured. The position is
     * stored plus 3, the inverse of the index computed in refreshSettings; for example, position 4
     * saves 7 under Key_Single_Ui_visibility_time.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (parent?.getChildAt(0) as TextView).setTextColor(
            ContextCompat.getColor(
                this, R.color.text_900
            )
        )
        // Save the selected position
        panelPosition = position + 3
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        CommonUtils.settingsPrefs?.edit()
            ?.putInt("Key_Single_Ui_visibility_time", panelPosition)?.apply()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Removes the current volume panel view first, then saves the choice under handle_show_type.
     * If the service's swipe controls exist, their window gravity is set to START for false or END
     * for true, and addOrUpdateView is called.
     */
    fun setShowType(boolean: Boolean) {
        VolumeAccessibilityService.volumePanel?.removeViewSafely()
        handleShowType = boolean
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        val editor = CommonUtils.settingsPrefs?.edit()
        editor?.putBoolean("handle_show_type", boolean)?.apply()
        val lowerPartLayout = VolumeAccessibilityService.swipeControls
        if (lowerPartLayout != null) {
            if (!handleShowType) {
                (lowerPartLayout.layoutParams as WindowManager.LayoutParams?)?.gravity =
                    Gravity.START
            } else {
                (lowerPartLayout.layoutParams as WindowManager.LayoutParams?)?.gravity =
                    Gravity.END
            }
            lowerPartLayout.addOrUpdateView()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
