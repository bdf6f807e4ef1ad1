/*
 * Collects helpers for views, stored settings, system state and small data conversions, used from
 * activities and an accessibility service. The settings getters open the "KEY_SETTINGS_PREF_NAME"
 * preferences and store that handle in settingsPrefs, and clearSettings edits whatever handle is
 * stored there, so it acts only after one of those getters has run. Other groups turn dp into
 * pixels, push animated values into view setters found by reflection, pack durations into a Long
 * tagged as nanoseconds or milliseconds, and build maps from pairs. suppressLayout keeps a one-way
 * flag so that a missing legacy method is tried only until it first fails.
 */
package app.indexed


import app.ui.callbacks.PurchaseActions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.Protocol

import androidx.appcompat.content.res.AppCompatResources

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.motion.widget.Debug
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.graphics.PathParser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import app.billing.AnalyticsLogCoroutine
import app.billing.InternetCheckTask
import app.registry.MultiTaskCallback
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

object CommonUtils {
    /**
     * Starts true and is set to false by suppressLayout after the first NoSuchMethodError; nothing
     * here sets it back, so later calls on older releases skip the attempt.
     */
    var legacyApiAvailable = true
    var uiModeManager: UiModeManager? = null
    /**
     * Shared preferences handle that every settings getter overwrites with the one it opens;
     * clearSettings uses whatever was stored last and does nothing while it is still null.
     */
    @JvmField
    var settingsPrefs: SharedPreferences? = null

    @JvmStatic
    fun getScreenWidthDp(activity: Activity): Float
    {
        // Reads the raw display size through the deprecated defaultDisplay and divides by the
        // resource density; for example, 1080 px at density 2.75 gives about 392.7 dp.
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.getWindowManager()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val density = activity.resources.displayMetrics.density
        return displayMetrics.widthPixels / density
    }
    fun getScreenWidthDpFor(windowManager: WindowManager, context: VolumeAccessibilityService):Float
    {
        val displayMetrics = DisplayMetrics()
        // Same calculation as getScreenWidthDp, but the window manager is passed in because a
        // service has no activity window.
        @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(displayMetrics)

        val density = context.resources.displayMetrics.density
        return displayMetrics.widthPixels / density
    }
    fun getSingleUiPosition(contextWrapper: ContextWrapper?): Int{
        // Callers must pass a non-null wrapper: with null the stored handle becomes null and the
        // !! throws NullPointerException. The default position is 1 when the key was never
        // written.
        settingsPrefs = contextWrapper?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        return settingsPrefs?.getInt("Key_Single_Ui_position", 1)!!
    }

    fun getSingleUiVisibilityTime(contextWrapper: ContextWrapper?): Int{
        // Returns 5 when the visibility time was never saved, and has the same non-null
        // precondition as the position getter.
        settingsPrefs = contextWrapper?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        return settingsPrefs?.getInt("Key_Single_Ui_visibility_time", 5)!!
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // The Float result is truncated toward zero, not rounded; for example, 10 dp at density
        // 2.75 gives 27.5 and then 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun getTriggerWidth(contextWrapper: ContextWrapper): Int{
        // The trigger width defaults to 35 when no value was stored.
        settingsPrefs = contextWrapper.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        return settingsPrefs?.getInt("Key_trigger_width", 35)!!
    }

    @Suppress("UNCHECKED_CAST")
    public fun <K, V> Map<K, V>.getValueOrThrow(key: K): V {
        // Map.getValue throws NoSuchElementException when the key is absent, unless the map was
        // built with a default value.
        return getValue(key)
    }
    fun canWriteSettings(service: VolumeAccessibilityService): Boolean{
        // True only when the app holds the permission to change system settings.
        return Settings.System.canWrite(service)
    }

    @JvmStatic
    fun showSystemBars(activity: AppCompatActivity) {
        // Runs only on API 35 and later; on earlier releases the method does nothing. The window
        // draws behind the system bars, the listener pads panel_container_main by the bar insets,
        // and then the bars are shown. A missing view makes requireViewById throw, which the catch
        // only prints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
                val topView = activity.requireViewById<View>(R.id.panel_container_main)

                ViewCompat.setOnApplyWindowInsetsListener(
                    topView,
                    { view, insets ->
                        // The content keeps clear of the system bars that are shown below.
                        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                        insets
                    }
                )
                val controller = activity.window.insetsController
                controller?.show(WindowInsets.Type.systemBars())
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun dpToPixelsFloat(context: Context, dp: Float): Float {
        // Keeps the fractional result, unlike dpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    @JvmStatic
    fun isDndAccessGranted(context: Context):Boolean{
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reports whether the user granted Do Not Disturb policy access to this app.
        return notificationManager.isNotificationPolicyAccessGranted
    }
    fun isShowTypeEnabled(contextWrapper: ContextWrapper?): Boolean{
        settingsPrefs = contextWrapper?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        // Defaults to true; with a null wrapper the comparison with true yields false instead of
        // throwing.
        return settingsPrefs?.getBoolean("handle_show_type", true) == true
    }

    @JvmStatic
    fun hasInternetConnection(context: Context): Boolean {
        // Each missing service, network or capability object ends the check with false before any
        // probe runs.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // The && short-circuits, so the probe below runs only when the active network has a
        // cellular, Wi-Fi or VPN transport.
        return (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) &&
                try {
                    // The probe runs InternetCheckTask on its own single-thread executor and waits
                    // for its result. A timeout, interruption or exception inside the task gives
                    // false, and a null result also counts as unreachable.
                    val executor = Executors.newSingleThreadExecutor()
                    val futureResult = executor.submit(InternetCheckTask())
                    val inetAddress = futureResult.get(2000, TimeUnit.MILLISECONDS) as InetAddress? // Timeout of 2s
                    futureResult.cancel(true)
                    val isReachable = inetAddress != null && inetAddress.toString() != ""
                    isReachable
                } catch (e: InterruptedException) {
                    false
                } catch (e: ExecutionException) {
                    false
                } catch (e: TimeoutException) {
                    false
                }
    }
    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean{
        return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
    }
    fun isNotificationListenerEnabled(service: VolumeAccessibilityService): Boolean {
        val enabledListeners = Settings.Secure.getString(
            service.contentResolver,
            "enabled_notification_listeners"
        )
        val packageName = service.packageName
        // The secure setting is read as one string and checked for a substring; when the setting
        // is absent the result is false.
        return enabledListeners != null && enabledListeners.contains(packageName)
    }
    fun isOpenAnimationEnabled(contextWrapper: ContextWrapper?): Boolean{
        settingsPrefs = contextWrapper?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        // Defaults to false, and a null wrapper also yields false.
        return settingsPrefs?.getBoolean("Key_open_animation", false) == true
    }
    @JvmStatic
    fun isRtlLayout(context: Context): Boolean {
        // Follows the layout direction of the context's current configuration.
        val layoutDirection = context.getResources().getConfiguration().layoutDirection
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    @JvmStatic
    fun logAnalyticsEvent(firebaseAnalytics: FirebaseAnalytics, pack: String){
        // Starts a new IO coroutine for each call and returns at once; the AnalyticsLogCoroutine
        // block gets the package string and the analytics instance, and the scope is not tied to
        // any lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsLogCoroutine(pack, firebaseAnalytics, null) as suspend CoroutineScope.() -> Unit)
    }
    fun mapCapacity(expectedSize: Int): Int {
        return when {
            // We are not coercing the value to a valid one and not throwing an exception. It is up to the caller to
            // properly fill or create a collection.
            expectedSize < 0 -> expectedSize
            // Sizes a hash map so that expectedSize entries fit under the 0.75 load factor without
            // a resize. For example, 2 gives 3, and 10 gives 10 / 0.75 + 1 = 14.33, truncated to
            // 14.
            expectedSize < 3 -> expectedSize + 1
            expectedSize < 1073741824 -> ((expectedSize / 0.75F) + 1.0F).toInt()
            // any large value
            else -> Int.MAX_VALUE
        }
    }
    /**
     * Keeps the pairs in argument order, and a later duplicate key replaces the earlier value.
     * With no pairs the result is an empty map.
     */
    fun mapOfPairs(vararg pairs: Pair<*, *>): Map<*, *> = if (pairs.isNotEmpty()) {
        val map = LinkedHashMap<Any?, Any?>(mapCapacity(pairs.size))
        for (pair in pairs) {
            map[pair.first] = pair.second
        }
        map
    } else emptyMap<Any?, Any?>()
    fun parseLongString(input: String): Long {
        val length = input.length
        // The leading sign is skipped only for counting digits. For example, "+12345" has 5
        // digits, and the plus is stripped before toLong.
        val startIndex = if (length > 0 && input[0].let { it == '+' || it == '-' }) 1 else 0

        // Up to 16 digits always fit in a Long, so they are parsed directly, and a non-numeric
        // input throws NumberFormatException there.
        return if (length - startIndex <= 16) {
            input.removePrefix("+").toLong()
        } else {
            // A longer input with any non-digit character is handed to toLong so that it throws.
            // An all-digit input with more than 16 digits saturates instead; for example, "-"
            // followed by 20 nines returns Long.MIN_VALUE.
            for (i in startIndex until length) {
                val c = input[i]
                if (c !in '0'..'9') {
                    return input.removePrefix("+").toLong()
                }
            }
            if (input[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    @JvmStatic
    fun startPulseAnimation(view: View) {
        // Create an ObjectAnimator for the scaleX property
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f).apply {
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            duration = 700 // 700ms for each part of the scale up/down cycle
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Create an ObjectAnimator for the scaleY property
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f).apply {
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            duration = 700 // 700ms for each part of the scale up/down cycle
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Combine both animators into an AnimatorSet
        AnimatorSet().apply {
            // The two axes grow together from 1 to 1.2 and, through the single reverse repeat,
            // return to 1. The whole pulse takes 1400 ms, and the view ends at its normal size.
            playTogether(scaleXAnimator, scaleYAnimator)
            start()
        }
    }
    fun applyAnimatedValue(attribute: ConstraintAttribute, view: View, values: FloatArray) {
        // The branch is chosen by the ordinal of the attribute type, so the numbers below depend
        // on the declaration order of ConstraintAttribute.AttributeType.
        val c: Class<*> = view.javaClass
        val methodName: String = "set" + attribute.name
        try {
            when (attribute.type.ordinal)
            {
                // Each branch looks up a setter named "set" + attribute.name with the matching
                // parameter type. A missing or failing setter is only logged. The string case
                // throws, and that exception is not caught here.
                0 -> c.getMethod(methodName, Integer.TYPE).invoke(view,  values[0].toInt())
                1 -> c.getMethod(methodName, java.lang.Float.TYPE)
                    .invoke(view,  values[0])
                // The colour is packed as alpha, red, green and blue bytes. For example, a linear
                // 0.5 becomes 0.5^0.4545 ≈ 0.73, times 255 gives 186, and an alpha value of 1.0
                // fills the top byte with 255.
                2 -> {
                    val method = c.getMethod(methodName, Integer.TYPE)
                    // Linear components are converted back to sRGB with a 1/2.2 gamma.
                    val r = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val g = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val b = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val argb = (r shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (g shl 8) or b
                    method.invoke(view,  argb)
                }
                3 -> {
                    // Same colour packing as the colour case, but the setter receives a new
                    // ColorDrawable of that colour instead of an Int.
                    val method = c.getMethod(methodName, Drawable::class.java)
                    val r = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val g = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val b = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val argb: Int = (r shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (g shl 8) or b
                    val drawable = ColorDrawable()
                    drawable.color = argb
                    method.invoke(view, drawable)
                }
                4 -> throw RuntimeException("unable to interpolate strings " + attribute.name)
                // Any value above 0.5 counts as true; for example, 0.6 calls the setter with true
                // and 0.5 calls it with false.
                5 -> c.getMethod(methodName, java.lang.Boolean.TYPE)
                    .invoke(view,  values[0] > 0.5f)
                // Dimension values go to the Float setter unchanged, like the plain float case.
                6 -> c.getMethod(methodName, java.lang.Float.TYPE)
                    .invoke(view,  values[0])
                else -> {}
            }
        } catch (e: NoSuchMethodException) {

            // These catches handle only lookup and invocation failures. An index error from a
            // short values array is not caught here.
            Log.e("CustomSupport", "No method " + methodName + " on View \"" + Debug.getName(view) + "\"", e)
        } catch (e: IllegalAccessException) {
            Log.e("CustomSupport", "Cannot access method " + methodName + " on View \"" + Debug.getName(view) + "\"", e)
        } catch (e: InvocationTargetException) {
            Log.e("CustomSupport", "Cannot invoke method " + methodName + " on View \"" + Debug.getName(view) + "\"", e)
        }
    }
    @JvmStatic
    fun setStatusBarMode(isDarkTheme: Boolean)
    {
        if(isDarkTheme)
            // 2 is AppCompatDelegate.MODE_NIGHT_YES and 1 is MODE_NIGHT_NO; the setting applies to
            // every AppCompat activity in the process.
            AppCompatDelegate.setDefaultNightMode(2)
        else
            AppCompatDelegate.setDefaultNightMode(1)
    }
    fun fadeOutThenSetText(textView: TextView, newText: String) {
        // The animation starts by itself and fades the view to alpha 0 over 180 ms, after which
        // the PurchaseActions end action runs with the view and the new text. Nothing in this
        // method sets the alpha back.
        val endAction = PurchaseActions(4, textView, newText)
        textView.animate()
            .alpha(0f)
            .setDuration(180)
            .withEndAction { endAction.invoke() }
    }
    fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
        // Expects the writer to have written an Int flag first: 0 means null, and any other value
        // means the creator's data follows.
        return if (readInt() != 0) creator.createFromParcel(this) else null
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun initFirebaseInstallation()
    {
        try {
            // FirebaseApp.getInstance throws when Firebase was not initialized in this process,
            // and the catch below only prints that. The installation ID is requested
            // asynchronously, and the result goes to the MultiTaskCallback listener.
            val app = FirebaseApp.getInstance()
            Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
            val installations = app.get(FirebaseInstallationsApi::class.java) as FirebaseInstallations
            installations.getId().addOnCompleteListener(
                MultiTaskCallback(24) as OnCompleteListener<String>
            )
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        // From API 29 the call is public. On earlier releases the same call is tried until it
        // throws NoSuchMethodError, which clears the shared flag so that later calls skip it.
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress)
        } else if (legacyApiAvailable) {
            try {
                group.suppressLayout(suppress)
            } catch (e: NoSuchMethodError) {
                legacyApiAvailable = false
            }
        }
    }

    fun intToDuration(value: Int, unit: DurationUnit): Long {
        // For units up to SECONDS any Int fits in nanoseconds, since Int.MAX_VALUE seconds is
        // about 2.1e18 ns and lies below the nanosecond bound used in longToDuration. For example,
        // 3 seconds encodes as 6,000,000,000. Larger units go through the range check.
        return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            encodeNanos(TimeUnit.NANOSECONDS.convert(value.toLong(), unit.toTimeUnit()))
        } else {
            longToDuration(value.toLong(), unit)
        }
    }

     fun capitalize(s: String): String {
        // Only the first character changes; for example, "abc" becomes "Abc", and text that
        // already starts in upper case comes back unchanged.
        if (s.isEmpty()) return ""
        val first = s[0]
        return if (first.isUpperCase()) s else first.uppercaseChar() + s.substring(1)
    }

    fun longToDuration(value: Long, unit: DurationUnit): Long {
        val nanosUnit = DurationUnit.NANOSECONDS
        // Converts the nanosecond bound into the caller's unit. Values inside it are stored
        // exactly as nanoseconds, and larger ones fall back to milliseconds, clamped to
        // ±4611686018427387903. For example, 2 hours fits and becomes 7.2e12 ns, encoded as
        // 1.44e13.
        val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, nanosUnit.toTimeUnit())
        if (-maxInUnit <= value && value <= maxInUnit) {
            return encodeNanos(nanosUnit.toTimeUnit().convert(value, unit.toTimeUnit()))
        }
        val millisUnit = DurationUnit.MILLISECONDS
        return encodeMillis(millisUnit.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-4611686018427387903L, 4611686018427387903L))
    }

    fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
        // A null handler returns null without creating a proxy. Otherwise Proxy.newProxyInstance
        // requires type to be an interface, and the proxy is created in this object's class
        // loader.
        if (handler == null) {
            return null
        }
        return type.cast(Proxy.newProxyInstance(CommonUtils::class.java.classLoader, arrayOf(type), handler))
    }

    @Suppress("UNCHECKED_CAST")
    fun mapOfPairList(list: ArrayList<*>): Map<*, *> {
        var map: Map<*, *> = emptyMap<Any?, Any?>()
        val size = list.size
        // An empty list returns emptyMap(), and one pair gives a singleton map. Otherwise the map keeps
        // insertion order, and a later duplicate key overwrites an earlier one.
        if (size != 0) {
            if (size != 1) {
                val linkedMap = LinkedHashMap<Any?, Any?>(mapCapacity(list.size))
                // The cast is unchecked, so an element that is not a Pair throws
                // ClassCastException when the loop reaches it.
                for (pair in list as ArrayList<Pair<*, *>>) {
                    linkedMap[pair.first] = pair.second
                }
                map = linkedMap
            } else {
                val pair = list[0] as Pair<*, *>
                map = Collections.singletonMap(pair.first, pair.second)
            }
        }
        return map
    }

    fun clampToByte(value: Int): Int {
        // Branch-free clamp into 0..255.
        val shifted = (value and (value shr 31).inv()) - 255
        return (shifted and (shifted shr 31)) + 255
    }

    fun toSingletonMap(map: LinkedHashMap<*, *>): Map<*, *> {
        // Keeps only the first entry in insertion order; an empty map makes next() throw
        // NoSuchElementException.
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    fun clearSettings() {
        // Each key is removed with its own edit and asynchronous apply. The keys are cleared only
        // from the handle that a getter stored last, and the method does nothing when no handle
        // has been stored.
        settingsPrefs?.edit()?.remove("key_include_brightness")?.apply()
        settingsPrefs?.edit()?.remove("Key_landscape_orientation")?.apply()
        settingsPrefs?.edit()?.remove("Key_Dim_Behind")?.apply()
        settingsPrefs?.edit()?.remove("Key_open_controls_on_swipe")?.apply()
        settingsPrefs?.edit()?.remove("Key_first_press_change_volume")?.apply()
        settingsPrefs?.edit()?.remove("Key_show_trigger")?.apply()
        settingsPrefs?.edit()?.remove("Key_trigger_width")?.apply()
        settingsPrefs?.edit()?.remove("Key_start_expanded")?.apply()
        settingsPrefs?.edit()?.remove("Key_current_theme_mode")?.apply()
        settingsPrefs?.edit()?.remove("Key_animation_type")?.apply()
        settingsPrefs?.edit()?.remove("Key_open_animation")?.apply()
        settingsPrefs?.edit()?.remove("Key_play_sound")?.apply()
        settingsPrefs?.edit()?.remove("Key_vibrate_on_max")?.apply()
        settingsPrefs?.edit()?.remove("handle_show_type")?.apply()
        settingsPrefs?.edit()?.remove("Key_Single_Ui_position")?.apply()
        settingsPrefs?.edit()?.remove("Key_Single_Ui_visibility_time")?.apply()
        settingsPrefs?.edit()?.remove("Key_is_bg_card_active")?.apply()
    }

    fun copyFloatArray(array: FloatArray, newSize: Int): FloatArray {
        // A negative size throws. The copy is cut short or padded with zeros; for example, [1, 2,
        // 3] with size 5 gives [1, 2, 3, 0, 0].
        if (newSize < 0) throw IllegalArgumentException()
        val oldSize: Int = array.size
        if (oldSize < 0) throw ArrayIndexOutOfBoundsException()
        val originalLength = if (newSize < oldSize) newSize else oldSize
        val copy = FloatArray(newSize)
        System.arraycopy(array, 0, copy, 0, originalLength)
        return copy
    }
    fun parsePathData(pathData: String): Array<PathParser.PathDataNode> {
        // Passes the path string straight to PathParser, so parse errors come from that class.
        return PathParser.createNodesFromPathData(pathData)
    }
    fun copyPathNodes(destPathNodes: Array<PathParser.PathDataNode>): Array<PathParser.PathDataNode> {
        // The returned nodes are a deep copy made by PathParser.deepCopyNodes.
        return PathParser.deepCopyNodes(destPathNodes)
    }

    fun dpToPxSystem(dp: Float): Int {
        // Uses the system display metrics, so it needs no context, and the result is truncated
        // like dpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun encodeMillis(millis: Long): Long {
        // The lowest bit marks the value as milliseconds.
        return (millis shl 1) + 1L
    }

    fun millisToDuration(millis: Long): Long {
        // Millisecond values inside this range are stored as nanoseconds; for example, 5 ms
        // becomes 5,000,000 ns, encoded as 10,000,000. Values outside it are clamped and stored as
        // milliseconds.
        return if (-4611686018426L <= millis && millis < 4611686018427L) {
            encodeNanos(millis * 1000000)
        } else {
            encodeMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }
    }

    fun encodeNanos(nanos: Long): Long {
        // The shift leaves the lowest bit 0, which marks the value as nanoseconds; for example, 3
        // ns encodes as 6.
        return nanos shl 1
    }

    fun parseProtocol(protocol: String): Protocol {
        // Only the six listed strings are accepted, and any other value throws IOException.
        return when (protocol) {
            "http/1.0" -> Protocol.HTTP_1_0
            "http/1.1" -> Protocol.HTTP_1_1
            "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
            "h2" -> Protocol.HTTP_2
            "spdy/3.1" -> Protocol.SPDY_3
            "quic" -> Protocol.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }
    }

    fun getAnimationType(service: VolumeAccessibilityService?): Int {
        settingsPrefs = service?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        // The animation type defaults to 3, and a null service makes the !! throw.
        return settingsPrefs?.getInt("Key_animation_type", 3)!!
    }

    fun loadAppIcon(view: ImageView, packageName: String, mContext: Context) {
        // Scans every installed package, skips those with the ApplicationInfo.FLAG_SYSTEM bit, and
        // sets the icon of the package whose name matches. When nothing matches, the view keeps
        // its current image.
        val installedPackages = mContext.packageManager.getInstalledPackages(0)
        for (info in installedPackages) {
            val applicationInfo = info.applicationInfo!!
            // Only non-system apps with the requested package name are considered.
            if ((applicationInfo.flags and 1) != 0 || packageName != info.packageName.toString()) {
                continue
            }
            val appInfo = info.applicationInfo
            view.setImageDrawable(appInfo?.loadIcon(mContext.packageManager))
        }
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The comparison ignores case. For example, the manufacturer "maker" with the model "maker
        // one" gives "Maker one", while the model "X1" gives "Maker X1".
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
    }

    @JvmStatic
    fun getAppCompatDrawable(context: Context, id: Int): Drawable {
        // The !! throws NullPointerException when AppCompatResources returns no drawable for the
        // id.
        return  AppCompatResources.getDrawable(context, id)!!
    }

    @JvmStatic
    fun getDrawableFromRes(context: Context, id: Int): Drawable? {
        // Loads the drawable through the framework with a null theme, so theme attributes are not
        // resolved.
        return context.resources.getDrawable(id, null)
    }

    @JvmStatic
    fun getBrightnessOn(service: Context): Int {
        val powerManager = service.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Looks for a declared field named BRIGHTNESS_ON on the power manager's class through
        // reflection, and returns 255 when no such field exists or it can't be accessed.
        val fields = powerManager::class.java.declaredFields
        for (field in fields) {
            if (field.name == "BRIGHTNESS_ON") {
                field.isAccessible = true
                var brightness = 255
                try {
                    // The field's value is turned into a string and then parsed as an Int.
                    val value = field.get(powerManager)?.toString()?.let { Integer.parseInt(it) }
                    brightness = value!!
                } catch (e: IllegalAccessException) {
                    // Keep the default when the field can't be read.
                }
                return brightness
            }
        }
        return 255 // Default brightness value
    }

    fun getMessagingPrefs(context: Context): SharedPreferences {
        val applicationContext = context.applicationContext
        // Prefers the application context and falls back to the given context when it is null;
        // mode 0 is Context.MODE_PRIVATE.
        return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
    }
}
