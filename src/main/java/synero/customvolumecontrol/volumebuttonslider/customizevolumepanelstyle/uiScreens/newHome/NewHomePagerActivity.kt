/*
 * Runs the home screen: a horizontal pager of volume panel styles built by
 * CompatHelper.createAllStyles, with a label that names the shown style and marks it when it is
 * the stored, active one. onCreate builds the list, the adapter and the Room observer, then jumps
 * the pager to the stored style. Every page change and every onResume reruns refreshStyleLabel,
 * which reloads the stored style to find its index. A tap goes through onStyleClicked, which may
 * show an interstitial or a rewarded ad before openPreview sends the style as JSON to
 * PreviewApplyActivity and flags a review prompt for the next onResume.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome

import rewards.RewardedAdItem
import adsdata.AdsHolder
import app.styles.ui.StyleSelectAction
import app.ads.AdManager
import app.ads.LoadingDialog
import app.billing.BaseAccessibilityActivity
import app.billing.PackageFileUtils
import app.ads2.ConfigCallback
import app.compat.CompatHelper
import adsinit.AdHost
import databinding.ActivityNewHomePagerBinding
import app.indexed.CommonUtils.fadeOutThenSetText
import app.indexed.CommonUtils.hasInternetConnection
import app.indexed.CommonUtils.logAnalyticsEvent
import app.indexed.CommonUtils.settingsPrefs
import app.home.pager.ItemCallback
import stylelist.DismissListener
import app.home.pager.StylesAdapter
import app.ads.RewardedAdHolder
import helpers.MathUtils
import helpers.ViewFinder
import app.ui.callbacks.ActionReceiver
import app.volume.panel.ResultDispatcher
import consent.ConsentHelper

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.room.Room

import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.random.Random

import androidx.viewpager2.widget.ViewPager2

class NewHomePagerActivity : BaseAccessibilityActivity(), ItemCallback,
    DismissListener, ConfigCallback {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityNewHomePagerBinding.inflate(layoutInflater) }
    val adHelper by lazy { AdManager(this) }
    /**
     * Assigned only inside onCreate's try block, so setupViewPager must not run if building the
     * style list failed.
     */
    lateinit var adapter: StylesAdapter

    /**
     * Index of the page shown in the pager, kept in sync by onPageSelected; the arrow buttons move
     * the pager from this value.
     */
    @JvmField var selectedPosition = DEFAULT_INDEX
    @JvmField var currentStyle: ModelStyles? = null
    /**
     * Index of the last styleList entry whose name matches the stored style; if nothing matches it
     * keeps its previous value.
     */
    @JvmField var currentStyleIndex = 0
    /**
     * The style that onDismiss opens once the rewarded flow ends.
     */
    @JvmField var pendingStyle: ModelStyles? = null
    /**
     * Set on the first gated tap and never cleared in this class, so the rewarded ad is launched
     * at most once per activity instance.
     */
    @JvmField var adShown = false


    /**
     * Set by openPreview and consumed by onResume to ask for a store review after the user
     * returns.
     */
    var reviewPending = false
    /**
     * Which item of the first AdsHolder the promo icon shows; 0 in onCreate, picked at random in
     * onResume when there are several.
     */
    var promoAdIndex = 0
    /**
     * onResume checks this and clears it before offering a rewarded ad, so the ad is shown once
     * per set.
     */
    @JvmField var returnedFromApply = false
    @JvmField var lastStyle: ModelStyles? = null
    @JvmField var lastPosition:Int = -1
    /**
     * Entries may be null; refreshStyleLabel forces the selected one with !! and throws on null.
     */
    @JvmField var styleList = ArrayList<ModelStyles?>()

    var lastIndex = -1
    var firstLaunch = true

    /**
     * Holds at most the first three active panels and is handed to the adapter.
     */
    val recentStyles = arrayListOf<Any>()
    var favoriteStyles = arrayListOf<ModelVolumePanels>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "homScrn_opn")


        // Preloads the same interstitial key that onStyleClicked shows, so it can be ready before
        // the first tap.
        adHelper.loadInterstitial("INTERSTITIAL_VOLUME_STYLES_PAGER")
        // A null or empty list hides the promo icon; otherwise the icon needs both the
        // PROM_IC_AD_DOWNLOAD flag and a connection.
        val d = PackageFileUtils.completedRequests as List<AdsHolder>?
        if (d.isNullOrEmpty()) {
            binding.promIcAd.visibility = View.GONE
        } else {
            // The shared MathUtils.preferences is set to the default preferences before they are
            // read.
            val pref = ViewFinder.getDefaultPreferences(this)
            MathUtils.preferences = pref
            if (pref.getBoolean(
                    "PROM_IC_AD_DOWNLOAD",
                    false
                ) && hasInternetConnection(this)
            ) {

                binding.promIcAd.visibility = View.VISIBLE
                AdManager.loadIconAd(
                    binding.promoIc,
                    promoAdIndex,
                    d[0],
                    "Volume_Style_PromIC_Ad",
                    this
                )
            } else {
                binding.promIcAd.visibility = View.GONE
            }
        }


        binding.promoIc.setOnClickListener {
        }
        val observers = AdHost(
            this
        )
        // Remote config is fetched only when online; applyConfig runs only after a successful
        // fetch and activation, and errors are printed so onCreate goes on.
        if (hasInternetConnection(this)) {
            try {
                val remoteConfig = observers.remoteConfig
                remoteConfig.fetchAndActivate()
                    .addOnSuccessListener { observers.applyConfig() }
                    .addOnFailureListener { it.printStackTrace() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Connectivity broadcasts go to an ActionReceiver built with this activity and the
        // argument 2.
        val networkServiceReceiver = ActionReceiver(this, 2)
        registerReceiver(networkServiceReceiver, intentFilter)
        // The first-run flag is written false on every launch; apply() saves it asynchronously.
        settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        settingsPrefs?.edit()?.apply {
            putBoolean("KEY_IS_FIRST_TIME_RUN", false)
            apply()
        }
        settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        if (settingsPrefs?.getBoolean("KEY_IS_FIRST_TIME", false) == true) {
            Log.d("TAG", "onCreate:   isFirstTime $adHelper")
        }
        // The list is cleared and then refilled from the first three active panels: 5 panels give
        // panels 0 to 2, and 2 panels give both.
        favoriteStyles = ConsentHelper.getActivePanels(this)

        recentStyles.clear()
        if (!favoriteStyles.isNullOrEmpty()) {
            for (i in favoriteStyles.indices)
                if (recentStyles.size < 3)
                    recentStyles.add(favoriteStyles[i])
        }

        val welcome = SpannableStringBuilder(getString(R.string.str_welcome))
        // Bolds characters 0 to 4, so the welcome string must have at least five characters or
        // setSpan throws.
        welcome.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styleList.clear()

        // If building the list, the adapter or the callback fails, the error is printed and the
        // pager stays without an adapter.
        try {
            styleList = CompatHelper.createAllStyles(this)
            adapter = StylesAdapter(
                styleList,
                recentStyles,
                this, this
            )
            observeStyles()

            binding.pagerStyles.adapter = adapter
            currentStyle = CompatHelper.loadStyles(this)

            // The last match wins: matches at 2 and 7 leave both indexes at 7, and no match leaves
            // selectedPosition at DEFAULT_INDEX.
            val matches = ArrayList<Int>()
            for (i in styleList.indices)
                if (styleList[i]?.styleName == currentStyle?.styleName
                )
                    matches.add(i)

            for (index in matches) {
                currentStyleIndex = index
                selectedPosition = currentStyleIndex
            }

            // Posted so the jump runs after the pager has taken its new adapter; false skips the
            // scroll animation.
            binding.pagerStyles.post { binding.pagerStyles.setCurrentItem(selectedPosition, false) }
            refreshStyleLabel()
            binding.pagerStyles.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPosition = position
                    refreshStyleLabel()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // On Android 13 and later, notification permission is requested at runtime if not yet
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    0
                )
            }
        }
        binding.imageViewHapticLeft.setOnClickListener {
            // At page 0 the left arrow does nothing; at the last index the right arrow does
            // nothing.
            if (selectedPosition > 0) {
                binding.pagerStyles.currentItem = selectedPosition - 1
            }
        }
        binding.imageViewHapticRight.setOnClickListener {
            if (selectedPosition < styleList.size - 1) {
                binding.pagerStyles.currentItem = selectedPosition + 1
            }
        }
        binding.imageViewSetting.setOnClickListener {
            startActivity(Intent(this, PreferencesSettingsActivity::class.java))
        }

        binding.tips.setOnClickListener {
            binding.root.context.startActivity(Intent(binding.root.context, AllStylesActivity::class.java))
        }

    }


    fun refreshStyleLabel() {
        binding.currentStyle.isSelected = true
        (binding.currentStyle.parent as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Recomputes the active index exactly as onCreate does, so a style applied in the preview
        // is picked up.
        currentStyle = CompatHelper.loadStyles(this)
        val items = ArrayList<Int>()
        for (i in styleList.indices) {
            if (styleList[i]?.styleName == currentStyle?.styleName
            )
                items.add(i)
        }
        for (item in items)
            currentStyleIndex = item
        // Throws if selectedPosition is out of range or the entry there is null.
        val style = styleList[selectedPosition]!!
        val installed = isAccessibilityServiceEnabled(
        )
        // With the accessibility service enabled and the active index 4, page 4 reads "Name : "
        // plus the active text and page 5 reads just its name; with the service disabled every
        // page shows only the name.
        if (installed) {
            if (style.styleName != null) {
                if (currentStyleIndex == selectedPosition) {
                    fadeOutThenSetText(binding.currentStyle, "${style.styleName!!} : ${getString(R.string.style_active)}")
                } else {
                    fadeOutThenSetText(binding.currentStyle, style.styleName!!)
                }
            }
        } else {
            fadeOutThenSetText(binding.currentStyle, style.styleName!!)
        }
    }

    override fun onStyleClicked(
        style: ModelStyles,
        position: Int, button: View
    ) {
        // The button stays disabled while the tap is handled and is enabled again on every exit
        // path.
        isLocked = true
        button.isEnabled = false

        // These six styles are gated by ads; any other style always goes through the interstitial.
        when (style.styleName) {
            "Blue One","Water Wave", "Style Emoji",
            "EMUI", "Green Staple",
            "One UI Horizontal"
            -> {
                // Keeps the rewarded ad entries whose styleName equals the tapped style's name.
                val allAds: Iterable<RewardedAdItem> = adHelper.rewardedAds
                val adsForStyle: MutableList<RewardedAdItem> = ArrayList<RewardedAdItem>()
                for (ad in allAds) {
                    if (ad.styleName == style.styleName) {
                        adsForStyle.add(ad)
                    }
                }
                val noAdsPref = ViewFinder.getDefaultPreferences(this)
                MathUtils.preferences = noAdsPref
                // With KEY_REMOVE_ADS true the gated style opens straight away with no ad.
                val noAds = noAdsPref.getBoolean("KEY_REMOVE_ADS", false)
                if (!noAds) {
                   // If a matching rewarded entry exists, the interstitial is shown instead and
                   // its callback opens the preview; the early return skips the rewarded path.
                   if (adsForStyle.isNotEmpty()) {
                        adHelper.showInterstitial(
                            "INTERSTITIAL_VOLUME_STYLES_PAGER",
                            this,
                            binding.loadingAd.loadingText as TextView
                        ) { openPreview(style) }
                        button.isEnabled = true
                        return
                    }

                    // Otherwise the style is stored for onDismiss and the rewarded ad starts on
                    // the main dispatcher; once adShown is true, later taps only replace
                    // pendingStyle and open nothing here.
                    pendingStyle = style
                    if (!adShown) {
                        adShown = true
                        CoroutineScope(Dispatchers.Main).launch {
                            RewardedAdHolder.getRewardedAdManager().show(this@NewHomePagerActivity, StyleSelectAction(this@NewHomePagerActivity, style, position, 1))
                        }
                    }
                } else {
                    openPreview(style)
                }
            }

            else -> {
                adHelper.showInterstitial(
                    "INTERSTITIAL_VOLUME_STYLES_PAGER",
                    this,
                    binding.loadingAd.loadingText as TextView
                ) { openPreview(style) }
            }
        }
        // The button comes back as soon as the ad is requested, not when it closes.
        button.isEnabled = true
    }

    fun openPreview(style: ModelStyles?) {

        // When the name matches the stored style, its isCustomColored and isRadiusApplied flags
        // are copied onto the tapped style, so the preview starts from the applied settings.
        val isSameStyle = currentStyle?.styleName.equals(style?.styleName, ignoreCase = false)

        if (isSameStyle) {

            style?.isCustomColored = currentStyle?.isCustomColored!!
            style?.isRadiusApplied = currentStyle?.isRadiusApplied!!
        }

        // PreviewApplyActivity gets the style as Gson JSON under "StylesModel" and the current
        // page under "position".
        val json = Gson().toJson(style)

        // Makes the next onResume consider a review prompt.
        reviewPending = true

        val intent = Intent(this, PreviewApplyActivity::class.java).apply {
            putExtra("StylesModel", json)
            putExtra("position", selectedPosition)
        }
        startActivity(intent)
    }


    override fun onDismiss() {
        // Opens whatever style the last gated tap stored.
        openPreview(pendingStyle)
    }

    override fun onResume() {
        super.onResume()

        // The promo icon is rebuilt on each resume with the same checks as onCreate.
        val d = PackageFileUtils.completedRequests as List<AdsHolder>?

        if (d.isNullOrEmpty()) {
            binding.promIcAd.visibility = View.GONE
        } else {
            val pref = ViewFinder.getDefaultPreferences(this)
            MathUtils.preferences = pref
            if (pref.getBoolean(
                    "PROM_IC_AD_DOWNLOAD",
                    false
                ) && hasInternetConnection(this)
            ) {

                // Random.nextInt's upper bound is exclusive, so 4 items give an index from 0 to 3;
                // a single item keeps the old index.
                if (!d.isNullOrEmpty() && d[0].getItems()!=null && d[0].getItems()!!.size>1)
                    promoAdIndex = Random.nextInt(0, d[0].getItems()!!.size)
                binding.promIcAd.visibility = View.VISIBLE
                AdManager.loadIconAd(
                    binding.promoIc,
                    promoAdIndex,
                    d[0],
                    "Volume_Style_PromIC_Ad",
                    this
                )
            } else {
                binding.promIcAd.visibility = View.GONE
            }
        }

        if (returnedFromApply) {
            returnedFromApply = false
            val gate = (VolumeStyleApplication.lazyValue)
            // A loading dialog is shown only if a rewarded ad is ready; after 1000 ms it closes
            // and the ad is shown with an empty completion.
            if (RewardedAdHolder.getRewardedAdManager().isReady()) {
                val blocker = lazy { LoadingDialog() }
                blocker.value.showLoading(
                    this,
                    getString(R.string.str_loading)
                )
                Handler().postDelayed(
                    {
                        blocker.value.dismissLoading()
                        RewardedAdHolder.getRewardedAdManager().show(this) {}
                    },
                    1000
                )
            }
        }

        // Status bar and backgrounds are recolored on every resume.
        window.statusBarColor = resources.getColor(R.color.black, theme)
        binding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.BottomNavigationColor))
        binding.bottomNavigationLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )

        // Posted to the main looper so the label refresh runs after the current resume work.
        Handler(Looper.getMainLooper()).post { refreshStyleLabel() }

        val prefs = getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
        CompatHelper.uiPrefs = prefs
        // A review is requested only if KEY_REVIEW_DIALOG is false and a preview was opened; the
        // flag is cleared first, so each preview yields at most one request.
        val isReview = prefs?.getBoolean("KEY_REVIEW_DIALOG", false) == true
        if (!isReview && reviewPending) {
            reviewPending = false
            val pax = this.applicationContext ?: this
            val mgr = ReviewManagerFactory.create(pax)
            mgr.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The review flow launches only when the request task succeeds.
                    mgr.launchReviewFlow(this, task.result)
                }
            }
        }
    }

    fun observeStyles() {
        val context = baseContext
        // The shared database is built on first use.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                // Main-thread queries are allowed on this shared instance.
                AppDatabase.instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "styles.db"
                ).allowMainThreadQueries().build()
            }
        }
        // The style LiveData is tied to this activity's lifecycle, and each emission goes to a
        // ResultDispatcher built with the argument 3.
        AppDatabase.instance?.styleDao()!!.getAllStyles()
            .observe(
                this
            ) {
                ResultDispatcher(this, 3).invoke(it)
            }
    }

    /**
     * Gives the pager its adapter again and moves it, without animation, to the active style
     * (DelayedAction modes 1, 3 and 4).
     */
    fun setupViewPager() {
        binding.pagerStyles.adapter = adapter
        binding.pagerStyles.setCurrentItem(currentStyleIndex, false)
    }

    override fun onResult(result: Boolean) {
        // Shows the native ad only when the result is true and the user is not ad-free; otherwise
        // it logs the no-network event and hides the container.
        if (result && !MathUtils.isAdFree(this)) {
            logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "usrLandAtHom_wthNet")
            binding.nativeAd.visibility = View.VISIBLE
            binding.nativeAdWithNetwork.visibility = View.VISIBLE
            // Clearing the container first detaches nativeAdWithNetwork if it is already inside,
            // so addView does not fail on a view that still has this parent.
            binding.nativeAd.removeAllViews()
            binding.nativeAd.addView(binding.nativeAdWithNetwork)
            adHelper.loadNativeAd(
                this,
                R.layout.ad_unified_big_btn_top_live,
                binding.nativeAd,
                "NATIVE_VOLUME_STYLES_PAGER"
            )
        } else {
            logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "usrLandAtHom_NoNet")
            binding.nativeAd.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The pager starts on page 0 until the stored style is found.
         */
        const val DEFAULT_INDEX = 0
    }
}
