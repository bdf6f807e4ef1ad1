/*
 * A singleton that toggles the torch of the first camera that reports a flash unit. The first
 * toggle registers a torch callback on the main looper, which keeps isTorchOn in step with that
 * camera. The flag is also set directly after each setTorchMode call, so it is correct before the
 * callback arrives.
 */
package app.volume.flash

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

/**
 * The flashlight shortcut: the torch of the first camera that has a flash unit. isTorchOn follows
 * the torch, also when another app switches it, once the torch has been used from the panel.
 */
object FlashControl {
    @JvmField
    var isTorchOn = false
    private var torchCallback: CameraManager.TorchCallback? = null

    @JvmStatic
    fun toggleTorch(context: Context) {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // With no camera that has a flash unit, firstOrNull gives null and the elvis operator
        // returns early, leaving the flag and the callback untouched.
        val cameraId = cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        } ?: return
        // The callback is registered once for the lifetime of the object. It compares against the
        // cameraId captured at that first registration.
        if (torchCallback == null) {
            val callback = object : CameraManager.TorchCallback() {
                override fun onTorchModeChanged(id: String, enabled: Boolean) {
                    if (id == cameraId) {
                        isTorchOn = enabled
                    }
                }
            }
            // The Handler on the main looper makes the callback run on the main thread.
            cameraManager.registerTorchCallback(callback, Handler(Looper.getMainLooper()))
            torchCallback = callback
        }
        // The toggle works from the cached flag. The flag starts as false, so the first call turns
        // the torch on. If setTorchMode throws, the exception propagates and the flag keeps its
        // old value.
        val turnOn = !isTorchOn
        cameraManager.setTorchMode(cameraId, turnOn)
        isTorchOn = turnOn
    }
}
