/*
 * Drives VolumeAccessibilityService and its VolumePanelOverlay under Robolectric through key
 * events, slider touches, row clicks and shortcuts. Results are checked against the shadow
 * AudioManager, Settings.System, NotificationManager and the activities started. connect saves the
 * active panels through ConsentHelper, sets up the service and returns the static volumePanel it
 * publishes. showRow shows that panel and lays out its RecyclerView by hand so view holders exist,
 * and slide adds a down/up touch at a chosen height. Preferences written before connect shape the
 * overlay that is built, and both statics are cleared after each test.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.CompatHelper;
import app.volume.panel.PanelViewHolder;
import consent.ConsentHelper;
import overlay.VolumePanelOverlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

@RunWith(RobolectricTestRunner.class)
public class VolumeAccessibilityServiceTest {
    private VolumeAccessibilityService service;

    /**
     * Down time and event time are both now and the repeat count is 0, so each call looks like a
     * fresh press.
     */
    private static KeyEvent key(int action, int code) {
        return new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, code, 0);
    }

    /**
     * Advances the simulated clock and runs whatever falls due in that span. This is how delayed
     * hides, key repeats and animations are reached without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private VolumePanelOverlay connect(String... panelNames) {
        Context app = RuntimeEnvironment.getApplication();
        for (String name : panelNames) {
            // Panels are saved before the service is set up, so the overlay built on connect
            // already holds them.
            ConsentHelper.saveActivePanel(new ModelVolumePanels(name, name, true, 0), app);
        }
        service = Robolectric.setupService(VolumeAccessibilityService.class);
        // Called by hand, as the system would call it on binding. The static volumePanel is read
        // only after this call.
        service.onServiceConnected();
        return VolumeAccessibilityService.volumePanel;
    }

    private PanelViewHolder showRow(VolumePanelOverlay panel, int position) {
        panel.showVolumePanel(false, false);
        idle(500);
        RecyclerView rows = panel.binding.recyclerView;
        // A 2000×2000 AT_MOST measure and layout give the list room for its rows. Without them no
        // view holders exist, and findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 2000, 2000);
        // A second idle lets work posted after layout settle before the holder is looked up.
        idle(500);
        PanelViewHolder holder = (PanelViewHolder) rows.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus 20 ms of looper time, about two seconds, wait
        // for writes done off the test thread. Unlike MainLooper.waitFor it asserts nothing, so
        // callers check the result afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
    }

    private static void touch(View view, int action, float y) {
        // x is the view's horizontal centre, y comes from the caller, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private PanelViewHolder slide(String panelName, float fraction) {
        PanelViewHolder row = showRow(connect(panelName), 0);
        // fraction is measured down from the top of the bar, so 0.3 touches at 30% of its height.
        float y = row.seekBar.getHeight() * fraction;
        touch(row.seekBar, MotionEvent.ACTION_DOWN, y);
        touch(row.seekBar, MotionEvent.ACTION_UP, y);
        return row;
    }

    /**
     * Turns a 0–100 progress into stream steps by rounding. With progress 50 and max 15, 100/15 ≈
     * 6.67, and 50/6.67 = 7.5 rounds to 8.
     */
    private static int steps(int progress, int max) {
        return (int) Math.round(progress / (100.0 / max));
    }

    @After
    public void forgetPanel() {
        // Both fields are static on the service. Clearing them keeps one test's overlay and swipe
        // window out of the next test.
        VolumeAccessibilityService.volumePanel = null;
        VolumeAccessibilityService.swipeControls = null;
    }

    @Test
    public void volumeKeyShowsPanelInActiveStyle() {
        // as the preview screen applies a style
        Context context = RuntimeEnvironment.getApplication();
        // The style at index 7 of the full list is saved as the active shape before connect, so
        // the adapter must come up on position 7.
        String style = new com.google.gson.Gson().toJson(CompatHelper.createAllStyles(context).get(7));
        context.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE).edit().putString("Key_active_shape", style).apply();
        View root = connect("Music Volume").rootView;
        assertEquals(7, VolumeAccessibilityService.volumePanel.panelAdapter.panelPosition);
        assertEquals(View.GONE, root.getVisibility());
        // Returning true consumes the key, and the panel must stay gone until the looper runs.
        assertTrue(service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // The panel is checked only after 100 ms of looper time, which gives a posted show time to
        // run.
        idle(100);
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    @Test
    public void linesStyleRowsDrawTheLinesSliderInTheStyleColour() {
        Context context = RuntimeEnvironment.getApplication();
        ModelStyles lines = CompatHelper.createAllStyles(context).get(26);
        context.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE).edit().putString("Key_active_shape", new com.google.gson.Gson().toJson(lines)).apply();
        PanelViewHolder row = showRow(connect("Music Volume"), 0);
        // For this style the row holds no SeekBar at all. linesSlider takes its place, drawn in
        // the style's progress colour.
        assertNull(row.seekBar);
        assertEquals(lines.getColorProgress(), row.linesSlider.getSelectedColorLines());
    }

    @Test
    public void backAndHomePassThroughAndQuickSecondKeyIsDropped() {
        connect("Music Volume");
        // false hands back and home on to the system unchanged.
        assertFalse(service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // the first key only shows the panel; a second accepted key would then raise the level
        service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        service.onKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // The second press follows with no looper time in between, so it must be dropped and the
        // level stays at 5.
        service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        service.onKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        idle(100);
        assertEquals(View.VISIBLE, VolumeAccessibilityService.volumePanel.rootView.getVisibility());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void heldKeyRepeatsUntilReleased() {
        connect("Music Volume");
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // With the key still down, 400 ms of looper time must raise the level above 5 without any
        // further events.
        idle(400);
        int held = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(held > 5);
        service.onKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // After release, another 400 ms must leave the level where it was, which shows the repeat
        // has stopped.
        idle(400);
        assertEquals(held, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void servicePrefOffLetsKeysPass() {
        connect("Music Volume");
        // Switched off after connect, so the key handler has to read this preference when each key
        // arrives.
        service.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE).edit().putBoolean("KeyServicePref", false).apply();
        assertFalse(service.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        idle(100);
        assertEquals(View.GONE, VolumeAccessibilityService.volumePanel.rootView.getVisibility());
    }

    @Test
    public void musicSliderSetsVolumeByRounding() throws Exception {
        PanelViewHolder row = showRow(connect("Music Volume"), 0);
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        SeekBar bar = row.seekBar;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getHeight() / 2f);
        // Progress counts from the bottom of the bar. A touch at half height gives 100 - (int)(0.5
        // × 100) = 50.
        assertEquals(100 - (int) (bar.getHeight() / 2f * 100 / bar.getHeight()), bar.getProgress());
        // With a max of 15, progress 50 gives round(50 / 6.67) = 8 steps.
        int expected = (int) Math.round(bar.getProgress() / (100.0 / max));
        // The stream volume may land later than the touch, so it is polled rather than read at
        // once.
        waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == expected);
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void rowIconMutesAndUnmutes() {
        PanelViewHolder row = showRow(connect("Music Volume"), 0);
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // Each click on the row icon flips the music stream's mute state. Two clicks must return
        // it to unmuted.
        row.iconView.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        row.iconView.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void panelHidesAfterVisibilityTimeAndOnTapOutside() {
        service = null;
        VolumePanelOverlay panel = connect("Music Volume");
        // A visibility time of 3 seconds is set after connect and before the panel is shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE).edit().putInt("Key_Single_Ui_visibility_time", 3).apply();
        panel.showVolumePanel(false, true);
        // At 2.5 s the panel is still shown and by 4 s it is gone, so the hide falls between the
        // two.
        idle(2500);
        assertEquals(View.VISIBLE, panel.rootView.getVisibility());
        idle(1500);
        assertEquals(View.GONE, panel.rootView.getVisibility());

        panel.showVolumePanel(false, true);
        idle(500);
        // A down at y = 1 on the overlay's root must hide the panel within 500 ms of looper time.
        touch(panel.rootView, MotionEvent.ACTION_DOWN, 1f);
        idle(500);
        assertEquals(View.GONE, panel.rootView.getVisibility());
    }

    @Test
    public void swipeTriggerWindowOpensPanelOnFling() {
        // Set before connect, so the service adds its swipe window while it connects.
        RuntimeEnvironment.getApplication().getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE).edit().putBoolean("Key_open_controls_on_swipe", true).apply();
        VolumePanelOverlay panel = connect("Music Volume");
        android.view.WindowManager wm = (android.view.WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        // The trigger is the last window added to the window manager, and it must not be the
        // panel's own root.
        View trigger = windows.get(windows.size() - 1);
        assertTrue(trigger != panel.rootView);
        long t = SystemClock.uptimeMillis();
        // A right-to-left fling: x goes 300, 200, 100 within 40 ms while y drifts only 10.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 100f, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200f, 105f, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100f, 110f, 0);
        trigger.dispatchTouchEvent(down);
        trigger.dispatchTouchEvent(move);
        trigger.dispatchTouchEvent(up);
        idle(300);
        assertEquals(View.VISIBLE, panel.rootView.getVisibility());
    }

    @Test
    public void ringSliderNeedsDndAccess() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Ring starts at 1. Without notification-policy access, the slide must leave it there.
        audio.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
        slide("Ring Volume", 0.3f);
        idle(300);
        // Real time passes as well, so a write from another thread would have landed before the
        // check.
        Thread.sleep(200);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));

        // Once access is granted, the same slide must set the ring volume to the rounded step.
        shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        PanelViewHolder row = slide("Ring Volume", 0.3f);
        int expected = steps(row.seekBar.getProgress(), audio.getStreamMaxVolume(AudioManager.STREAM_RING));
        waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_RING) == expected);
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void alarmSliderStopsAtItsFloor() {
        PanelViewHolder row = slide("Alarm Volume", 0.95f);
        // A touch 95% down would give 100 - 95 = 5, yet the bar holds at 14, and the label shows
        // the same number.
        assertEquals(14, row.seekBar.getProgress());
        assertEquals("14%", row.valueText.getText().toString());
    }

    @Test
    public void brightnessSliderWritesSystemSetting() throws Exception {
        // a device always holds the brightness mode; 0 is manual
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness_mode", 0);
        PanelViewHolder row = slide("Brightness", 0.5f);
        // The range is CommonUtils' brightness maximum for this service. Progress maps onto it by
        // the same rounding as the volume streams.
        int expected = steps(row.seekBar.getProgress(), app.indexed.CommonUtils.INSTANCE.getBrightnessOn(service));
        waitFor(() -> android.provider.Settings.System.getInt(service.getContentResolver(), "screen_brightness", -1) == expected);
        assertEquals(expected, android.provider.Settings.System.getInt(service.getContentResolver(), "screen_brightness", -1));
    }

    @Test
    public void brightnessSliderLeavesAutomaticModeOn() {
        // automatic brightness is off only while the finger is down
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness_mode", 1);
        slide("Brightness", 0.5f);
        idle(300);
        // After the finger lifts, mode 1 must be back in place.
        assertEquals(1, android.provider.Settings.System.getInt(service.getContentResolver(), "screen_brightness_mode", -1));
    }

    @Test
    public void castSliderWithoutSessionDoesNothingHarmful() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Music starts at 4. With no cast session, the slide must neither hide the panel nor
        // change the music stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        slide("Cast Volume", 0.5f);
        Thread.sleep(200);
        idle(300);
        assertEquals(View.VISIBLE, VolumeAccessibilityService.volumePanel.rootView.getVisibility());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void arrowExpandsAndCollapsesRows() {
        VolumePanelOverlay panel = connect("Music Volume", "Ring Volume");
        PanelViewHolder first = showRow(panel, 0);
        RecyclerView rows = panel.binding.recyclerView;
        // Before expanding, only the first row shows; the second row exists but is gone.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.getVisibility());
        // Each click on previewImage flips isExpanded, and the second row follows it after 500 ms.
        first.previewImage.performClick();
        idle(500);
        assertTrue(panel.panelAdapter.isExpanded);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.getVisibility());
        first.previewImage.performClick();
        idle(500);
        assertFalse(panel.panelAdapter.isExpanded);
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.getVisibility());
    }

    @Test
    public void ringerButtonCyclesModeOrAsksForAccess() {
        Context app = RuntimeEnvironment.getApplication();
        VolumePanelOverlay panel = connect("Music Volume");
        panel.showVolumePanel(false, false);
        idle(300);
        panel.binding.ringerCard.performClick();
        // Without notification-policy access, a tap opens that access screen instead of changing
        // the ringer mode.
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", shadowOf((android.app.Application) app).getNextStartedActivity().getAction());

        shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // With access, taps cycle the ringer from normal to silent and back to normal.
        panel.binding.ringerCard.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        panel.binding.ringerCard.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /**
     * Uses the same manual measure and layout as showRow, here for the shortcut list. There is no
     * null check, so a missing holder throws when itemView is read.
     */
    private View shortcutRow(VolumePanelOverlay panel, int position) {
        panel.showVolumePanel(false, false);
        idle(500);
        RecyclerView list = panel.binding.shortcutList;
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, 2000);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shortcutsRunTheirActions() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.hardware.camera2.CameraManager cameras = (android.hardware.camera2.CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with a flash unit, so the flashlight shortcut has a torch to switch on.
        android.hardware.camera2.CameraCharacteristics back = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);
        // A launchable activity in another package, registered with a MAIN/LAUNCHER filter, for
        // the second shortcut to start.
        android.content.ComponentName maps = new android.content.ComponentName("com.example.maps", "com.example.maps.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, launcher);
        // Shortcuts are enabled before connect, and the test expects them at positions 0 and 1 in
        // the order they were enabled.
        helpers.ViewFinder.enableShortcut(new synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts("Flashlight", null, null, false), app);
        helpers.ViewFinder.enableShortcut(new synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts("Maps", "com.example.maps", null, true), app);
        VolumePanelOverlay panel = connect("Music Volume");

        shortcutRow(panel, 0).performClick();
        // The first shortcut must turn the torch on for camera "0".
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        shortcutRow(panel, 1).performClick();
        assertEquals(maps, shadowOf((android.app.Application) app).getNextStartedActivity().getComponent());
    }
}
