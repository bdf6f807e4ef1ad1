/*
 * Resizes the overlay's panel card for a given visible flag and mode. Modes 0 and 1 pass the work
 * to the controller's animateResize or animateWidth. Any other mode works out a target width and
 * height here from the controller's styles, panel count and the views' current measured sizes,
 * with offsets that depend on panelPosition. Some positions also resize a side view. The card is
 * then re-anchored to its parent's start and bottom, and two ValueAnimators drive
 * SizeUpdateListener, which writes each frame into the card's own layout params.
 */
package overlay

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.indexed.CommonUtils
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R

/**
 * A Runnable that captures the controller, the target visibility and a mode, so the resize can run
 * later on whatever thread it is posted to.
 */
internal class PanelResizeTask(
    private val controller: VolumePanelOverlay,
    private val visible: Boolean,
    private val mode: Int
) : Runnable {

    /**
     * Each call builds new animators from the views' sizes at that moment, so running it twice
     * starts a second pair of animations.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val styles = controller.styles
                // With no styles loaded, mode 0 does nothing at all.
                if (styles != null) {
                    val cardBehindPanel = styles.isCardBehindPanel
                    controller.animateResize(visible, cardBehindPanel)
                }
            }
            1 -> {
                controller.animateWidth(visible)
            }
            else -> {
                val overlayController = controller
                // This copies the style's width into the controller before any size is derived,
                // and it fails with a NullPointerException if styles is null.
                overlayController.styleWidth = overlayController.styles?.styleWidth!!

                // The base column width is the style width minus 3. The branches below adjust it
                // per position. For example, with a style width of 40 at position 10 and visible
                // true, the width goes 37, then 42, and the height becomes styleHeight + 42 - 12.
                var styleWidth = overlayController.styleWidth - 3
                var styleHeight = overlayController.styleHeight
                val panelPosition = overlayController.styles?.panelPosition
                // For positions 1, 4 and 9, a hidden panel replaces the minus-3 width with style
                // width + 2. Position 4 also loses 20 from the height.
                if (panelPosition != null && (panelPosition == 1 || panelPosition == 4 || panelPosition == 9)) {
                    val styles = overlayController.styles
                    if (styles != null && styles.panelPosition == 4) {
                        styleHeight -= 20
                    }
                    if (!visible) {
                        styleWidth = overlayController.styleWidth + 2
                    }
                } else if (panelPosition != null && panelPosition == 20) {
                    styleHeight += overlayController.styleWidth - 8
                } else if (panelPosition != null && panelPosition == 13) {
                    styleWidth = overlayController.styleWidth + 1
                } else if (panelPosition == 19) {
                    styleWidth = overlayController.styleWidth + 7
                } else if (panelPosition == 10) {
                    styleWidth += if (visible) 5 else 10
                    styleHeight += styleWidth
                    styleHeight -= 12
                }

                val accessibilityService = overlayController.context
                val size = overlayController.panels.size
                val panelViews = overlayController.binding
                // The adjusted width is converted through CommonUtils.dpToPx with the service
                // context; every width target below uses this converted value.
                var dpToPx = CommonUtils.dpToPx(accessibilityService, styleWidth)
                // When hiding, the width target covers the panels side by side if there are fewer
                // than maxColumns, for example 3 panels of 100 give 300. Otherwise it takes the
                // slider container's current measured width.
                if (!visible) {
                    dpToPx = if (size < overlayController.maxColumns) {
                        size * dpToPx
                    } else {
                        panelViews.sliderContainer.measuredWidth
                    }
                }

                // The 5 extra for position 13 is added after conversion, so it is in the converted
                // units rather than in the style's units.
                var dpToPx2 = CommonUtils.dpToPx(
                    accessibilityService,
                    styleHeight + 65
                )
                val styles2 = overlayController.styles
                if (styles2 != null && styles2.panelPosition == 13) {
                    dpToPx2 += 5
                }

                val root = overlayController.rootView
                val layoutParams: ViewGroup.LayoutParams
                var valueAnimator: ValueAnimator
                var valueAnimator2: ValueAnimator
                // Both branches read the card's layoutParams. Any width or height the animators
                // write lands in that object.
                if (visible) {
                    layoutParams = panelViews.panelCard.layoutParams
                    // The test here is strictly greater than maxColumns, while the hiding branch
                    // tests strictly less, so a count equal to maxColumns takes the per-position
                    // targets in both.
                    if (size > overlayController.maxColumns) {
                        valueAnimator = ValueAnimator.ofInt(panelViews.panelCard.measuredHeight, dpToPx2)
                    } else {
                        val styles3 = overlayController.styles
                        // Position 8 grows the card to the header's height plus the lower panel's
                        // measured height plus 25.
                        if (styles3 != null && styles3.panelPosition == 8) {
                            val measuredHeight = panelViews.panelCard.measuredHeight
                            val headerHeight = panelViews.sliderContainer.height
                            val uRootViewParams = panelViews.lowerPanel
                            valueAnimator = ValueAnimator.ofInt(
                                measuredHeight,
                                headerHeight + uRootViewParams.measuredHeight + 25
                            )
                        } else {
                            val styles4 = overlayController.styles
                            if (styles4 != null && styles4.panelPosition == 20) {
                                // Position 20 widens left_bar to 10 less than the width target and
                                // sets WRAP_CONTENT height (-2). Its measuredHeight still comes
                                // from the last layout pass, because assigning layoutParams only
                                // requests a new layout.
                                val rootViewParams2 =
                                    root?.findViewById<LinearLayoutCompat>(R.id.left_bar)!!
                                val layoutParams3 = rootViewParams2.layoutParams
                                if (layoutParams3 != null) {
                                    layoutParams3.width = dpToPx - 10
                                }
                                if (layoutParams3 != null) {
                                    layoutParams3.height = -2
                                }
                                rootViewParams2.layoutParams = layoutParams3
                                valueAnimator = ValueAnimator.ofInt(
                                    panelViews.panelCard.measuredHeight,
                                    panelViews.sliderContainer.height + rootViewParams2.measuredHeight + 10
                                )
                            } else {
                                val styles5 = overlayController.styles
                                val panelPosition2 = styles5?.panelPosition
                                val measuredHeight2 = panelViews.panelCard.measuredHeight
                                val headerHeight2 = panelViews.sliderContainer.height
                                // Positions 13 and any others not matched shrink the card to the
                                // slider container's height. Position 17 adds the unconverted
                                // styleWidth plus 60 to it.
                                valueAnimator = ValueAnimator.ofInt(
                                    measuredHeight2,
                                    if (panelPosition2 != null && panelPosition2 == 13) {
                                        headerHeight2
                                    } else if (panelPosition2 != null && panelPosition2 == 17) {
                                        headerHeight2 + styleWidth + 60
                                    } else {
                                        headerHeight2
                                    }
                                )
                            }
                        }
                    }

                    // This runs after whichever height branch was taken, so positions 8 and 20
                    // also get their side view widths set when there are more than maxColumns
                    // panels.
                    val styles6 = overlayController.styles
                    if (styles6 != null && styles6.panelPosition == 8) {
                        val rootViewParams3 =
                            root?.findViewById<ConstraintLayout>(R.id.right_haptic_panel)!!
                        val layoutParams4 = rootViewParams3.layoutParams
                        if (layoutParams4 != null) {
                            layoutParams4.width = dpToPx - 5
                        }
                        if (layoutParams4 != null) {
                            layoutParams4.height = -2
                        }
                        rootViewParams3.layoutParams = layoutParams4
                    } else {
                        val styles7 = overlayController.styles
                        if (styles7 != null && styles7.panelPosition == 20) {
                            val rootViewParams4 =
                                root?.findViewById<LinearLayoutCompat>(R.id.left_bar)!!
                            val layoutParams5 = rootViewParams4.layoutParams
                            if (layoutParams5 != null) {
                                layoutParams5.width = dpToPx - 10
                            }
                            if (layoutParams5 != null) {
                                layoutParams5.height = -2
                            }
                            rootViewParams4.layoutParams = layoutParams5
                        }
                    }
                    // The width animator starts from the card's current measured width, so a
                    // resize that interrupts another one continues from the size the card has
                    // reached.
                    valueAnimator2 = ValueAnimator.ofInt(panelViews.panelCard.measuredWidth, dpToPx)
                } else {
                    layoutParams = panelViews.panelCard.layoutParams
                    val styles8 = overlayController.styles
                    val panelPosition3 = styles8?.panelPosition
                    val fRootView = panelViews.panelCard
                    // When hiding at position 8, the width target is styleWidth / 2 plus the
                    // converted width, using integer division (for example 37 / 2 = 18). The lower
                    // panel is narrowed to 5 less than the converted width.
                    if (panelPosition3 != null && panelPosition3 == 8) {
                        valueAnimator2 = ValueAnimator.ofInt(
                            fRootView.measuredWidth,
                            styleWidth / 2 + dpToPx
                        )
                        val uRootViewParams2 = panelViews.lowerPanel
                        val layoutParams6 = uRootViewParams2.layoutParams
                        if (layoutParams6 != null) {
                            layoutParams6.width = dpToPx - 5
                        }
                        uRootViewParams2.layoutParams = layoutParams6
                        valueAnimator = ValueAnimator.ofInt(
                            fRootView.measuredHeight,
                            uRootViewParams2.measuredHeight + panelViews.sliderContainer.height + 24
                        )
                    } else if (panelPosition3 != null && panelPosition3 == 13) {
                        // Position 13 adds twice the unconverted styleWidth when there are fewer
                        // than maxColumns panels, and only 10 otherwise.
                        valueAnimator2 = if (size < overlayController.maxColumns) {
                            ValueAnimator.ofInt(fRootView.measuredWidth, (styleWidth * 2) + dpToPx)
                        } else {
                            ValueAnimator.ofInt(fRootView.measuredWidth, dpToPx + 10)
                        }
                        valueAnimator = ValueAnimator.ofInt(
                            fRootView.measuredHeight,
                            panelViews.sliderContainer.height
                        )
                    } else if (panelPosition3 != null && panelPosition3 == 20) {
                        // Position 20 makes the card 10 wider than the width target and tall
                        // enough for the header, the side panel's last measured height and 10
                        // more. It then sets the side panel to that width with wrap-content
                        // height.
                        valueAnimator2 = ValueAnimator.ofInt(
                            fRootView.measuredWidth,
                            dpToPx + 10
                        )

                    valueAnimator = ValueAnimator.ofInt(
                        fRootView.measuredHeight,
                        panelViews.sliderContainer.height + panelViews.sidePanel.measuredHeight + 10
                    )
                        val pRootViewParams = panelViews.sidePanel
                        val layoutParams7 = pRootViewParams.layoutParams
                        if (layoutParams7 != null) {
                            layoutParams7.width = dpToPx
                        }
                        if (layoutParams7 != null) {
                            layoutParams7.height = -2
                        }
                        pRootViewParams.layoutParams = layoutParams7
                    } else {
                        // Positions not handled above simply animate to the computed width and
                        // collapse the height to the slider container's height.
                        valueAnimator2 = ValueAnimator.ofInt(fRootView.measuredWidth, dpToPx)
                        valueAnimator = ValueAnimator.ofInt(
                            fRootView.measuredHeight,
                            panelViews.sliderContainer.height
                        )
                    }
                }

                // The cast throws ClassCastException unless the card's parent is a
                // ConstraintLayout. UNSET (-1) clears the end and top constraints, and PARENT_ID
                // (0) pins start and bottom to the parent, so growth happens toward the top and
                // end.
                val hRootParams3 = panelViews.panelCard.layoutParams as ConstraintLayout.LayoutParams
                hRootParams3.apply {
                    endToEnd = -1
                    topToTop = -1
                    startToStart = 0
                    bottomToBottom = 0
                }
                // The view returns the same params object that was captured above, so the new
                // anchors stay in place while the animators write sizes into it.
                panelViews.panelCard.layoutParams = hRootParams3

                // Dimension 1 writes the width. Dimension 2 falls into the listener's else branch
                // and writes the height.
                valueAnimator2.addUpdateListener(SizeUpdateListener(layoutParams, panelViews, 1))
                valueAnimator.addUpdateListener(SizeUpdateListener(layoutParams, panelViews, 2))
                // The height animation runs 220 ms and the width 200 ms. They start together, so
                // the width settles slightly first.
                valueAnimator.duration = 220L
                valueAnimator.start()
                valueAnimator2.duration = 200L
                valueAnimator2.start()
            }
        }
    }
}
