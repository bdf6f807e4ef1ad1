/*
 * Hosts a horizontal color picker view. Arguments read in onCreate go into static fields,
 * onCreateView inflates the layout and wraps the root and picker in a DispatchAdapter, and
 * onViewCreated launches InitColorPickerJob on the main dispatcher to push those settings into the
 * picker and attach ColorSelectListener. Because the settings and the picker reference are static,
 * every instance shares them.
 */
package app.colorpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;

import app.version.DispatchAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.viewbinding.ViewBindings;

public final class ColorPickerFragment extends Fragment {
	/**
	 * Defaults used when the fragment has no arguments; a later instance without arguments keeps
	 * whatever an earlier one stored.
	 */
	public static int initialColor = -1;
	public static boolean enableAlpha = true;

	public static ColorPickerViewHorizontal colorPickerView;
	/**
	 * Read by ColorSelectListener on each color change rather than captured once, so it can be set
	 * or replaced after the picker is set up; while null, changes are dropped.
	 */
	public static Lambda colorChangeListener;

	public Context context;
	public DispatchAdapter binding;

	@Override
	public void onAttach(final Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		final Bundle bundle;
		super.onCreate(savedInstanceState);
		if ((bundle = getArguments()) != null) {
			initialColor = bundle.getInt("initialColor", -1);
			enableAlpha = bundle.getBoolean("enableAlpha", true);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		Intrinsics.checkNotNullParameter(inflater, "inflater");

		// The picker child is required; without it an exception naming the missing resource is
		// thrown before any binding is made.
		final View view = inflater.inflate(2131558510, container, false);
		ColorPickerViewHorizontal horizontal = (ColorPickerViewHorizontal) ViewBindings.findChildViewById(view, 2131362098);
		if (horizontal == null) {
			String resourceName = view.getResources().getResourceName(2131362098);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		binding = new DispatchAdapter((ConstraintLayout) view, horizontal);
		return (ConstraintLayout) view;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		// The job reads binding, so this must run after onCreateView has assigned it.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitColorPickerJob(this, null));
	}

}
