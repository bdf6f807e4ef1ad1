package app.registry;

import component.AppThemeBinding;

import factory.ComponentFactory;

import handler.ComponentHandler;

import priority.PriorityMapper;

import executor.ExecutorNoOp;

import task.TaskArgs;
import task.TaskListener;
import task.TaskResult;

import checks.Intrinsics;

import event.EventData;

import encoder.EventEncoder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.ub;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;

import state.EventBuilderState;

import monitor.ComponentListener;
import monitor.ComponentMonitor;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import callback.TaskCallback;

import mapping.Mapper;

import messaging.MessagingState;

import core.CoreApp;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

import builder.EventBuilder;

/**
 * A single class that serves many callback interfaces. The type given at construction picks the
 * branch in each method, and any type a method does not list falls to its default branch.
 */
public final class MultiTaskCallback implements ComponentHandler, ComponentFactory, ComponentListener, TaskListener, OnFailureListener, OnCompleteListener, TaskCallback, ub.b_2, Mapper
{
    // Selects which behaviour each callback method performs
    public final int type;

    public MultiTaskCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onMonitor(ComponentMonitor monitor) {

    }

    @Override
    public final Object create(AppThemeBinding container) {
        // Only 0, 3 to 6, 25 and 26 are listed. Every other type, including those meant for other
        // interfaces, falls to TransportRegistrar.a.
        switch (type) {
            case 0:
                return AbtRegistrar.a(container);
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();

            case 6:
                return ExecutorNoOp.INSTANCE;
            case 25:
                return TransportRegistrar.c(container);
            case 26:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public void a(Object obj) {
        tr.d((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public final Object apply(Object input) {

        switch (type) {
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                // The join keeps only contexts that have at least one event, and distinct drops
                // the duplicate rows it produces. Column 0 is selected but never read.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        final EventBuilderState builder = EventBuilder.newBuilder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapper.fromInt(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with flags 0
                        // (Base64.DEFAULT). A null column stays null.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if building an entry throws.
                    cursor.close();
                }
            }
            case 20: {
                EventData event = (EventData) input ;
                // The encoded event is returned as UTF-8 bytes.
                return EventEncoder.instance.encode(event).getBytes(Charset.forName("UTF-8"));
            }
            default:
                return com.applovin.impl.sdk.ad.b_2.C((tl) input);

        }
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
                // Work continues only for a successful task whose result is a non-empty string.
                // The instance is fetched under the class lock each time before a continuation is
                // chained onto h.
                if (task.isSuccessful()) {
                    CharSequence charSequence = (CharSequence) task.getResult();
                    if (!((charSequence == null || charSequence.length() == 0))) {
                        MessagingState messagingState = FirebaseMessaging.l;
                        FirebaseMessaging messaging;
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance(CoreApp.getDefault());
                        }
                        messaging.getClass();
                        com.applovin.impl.sdk.ad.f_2 continuation = new com.applovin.impl.sdk.ad.f_2(16);
                        messaging.h.onSuccessTask(continuation);
                        FirebaseMessaging messaging2;
                        synchronized (FirebaseMessaging.class) {
                            messaging2 = FirebaseMessaging.getInstance(CoreApp.getDefault());
                        }
                        messaging2.getClass();
                        com.applovin.impl.sdk.ad.f_2 continuation2 = new com.applovin.impl.sdk.ad.f_2(17);
                        messaging2.h.onSuccessTask(continuation2);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception it) {
        switch (type){
            case 12:
                Log.e("FirebaseCrashlytics", "Error fetching settings.", it);
                break;
            default:
                // Default failure path: it logs the exception and then a second message under the
                // same tag.
                Intrinsics.checkNotNullParameter(it, "exception");
                String TAG = "AppUpdate";

                Log.e(TAG, "Error checking for updates", it);
                Log.e(TAG, "No update available Fail");
                break;
        }
    }

    @Override
    public void handle(TaskResult result, TaskArgs args) {
        // 7 starts, 8 fails, 9 errors and 10 completes. Every other type resets.
        switch (type) {
            case 7:
                result.start(args);
                break;
            case 8:
                result.fail(args);
                break;
            case 9:
                result.error(args);
                break;

            case 10:
                result.complete();
                break;
            default:
                result.reset();
                break;
        }
    }
}
