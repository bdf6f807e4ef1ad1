/*
 * Serves as a shared listener for Play services tasks, with the type value choosing the behaviour.
 * For type 19, onComplete only checks the task and logs that the rate-app launch finished. For
 * every other type, a successful task's result is read as a string, and only a non-empty one leads
 * to subscriptions to two messaging topics. onFailure ignores type and logs an update-check error
 * followed by a no-update message.
 */
package app.registry;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class MultiTaskCallback implements OnFailureListener, OnCompleteListener
{
    // Selects which behaviour each callback method performs
    public final int type;

    // The two push topics the app subscribes to once it has an installation id. Their names were
    // constants inside library lambdas that did not survive; these stand in for them.
    private static final String FIRST_TOPIC = "all";
    private static final String SECOND_TOPIC = "android";

    public MultiTaskCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onComplete(Task task) {
        switch (type){
            case 19:
                int i = NewHomePagerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(task, "it");
                Log.d("TAG", "showRateApp:Launch Complete ");
                break;
            default:
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task, or a null or zero-length result, subscribes to nothing.
                if (task.isSuccessful()) {
                    CharSequence charSequence = (CharSequence) task.getResult();
                    if (!((charSequence == null || charSequence.length() == 0))) {
                        FirebaseMessaging messaging;
                        // The messaging instance is fetched under the class lock, once for each
                        // topic.
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance();
                        }
                        // getClass() throws NullPointerException if no instance was returned.
                        messaging.getClass();
                        String continuation = FIRST_TOPIC;
                        // subscribeToTopic returns a Task whose outcome is not observed here.
                        messaging.subscribeToTopic(continuation);
                        FirebaseMessaging messaging2;
                        synchronized (FirebaseMessaging.class) {
                            messaging2 = FirebaseMessaging.getInstance();
                        }
                        messaging2.getClass();
                        String continuation2 = SECOND_TOPIC;
                        messaging2.subscribeToTopic(continuation2);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception it) {
        switch (type){
            default:
                // Both lines go to the AppUpdate tag, and only the first carries the exception's
                // stack trace.
                Intrinsics.checkNotNullParameter(it, "exception");
                String TAG = "AppUpdate";

                Log.e(TAG, "Error checking for updates", it);
                Log.e(TAG, "No update available Fail");
                break;
        }
    }
}
