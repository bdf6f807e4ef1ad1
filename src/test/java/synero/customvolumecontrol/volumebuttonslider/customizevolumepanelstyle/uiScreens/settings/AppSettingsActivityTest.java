package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    @Test
    public void eachRowOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        ArrayList<String> opened = new ArrayList<>();
        for (int position = 0; position < 30; position++) {
            AppSettingsActivity screen = Robolectric.buildActivity(AppSettingsActivity.class,
                    new Intent(app, AppSettingsActivity.class)).setup().get();
            RecyclerView list = screen.getBinding().settingsList;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.measure(0, 0);
            list.layout(0, 0, 1080, 20000);
            if (position >= list.getAdapter().getItemCount()) break;
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) continue;
            row.itemView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                opened.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction());
            }
        }
        String all = opened.toString();
        for (String screen : new String[] {"LanguageActivity", "PreferencesSettingsActivity", "AddNewPanelsActivity",
                "AddShortcutActivity", "AllStylesActivity", "PurchasePremiumActivity", "ChooseThemeActivity", "WalkThroughActivity", "FAQsActivity", "UserFeedbackActivity", "AboutAppActivity", Intent.ACTION_CHOOSER}) {
            assertTrue(screen + " in " + all, all.contains(screen));
        }
    }
}
