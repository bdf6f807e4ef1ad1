/*
 * Turns hardware key presses into custom volume handling while the "KeyServicePref" flag is true,
 * and lets back, home, app-switch and keycode 312 pass through. onServiceConnected sets the flag
 * and builds the volume controller, audio-device callback, panel overlay, optional swipe overlay,
 * configuration receiver and sensor-registry entry. onDestroy clears the flag and undoes the
 * receiver, registry and panel steps. Key-down events go to KeyEventAsyncTask while this thread
 * blocks on a lock, and handleVolumeKey debounces callbacks before launching main-thread panel
 * updates.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services

import app.compat.CompatHelper
import app.indexed.CommonUtils
import app.volume.VolumeControl
import app.volume.platform.ApiCompatHelper
import sensor.ScreenStateReceiver
import sensor.SensorRegistry
import sensor.VolumeServiceCallback
import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shortcut.AddShortcutBinding
import overlay.StateUpdateCoroutine
import overlay.VolumeOverlayWindow
import overlay.VolumePanelOverlay
import service.background.KeyEventAsyncTask
import service.background.ServiceEventHandler
import service.background.ServiceRestartJob

class VolumeAccessibilityService : AccessibilityService(), VolumeServiceCallback {
    private val audioDeviceCallback: ServiceEventHandler = ServiceEventHandler(this)
    lateinit var volumeController: VolumeControl
    /**
     * Not read or written in this class, but internal so other code in the module can use it.
     */
    internal var volumeChangePending: Boolean = false
    /**
     * Reset to false at the start of every onKeyEvent call.
     */
    internal var keyHandled: Boolean = false
    /**
     * Starts at 0, so the first handleVolumeKey call always passes the debounce check.
     */
    private var lastEventTime: Long = 0L // Stores the time of the last event handled

    private val screenReceiver: ScreenStateReceiver = ScreenStateReceiver(0)
    // Debounce time to prevent rapid events
    private val debounceMillis = 200L
    /**
     * Cancelled at the start of every onKeyEvent call; this class never assigns it, so it stays
     * null unless other code sets it.
     */
    internal var scope: Job? = null

    /**
     * Debounce is measured from the last handled call, because skipped calls leave lastEventTime
     * alone: calls at 1000, 1150 and 1200 ms run, skip (150 < 200), then run (200 is not below
     * 200).
     */
    override fun handleVolumeKey(key: Boolean) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEventTime < debounceMillis) {
            return // Skip quick successive events
        }
        lastEventTime = currentTime // Update last handled time
        val volumePopDispatcher = Dispatchers.Main
        // The panel update runs only when a panel exists, but the restart job below is launched
        // either way.
        volumePanel?.let {
            try { // Launch coroutine on the main dispatcher
                CoroutineScope(volumePopDispatcher).launch(
                    block = StateUpdateCoroutine(it, key, null) as suspend CoroutineScope.() -> Unit
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val serviceViewDispatcher = Dispatchers.Main

        // Unlike the panel launch above, this launch is not wrapped in a try.
        CoroutineScope(serviceViewDispatcher).launch(
            block = ServiceRestartJob(this@VolumeAccessibilityService)
        )
    }

    /**
     * Static holders, so the overlays are reached through the class, and a reconnect replaces the
     * panel and swipe instances.
     */
    companion object {
        @JvmField
        var volumePanel: VolumePanelOverlay? = null
        @JvmField
        var swipeControls: VolumeOverlayWindow? = null
        @JvmField
        var overlayController: AddShortcutBinding? = null
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // No implementation needed
    }

    override fun onInterrupt() {
        // Handle interruption if needed
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Set the preference to indicate the service is disabled
            CompatHelper.prefs = getSharedPreferences("KEY_UI_PREF_NAME", MODE_PRIVATE)
            CompatHelper.prefs?.edit()?.putBoolean("KeyServicePref", false)?.apply()
            // All teardown shares one try, so an exception here skips the registry cleanup and
            // panel removal below.
            unregisterReceiver(screenReceiver)
            // Creates the registry if needed so the removal logic always has an instance to work
            // on.
            if (SensorRegistry.instance == null) {
                SensorRegistry.instance = SensorRegistry(this)
            }
            SensorRegistry.instance?.let { registry ->
                val reference = registry.findReference(this)
                if (reference != null) {
                    registry.references.remove(reference)
                }
                // Stop sensor updates once no reference is left
                if (registry.references.size == 0) {
                    registry.sensorManager.unregisterListener(registry.listener)
                }
            }
            volumePanel?.removeViewFromWindow()
        } catch (e: Exception) {
            Log.d("TAG", "onDestroy:Accessibility Service ${e.message}")
        }

    }

    /**
     * Returns true to consume the key; navigation keys return super's result, and the disabled and
     * exception paths return false.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        try {
            keyHandled = false
            scope?.cancel()

            CompatHelper.prefs = getSharedPreferences("KEY_UI_PREF_NAME", MODE_PRIVATE)
            if (CompatHelper.prefs?.getBoolean("KeyServicePref", false) == true) {
                if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_HOME || event.keyCode == KeyEvent.KEYCODE_APP_SWITCH || event.keyCode == 312) {
                    keyHandled = false
                    scope?.cancel()
                    if(volumePanel?.isShowing == false ){
                        volumePanel?.animateHide()}
                    return super.onKeyEvent(event)
                } else {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        //calling async task to handle specific keys and waiting until it signals the lock
                        val lock = Object()
                        val task = KeyEventAsyncTask(this, lock)
                        synchronized(lock) {
                            try {
                                task.execute(event)
                                lock.wait()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Key-up and other actions also return true, so they are consumed without
                    // starting a task.
                    return true
                }
            } else {
                super.onKeyEvent(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.onKeyEvent(event)
        }
        return false
    }

    override fun onServiceConnected() { super.onServiceConnected()
        // Set the preference to indicate the service is enabled
        CompatHelper.prefs = getSharedPreferences("KEY_UI_PREF_NAME", MODE_PRIVATE)
        // Set before the try, so the flag is true even if the setup below throws.
        CompatHelper.prefs?.edit()?.putBoolean("KeyServicePref", true)?.apply()
        try{
                // Initialize overlayController only once
                if (CommonUtils.isNotificationListenerEnabled(this) && overlayController == null) {
                    overlayController = AddShortcutBinding(this)
                }
                // Initialize AudioDeviceCallback to detect audio device changes
                volumeController  = VolumeControl(this)
                // Falls back to the system AudioManager when VolumeControl leaves extra unset.
                if (volumeController.extra == null) {
                    volumeController.extra = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                }
                // The no-argument Handler binds to the calling thread's Looper, so device
                // callbacks arrive on that thread.
                volumeController.getAudioManager()?.registerAudioDeviceCallback(audioDeviceCallback, Handler())

                // Initialize VolumePanel
                volumePanel = VolumePanelOverlay(
                    this, volumeController ,
                    this
                )
                volumePanel?.addViewToWindow()

                // Initialize SwipeControls
                swipeControls = VolumeOverlayWindow(this)

                // Add SwipeControls view based on the settings preference
                CommonUtils.settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", MODE_PRIVATE)
                // The swipe overlay object is always created, but its view is added only when this
                // setting is true.
                if (CommonUtils.settingsPrefs?.getBoolean("Key_open_controls_on_swipe", false) == true) {
                    swipeControls?.addOrUpdateView()
                }
                // Listen for configuration changes
                val intentFilter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
                // On API 33 and later registration goes through ApiCompatHelper; older versions
                // use the plain registerReceiver call.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ApiCompatHelper.registerAccessibilityReceiver(this,screenReceiver,intentFilter)} else{
                    registerReceiver(screenReceiver, intentFilter)}
                if (SensorRegistry.instance == null) {
                    SensorRegistry.instance = SensorRegistry(this)
                }
                SensorRegistry.instance?.let { registry ->
                    val reference = registry.findReference(this)
                    // Avoids adding a duplicate weak reference when the same service connects
                    // again.
                    if (reference == null) {
                        registry.references.add(WeakReference(this))
                    }
                    // Start accelerometer updates with the first reference
                    if (registry.references.size == 1) {
                        registry.sensorManager.registerListener(
                            registry.listener,
                            registry.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
}
