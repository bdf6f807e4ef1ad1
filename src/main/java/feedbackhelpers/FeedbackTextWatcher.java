/*
 * Clears an error shown on the feedback field as soon as its text is edited. UserFeedbackActivity
 * hands itself in, and afterTextChanged reads the activity's feedbackEt on every edit rather than
 * keeping its own reference to the field.
 */
package feedbackhelpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;

/**
 * Watches the feedback text of UserFeedbackActivity (kind 0, the only kind built). Once the text
 * changes, the error that the send button put on the field (empty or shorter than 40 characters)
 * is taken away; the send button checks the text again on the next tap.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final UserFeedbackActivity activity;
    public final int kind;

    public FeedbackTextWatcher(UserFeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        EditText feedbackText = this.activity.feedbackEt;
        // feedbackEt is read fresh and null-checked on each edit. setError(null) runs only while
        // an error is showing, so ordinary typing with no error set changes nothing.
        if (feedbackText != null && feedbackText.getError() != null) {
            feedbackText.setError(null);
        }
    }
}
