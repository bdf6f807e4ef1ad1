package app.ads2;

/**
 * Single-method callback that receives one boolean result.
 */
public interface ConfigCallback {
    void onResult(boolean result);
}
