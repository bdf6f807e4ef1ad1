/*
 * Polls a condition for the tests. Between checks it sleeps 10 ms on the real clock so background
 * threads can post their results, then runs whatever the main looper has due.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Tests' wait for work that the app's background threads post to the main looper. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper's due tasks until the condition holds (ten seconds at most), then asserts it. */
    public static void waitFor(BooleanSupplier condition) {
        // 1000 rounds of 10 ms give the ten seconds. The final assert reports a condition that
        // never became true.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
