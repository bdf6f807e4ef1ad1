package app.version;

import A1.LoaderFactories;
import A1.ModelLoader;
import A1.ReceiverFactory;
import A1.ResourceLoader;

import A5.Continuation;

import B4.DataProvider;

import C6.MediaAdapter;

import F6.ItemBinding;

import H5.OrderChangeListener;

import I3.ListConfig;

import I5.Intrinsics;

import J.HandlerCompatApi28;

import L.VolumeControl;

import M3.ReportCoordinator;
import M3.ReportSender;

import O2.DeferredUiUpdate;
import O2.BottomSheetHolder;

import U3.Settings;
import U3.SettingsTransform;

import V.AccessibilityHelper;
import V.InsetsListener;
import V.ViewCompat;
import V.WindowInsetsCompat;

import V5.DataStream;

import W.ClickHandler;

import W0.DetailItemBinding;

import X.InputContentInfoImpl;

import Y6.PanelIconStateHelper;

import Z0.MenuPresenterHolder;

import b0.DataFlow;
import b0.DataSource;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.preferences.SetFlagContinuation;

import e4.SettingsSource;

import f3.LegacySettingsTransform;

import g4.ComponentMonitor;

import h6.ConfigData;
import h6.ConfigValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import k3.ForwardingCallback;

import m.Callback;
import m.MenuBuilder;

import m1.IncludedBinding;
import m1.LegacyController;

import m2.ColorListener;

import n.OverflowHolder;

import n6.TaskRunner;

import o6.ConnectionPool;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONException;
import org.json.JSONObject;

import u1.Encoder;
import u1.Options;

import u2.EventRequest;
import u2.EventTransportFactory;
import u2.PayloadType;
import u2.Priority;

import v4.SessionData;

import app.indexed.ArraysKt;
import app.indexed.CollectionsKt;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

import x2.AnalyticsApi;
import x2.ResultHandler;

import z2.ValueProvider;

import z4.InvalidTypeException;

/**
 * One adapter serves many callback interfaces. Each method casts delegate to the type it expects,
 * so calling a method on an instance built for another purpose throws ClassCastException.
 */
public final class DispatchAdapter implements ReceiverFactory, Encoder, DataProvider, ValueProvider, InsetsListener, SuccessContinuation, ClickHandler, ColorListener, DataSource, Callback, OnSuccessListener, OnFailureListener, OnCanceledListener {

	public static volatile DispatchAdapter instance;

	// Selects which behaviour the shared callbacks perform
	public final int kind;
	/**
	 * The runtime type depends on the constructor and kind used.
	 */
	public final Object delegate;

	public DispatchAdapter(Object delegate, int kind)
	{
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public boolean onClick(View v) {
		// The target is the page before the clicked pager's current one (3 becomes 2). It is
		// applied only while user input is enabled, and the click is always consumed.
		int i = ((ViewPager2) v).getCurrentItem() - 1;

		ViewPager2 row = ((DetailItemBinding) this.delegate).viewPager;
		if (row.mUserInputEnabled)
			row.setCurrentItemInternal(i, true);
		return true;
	}

	public DispatchAdapter(View view) {
		this.kind = 14;
		// API 30 and above get an AccessibilityHelper with its view set; older releases get a
		// LegacyController.
		if (Build.VERSION.SDK_INT >= 30) {
			AccessibilityHelper helper = new AccessibilityHelper(view, 9);
			helper.view = view;
			this.delegate = helper;
		} else {
			this.delegate = new LegacyController(view, 9);
		}
	}

	public DispatchAdapter(ConstraintLayout view, ColorPickerViewHorizontal picker) {
		this.kind = 26;
		this.delegate = picker;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v,final WindowInsetsCompat insets) {
		// Kind 7 expects an AppBarLayout delegate; every other kind expects a BottomSheetHolder.
		switch (this.kind) {
			case 7:
				AppBarLayout view = (AppBarLayout)this.delegate;
				WeakHashMap weakHashMap = ViewCompat.viewMap;
				// Insets are kept only when the view fits system windows; otherwise null is
				// stored.
				WindowInsetsCompat i = view.getFitsSystemWindows() ? insets : null;
				// Redraw and relayout happen only when the stored insets actually change.
				if (!Objects.equals(view.lastInsets, i)) {
					view.lastInsets = i;
					boolean bool = true;
					// Drawing is enabled only when a status bar foreground exists and the top
					// inset is positive.
					if (view.statusBarForeground == null || view.getTopInset() <= 0)
						bool = false;
					view.setWillNotDraw(!bool);
					view.requestLayout();
				}
				// Insets pass through unconsumed.
				return insets;
			default:
				BottomSheetHolder holder = (BottomSheetHolder)this.delegate;
				DeferredUiUpdate deferredUiUpdate = holder.insetsCallback;
				// The previous callback is removed first, so the behavior holds at most one
				// callback for the latest insets.
				if (deferredUiUpdate != null)
					holder.behavior.callbacks.remove(deferredUiUpdate);
				holder.insetsCallback = new DeferredUiUpdate(holder.bottomSheet, insets);
				DeferredUiUpdate deferredUiUpdate2 = holder.insetsCallback;
				deferredUiUpdate2.setWindow(holder.getWindow());
				BottomSheetBehavior bottomSheetBehavior = holder.behavior;
				DeferredUiUpdate deferredUiUpdate1 = holder.insetsCallback;
				ArrayList arrayList = bottomSheetBehavior.callbacks;
				// The contains check keeps repeated insets passes from registering the callback
				// twice.
				if (!arrayList.contains(deferredUiUpdate1))
					arrayList.add(deferredUiUpdate1);
				return insets;
		}
	}

	public DispatchAdapter(Uri linkUri, ClipDescription description, Uri linkUri1) {
		this.kind = 15;
		// API 25 and above use InputContentInfoImpl; older releases fall back to ItemBinding.
		if (Build.VERSION.SDK_INT >= 25) {
			this.delegate = new InputContentInfoImpl(linkUri, description, linkUri1);
		} else {
			this.delegate = new ItemBinding( 20, linkUri, description, linkUri1);
		}
	}

	@Override
	public Object execute(final OrderChangeListener action, final Continuation continuation)
	{
		SetFlagContinuation newContinuation = new SetFlagContinuation(action, null);

		return ((DataFlow) this.delegate).updateData(newContinuation, continuation);
	}

	public DispatchAdapter(int kind) {
		this.kind = kind;
		// 12 is a main-looper Handler, 18 a HashMap, 22 a LinkedHashMap, 23 a ConnectionPool, 27 a
		// one-shot latch; any other kind is a HashSet.
		switch (kind) {
			case 12: {
				// Handler on the main looper that posts asynchronous messages
				Looper mainLooper = Looper.getMainLooper();
				Handler handler;
				if (Build.VERSION.SDK_INT >= 28) {
					handler = HandlerCompatApi28.createAsync(mainLooper);
				} else {
					// Below API 28 the three-argument constructor is reached by reflection with
					// async set to true. If it cannot be found or invoked, a plain synchronous
					// Handler is used instead.
					try {
						Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
						handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
								.newInstance(mainLooper, null, Boolean.TRUE);
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// Exceptions thrown inside the constructor are unwrapped: runtime
						// exceptions and errors are rethrown as they are, and checked ones are
						// wrapped.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						throw new RuntimeException(cause);
					}
				}
				this.delegate = handler;
				return;
			}
			case 18:
				this.delegate = new HashMap<>();
				return;
			case 22:
				this.delegate = new LinkedHashMap<>();
				return;
			case 23: {
				TimeUnit unit = TimeUnit.MINUTES;
				Intrinsics.checkNotNullParameter(unit, "timeUnit");
				ConnectionPool pool = new ConnectionPool(TaskRunner.INSTANCE, unit);
				this.delegate = pool;
				return;
			}
			case 27:
				// A count of 1 means the first success, failure or cancel releases waiters; later
				// countDown calls have no effect.
				this.delegate = new CountDownLatch(1);
				return;
			default:
				this.delegate = new HashSet<>();
				return;
		}
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {

		IncludedBinding menuPresenter = ((ActionMenuView) delegate).mMenuBuilderCallback;

		// Mode changes are forwarded only when a callback is set.
		if (menuPresenter != null) menuPresenter.onMenuModeChange(menu);
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		ActionMenuView view = (ActionMenuView) delegate;

		OverflowHolder holder = view.mOnMenuItemClickListener;
		if (holder != null) {

			Toolbar toolbar = (Toolbar) ((MenuPresenterHolder) holder).toolbar;

			Iterator iterator;
			FragmentMenuProvider next;


			// Providers are asked in order, and the first fragment manager that handles the item
			// ends the loop with true. With no listener or no handler the result is false. The
			// copy-on-write list lets providers change during iteration.
			iterator = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();

			do {
				if (!iterator.hasNext())  return false;
				next = (FragmentMenuProvider) iterator.next();

			} while (!next.fragmentManager.dispatchOptionsItemSelected(item));

			return true;
		}
		return false;
	}

	@Override
	public void onCanceled() {
		((CountDownLatch) delegate).countDown();
	}

	@Override
	public void onFailure(final Exception exception) {
		((CountDownLatch) delegate).countDown();
	}

	@Override
	public void onSuccess(final Object o) {
		((CountDownLatch) delegate).countDown();
	}

	@Override
	public Object createEnumMap() {
		ParameterizedType parameterizedType;
		Type enumType = (Type) delegate;
		// The delegate must be a parameterized type whose first argument is a concrete Class. A
		// raw EnumMap or a type variable argument throws InvalidTypeException.
		if (!(enumType instanceof ParameterizedType)) {
			throw new InvalidTypeException("Invalid EnumMap type: " + enumType.toString());
		}

		parameterizedType = (ParameterizedType) enumType;
		Type enumClass = parameterizedType.getActualTypeArguments()[0];
		if (!(enumClass instanceof Class)) {
			throw new InvalidTypeException("Invalid EnumMap type: " + enumType.toString());
		}

		return new EnumMap((Class) enumClass);
	}

	public DispatchAdapter(byte[] array, int length) {
		this.kind = 4;
		ByteBuffer buffer = ByteBuffer.wrap(array);
		// Reads are big-endian and cannot go past length. Buffer.limit throws
		// IllegalArgumentException if length is negative or exceeds the array size.
		delegate = (ByteBuffer) ((Buffer) buffer.order(ByteOrder.BIG_ENDIAN)).limit(length);
	}

	@Override
	public boolean encode(Object data, File file, Options ops) {
		InputStream inputStream = (InputStream) data;
		PanelIconStateHelper arrayPool = (PanelIconStateHelper) this.delegate;

		boolean wrote = false;
		OutputStream fos = null;
		// A 64 KiB buffer is borrowed from the pool and returned in finally, even on failure.
		byte[] buffer = (byte[]) arrayPool.getArray(65536, byte[].class);
		try {
			// Failure to open the file is an IOException too, so it also yields false. The input
			// stream is left open for the caller.
			fos = new FileOutputStream(file);
			int count;
			while ((count = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, count);
			}
			// Closing inside try makes a failed flush count as failure; closing again in finally
			// is then a no-op.
			fos.close();
			wrote = true;
		} catch (IOException exception) {
			if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
			}
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException unused) {
				}
			}
			arrayPool.putArray(buffer);
		}
		return wrote;
	}

	public void applyVolumeLabel(final String label)
	{
		// Null or unknown labels, or a null control, change nothing. If the stream is muted it is
		// raised, otherwise lowered.
		if (label != null)
		{
			VolumeControl control = (VolumeControl) delegate;
			// The hash picks the case, and equals guards against other strings with the same hash.
			switch (label.hashCode())
			{
				case 1273978293:
					if (label.equals("Music Volume"))
					{
						if ((control != null && control.isMuted(3)))
						{
							control.raiseVolume(3);
						}
						else
						{
							if (control != null) control.lowerVolume(3);
						}
					}
					break;

				case 493069084:
					if (label.equals("Call Volume"))
					{
						if ((control != null && control.isMuted(0)))
						{
							control.raiseVolume(0);
						}
						else
						{
							if (control != null) control.lowerVolume(0);
						}
					}
					break;

				case 1532734447:
					if (label.equals("Notification Volume"))
					{
						if ((control != null && control.isMuted(5)))
						{
							control.raiseVolume(5);
						}
						else
						{
							if (control != null) control.lowerVolume(5);
						}
					}
					break;

				case -879032311:
					if (label.equals("Alarm Volume"))
					{
						if ((control != null && control.isMuted(4)))
						{
							control.raiseVolume(4);
						}
						else
						{
							if (control != null) control.lowerVolume(4);
						}
					}
					break;

				case 2066544171:
					// System and Ring also switch the ringer to normal when raising and to vibrate
					// when lowering, if control.extra is set.
					if (label.equals("System Volume"))
					{
						if ((control != null && control.isMuted(1)))
						{
							control.raiseVolume(1);

							AudioManager audioManager = (AudioManager) control.extra;

							if (audioManager != null) audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
						}
						else
						{
							if (control != null) control.lowerVolume(1);

							AudioManager audioManager = control != null ? (AudioManager) control.extra : null;

							if (audioManager != null) audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						}
					}
					break;

				case -1707564278:
					if (label.equals("Ring Volume"))
					{
						if ((control != null && control.isMuted(2)))
						{
							control.raiseVolume(2);

							AudioManager audioManager = (AudioManager) control.extra;

							if (audioManager != null) audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
						}
						else
						{
							if (control != null) control.lowerVolume(2);

							AudioManager audioManager = control != null ? (AudioManager) control.extra : null;

							if (audioManager != null) audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						}
					}
					break;
			}
		}
	}

	public DispatchAdapter(ReportCoordinator sender, String str)
	{
		this.kind = 8;
		this.delegate = sender;
	}

	@Override
	public void addColor(int color) {
		CustomizeStylesActivity activity = (CustomizeStylesActivity) delegate;
		int[] copyColorArray = activity.mColorArray;
		// Reading an uninitialized mColorArray throws.
		if (copyColorArray == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mColorArray");
			throw null;
		}

		// Adding is allowed up to 10 held colours, so the array can reach 11; at 11 a toast
		// refuses the add.
		if (copyColorArray.length <= 10) {
			ArrayList mutableList = ArraysKt.asMutableList(copyColorArray);
			mutableList.add(Integer.valueOf(color));
			copyColorArray = CollectionsKt.toIntArray(mutableList);

			// A new array replaces the old one, and the adapter gets the same reference before
			// refreshing.
			activity.mColorArray = copyColorArray;
			MediaAdapter adapter = activity.colorAdapter;
			if (adapter != null) {
				adapter.colors = copyColorArray;
				adapter.notifyDataSetChanged();
			}
		} else {
			String string = activity.getString(R.string.you_can_not_add_more_colours);
			Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
			CommonUtils.showToast(activity, string);
		}
	}

	@Override
	public ModelLoader buildLoader(LoaderFactories factories) {
		// The resulting loader maps resource models through a Uri to AssetFileDescriptor loader.
		ModelLoader loader = factories.build(Uri.class, AssetFileDescriptor.class);
		return new ResourceLoader((Resources) this.delegate, loader);
	}

	public Settings parseSettings(JSONObject json) throws JSONException {
		SettingsTransform transform;
		// A missing or non-integer settings_version throws JSONException.
		int version = json.getInt("settings_version");
		switch (version) {
			// Only version 3 has its own transform; every other version logs and falls back to the
			// legacy transform.
			case 3:
				transform = new ListConfig(19);
				break;
			default:
				Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
				transform = new LegacySettingsTransform(18);
		}
		return transform.buildSettings((SettingsSource) this.delegate, json);
	}

	@Override
	public Task then(final Object appSettingsData) {
		Task task2;
		// Null settings complete with null, so the chain continues without sending anything.
		if (appSettingsData == null) {
			Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
			task2 = Tasks.forResult(null);
		} else {
			ReportSender sender = ((ReportCoordinator)this.delegate).sender;
			// The task completes when both preparing and sending finish, and fails if either
			// fails.
			task2 = Tasks.whenAll(ReportSender.prepareReports(sender), sender.reportManager.sendReports(null, sender.backgroundWorker.executor));
		}
		return task2;
	}

	@Override
	public Object get() {
		String appVersionName = ((Context) ((IncludedBinding) this.delegate).context).getPackageName();
		if (appVersionName != null)
			return appVersionName;
		// A null package name is rejected instead of returned.
		throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public DataStream getData() {
		return ((DataFlow) this.delegate).step;
	}

	public ConfigData copy() {
		return new ConfigData((LinkedHashMap) this.delegate);
	}

	public short getShortAt(int i) {
		ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
		// Needs i >= 0; the position stays 0, so remaining() equals the limit. With a limit of 10,
		// i = 8 reads bytes 8 and 9, while i = 9 returns -1. A stored 0xFFFF also reads as -1.
		return byteBuffer.remaining() - i >= 2 ? byteBuffer.getShort(i) : (short) -1;
	}

	public void sendAppQualitySession(SessionData sessionData) {
		EventTransportFactory transportFactory = (EventTransportFactory) ((ComponentMonitor) this.delegate).get();
		((AnalyticsApi) transportFactory).getTransport(
				"FIREBASE_APPQUALITY_SESSION",
				new PayloadType("json"),
				new ForwardingCallback(this, 7)
				).schedule(
				new EventRequest(
						sessionData,
						Priority.DEFAULT,
						null
				),
				new ResultHandler(0)
		);
	}

	public ConfigValue putValue(ConfigValue configValue, String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		// Returns the previous value for the key, or null. Replacing a value keeps the key's
		// original insertion order.
		return (ConfigValue) ((LinkedHashMap) this.delegate).put(key, configValue);
	}

}
