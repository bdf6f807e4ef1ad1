/*
 * Loads the home screen's promotional banner after a 200 ms wait, returning early without an
 * internet connection. When PackageFileUtils.pendingRequests is a non-null empty list, two JSON ad
 * lists are read from remote config and parsed with Gson. They are stored as pendingRequests and
 * completedRequests, and their first entries become primaryAdStore and secondaryAdStore.
 * Otherwise, whether the list is null or already filled, the banner layout is shown and a banner
 * loads from any stored primaryAdStore.
 */
package app.ui.callbacks

import android.util.Log
import android.view.View

import app.ads.model.AdsHolder
import app.ads2.RemoteConfig
import app.billing.PackageFileUtils
import app.indexed.CommonUtils
import helpers.MathUtils
import helpers.ViewFinder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlinx.coroutines.delay

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity

suspend fun promoBannerLoader(
    activity: HomeActivity,
) {
    delay(200)

    if (!CommonUtils.hasInternetConnection(activity)) {
        return
    }
    if (PackageFileUtils.pendingRequests != null && PackageFileUtils.pendingRequests!!.isEmpty()) {
        try {
            val promBnAdresult: String =
                RemoteConfig.getRemoteValue(activity, "promotional_banner_ad_id")
            val promotionalAdString: String =
                RemoteConfig.getRemoteValue(activity, "promotional_icon__ad_id")
            // One list type serves both parses, so each remote value must be a JSON array of
            // AdsHolder objects.
            val listType: Type = object : TypeToken<List<AdsHolder?>?>() {}.type

            Log.e(
                "TAG",
                "promBnAdresult: $promBnAdresult"
            )
            Log.e(
                "TAG",
                "promotional_icon__ad_id: $promotionalAdString"
            )
            // Both values must be non-empty and differ from "//"; otherwise nothing is parsed and
            // only a log line is written.
            if (promBnAdresult.isNotEmpty() && promBnAdresult != "//"
                && promotionalAdString.isNotEmpty() && promotionalAdString != "//"
            ) {
                try {
                    // Malformed JSON makes Gson throw into the inner handler before any static
                    // field is assigned, so the stored state stays as it was.
                    val promBnAdList = Gson().fromJson<List<AdsHolder>>(
                        promBnAdresult,
                        listType
                    )
                    val promIcAdList = Gson().fromJson(
                        promotionalAdString, TypeToken.get(listType) as TypeToken<List<AdsHolder?>>
                    )
                    // Both lists need at least one entry, since index 0 of each is read below.
                    if (promBnAdList.isNotEmpty() && promIcAdList.isNotEmpty()) {
                        (promBnAdList[0].a() ?: emptyList<String>()).plus(
                            promIcAdList[0]!!.a() ?: emptyList<String>()
                        )

                        Log.e("TAG", "promBnAdList.size: " + promBnAdList.size)
                        Log.e("TAG", "promIcAdList.size: " + promIcAdList.size)

                        // Once pendingRequests holds this non-empty list, later calls skip parsing
                        // and take the else branch.
                        PackageFileUtils.pendingRequests = promBnAdList
                        PackageFileUtils.completedRequests = promIcAdList

                        PackageFileUtils.primaryAdStore = PackageFileUtils.pendingRequests!![0]
                        PackageFileUtils.secondaryAdStore =
                            PackageFileUtils.completedRequests!![0]
                        if (PackageFileUtils.primaryAdStore != null && PackageFileUtils.secondaryAdStore != null) {
                            MathUtils.preferences = ViewFinder.getDefaultPreferences(activity)
                            // The PROM_BN_AD_DOWNLOAD preference, false by default, picks the
                            // path: while false, an app open ad is loaded with a
                            // PromoBannerCallback carrying code 0; once true, the banner layout is
                            // shown and the banner loads at once.
                            if (!MathUtils.preferences!!.getBoolean("PROM_BN_AD_DOWNLOAD", false)) {
                                activity.getAdHelper().loadAppOpenAd(
                                    activity,
                                    PromoBannerCallback(activity, 0)
                                )
                            } else {
                                activity.binding.promoBannerLayout.visibility = View.VISIBLE
                                if (PackageFileUtils.primaryAdStore != null) {
                                    // The banner uses the first entry of the banner list, the
                                    // activity's bannerIndex and the tag "homScrn_PromBN_Ad".
                                    activity.getAdHelper().loadBannerAd(
                                        activity.binding.promoBannerImage,
                                        activity.bannerIndex,
                                        PackageFileUtils.primaryAdStore!!,
                                        activity.binding.promoBannerLabel,
                                        "homScrn_PromBN_Ad",
                                        activity)
                                }
                            }
                        }
                    } else {
                        Log.e("promAd", "Parsed promotion lists are null or empty.")
                    }
                } catch (e: Exception) {
                    Log.e("promAd", "Error parsing JSON:2 " + e.message)
                }
            } else {
                Log.e("promAd", "Ad results are null or empty.")
            }
        } catch (e: Exception) {
            // Parse errors are caught inside, so this handler takes what is thrown while reading
            // the remote values or setting up the load.
            Log.e("promAd", "Error parsing JSON:1 " + e.message)
        }
    } else {
        // The layout is shown even when primaryAdStore is null; in that case no banner is
        // requested.
        activity.binding.promoBannerLayout.visibility = View.VISIBLE
        if (PackageFileUtils.primaryAdStore != null) {
            activity.getAdHelper().loadBannerAd(
                activity.binding.promoBannerImage,
                activity.bannerIndex,
                PackageFileUtils.primaryAdStore!!,
                activity.binding.promoBannerLabel,
                "homScrn_PromBN_Ad",
                activity)
        }
    }
}
