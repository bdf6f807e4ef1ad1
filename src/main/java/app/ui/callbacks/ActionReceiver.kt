/*
 * Broadcast receiver whose behaviour is chosen by the id given at construction, with target
 * holding the object that behaviour acts on. Id 0 shows the splash GIF and starts ad loading when
 * online and not ad-free, id 2 reports network availability to a ConfigCallback, and id 5 handles
 * the color picker's ok and cancel broadcasts; any other id does nothing.
 */
package app.ui.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.ads2.ConfigCallback
import app.colorpicker.ui.ColorPickerConfig
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity
import helpers.MathUtils
import app.indexed.CommonUtils

class ActionReceiver : BroadcastReceiver {
    // Selects which of the behaviours in onReceive this receiver runs.
    val id: Int
    /**
     * Cast in onReceive to the type the chosen branch needs, so a target of the wrong type throws
     * ClassCastException.
     */
    var target: Any? = null

    /**
     * Id 6 matches no branch.
     */
    constructor() : super() {
        id = 6
    }

    constructor(id: Int, target: Any?, flag: Boolean) : super() {
        this.id = id
        this.target = target
    }

    constructor(target: Any?, id: Int) : super() {
        this.id = id
        this.target = target
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (id) {
            0 -> {
                // Nothing happens while offline or ad-free; online, context must be non-null or this
                // throws.
                if (CommonUtils.hasInternetConnection(context!!) && !MathUtils.isAdFree(context)) {
                    // target must be a SplashActivity whose layout holds R.id.GIF, otherwise the
                    // cast or the !! throws.
                    val act = target as SplashActivity
                    act.findViewById<View>(R.id.GIF)!!.visibility = View.VISIBLE
                    // Every online path calls loadAds exactly once.
                    if (MathUtils.getPrefString(act, "SUBSCRIBED_ID").isNotEmpty()) {
                        if (!MathUtils.getPreferences().getBoolean("KEY_REMOVE_ADS", false)) {
                            SplashActivity.loadAds(act)
                            return
                        }
                    }
                    SplashActivity.loadAds(act)
                }
                return
            }

            2 -> {
                // A null callback skips the network check entirely.
                val cb = target as ConfigCallback?
                if (cb != null) {
                    var hasNet = false
                    if (context != null) {
                        val cm =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                        // True only when the active network has one of three transport types; a
                        // null context, no active network or no capabilities all give false.
                        hasNet = caps != null && (
                                caps.hasTransport(0) ||
                                        caps.hasTransport(4) ||
                                        caps.hasTransport(1)
                                )
                    }
                    cb.onResult(hasNet)
                }
                return
            }

            5 -> {
                val self = target as ColorPickerConfig
                if ("cancel" == intent?.action) {
                    val rx = self.colorReceiver
                    if (rx != null) {
                        val ctx = self.context
                        if (ctx != null) {
                            ctx.unregisterReceiver(rx)
                        }
                        // Clearing the field keeps a later broadcast from unregistering the same
                        // receiver again.
                        self.colorReceiver = null
                    }
                } else if ("ok" == intent?.action) {
                    // A missing "color" extra is delivered as -1; the listener runs before the
                    // receiver is removed, and any exception from the removal below is swallowed.
                    self.colorListener?.onColorSelected(intent!!.getIntExtra("color", -1))
                    try {
                        val rx = self.colorReceiver
                        if (rx != null) {
                            val ctx = self.context
                            if (ctx != null) {
                                ctx.unregisterReceiver(rx)
                            }
                            self.colorReceiver = null
                        }
                    } catch (_: Exception) {
                    }
                }
                return
            }
        }
    }
}
