/*
 * Holds a static cache map that is created when the class loads. The static block also formats a
 * tag from the process UID and PID.
 */
package app.review;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import text.ProcessTagFormatter;

public abstract class ReviewConstants {
    public static final HashMap cache;

    static {
        new HashSet<>(Arrays.asList("native", "unity"));
        cache = new HashMap();
        ProcessTagFormatter.format(Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] ").concat("PlayCoreVersion");
    }
}
