package app.billing;

import adsdata.AdsHolder;

import textutil.AnimatorSetFactory;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers check whether a package is installed and whether a file exists under the app's
 * files directory. The class also holds static request lists and ad stores that are shared
 * process-wide.
 */
public abstract class PackageFileUtils {
    public static List completedRequests = new ArrayList<>();
    public static AdsHolder primaryAdStore;
    public static List pendingRequests = new ArrayList<>();
    public static AdsHolder secondaryAdStore;

    public static boolean isPackageInstalled(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        try {
            // Flags 0 asks for basic package info only. Any NameNotFoundException means not
            // installed, so the result is simply whether the lookup succeeded.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static boolean isFileDownloaded(Context context, String str, String str2) {
        // The path is filesDir/str2/str. For example, str2 "themes" and str "a.png" give
        // <filesDir>/themes/a.png. Only existence is checked, not size or content.
        if (!new File(context.getFilesDir().getAbsolutePath() + "/" + str2 + "/" + str).exists()) {
            System.out.println((Object) AnimatorSetFactory.concatenate("File ", str, " not exists, skipping download."));
            return false;
        }
        return true;
    }
}
