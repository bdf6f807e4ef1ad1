/*
 * One-method contract that lets key-handling code hand a volume direction to the service.
 */
package sensor

/**
 * What the accessibility service offers the key plumbing: a volume key press, true for up and
 * false for down.
 */
interface VolumeServiceCallback {
    fun handleVolumeKey(key: Boolean)
}
