package app.volume

import android.media.AudioManager
import android.os.Vibrator
import app.indexed.CommonUtils
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

class VolumeControl {
    // Which role this instance plays; set by the constructors
    @JvmField
    val kind: Int
    @JvmField
    var number: Int = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var extra: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(service: VolumeAccessibilityService) {
        kind = 1
        first = service
        number = 255
        val brightness = CommonUtils.getBrightnessOn(service)
        number = brightness
    }

    fun getAudioManager(): AudioManager? {
        return extra as AudioManager?
    }

    /**
     * Throws NullPointerException when extra holds no AudioManager, because of the !!.
     */
    fun getMaxVolume(stream: Int): Int {
        val audio: AudioManager? = extra as AudioManager?
        return audio?.getStreamMaxVolume(stream)!!
    }

    /**
     * Same as getMaxVolume: throws when extra holds no AudioManager.
     */
    fun getVolume(stream: Int): Int {
        val audio: AudioManager? = extra as AudioManager?
        return audio?.getStreamVolume(stream)!!
    }

    fun isMuted(stream: Int): Boolean {
        return (extra as AudioManager?)?.isStreamMute(stream) == true
    }

    fun lowerVolume(stream: Int) {
        val audio: AudioManager? = extra as AudioManager?
        // -100 is AudioManager.ADJUST_MUTE
        audio?.adjustStreamVolume(stream, -100, 0)
    }

    /**
     * Direction -1 is AudioManager.ADJUST_LOWER. The sound preference defaults to on when the key
     * is absent.
     */
    fun lowerVolumeWithSound(stream: Int) {
        val service = first as VolumeAccessibilityService
        val sharedPreferences = service.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
        // Side effect: the shared settings handle is refreshed on every call.
        CommonUtils.settingsPrefs = sharedPreferences
        // 4 plays a sound, 8 removes sound and vibration
        var value = 8
        if (sharedPreferences != null && sharedPreferences.getBoolean("Key_play_sound", true)) {
            value = 4
        }
        val audio: AudioManager? = extra as AudioManager?
        audio?.adjustStreamVolume(stream, -1, value)
    }

    fun raiseVolume(stream: Int) {
        val audio: AudioManager? = extra as AudioManager?
        // 100 is AudioManager.ADJUST_UNMUTE
        audio?.adjustStreamVolume(stream, 100, 0)
    }

    /**
     * Direction 1 is AudioManager.ADJUST_RAISE. Mode 0 is Context.MODE_PRIVATE.
     */
    fun raiseVolumeWithSound(stream: Int) {
        val service = first as VolumeAccessibilityService
        val sharedPreferences = service.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
        CommonUtils.settingsPrefs = sharedPreferences
        // 4 plays a sound, 8 removes sound and vibration
        var value = 8
        if (sharedPreferences != null && sharedPreferences.getBoolean("Key_play_sound", true)) {
            value = 4
        }
        val audio: AudioManager? = extra as AudioManager?
        audio?.adjustStreamVolume(stream, 1, value)
        // Read after the adjustment, so a press that lands on the top step vibrates, and so does
        // any press made while already at max.
        val maxVolume = this.getMaxVolume(stream)
        val volume = this.getVolume(stream)
        if (maxVolume == volume) {
            val systemService = service.getSystemService("vibrator")
            val vibratorService = systemService as Vibrator
            val sharedPreferences = service.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
            CommonUtils.settingsPrefs = sharedPreferences
            // Vibrates for 100 ms only when the preference (default true) allows it and the device
            // has a vibrator.
            if (sharedPreferences != null && sharedPreferences.getBoolean("Key_vibrate_on_max", true) && vibratorService.hasVibrator()) {
                vibratorService.vibrate(100)
            }
        }
    }

    fun setVolume(stream: Int, value: Int) {
        val audio: AudioManager? = extra as AudioManager?
        audio?.setStreamVolume(stream, value, 0)
    }

    /**
     * Kind 4 rendered an HTTP status line and kind 2 a JSON path; those roles (with the complex
     * colour, snapshot and memo roles) were library code that R8 merged into this class, were never
     * built by the app, and are removed.
     */
    public override fun toString(): String {
        when (kind) {
            else -> return super.toString()
        }
    }
}
