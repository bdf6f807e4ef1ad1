/*
 * Fills an about screen with the app version, the date of the package's last update, and click
 * handlers for five buttons. The view binding is built lazily on its first read in onCreate, and
 * every later read returns that same binding. Any exception thrown during setup is rethrown
 * unchanged through sneakyThrow, including the checked one from the package lookup.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.AboutAppViewFactory;
import app.ui.callbacks.AboutAppClickListener;

import android.os.Bundle;

import databinding.AboutAppBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import text.ProcessTagFormatter;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class AboutAppActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy binding = LazyKt.lazy(new AboutAppViewFactory(this, 0));
    public boolean isLoaded;

    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(((AboutAppBinding) this.binding.getValue()).root);
            // The version text is a string resource, then a space, then the fixed version number.
            String versionText = ProcessTagFormatter.concat(getResources().getString(2131951734), " 1.4.9");
            String updatedLabel = getResources().getString(2131952001);
            // lastUpdateTime is in milliseconds since the epoch, which is what the Date
            // constructor takes. The package lookup can throw a checked exception, and the catch
            // below passes it on.
            Date date = new Date(getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime);

            // The short month/day/two-digit-year pattern is rendered in the device's default
            // locale.
            String updatedDate = new SimpleDateFormat("M/d/yy", Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(updatedDate, "format(...)");
            String updatedText = updatedLabel + " " + updatedDate;

            AboutAppBinding aboutAppBinding = (AboutAppBinding) this.binding.getValue();
            aboutAppBinding.versionText.setText(versionText);
            aboutAppBinding.updatedText.setText(updatedText);
            AboutAppBinding aboutAppBinding2 = (AboutAppBinding) this.binding.getValue();
            // Every button gets the same listener class with its own index from 0 to 4, so one
            // listener type serves all five buttons.
            aboutAppBinding2.backButton.setOnClickListener(new AboutAppClickListener(this, 0));
            aboutAppBinding2.rateButton.setOnClickListener(new AboutAppClickListener(this, 1));
            aboutAppBinding2.shareButton.setOnClickListener(new AboutAppClickListener(this, 2));
            aboutAppBinding2.moreAppsButton.setOnClickListener(new AboutAppClickListener(this, 3));
            aboutAppBinding2.homeButton.setOnClickListener(new AboutAppClickListener(this, 4));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves exactly as it came in. The
        // RuntimeException return type only lets callers write throw, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
