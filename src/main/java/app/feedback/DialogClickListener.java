/*
 * Dispatches a dialog button press on its mode code: only mode 0 acts, sending a
 * UserFeedbackActivity target to the platform's app-details screen, and other modes ignore the
 * press.
 */
package app.feedback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Opens this app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Mode 0 requires the target to be a UserFeedbackActivity; any other object makes
                // this cast throw ClassCastException.
                UserFeedbackActivity userFeedbackActivity = (UserFeedbackActivity) obj;
                intent.setData(Uri.fromParts("package", userFeedbackActivity.getPackageName(), null));
                userFeedbackActivity.startActivity(intent);
                return;
        }
    }
}
