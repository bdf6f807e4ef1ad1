/*
 * Reads the accelerometer to decide between portrait and landscape, judging by which axis gravity
 * mostly pulls along. When that decision flips while any registered service is still alive, it
 * removes the shared panel. Services are held through weak references, so the list never keeps a
 * destroyed service in memory. The companion's instance field holds one registry that callers
 * share.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference
import kotlin.math.abs
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

/**
 * One accelerometer listener shared by the running service instances, which register themselves
 * in references. The service starts the sensor with its first reference and stops it when the
 * last one is gone. When the device is turned between portrait and landscape the panel window is
 * taken down, so the next volume key builds it for the new screen width.
 */
class SensorRegistry(context: Context) {
    val references: MutableList<WeakReference<VolumeAccessibilityService>> = ArrayList()
    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null until the first clear tilt, so the first reading only records an orientation and never
     * removes the panel.
     */
    private var landscape: Boolean? = null

    val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }
            // Absolute values ignore which way the phone is turned. For example, x 9.5 and y 1.0
            // reads as landscape, and x 0.5 and y 9.6 reads as portrait.
            val x = abs(event.values[0])
            val y = abs(event.values[1])
            // Only a clear tilt counts, so a phone lying flat keeps its last orientation.
            if (abs(x - y) < 3f) {
                // For example, x 6 and y 7 differ by only 1, which is below 3, so the reading is
                // dropped and landscape keeps its value.
                return
            }
            val nowLandscape = x > y
            val previous = landscape
            landscape = nowLandscape
            // Removal needs two things: a change from a known orientation, and at least one
            // reference whose service has not been collected. Cleared references stay in the list
            // but no longer count.
            if (previous != null && previous != nowLandscape && references.any { it.get() != null }) {
                VolumeAccessibilityService.volumePanel?.removeViewSafely()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    /** The reference that holds this service, or null when it is not registered. */
    fun findReference(service: VolumeAccessibilityService): WeakReference<VolumeAccessibilityService>? {
        // Compares by identity, so only the very same service object matches. A reference that has
        // already been cleared never matches.
        return references.firstOrNull { it.get() === service }
    }

    companion object {
        var instance: SensorRegistry? = null
    }
}
