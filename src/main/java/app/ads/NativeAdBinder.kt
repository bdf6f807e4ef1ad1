/*
 * Fills a native ad layout once the SDK delivers an ad, then puts it on screen. onNativeAdLoaded
 * inflates layoutId, looks up the headline, body, call-to-action and icon views by id, and
 * registers them on the NativeAdView. The body, call-to-action and icon views are hidden when the
 * ad lacks that asset, and filled and shown when it has it. The finished view replaces whatever
 * the container held. context, config and container are typed Any and cast where they are used, so
 * they must be a Context, an AdManager and a non-null FrameLayout.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R

class NativeAdBinder(
    private val context: Any,
    private val layoutId: Int,
    private val config: Any,
    private val container: Any?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val nativeAdView: NativeAdView =
            LayoutInflater.from(context as Context).inflate(layoutId, null) as NativeAdView
        // The cast result is unused; the line only throws ClassCastException when config is not an
        // AdManager.
        config as AdManager
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        if (nativeAdView.headlineView != null) {
            (nativeAdView.headlineView as TextView)!!.setText(nativeAd.headline)
        }
        if (nativeAd.body == null) {
            if (nativeAdView.bodyView != null) {
                // INVISIBLE keeps the body's space in the layout, while a missing icon uses GONE
                // and gives up its space.
                nativeAdView.bodyView!!.visibility = View.INVISIBLE
            }
        } else {
            if (nativeAdView.bodyView != null) {
                nativeAdView.bodyView!!.visibility = View.VISIBLE
            }
            (nativeAdView.bodyView as TextView)!!.setText(nativeAd.body)
        }
        if (nativeAd.callToAction == null) {
            if (nativeAdView.callToActionView != null) {
                nativeAdView.callToActionView!!.visibility = View.INVISIBLE
            }
        } else {
            if (nativeAdView.callToActionView != null) {
                nativeAdView.callToActionView!!.visibility = View.VISIBLE
                (nativeAdView.callToActionView as Button)!!.setText(nativeAd.callToAction)
            }
        }
        if (nativeAd.icon == null) {
            if (nativeAdView.iconView != null) {
                nativeAdView.iconView!!.visibility = View.GONE
            }
        } else {
            if (nativeAdView.iconView != null) {
                (nativeAdView.iconView as ImageView).setImageDrawable(if (nativeAd.icon != null) nativeAd.icon!!.drawable else null)
            }
            if (nativeAdView.iconView != null) {
                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
        }
        nativeAdView.mediaView
        // The ad is bound only after the asset views are registered and filled, so the SDK sees
        // the final views.
        nativeAdView.setNativeAd(nativeAd)
        (container as FrameLayout?)!!.removeAllViews()
        (container as FrameLayout?)!!.addView(nativeAdView)
        (container as FrameLayout?)!!.visibility = View.VISIBLE
    }
}
