/*
 * Exercises AddNewPanelsActivity's panel switches and checks what ConsentHelper stores as the
 * active panels. Before each test the default network is marked inactive, ConsentHelper is
 * initialized and the activity is built, followed by a second of looper time. tap lays out the
 * list, finds the row by name in the screen's panelList and clicks its switch, and stored reads
 * back the saved names in order. The tests cover switching panels on and off, reordering by drag,
 * and the permission screens opened for the cast and brightness rows.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.volume.panel.PanelViewHolder3;
import consent.ConsentHelper;
import dragdrop.DragDropCallback;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

@RunWith(RobolectricTestRunner.class)
public class AddNewPanelsActivityTest {
    private Application app;
    private AddNewPanelsActivity screen;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        ConsentHelper.initialize(app);
        screen = Robolectric.buildActivity(AddNewPanelsActivity.class, new Intent(app, AddNewPanelsActivity.class)).setup().get();
        // A second of looper time lets work the screen posted during setup run before any row is
        // tapped.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int row(String name) {
        // Rows are found by name, so positions follow panelList even after a drag has moved them.
        for (int i = 0; i < screen.panelList.size(); i++) {
            if (name.equals(screen.panelList.get(i).getPanelName())) return i;
        }
        // An unknown name fails the test, with that name as the message.
        throw new AssertionError(name);
    }

    private void tap(String name) {
        RecyclerView list = screen.getBinding().recyclerView;
        // measure(0, 0) passes unspecified specs. The 1080×4000 layout is tall enough to bind
        // every row, so the holder is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        PanelViewHolder3 holder = (PanelViewHolder3) list.findViewHolderForAdapterPosition(row(name));
        holder.getBinding().panelSwitch.performClick();
        // The switch's effects may be posted, so the looper runs before the stored list is read.
        idle();
    }

    private ArrayList<String> stored() {
        ArrayList<String> names = new ArrayList<>();
        for (ModelVolumePanels p : ConsentHelper.getActivePanels(app)) names.add(p.getPanelName());
        return names;
    }

    @Test
    public void switchesAddAndRemovePanelsAndTheLastComesBack() {
        // On open, music is the only active panel and sits first, with the row named Disabled
        // right after it.
        assertEquals("Music Volume", screen.panelList.get(0).getPanelName());
        assertEquals("Disabled", screen.panelList.get(1).getPanelName());
        tap("Alarm Volume");
        // Switching alarm on adds it to music, giving two stored panels.
        assertEquals(2, stored().size());
        assertTrue(stored().contains("Alarm Volume"));
        tap("Music Volume");
        // Switching music off leaves alarm alone in the stored list.
        assertEquals("[Alarm Volume]", stored().toString());
        tap("Alarm Volume");
        // removing the last panel stores the call panel in its place (no notification-policy access)
        assertEquals("[Call Volume]", stored().toString());
    }

    @Test
    public void dragThenToggleStoresTheOnScreenOrder() {
        tap("Alarm Volume");
        RecyclerView list = screen.getBinding().recyclerView;
        // the user drags the alarm row above the music row
        new DragDropCallback((app.volume.panel.PanelsAdapter) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(row("Alarm Volume")), list.findViewHolderForAdapterPosition(row("Music Volume")));
        tap("Call Volume");
        assertEquals("[Alarm Volume, Call Volume, Music Volume]", stored().toString());
    }

    @Test
    public void castWithoutListenerAccessAsksForIt() {
        tap("Cast Volume");
        // Without listener access, the switch first shows a disclosure dialog. Its OK button then
        // opens the listener settings.
        Dialog disclosure = ShadowDialog.getLatestDialog();
        assertTrue(disclosure.isShowing());
        disclosure.findViewById(R.id.tvOkButton).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void brightnessWithoutWriteSettingsOpensThatPermissionScreen() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap("Brightness");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next.getAction());
        // Brightness must not be stored while that permission is missing.
        assertTrue(!stored().contains("Brightness"));
    }
}
