/*
 * A one-method callback interface that can be implemented by a lambda.
 */
package app.volume.listeners;

/**
 * Receives the level a user drags a lines slider or lines-and-rect panel to, on the slider's own
 * scale (0 to its max).
 */
public interface LevelListener {
    void onLevelChanged(int level);
}
