/*
 * Shows the premium purchase screen. It fills in the weekly, monthly and yearly prices from
 * MathUtils, marks which plan is chosen or already owned, and hands the plan cards and the
 * subscribe, restore, back and watch-ad buttons to listener objects that receive this activity and
 * its binding. The saved SUBSCRIBED_ID preference sets the starting state: with an id, the owned
 * plan is highlighted and disabled; without one, the yearly plan is preselected.
 * selectedSubscriptionId, adPending and subscribedId are public mutable fields, and onResume
 * consumes adPending once each time it is set.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens

import appstate.AppThemeBinding
import billing.PanelViewHolder

import databinding.ActivityPurchasePremiumBinding

import app.ads.RewardedAdHolder

import app.indexed.CommonUtils
import app.billing.BaseAccessibilityActivity
import app.billing.ThrottledClickListener
import app.ads.LoadingDialog
import app.ui.callbacks.ObjectFactory
import app.ui.callbacks.PremiumActionCallback
import app.ui.callbacks.PremiumBackClickListener
import app.ui.callbacks.PrivacyPolicySpan
import app.ui.callbacks.PurchaseActions
import app.ui.callbacks.SubscriptionCheckCallback
import app.ui.callbacks.SubscriptionPlanClickListener

import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlin.math.sqrt

import helpers.MathUtils

import helpers.ViewFinder

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication

class PurchasePremiumActivity : BaseAccessibilityActivity() {

    /**
     * Inflated on first access. onCreate first reaches it at setContentView, so every later use in
     * this class sees that same view tree.
     */
    val binding: ActivityPurchasePremiumBinding by lazy { ActivityPurchasePremiumBinding.inflate(layoutInflater) }
    @JvmField
    var adPending = false
    @JvmField
    var subscriptionChecked = false
    @JvmField
    var selectedSubscriptionId = "synero_1year_subscription"
    @JvmField
    var sourceScreen = ""
    @JvmField
    var subscribedId: String = ""
    companion object {
        /**
         * Index passed for the weekly plan card and for the back button listener; the monthly and
         * yearly cards use 1 and 2.
         */
        const val DEFAULT_INDEX = 0
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Skips repeating the maker when the model already contains it, compared without
            // regard to case. For example, maker "Acme" with model "acme X1" gives "acme X1",
            // while maker "Acme" with model "X1" gives "Acme X1".
            return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
                model
            } else {
                "$manufacturer $model"
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws, so the window
        // setup comes first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        @Suppress("DEPRECATION") window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(binding.root)
        // A missing "from" extra becomes the text "null" through toString, which falls into the
        // else branch and logs the second event.
        sourceScreen = intent.getStringExtra("from").toString()
        if (sourceScreen == "fromMain") {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            CommonUtils.logAnalyticsEvent(mFirebaseAnalytics, "homProIcn_opn")
        } else {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            CommonUtils.logAnalyticsEvent(mFirebaseAnalytics, "retrng_proScrnOpn")
        }

        val message: String = "KEY_PRICE_WEEKLY: ${MathUtils.weeklyPrice} " +
                "KEY_PRICE_MONTHLY: ${MathUtils.monthlyPrice} " +
                "KEY_PRICE_YEARLY: ${MathUtils.yearlyPrice}"
        Log.e("TAG", message)
        binding.tvWeeklyPrice.text = MathUtils.weeklyPrice + " / " + getString(R.string.week)
        binding.tvMonthlyPrice.text = MathUtils.monthlyPrice + " / " + getString(R.string.month)
        binding.tvYearlyPrice.text = MathUtils.yearlyPrice + " / " + getString(R.string.year)

        setupSubscriptionState()

        AppThemeBinding(
            activity = this,
            ItemClickListener = PremiumActionCallback(this, 2),
            ClickListener = ObjectFactory(3)
        ).start(showLoader = PremiumActionCallback(this, 3), dismissLoader = PremiumActionCallback(this, 4))

        val screenSize = Point()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealSize(screenSize)
        val displayMetrics = resources.displayMetrics
        val screenWidthInches = screenSize.x.toDouble() / displayMetrics.xdpi
        val screenHeightInches = screenSize.y.toDouble() / displayMetrics.ydpi
        val screenDiagonalInches = sqrt(
            screenWidthInches.pow(2.0) + screenHeightInches.pow(2.0)
        )
        // Rounds the diagonal to one decimal. A 1080 x 2340 pixel screen at 400 dpi on both axes
        // is 2.7 by 5.85 inches, about 6.44 inches diagonally, rounded to 6.4, so the tick is
        // shown.
        val roundedScreenSize = Math.round(screenDiagonalInches * 10) / 10.0
        if (roundedScreenSize >= 5.8) {
            binding.greenTick.visibility = View.VISIBLE
        } else if (roundedScreenSize < 5.8) {
            binding.greenTick.visibility = View.GONE
        }
        // Checked after the size test, so these two models always show the tick whatever size was
        // measured.
        if (getDeviceName().equals("Samsung SM-M115F", true)
            || getDeviceName().equals("Samsung SM-A115F", true)) {
            binding.greenTick.visibility = View.VISIBLE
        }
        val privacy = binding.tvPrivacyPolicy
        privacy.isClickable = true
        // Without LinkMovementMethod, clickable spans in a TextView do not receive taps.
        privacy.movementMethod = LinkMovementMethod.getInstance()
        val text: String = getString(R.string.privacy_policy_link)
        val spanTxt = SpannableString(text)
        // The click span and the color span both cover the whole string, so the entire text acts
        // as one link.
        spanTxt.setSpan(PrivacyPolicySpan(this), 0,
            text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxt.setSpan(ForegroundColorSpan(Color.parseColor("#448EE4")),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.text = spanTxt

        binding.apply {
            // Only the presence of the extra is checked; its value is never read.
            if (intent.hasExtra("shouldWatchAd")) watchAdLayout.visibility = View.VISIBLE else watchAdLayout.visibility = View.GONE
            tvWeeklyPrice.text = MathUtils.weeklyPrice + " / " + getString(R.string.week)
            tvMonthlyPrice.text = MathUtils.monthlyPrice + " / " + getString(R.string.month)
            tvYearlyPrice.text = MathUtils.yearlyPrice + " / " + getString(R.string.year)
            weeklyMbrInOff.setOnClickListener(
                SubscriptionPlanClickListener(
                    this@PurchasePremiumActivity, binding, DEFAULT_INDEX))
            monthlyMbrInOff.setOnClickListener(
                SubscriptionPlanClickListener(
                    this@PurchasePremiumActivity, binding, 1))
            yearlyMbrInOff.setOnClickListener(
                SubscriptionPlanClickListener(
                    this@PurchasePremiumActivity, binding, 2))
            backFromSubscriptionBtn.setOnClickListener(
                PremiumBackClickListener(
                    this@PurchasePremiumActivity, DEFAULT_INDEX))
            // Each button gets its own Ref.LongRef, so the subscribe and restore listeners keep
            // separate state, with 1000 ms and 2000 ms passed as their intervals.
            subscribeBtn.setOnClickListener(
                ThrottledClickListener(
                    Ref.LongRef(), 1_000L,
                    PremiumActionCallback(this@PurchasePremiumActivity, 12)
                )
            )
            btnRestore.setOnClickListener(
                ThrottledClickListener(
                    Ref.LongRef(), 2_000L,
                    PurchaseActions(0, binding, this@PurchasePremiumActivity)
                )
            )
            btnWatch.setOnClickListener(PremiumBackClickListener(
                this@PurchasePremiumActivity, 1))
        }
    }

    fun setupSubscriptionState() {
        // Also stores the preferences in the shared MathUtils.preferences field before reading
        // SUBSCRIBED_ID.
        val preferences = ViewFinder.getDefaultPreferences(this)
        MathUtils.preferences = preferences
        subscribedId = preferences.getString("SUBSCRIBED_ID", "").toString()
        // With a stored id, product details are queried and the owned plan is restored. Otherwise
        // the yearly card and radio button become the default choice and the other two radio
        // buttons are cleared.
        if (subscribedId.isNotEmpty()) {
            Log.d("TAG", "onCreate:   alreadySubscriptionId  ")
            queryForProductDetail(showLoader = ObjectFactory(2))
            restoreSubscribedPlan()
        } else {
            Log.d("TAG", "onCreate:   nonSubscription  ")
            selectedSubscriptionId = "synero_1year_subscription"
            selectedBG(binding.yearlyMbrInOff, binding.monthlyMbrInOff, binding.weeklyMbrInOff)
            binding.yearlyPlanRadioBtn.isChecked = true
            binding.monthlyPlanRadioBtn.isChecked = false
            binding.weeklyPlanRadioBtn.isChecked = false
            queryForProductDetail(PremiumActionCallback(this, 1))
        }
    }

    // Shows the label of the given plan and hides the labels of the other plans
    fun showCurrentPlanLabel(view: TextView) {
        view.visibility = View.VISIBLE
        // Branches on the view's id. An id that matches none of the three leaves the other labels
        // unchanged, while the given view is still made visible.
        when (view.id) {
            2131363182 -> {
                binding.monthlyTxt.visibility = View.INVISIBLE
                binding.yearlyTxt.visibility = View.INVISIBLE
            }
            2131362666 -> {
                binding.weeklyTxt.visibility = View.INVISIBLE
                binding.yearlyTxt.visibility = View.INVISIBLE
            }
            2131363194 -> {
                binding.weeklyTxt.visibility = View.INVISIBLE
                binding.monthlyTxt.visibility = View.INVISIBLE
            }
        }
    }

    // The first layout gets the selected background, the other two the unselected one
    fun selectedBG(selected: ConstraintLayout, other: ConstraintLayout, another: ConstraintLayout) {
        selected.background = ContextCompat.getDrawable(this, 2131231082)
        other.background = ContextCompat.getDrawable(this, 2131231083)
        another.background = ContextCompat.getDrawable(this, 2131231083)
    }

    /**
     * Both SubscriptionCheckCallback objects get the same showLoader function and differ only in
     * their 0 and 1 argument. They are passed to start next to the two PremiumActionCallback
     * listeners.
     */
    fun queryForProductDetail(showLoader: () -> Any?) {
        AppThemeBinding(
            activity = this,
            ItemClickListener = PremiumActionCallback(this, 8),
            ClickListener = PremiumActionCallback(this, 9)
        ).start(
            SubscriptionCheckCallback(this, showLoader, 0),
            SubscriptionCheckCallback(this, showLoader, 1)
        )
    }

    fun restoreSubscribedPlan() {
        val preferences = ViewFinder.getDefaultPreferences(this)
        MathUtils.preferences = preferences
        // Reads the preference again instead of reusing the value from setupSubscriptionState, so
        // it reflects whatever is stored at the time of the call.
        subscribedId = preferences.getString("SUBSCRIBED_ID", "").toString()
        when {
            subscribedId.isNotEmpty() -> {
                // An id that matches none of the three plan ids changes nothing, leaving
                // selectedSubscriptionId and the card backgrounds as they were.
                when (subscribedId) {
                    "volume_style_weeklysubscription" -> {
                        selectedSubscriptionId = "volume_style_weeklysubscription"
                        selectedBG(binding.weeklyMbrInOff, binding.monthlyMbrInOff, binding.yearlyMbrInOff)
                        binding.weeklyMbrInOff.apply {
                            // Disabling the owned plan's card stops its click listener from
                            // firing, and half alpha shows it as unavailable.
                            isEnabled = false
                            alpha = 0.5f
                        }
                        showCurrentPlanLabel(binding.weeklyTxt)
                    }
                    "synero_1month_subscriptions" -> {
                        selectedSubscriptionId = "synero_1month_subscriptions"
                        selectedBG(binding.monthlyMbrInOff, binding.yearlyMbrInOff, binding.weeklyMbrInOff)
                        binding.monthlyMbrInOff.apply {
                            isEnabled = false
                            alpha = 0.5f
                        }
                        showCurrentPlanLabel(binding.monthlyTxt)
                    }
                    "synero_1year_subscription" -> {
                        selectedSubscriptionId = "synero_1year_subscription"
                        selectedBG(binding.yearlyMbrInOff, binding.monthlyMbrInOff, binding.weeklyMbrInOff)
                        binding.yearlyMbrInOff.apply {
                            isEnabled = false
                            alpha = 0.5f
                        }
                        showCurrentPlanLabel(binding.yearlyTxt)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (adPending) {
            // Cleared before anything else, so a later resume does not repeat the step, even when
            // no ad is ready.
            adPending = false
            val premiumCallBack = VolumeStyleApplication.instance
            if (RewardedAdHolder.getRewardedAdManager().isReady()) {
                // The dialog is created lazily through ObjectFactory(1), and the same Lazy is
                // handed to PanelViewHolder, so the delayed task works with the dialog shown here.
                val loadingDialog: Lazy<LoadingDialog> = lazy(ObjectFactory(1) as () -> LoadingDialog)
                loadingDialog.value.showLoading(this, getString(R.string.please_wait_init))
                // Handler() with no arguments uses the current thread's looper, here the main
                // thread. The task runs about one second after the loading dialog appears.
                @Suppress("DEPRECATION") Handler().postDelayed(
                    PanelViewHolder(9, this, loadingDialog),
                    1_000L
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only logs. Fields such as adPending keep their values, so an ad step set before stopping
        // still runs at the next onResume.
        Log.e("TAG", "onStop: ")
    }
}
