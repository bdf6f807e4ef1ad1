/*
 * Keeps the style and shortcut logic of the volume panel in one object. loadStyles reads the
 * active style as Gson JSON and falls back to the iOS style, createAllStyles builds the 30-entry
 * gallery from builtInNames, runShortcutAction changes a device setting or opens a screen and then
 * redraws the shortcut's icon, and setShortcutIcon only reads the current state. loadStyles
 * rewrites prefs on every call, and savedAlarmVolume carries the alarm level from one alarm tap to
 * the next within one process.
 */
package app.compat

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import app.indexed.CommonUtils
import app.volume.flash.FlashControl
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.InitialSplashActivity

/**
 * The UI preferences (KEY_UI_PREF_NAME: the service flag and the active style) and the panel
 * shortcut actions.
 */
object CompatHelper {
    /** The last UI preference file (KEY_UI_PREF_NAME) that a caller opened. */
    @JvmField
    var prefs: SharedPreferences? = null

    /** The same UI preference file, as the home pager and the settings list keep it. */
    @JvmField
    var uiPrefs: SharedPreferences? = null

    /**
     * The built-in styles in panel-position order (index = panelPosition). Only "iOS" and the six
     * rewarded styles are named in the code; the other positions get a numbered name.
     */
    private val builtInNames = arrayOf(
        "iOS", "Style 2", "Style 3", "Style 4", "Style 5", "Style 6", "Style 7", "Style 8",
        "Style 9", "Style 10", "EMUI", "Style 12", "Style 13", "Style 14", "Style 15", "Style 16",
        "One UI Horizontal", "Style 18", "Style 19", "Water Wave", "Style Emoji", "Style 22",
        "Style 23", "Style 24", "Style 25", "Green Staple", "Style 27", "Blue One", "Style 29",
        "Style 30"
    )

    /** The alarm level to go back to when the alarm shortcut unmutes. */
    private var savedAlarmVolume = -1

    /**
     * The active panel style ("Key_active_shape"). Until a style is applied this is the iOS style
     * that the first run stores.
     */
    @JvmStatic
    fun loadStyles(context: Context): ModelStyles {
        // Reassigned on every call, so after any call prefs refers to this file.
        prefs = context.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
        // A missing key gives null, and Gson returns null for null input, so a first run falls
        // back to the default below.
        val json = prefs?.getString("Key_active_shape", null)
        // Only malformed JSON is caught; it is printed and treated like a missing value.
        val stored = try {
            Gson().fromJson(json, ModelStyles::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        // 2131558746 is the iOS style's panel layout (layout_volume_style_ios_style), as the first
        // run stores it.
        return stored ?: ModelStyles("iOS", 2131558746, 0, false, false, false, context)
    }

    /**
     * The built-in styles of the gallery, one per panel position 0..29. "iOS" has a layout of its
     * own (layout_volume_style_ios_style), and so do the three styles whose rows hold a custom
     * slider (24 wave, 26 lines, 28 lines rect); the others get the default row layout (layout_new,
     * which the overlay also takes for -1): the editor's panel adapter inflates resourceId as it is.
     */
    @JvmStatic
    fun createAllStyles(context: Context): ArrayList<ModelStyles?> {
        // One entry per name, in order, so the list holds 30 styles and each index equals its
        // panelPosition.
        val styles = ArrayList<ModelStyles?>()
        for (position in builtInNames.indices) {
            // Example: position 24 gives "Style 25" with the wave layout, and position 5 gives
            // "Style 6" with layout_new.
            val resourceId = when (position) {
                // The same literal loadStyles falls back to, so both agree on the iOS layout.
                0 -> 2131558746
                24 -> R.layout.layout_volume_style_wave
                26 -> R.layout.layout_volume_style_lines
                28 -> R.layout.layout_volume_style_lines_rect
                else -> R.layout.layout_new
            }
            styles.add(ModelStyles(builtInNames[position], resourceId, position, false, false, false, context))
        }
        return styles
    }

    /**
     * Runs a panel shortcut and shows its new state on imageView, with the icons of the panel's
     * shortcut row. Settings that need the "modify system settings" grant open that grant's screen
     * instead when it is missing.
     */
    @JvmStatic
    fun runShortcutAction(service: VolumeAccessibilityService, audioManager: AudioManager, imageView: ImageView, shortcut: ModelShortcuts) {
        // Everything runs inside one try; if a step throws before the icon is set, the icon keeps
        // its previous look.
        try {
            // Names are matched exactly and case matters: "Mute Media volume" and "Mute alarm
            // volume" differ in capitals, and any unmatched name is treated as an app.
            when (shortcut.shortcutName) {
                "Open Volume Styles" -> startActivity(service, Intent(service, InitialSplashActivity::class.java))

                "Mute alarm volume" -> {
                    val alarm = AudioManager.STREAM_ALARM
                    // Above 3 counts as on: the level is remembered and the stream is set to its
                    // lowest. Example: level 6 is saved and lowered; the next tap finds the stream
                    // at 3 or less and restores 6.
                    if (audioManager.getStreamVolume(alarm) > 3) {
                        savedAlarmVolume = audioManager.getStreamVolume(alarm)
                        // getStreamMinVolume exists from API 28; before that 1 is used.
                        val lowest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) audioManager.getStreamMinVolume(alarm) else 1
                        // Flag 0 changes the level without showing the system volume UI or playing
                        // a sound.
                        audioManager.setStreamVolume(alarm, lowest, 0)
                    } else {
                        // A saved level of 3 or less, including the initial -1 before any mute,
                        // restores the maximum instead.
                        val level = if (savedAlarmVolume > 3) savedAlarmVolume else audioManager.getStreamMaxVolume(alarm)
                        audioManager.setStreamVolume(alarm, level, 0)
                    }
                    // The icon reads the level again after setting it, so it shows what the stream
                    // actually holds.
                    imageView.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            service,
                            if (audioManager.getStreamVolume(alarm) > 3) R.drawable.shortcut_clock_on else R.drawable.shortcut_clock_off
                        )
                    )
                }

                "Mute Media volume" -> {
                    // ADJUST_TOGGLE_MUTE flips the mute state, so two taps return to where they
                    // started; the icon is chosen from the level read afterwards.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, 0)
                    imageView.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            service,
                            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) R.drawable.shortcut_media_on else R.drawable.shortcut_media_off
                        )
                    )
                }

                "Mute notification volume" -> {
                    // Same toggle-then-read pattern as the media stream, on the notification
                    // stream.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_TOGGLE_MUTE, 0)
                    imageView.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            service,
                            if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) R.drawable.shortcut_notification_on else R.drawable.shortcut_notification_off
                        )
                    )
                }

                "Screenshot" -> {
                    // Taken a moment later, once the panel that ran the shortcut has hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // GLOBAL_ACTION_TAKE_SCREENSHOT exists from API 28; on older systems this
                        // shortcut does nothing and the icon is left alone. The action is posted
                        // to the main looper, so this call returns at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT)
                        }, 500)
                    }
                }

                "Toggle rotation" -> {
                    // Without the write-settings grant, Settings.System.putInt would throw; the
                    // grant screen opens instead, and the toggle and icon are skipped.
                    if (!CommonUtils.canWriteSettings(service)) {
                        openWriteSettings(service)
                        return
                    }
                    val resolver = service.contentResolver
                    // A missing setting reads as 0, so the first toggle turns auto-rotation on.
                    val rotation = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0)
                    // Only 1 counts as on; any other stored value is written back as 1.
                    Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, if (rotation == 1) 0 else 1)
                    // The icon is chosen from the value read before the change: 1 meant on, so
                    // after this tap it shows off.
                    imageView.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            service,
                            if (rotation == 1) R.drawable.shortcut_rotation_off else R.drawable.shortcut_rotation_on
                        )
                    )
                }

                "Flashlight" -> {
                    // The icon follows FlashControl.isTorchOn as read right after the toggle call.
                    FlashControl.toggleTorch(service)
                    imageView.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            service,
                            if (FlashControl.isTorchOn) R.drawable.shortcut_volume_flashlight_on else R.drawable.shortcut_volume_flashlight_off
                        )
                    )
                }

                "Toggle auto brightness" -> {
                    if (!CommonUtils.canWriteSettings(service)) {
                        openWriteSettings(service)
                        return
                    }
                    val resolver = service.contentResolver
                    val automatic = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                    // A missing setting reads as automatic, so that tap switches to manual.
                    val mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, automatic)
                    // Example: automatic becomes manual, and any other value becomes automatic;
                    // newMode then picks the icon without a second read.
                    val newMode = if (mode == automatic) Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL else automatic
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, newMode)
                    imageView.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            service,
                            if (newMode == automatic) R.drawable.shortcut_brightness_automatic else R.drawable.shortcut_brightness
                        )
                    )
                }

                "Open Sound Settings" -> startActivity(service, Intent(Settings.ACTION_SOUND_SETTINGS))

                "Device Settings" -> startActivity(service, Intent(Settings.ACTION_SETTINGS))

                else -> {
                    // Any other shortcut is an app picked by the user: open it.
                    val packageName = shortcut.packageName ?: return
                    // An app that is not installed or has no launcher entry gives null, and the
                    // tap does nothing.
                    val launchIntent = service.packageManager.getLaunchIntentForPackage(packageName) ?: return
                    startActivity(service, launchIntent)
                }
            }
        } catch (e: Exception) {
            // A shortcut the device refuses (a missing settings screen, no grant) is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Shows a shortcut's current state on imageView with the editor's icons (the same choice as
     * the shortcut row of the style preview). Any name not listed is an app shortcut, shown with
     * its app icon.
     */
    @JvmStatic
    fun setShortcutIcon(context: Context, audioManager: AudioManager, imageView: ImageView, shortcut: ModelShortcuts) {
        // When shortcutName is null, no icon is set.
        when (shortcut.shortcutName ?: return) {
            "Screenshot" -> imageView.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_screenshot))

            "Toggle auto brightness" -> {
                // A missing setting reads as automatic.
                val mode = Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                )
                // Automatic shows the auto icon; every other value shows the manual one.
                imageView.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) R.drawable.ic_round_brightness_auto else R.drawable.ic_brightness_manual
                    )
                )
            }

            "Toggle rotation" -> {
                // A missing rotation setting reads as 0 and shows the off icon.
                val rotation = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
                imageView.setImageDrawable(
                    CommonUtils.getDrawableFromRes(context, if (rotation == 1) R.drawable.ic_rotate else R.drawable.ic_rotate_off)
                )
            }

            "Open Sound Settings" -> imageView.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_sound3))

            "Open Volume Styles" -> imageView.setImageDrawable(context.resources.getDrawable(R.mipmap.ic_launcher, null))

            "Mute Media volume" -> imageView.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) R.drawable.ic_music_off else R.drawable.ic_music_note
                )
            )

            "Device Settings" -> imageView.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_settings))

            "Flashlight" -> imageView.setImageDrawable(
                CommonUtils.getDrawableFromRes(context, if (FlashControl.isTorchOn) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight)
            )

            "Mute notification volume" -> imageView.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) R.drawable.ic_round_notifications_active else R.drawable.ic_round_notifications_off
                )
            )

            // The alarm counts as on only above 3.
            "Mute alarm volume" -> imageView.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) > 3) R.drawable.ic_alarm_clock else R.drawable.ic_alarm_off
                )
            )

            else -> CommonUtils.loadAppIcon(imageView, shortcut.packageName!!, context)
        }
    }

    /**
     * Opens the write-settings grant page; the package: URI with this app's name points the system
     * at this app's entry rather than the full list.
     */
    private fun openWriteSettings(service: VolumeAccessibilityService) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + service.packageName))
        startActivity(service, intent)
    }

    private fun startActivity(service: VolumeAccessibilityService, intent: Intent) {
        // The service is not an activity, so the screen opens in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any ActivityNotFoundException from here lands in runShortcutAction's catch, since every
        // call to this method is inside that try.
        service.startActivity(intent)
    }
}
