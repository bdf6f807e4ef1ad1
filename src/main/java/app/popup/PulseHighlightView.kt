/*
 * Dims the view's bounds and cuts a rounded transparent hole over highlightRect, and is dismissed
 * by the first touch. The constructor builds the paints and density-scaled sizes and registers a
 * global layout callback. onDraw sets up the paints and draws each frame, and onTouchEvent cancels
 * pulseAnimation and takes the view off the activity's decor view. PulseUpdateListener writes
 * pulseProgress and asks for a redraw on each animation frame.
 */
package app.popup

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity

class PulseHighlightView(
    activity: PreferencesSettingsActivity,
    anchorLayout: ConstraintLayout?
) : FrameLayout(activity) {

    @JvmField
    val anchorLayout: ConstraintLayout?
    @JvmField
    var highlightRect: RectF? = null
    @JvmField
    var cornerRadius: Float
    @JvmField
    val padding: Float
    val ringStrokeWidth: Float
    @JvmField
    val pulseRadius: Float
    val arrowStrokeWidth: Float

    val backgroundPaint: Paint
    val ringPaint: Paint
    val arrowPaint: Paint
    val dotPaint: Paint
    val clearPaint: Paint
    val clearMode: PorterDuffXfermode
    @JvmField
    var borderWidth = 0f
    @JvmField
    val bounds: Rect

    @JvmField
    var visible = false
    @JvmField
    var pulsing = false
    var pulseAnimation: Animation? = null
    @JvmField
    var pulseProgress = 0f

    init {
        // FrameLayout is a ViewGroup, which skips onDraw by default; without this call neither the
        // dimming nor the hole would be drawn.
        setWillNotDraw(false)
        // The CLEAR transfer mode erases pixels in this view's own layer, so the hole shows what
        // lies behind the view rather than an opaque patch.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        this.anchorLayout = anchorLayout
        this.backgroundPaint = Paint()
        this.ringPaint = Paint()
        this.arrowPaint = Paint()
        this.dotPaint = Paint()
        this.clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        this.bounds = Rect()

        // Sizes are given in dp and multiplied by density; at density 2.0 the ring stroke is 6 px,
        // the corner radius 30 px, the pulse radius 80 px and the padding 12 px.
        val metrics = activity.getResources().getDisplayMetrics()
        val density = metrics.density

        this.ringStrokeWidth = density * 3.0f
        this.cornerRadius = density * 15.0f
        this.pulseRadius = density * 40.0f
        this.arrowStrokeWidth = this.ringStrokeWidth
        this.padding = density * 6.0f
        viewTreeObserver.addOnGlobalLayoutListener(LayoutCallback(this, 0))
    }

    fun setShowing(visible: Boolean) {
    }

    /**
     * getIdentifier returns 0 when the platform has no such dimen, so a missing resource gives 0
     * rather than an error.
     */
    val navigationBarSize: Int
        get() {
            val res = getResources()
            val id = res!!.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

    fun getStatusBarHeight(): Int {
        val id = getResources()!!.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) getResources().getDimensionPixelSize(id) else 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without an anchor layout nothing is drawn, not even the dim background.
        if (this.anchorLayout == null) {
            return
        }

        this.backgroundPaint!!.setColor(-1728053248)
        this.backgroundPaint!!.setStyle(Paint.Style.FILL)
        this.backgroundPaint!!.setAntiAlias(true)
        canvas.drawRect(this.bounds!!, this.backgroundPaint!!)

        this.ringPaint!!.setStyle(Paint.Style.FILL)
        this.ringPaint!!.setColor(-1)
        this.ringPaint!!.setStrokeWidth(this.ringStrokeWidth)
        this.ringPaint!!.setAntiAlias(true)

        this.arrowPaint!!.setStyle(Paint.Style.STROKE)
        this.arrowPaint!!.setColor(-1)
        this.arrowPaint!!.setStrokeCap(Paint.Cap.ROUND)
        this.arrowPaint!!.setStrokeWidth(this.arrowStrokeWidth)
        this.arrowPaint!!.setAntiAlias(true)

        this.dotPaint!!.setStyle(Paint.Style.FILL)
        this.dotPaint!!.setColor(-3355444)
        this.dotPaint!!.setAntiAlias(true)

        this.clearPaint!!.setXfermode(this.clearMode)
        this.clearPaint!!.setAntiAlias(true)

        // The hole's corners use a fixed 15 px radius, not the density-scaled cornerRadius.
        canvas.drawRoundRect(this.highlightRect!!, 15.0f, 15.0f, this.clearPaint!!)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Action 0 is ACTION_DOWN, so the first finger down dismisses the overlay and consumes the
        // event; other actions return false.
        if (event.getAction() == 0) {
            if (this.pulseAnimation != null) {
                this.pulseAnimation!!.cancel()
            }
            // The context is the activity passed to the constructor, which is why this cast holds.
            val window = (getContext() as Activity).getWindow()
            (window.getDecorView() as ViewGroup).removeView(this)
            return true
        }
        return false
    }
}
