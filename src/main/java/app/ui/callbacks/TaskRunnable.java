package app.ui.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bytedance.sdk.openadsdk.core.Ta.eqN.bX;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import actions.BindingAction;
import actions.BindingActionImpl;
import adholders.AdHostHolder;
import adhost.AdHost;
import adrequests.AdRequest;
import adrequests.AdRequestImpl;
import adtimer.AdTimerHelper;
import animation.AnimatorSetFactory;
import autoscroll.AutoScroller;
import autoscroll.ScrollInterpolator;
import bindings.IncludedBinding;
import canvas.CanvasCommand;
import canvas.CanvasWriter;
import canvas.Paint;
import canvas.PaintDefaults;
import common.EmptySetHolder;
import app.compat.CompatHelper;
import continuations.ContinuationAction;
import cursors.CursorCloser;
import dispatch.InvalidationCallback;
import dispatch.WritableDb;
import drag.SheetState;
import futures.FutureListener;
import futures.WorkerFuture;
import holders.ItemBindingHolder;
import iterators.SafeIterator;
import kotlinjvm.Intrinsics;
import menu.ActionButtonView;
import providers.TaskProvider;
import query.SimpleItemBinding;
import query.SimpleSqlQuery;
import references.ReferenceEntry;
import room.InvalidationDb;
import room.InvalidationObserver;
import app.volume.scheduling.ScheduleEventTask;
import sets.IntArraySet;
import sheets.BottomSheetHolder;
import shortcuts.AddShortcutBinding;
import elnorel.ItemBinding;
import sync.Snapshot;
import sync.SyncWorker;
import taskqueue.QueueItem;
import taskqueue.QueueTask;
import taskqueue.TaskQueue;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

/**
 * One Runnable that does one of many unrelated jobs, picked by taskId. target is cast to the type
 * that case expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run(). Any value outside 0..20 runs the invalidation refresh in the
     * default case.
     */
    public final int taskId;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Reads column 0 of each row flagged invalidated = 1 in room_table_modification_log. The
     * default case of run() calls this inside a transaction on the writable database.
     */
    public final IntArraySet queryInvalidatedIds() {
        InvalidationDb invalidationDb = (InvalidationDb) target;
        IntArraySet intArraySet = new IntArraySet();
        Cursor query = invalidationDb.database.query(new SimpleSqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                intArraySet.add(query.getInt(0));
            }
        } catch (Throwable throwable) {
            // The pending throwable is handed to closeQuietly before it is rethrown, so the cursor
            // is closed on the failure path as well as below.
            try {
                throw throwable;
            } finally {
                CursorCloser.closeQuietly(query, throwable);
            }
        }
        CursorCloser.closeQuietly(query, null);
        IntArraySet cleanIfEmpty = CompatHelper.cleanIfEmpty(intArraySet);
        // The callback runs only when at least one id was found. It must be set by then, or this
        // throws.
        if (!cleanIfEmpty.values.isEmpty()) {
            if (invalidationDb.callback == null) {
                throw new IllegalStateException("Required value was null.");
            }
            InvalidationCallback invalidationCallback = invalidationDb.callback;
            if (invalidationCallback == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            invalidationCallback.onInvalidated();
        }
        // The returned set may be empty. The caller then skips notifying observers.
        return cleanIfEmpty;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Each tick shows retryCount on the bar, increments it and reposts itself after
                // progressDelayMs. This repeats until retryCount passes the bar's max.
                if (splashActivity.retryCount <= splashActivity.getBinding().progressBar.getMax()) {
                    splashActivity.getBinding().progressBar.setProgress(splashActivity.retryCount);
                    splashActivity.retryCount++;
                    splashActivity.getBinding().loadingView.post(new SplashRunnable(splashActivity, 3));
                    splashActivity.handler.postDelayed(this, splashActivity.progressDelayMs);
                } else {
                    // Past the max, retryCount is forced to adTimeoutMs. The check below then ends
                    // the loop whenever progressDelayMs is at least 1.
                    splashActivity.retryCount = (int) splashActivity.adTimeoutMs;
                }
                int progress = splashActivity.retryCount;
                long delayMs = splashActivity.progressDelayMs;
                // int times long is computed as long, so the product cannot wrap. Example: with a
                // 50 ms delay and a 5000 ms timeout, the tick that raises retryCount to 100 gives
                // 100 * 50 = 5000 and stops the loop.
                if (progress * delayMs >= splashActivity.adTimeoutMs) {
                    // Cancels the repost queued earlier in this same tick.
                    splashActivity.handler.removeCallbacks(this);
                    if (splashActivity.interstitialAd == null) {
                        splashActivity.animateProgress(50, true);
                        return;
                    } else if (splashActivity.hasWindowFocus()) {
                        InterstitialAd interstitialAd = splashActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(splashActivity);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                BottomSheetHolder bottomSheetHolder = (BottomSheetHolder) this.target;
                // Cleared on every run, including the branches that do nothing.
                bottomSheetHolder.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetHolder.sheet;
                SheetState sheetState = bottomSheetBehavior.M;
                // Without a ready SheetState, nothing happens unless the behavior's L field equals
                // 2.
                if (sheetState == null || !sheetState.isReady()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.J(bottomSheetHolder.index);
                        return;
                    }
                    return;
                }
                bottomSheetHolder.settle(bottomSheetHolder.index);
                return;
            case 2:
                SimpleItemBinding simpleItemBinding = ((ItemBindingHolder) this.target).binding;
                simpleItemBinding.getClass();
                BindingActionImpl bindingActionImpl = new BindingActionImpl(simpleItemBinding);
                ItemBinding itemBinding = (ItemBinding) simpleItemBinding.owner;
                bindingActionImpl.target = itemBinding;
                ((ArrayDeque) itemBinding.queue).add(bindingActionImpl);
                // Actions wait in the owner's queue in arrival order. start() is called only when
                // no action is current, so this code never starts a second one alongside it.
                if (((BindingAction) itemBinding.current) == null) {
                    itemBinding.start();
                    return;
                }
                return;
            case 3:
                bX adController = (bX) this.target;
                // Polling happens only while a session exists. With none, this run ends without
                // rescheduling.
                if (AdTimerHelper.getSession(adController) != null) {
                    long currentPosition = adController.xxp();
                    // Stall tracking needs all three: a positive position, ldr() true, and a last
                    // time other than Long.MIN_VALUE.
                    if (currentPosition > 0 && adController.ldr() && AdTimerHelper.getLastTime(adController) != Long.MIN_VALUE) {
                        try {
                            if (AdTimerHelper.getLastTime(adController) == currentPosition) {
                                // Position unchanged since the last poll. If nothing is active and
                                // elapsed has reached 400, the range 701..800 is set and the flag
                                // raised. In either case the counter becomes elapsed plus one
                                // interval.
                                if (!AdTimerHelper.isActive(adController) && AdTimerHelper.getElapsed(adController) >= 400) {
                                    AdTimerHelper.setRange(adController, 701, 800);
                                    AdTimerHelper.setFlag(adController, true);
                                }
                                AdTimerHelper.setCounter(adController, AdTimerHelper.getElapsed(adController) + AdTimerHelper.getInterval(adController));
                            } else {
                                // Position moved. An active span is closed out with range
                                // 702..800, then the counter and flag are reset.
                                if (AdTimerHelper.isActive(adController)) {
                                    AdTimerHelper.setLastTime(adController, AdTimerHelper.getAccumulated(adController) + AdTimerHelper.getElapsed(adController));
                                    AdTimerHelper.setRange(adController, 702, 800);
                                    AdTimerHelper.getAccumulated(adController);
                                    AdTimerHelper.reset(adController);
                                }
                                AdTimerHelper.setCounter(adController, 0L);
                                AdTimerHelper.setFlag(adController, false);
                            }
                        } catch (Throwable throwable) {
                            // Errors are swallowed so one bad poll does not stop the rescheduling
                            // below.
                            throwable.getMessage();
                        }
                    }
                    if (adController.vb() > 0) {
                        if (AdTimerHelper.getLastTime(adController) != currentPosition) {
                            AdTimerHelper.setTimes(adController, currentPosition, adController.vb());
                        }
                        AdTimerHelper.markActive(adController, currentPosition);
                    }
                    // Reposts itself every interval while IL() is false and a handler exists. Once
                    // IL() is true, the final setTimes runs and polling stops.
                    if (!adController.IL()) {
                        if (AdTimerHelper.getHandler(adController) != null) {
                            AdTimerHelper.getHandler(adController).postDelayed(this, AdTimerHelper.getInterval(adController));
                            return;
                        }
                        return;
                    }
                    AdTimerHelper.setTimes(adController, adController.vb(), adController.vb());
                    return;
                }
                return;
            case 4:
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.running) {
                    boolean needsInit = autoScroller.needsInit;
                    ScrollInterpolator scrollInterpolator = autoScroller.interpolator;
                    // First frame after start: the interpolator's clock starts now. endTime -1
                    // keeps the stop test below from firing.
                    if (needsInit) {
                        autoScroller.needsInit = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollInterpolator.startTime = currentAnimationTimeMillis;
                        scrollInterpolator.endTime = -1L;
                        scrollInterpolator.lastTime = currentAnimationTimeMillis;
                        scrollInterpolator.scale = 0.5f;
                    }
                    // Stops once endTime plus duration has passed, or when the target cannot
                    // scroll. Nothing is reposted after that.
                    if ((scrollInterpolator.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollInterpolator.endTime + scrollInterpolator.duration) || !autoScroller.canScroll()) {
                        autoScroller.running = false;
                        return;
                    }
                    boolean needsCancel = autoScroller.needsCancel;
                    View view = autoScroller.view;
                    // A single ACTION_CANCEL is sent to the view before the first scroll step,
                    // then the event is recycled.
                    if (needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // 3 is MotionEvent.ACTION_CANCEL
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (scrollInterpolator.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float interpolation = scrollInterpolator.getInterpolation(now);
                    long elapsedMs = now - scrollInterpolator.lastTime;
                    scrollInterpolator.lastTime = now;
                    // 4i - 4i^2 = 4i(1 - i), which peaks at 1 when i = 0.5. Example: i = 0.5, 16
                    // ms elapsed and distance 0.5 give 8 px. The int cast drops fractions, so very
                    // small steps scroll 0.
                    int scrollDelta = (int) (((interpolation * 4.0f) + ((-4.0f) * interpolation * interpolation)) * ((float) elapsedMs) * scrollInterpolator.distance);
                    autoScroller.scrollTarget.scrollListBy(scrollDelta);
                    WeakHashMap viewMap = V.M_2.a;
                    // Runs again on the next animation frame for as long as running stays true.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 5:
                ((SheetState) this.target).setState(0);
                return;
            case 6:
                AdHostHolder adHostHolder = (AdHostHolder) this.target;
                AdHost adHost = adHostHolder.host;
                adHost.getClass();
                AdRequestImpl adRequestImpl = new AdRequestImpl(adHost);
                ItemBinding adOwner = (ItemBinding) adHost.owner;
                adRequestImpl.target = adOwner;
                ((ArrayDeque) adOwner.queue).add(adRequestImpl);
                // Same queueing as case 2: start() is called only when no request is current.
                if (((AdRequest) adOwner.current) == null) {
                    adOwner.start();
                    return;
                }
                return;
            case 7:
                androidx.lifecycle.E_2 dataHolder = (androidx.lifecycle.E_2) this.target;
                Object pendingData;
                // The pending value is taken and replaced by E_2.k under the lock, so each value
                // is handed on once. The hand-off itself runs after the lock is released.
                synchronized (dataHolder.a) {
                    pendingData = dataHolder.f;
                    dataHolder.f = androidx.lifecycle.E_2.k;
                }
                dataHolder.h(pendingData);
                return;
            case 8:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state returns to 0 (idle) before populate() runs.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // Outcomes: no class name, no delegate from the factory, or no stored WorkSpec
                // each end in failure. Unmet constraints end in retry.
                if (TextUtils.isEmpty(className)) {
                    androidx.work.n_2.d().c(ConstraintTrackingWorker.h, "No worker to delegate to.");
                    androidx.work.j failure = new androidx.work.j();
                    constraintTrackingWorker.f.i(failure);
                    return;
                }
                constraintTrackingWorker.g = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.b);
                if (constraintTrackingWorker.g == null) {
                    androidx.work.n_2.d().b(ConstraintTrackingWorker.h, "No worker to delegate to.");
                    androidx.work.j failure = new androidx.work.j();
                    constraintTrackingWorker.f.i(failure);
                    return;
                }
                Y0.g_2 workSpec = Q0.k_2.k0(constraintTrackingWorker.getApplicationContext()).e.t().j(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    androidx.work.j failure = new androidx.work.j();
                    constraintTrackingWorker.f.i(failure);
                    return;
                }
                U0.c_2 workConstraintsTracker = new U0.c_2(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                workConstraintsTracker.b((Collection) Collections.singletonList(workSpec));
                // Constraints are checked once, for this worker's own id. A retry is requested
                // instead of running the delegate now.
                if (!workConstraintsTracker.a(constraintTrackingWorker.getId().toString())) {
                    androidx.work.n_2.d().b(ConstraintTrackingWorker.h, AnimatorSetFactory.concatThree("Constraints not met for delegate ", className, ". Requesting retry."));
                    androidx.work.k_2 retry = new androidx.work.k_2();
                    constraintTrackingWorker.f.i(retry);
                    return;
                }
                androidx.work.n_2.d().b(ConstraintTrackingWorker.h, AnimatorSetFactory.concat("Constraints met for delegate ", className));
                // The delegate's future is observed on the background executor.
                try {
                    WorkerFuture startWork = constraintTrackingWorker.g.startWork();
                    startWork.addListener(new FutureListener(constraintTrackingWorker, false, startWork, 20), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable throwable) {
                    Throwable[] throwables = {throwable};
                    androidx.work.n_2 logger = androidx.work.n_2.d();
                    String tag = ConstraintTrackingWorker.h;
                    logger.b(tag, AnimatorSetFactory.concatThree("Delegated worker ", className, " threw exception in startWork."), throwables);
                    // If startWork throws, retry or failure is chosen under lock c, depending on
                    // flag d.
                    synchronized (constraintTrackingWorker.c) {
                        if (constraintTrackingWorker.d) {
                            androidx.work.n_2.d().b(tag, "Constraints were unmet, Retrying.");
                            androidx.work.k_2 retry = new androidx.work.k_2();
                            constraintTrackingWorker.f.i(retry);
                        } else {
                            androidx.work.j failure = new androidx.work.j();
                            constraintTrackingWorker.f.i(failure);
                        }
                    }
                    return;
                }
            case 10:
                com.bumptech.glide.l_2 manager = (com.bumptech.glide.l_2) this.target;
                manager.d.k(manager);
                return;
            case 11:
                MediaView mediaView = (MediaView) this.target;
                // The old child views and API are dropped before a new API is built. The new API
                // is attached before initialize() receives the original constructor params.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 12:
                // Rethrows the stored exception on whichever thread runs this task.
                throw new RuntimeException((Exception) this.target);
            case 13:
                View endIconView = ((TextInputLayout) this.target).d.i;
                endIconView.performClick();
                // Skips any drawable transition the click would otherwise animate.
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 14:
                ActionButtonView actionButtonView = (ActionButtonView) this.target;
                actionButtonView.pendingDrawable = null;
                actionButtonView.drawableStateChanged();
                return;
            case 15:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only when h is set. Clearing h means each request
                // shows the keyboard once.
                if (searchAutoComplete.h) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.h = false;
                    return;
                }
                return;
            case 16:
                ActionMenuView actionMenuView = ((Toolbar) this.target).b;
                if (actionMenuView != null) {
                    n.k_2 presenter = actionMenuView.v;
                    if (presenter != null) {
                        presenter.l();
                        return;
                    }
                    return;
                }
                return;
            // Drains the queue until nextItem() returns null. Only the take happens under the
            // queue's monitor, so items run without holding it.
            case 17:
                while (true) {
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    QueueItem queueItem;
                    synchronized (taskQueue) {
                        queueItem = taskQueue.nextItem();
                    }
                    if (queueItem == null) {
                        return;
                    }
                    QueueTask queueTask = queueItem.task;
                    Intrinsics.checkNotNull(queueTask);
                    TaskQueue runningQueue = (TaskQueue) this.target;
                    // Timing is measured only when FINE logging is on. Otherwise startNanos stays
                    // -1 and is never read.
                    boolean isLoggable = TaskQueue.LOGGER.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        IncludedBinding includedBinding = queueTask.item.binding;
                        startNanos = System.nanoTime();
                        CompatHelper.logEvent(queueItem, queueTask, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        TaskQueue.runItem(runningQueue, queueItem);
                    } catch (Throwable throwable) {
                        try {
                            // keep the queue draining on another thread before rethrowing
                            ((ThreadPoolExecutor) runningQueue.binding.executor).execute(this);
                            throw throwable;
                        } finally {
                            // The failure is logged with its elapsed time before the throwable
                            // leaves this loop.
                            if (isLoggable) {
                                IncludedBinding includedBinding = queueTask.item.binding;
                                CompatHelper.logEvent(queueItem, queueTask, Intrinsics.stringPlus(CompatHelper.formatDuration(System.nanoTime() - startNanos), "failed a run in "));
                            }
                        }
                    }
                    if (isLoggable) {
                        IncludedBinding includedBinding = queueTask.item.binding;
                        CompatHelper.logEvent(queueItem, queueTask, Intrinsics.stringPlus(CompatHelper.formatDuration(System.nanoTime() - startNanos), "finished run in "));
                    }
                }
            case 18:
                CanvasCommand canvasCommand = (CanvasCommand) this.target;
                CanvasWriter canvasWriter = canvasCommand.writer;
                canvasWriter.reset(0);
                Paint paint = PaintDefaults.DEFAULT;
                canvasWriter.draw(24, 6, paint);
                canvasCommand.write(paint);
                return;
            case 19:
                SyncWorker syncWorker = (SyncWorker) this.target;
                if (syncWorker.isEnabled()) {
                    Snapshot snapshot = syncWorker.store.load();
                    // If the stored snapshot has not expired yet, the worker cancels itself and
                    // fetches nothing.
                    if (new Date(syncWorker.clock.currentTimeMillis()).before(snapshot.expiry)) {
                        syncWorker.cancel();
                        return;
                    }
                    TaskProvider taskProvider = (TaskProvider) syncWorker.provider;
                    Task primary = taskProvider.primary();
                    Task secondary = taskProvider.secondary();
                    // whenAllComplete completes even when a task fails, so the continuation always
                    // runs with both tasks settled.
                    Task whenAllComplete = Tasks.whenAllComplete(primary, secondary);
                    ScheduledExecutorService executor = syncWorker.executor;
                    Task continueWithTask = whenAllComplete.continueWithTask(executor, new ScheduleEventTask(8, syncWorker, primary, secondary));
                    // The last step also waits through whenAllComplete, so it runs whatever the
                    // outcome of the previous step.
                    Tasks.whenAllComplete(continueWithTask).continueWith(executor, new ContinuationAction(14, syncWorker, continueWithTask));
                    return;
                }
                return;
            case 20:
                AddShortcutBinding addShortcutBinding = (AddShortcutBinding) this.target;
                addShortcutBinding.getClass();
                // Blocks on the reference queue and cleans up each entry as it arrives. This loop
                // never returns.
                while (true) {
                    try {
                        addShortcutBinding.cleanUp((ReferenceEntry) ((ReferenceQueue) addShortcutBinding.queue).remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            // Invalidation refresh. It runs under the database read lock, queries inside a
            // transaction on the writable database, and notifies observers only when ids came
            // back.
            default:
                InvalidationDb invalidationDb = (InvalidationDb) this.target;
                Lock readLock = invalidationDb.database.lock.readLock();
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set set;
                refresh: {
                    try {
                        // compareAndSet(true, false) lets one run consume each pending refresh. If
                        // the tracker is not ready, nothing is pending, or the database is closed,
                        // the run ends without notifying.
                        if (invalidationDb.isReady() && invalidationDb.pendingRefresh.compareAndSet(true, false) && !invalidationDb.database.getOpenHelper().getWritableDatabase().isClosed()) {
                            WritableDb writableDatabase = invalidationDb.database.getOpenHelper().getWritableDatabase();
                            writableDatabase.beginTransaction();
                            try {
                                set = queryInvalidatedIds();
                                writableDatabase.setTransactionSuccessful();
                            } finally {
                                writableDatabase.endTransaction();
                            }
                            break refresh;
                        }
                    } catch (IllegalStateException e) {
                        // A closed or failing database is logged and treated as no changes, so
                        // observers are skipped.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        set = EmptySetHolder.EMPTY;
                        break refresh;
                    } catch (SQLiteException e) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        set = EmptySetHolder.EMPTY;
                        break refresh;
                    } finally {
                        // Released on every path, before any observer is called.
                        readLock.unlock();
                        invalidationDb.getClass();
                    }
                    return;
                }
                if (!set.isEmpty()) {
                    // Observers are called while the observers lock is held, and each receives the
                    // same set.
                    synchronized (invalidationDb.observers) {
                        Iterator iterator = invalidationDb.observers.iterator();
                        while (true) {
                            SafeIterator safeIterator = (SafeIterator) iterator;
                            if (!safeIterator.hasNext()) {
                                return;
                            }
                            ((InvalidationObserver) ((Map.Entry) safeIterator.next()).getValue()).onInvalidated(set);
                        }
                    }
                }
                return;
        }
    }
}
