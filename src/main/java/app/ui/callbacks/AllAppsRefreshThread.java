/*
 * A background thread whose only work is to post DispatchRunnable kind 8 for the all-apps activity
 * onto that activity's UI thread.
 */
package app.ui.callbacks;

import app.volume.panel.DispatchRunnable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity;

public final class AllAppsRefreshThread extends Thread {
    public final AllAppsActivity activity;

    public AllAppsRefreshThread(AllAppsActivity allAppsActivity) {
        this.activity = allAppsActivity;
    }

    @Override
    public final void run() {
        AllAppsActivity allAppsActivity = this.activity;
        // runOnUiThread only hands the runnable over, so the thread ends as soon as it has posted
        // the work.
        allAppsActivity.runOnUiThread(new DispatchRunnable(allAppsActivity, 8));
    }
}
