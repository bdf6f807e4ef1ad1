/*
 * Reads the two promotion records from PackageFileUtils and runs one downloader per record that
 * has an images link, banner first, then icon. Each downloader gets a flag object of its own.
 */
package app.ads

import android.app.Activity
import app.billing.PackageFileUtils
import kotlin.jvm.internal.Ref

/**
 * The promo-asset step of AdManager.loadPromoAd (run on the IO dispatcher): downloads the images of
 * the current banner promotion into "BannerAd" and those of the icon promotion into "IconAd". Each
 * downloader starts from success = true and stores its own PROM_*_AD_DOWNLOAD flag when done.
 */
class AdLoadTask(
    private val callback: DeferredUiUpdate?,
    private val config: AdManager?,
    private val activity: Activity?
) {
    suspend fun run() {
        // Without an activity nothing is downloaded, and no flag is written and no callback fires.
        val context = activity ?: return
        val banner = PackageFileUtils.primaryAdStore
        // A missing record, or one without imagesLink, skips its downloader, so its stored flag
        // keeps its earlier value.
        if (banner?.imagesLink != null) {
            val success = Ref.BooleanRef()
            success.element = true
            BannerAdDownloader(banner.imagesLink, context, config, success, callback).run()
        }
        val icon = PackageFileUtils.secondaryAdStore
        if (icon?.imagesLink != null) {
            val success = Ref.BooleanRef()
            success.element = true
            IconAdDownloader(icon.imagesLink, context, config, success, callback).run()
        }
    }
}
