/*
 * Handles the feedback screen's clicks, with the behavior picked by an action code fixed at
 * construction. Action 0 validates the typed message and builds a subject and a body with device
 * details. It then sends both, plus the activity's selected image URIs, in a mail intent that
 * tries Gmail first and falls back to a chooser. Action 1 opens the gallery when the activity's
 * permission is already granted, and otherwise requests it through the activity's permission
 * launcher. Any other code finishes the activity. All state read or changed lives on the
 * UserFeedbackActivity passed in.
 */
package app.feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.volume.panel.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;

public final class FeedbackClickListener2 implements View.OnClickListener {
    public final int action;
    public final UserFeedbackActivity activity;

    public FeedbackClickListener2(UserFeedbackActivity userFeedbackActivity, int action) {
        this.action = action;
        this.activity = userFeedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        UserFeedbackActivity userFeedbackActivity = this.activity;
        switch (this.action) {
            case 0:
                EditText editText = userFeedbackActivity.feedbackEt;
                if (editText != null) {
                    String feedback = editText.getText().toString();
                    // Emptiness is tested before length, so an empty field gets enter_valid_msg
                    // rather than the length error. The text is not trimmed, so three spaces count
                    // as a 3-character message.
                    if (feedback.length() == 0) {
                        TextView textView = userFeedbackActivity.feedbackEt;
                        if (textView != null) {
                            textView.setError(userFeedbackActivity.getString(R.string.enter_valid_msg));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackEt");
                            throw null;
                        }
                    } else if (feedback.length() < 40) {
                        TextView textView = userFeedbackActivity.feedbackEt;
                        if (textView != null) {
                            textView.setError(userFeedbackActivity.getString(R.string.msg_length_error));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackEt");
                            throw null;
                        }
                    } else {
                        View sendButton = userFeedbackActivity.sendBtn;
                        if (sendButton != null) {
                            // The button is made unclickable before the intent is built, so
                            // repeated taps cannot start a second send.
                            sendButton.setClickable(false);
                            try {
                                String appName = userFeedbackActivity.getString(R.string.app_name);
                                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                                // Version name and code are fixed values here, so the subject
                                // reads "<app_description> from <app_name>, version name 1.4.9
                                // version 49".
                                Integer versionCode = 49;
                                String model = Build.MODEL;
                                // Null build fields become empty strings, because appending a null
                                // String to a StringBuilder would write the text null into the
                                // device line.
                                if (model == null) {
                                    model = "";
                                }
                                String manufacturer = Build.MANUFACTURER;
                                if (manufacturer == null) {
                                    manufacturer = "";
                                }
                                String release = Build.VERSION.RELEASE;
                                if (release == null) {
                                    release = "";
                                }
                                String subject = userFeedbackActivity.getString(R.string.app_description) + " from " + appName + ", version name " + "1.4.9" + " version " + versionCode;
                                // Body layout: "Device: <manufacturer>(<model>), Android:
                                // <release> ", a newline, "Message:", a newline, then the user's
                                // text unchanged.
                                StringBuilder sb = new StringBuilder("Device: ");
                                sb.append(manufacturer);
                                sb.append("(");
                                sb.append(model);
                                sb.append("), Android: ");
                                sb.append(release);
                                sb.append(" \n");
                                sb.append("Message:\n");
                                sb.append(feedback);
                                String finalMessage = sb.toString();
                                StringBuilder subjectLog = new StringBuilder("subject: ");
                                subjectLog.append(subject);
                                String tag = "B_Gmail";
                                // Subject and body, including the user's message, are written to
                                // the debug log under the tag B_Gmail.
                                Log.d(tag, subjectLog.toString());
                                StringBuilder messageLog = new StringBuilder("finalMessage: ");
                                messageLog.append(finalMessage);
                                Log.d(tag, messageLog.toString());
                                Intent intent = new Intent();
                                // SEND_MULTIPLE is used because the STREAM extra below carries an
                                // ArrayList of image URIs rather than a single one.
                                intent.setAction("android.intent.action.SEND_MULTIPLE");
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{userFeedbackActivity.feedbackEmail});
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                                intent.setPackage("com.google.android.gm");
                                intent.putExtra("android.intent.extra.TEXT", finalMessage);
                                intent.setType("message/rfc822");
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", userFeedbackActivity.selectedImages);
                                try {
                                    // The activity finishes only when the Gmail intent starts; on
                                    // the chooser path below it stays open.
                                    userFeedbackActivity.startActivity(intent);
                                    userFeedbackActivity.finish();
                                } catch (ActivityNotFoundException e) {
                                    // Gmail is not installed: let the user pick another mail app
                                    intent.setPackage(null);
                                    userFeedbackActivity.startActivity(Intent.createChooser(intent, userFeedbackActivity.getString(R.string.choose_mail)));
                                }
                            } catch (Exception ex) {
                                // Any exception while building or sending, including one from the
                                // chooser fallback, ends in a short toast instead of a crash.
                                Toast.makeText(userFeedbackActivity, userFeedbackActivity.getString(R.string.something_went_wrong), 0).show();
                            }
                            Looper myLooper = Looper.myLooper();
                            // Looper.myLooper() is non-null only on a thread that has a looper;
                            // click callbacks run on the main thread, which has one.
                            Intrinsics.checkNotNull(myLooper);
                            // This is posted after 1000 ms on every send path, whether the intent
                            // started, fell back to the chooser or threw.
                            new Handler(myLooper).postDelayed(new DispatchRunnable(userFeedbackActivity, 12), 1000);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackEt");
                    throw null;
                }
            case 1:
                String permission = userFeedbackActivity.permission;
                // A result of 0 is PackageManager.PERMISSION_GRANTED. The flag is recorded on the
                // activity before the gallery opens.
                if (ContextCompat.checkSelfPermission(userFeedbackActivity, permission) == 0) {
                    userFeedbackActivity.permissionGranted = true;
                    userFeedbackActivity.openGallery();
                    return;
                }
                // Without the permission, the gallery is not opened here; the request goes through
                // the activity's launcher, and its registered callback receives the outcome.
                userFeedbackActivity.permissionLauncher.launch(permission);
                return;
            default:
                userFeedbackActivity.finish();
                return;
        }
    }
}
