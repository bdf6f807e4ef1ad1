/*
 * Acts as a radio-style container that keeps one checkable child checked and stores and applies
 * the light or dark theme of that child through the ChooseThemeActivity that owns its listener.
 * The initially checked id comes from XML, and the constructor installs an internal
 * HierarchyListener and a ChildTracker. addView unchecks the earlier child when a checked one is
 * added, and onFinishInflate applies the XML choice. setChildChecked looks children up by id
 * through viewCache, while selectTheme records the id and, when a listener is set, writes
 * Key_current_theme_mode and updates the activity's mode indicators.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB

import listeners.ConnectionCheck

import hierarchy.HierarchyListener

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDelegate

import radio.ChildTracker
import radio.CheckableChild
import radio.CheckedChangeListener

import java.util.HashMap

import app.indexed.CommonUtils

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity

/**
 * A [LinearLayout] that keeps a single checkable child checked, like [android.widget.RadioGroup],
 * and applies the theme mode of the checked child.
 */
class GravityRadioGroup : LinearLayout {
    // holds the checked id; the selection is empty by default
    var checkedId = View.NO_ID

    /**
     * Raised around each setChildChecked call this group makes itself, then lowered again.
     */
    var suppressCheckedChangeListener = false

    var checkedChangeListener: CheckedChangeListener? = null

    /**
     * Reads the first attribute of the RadioGroup styleable as the initial checked id and recycles
     * the array even if the read throws. The hierarchy listener is installed through super, so the
     * override below only ever stores external listeners as its delegate.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RadioGroup, 0, 0)
        try {
            this.checkedId = array.getResourceId(0, View.NO_ID)
        } finally {
            array.recycle()
        }

        childTracker = ChildTracker(this)
        hierarchyListener = HierarchyListener(this)
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    /**
     * Records the id and does nothing more unless a listener is set. In that case the listener
     * must be a ConnectionCheck whose owner is a ChooseThemeActivity, and the id must already be
     * cached in viewCache as a GravityImageRadioButton, or the casts throw.
     */
    fun selectTheme(checkedGravityId: Int) {
        checkedId = checkedGravityId
        this.checkedChangeListener?.let {
            // Dark mode is decided only by whether the checked button is rbDark.
            val isDarkModeOn =
                (viewCache[checkedGravityId] as GravityImageRadioButton).id == R.id.rbDark
            (it as ConnectionCheck<*>).apply {
                (owner.let { (it as ChooseThemeActivity) }).isDarkModeOn = isDarkModeOn
                // Light stores false and turns night mode off; dark stores true and turns it on.
                if (!isDarkModeOn) {
                    CommonUtils.settingsPrefs =
                        (owner.let { (it as ChooseThemeActivity) }).getSharedPreferences(
                            "KEY_SETTINGS_PREF_NAME",
                            Context.MODE_PRIVATE
                        )
                    CommonUtils.settingsPrefs?.edit()
                        ?.putBoolean("Key_current_theme_mode", false)
                        ?.apply()
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    CommonUtils.settingsPrefs =
                        (owner.let { (it as ChooseThemeActivity) }).getSharedPreferences(
                            "KEY_SETTINGS_PREF_NAME",
                            Context.MODE_PRIVATE
                        )
                    CommonUtils.settingsPrefs?.edit()
                        ?.putBoolean("Key_current_theme_mode", true)?.apply()
                    // Only the light branch calls setDefaultNightMode; the dark branch calls
                    // CommonUtils.setStatusBarMode(true) instead.
                    CommonUtils.setStatusBarMode(true)
                }
                ((owner.let { (it as ChooseThemeActivity) }).updateModeIndicators((owner.let { (it as ChooseThemeActivity) }).isDarkModeOn))
            }
        }
    }

    /**
     * Maps ids to views. setChildChecked fills it lazily, and nothing here removes entries.
     */
    val viewCache = HashMap<Int, View>()

    /**
     * Adding a child that is already checked unchecks the previous one. For example, with A
     * checked, adding checked B unchecks A and selectTheme makes B the checked id.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is CheckableChild) {
            if (child.isChecked) {
                suppressCheckedChangeListener = true
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false)
                }
                suppressCheckedChangeListener = false

                selectTheme(child.id)
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Finds the child once by id and caches it. An id that is not found returns without caching or
     * changing anything, and views that are not CheckableChild are cached but left unchanged.
     */
    fun setChildChecked(childId: Int, checked: Boolean) {
        viewCache.getOrPut(childId) { findViewById<View>(childId) ?: return }
            .let { (it as? CheckableChild)?.isChecked = checked }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LinearLayout.LayoutParams
    }

    /**
     * Runs after the children are inflated, so the id checked in XML can be found and checked.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            suppressCheckedChangeListener = true
            setChildChecked(checkedId, true)
            suppressCheckedChangeListener = false
            selectTheme(checkedId)
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: CheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

    /**
     * Both are created in the constructor, and outside listeners become the hierarchy listener's
     * delegate rather than replacing it.
     */
    val childTracker: ChildTracker
    val hierarchyListener: HierarchyListener?

    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        // may be called before the hierarchy listener is created
        hierarchyListener?.delegate = listener
    }

    /**
     * Child params are plain LinearLayout params, matching checkLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(context, attrs)
    }
}
