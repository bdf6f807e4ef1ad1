/*
 * Shows a grid of preset colors as a fragment. onAttach keeps the context, onCreate copies an
 * optional default color argument into a static field, onCreateView inflates the layout and builds
 * the binding, and onViewCreated launches InitColorListJob, which reads those fields to fill and
 * configure the list. The static fields are shared by every instance, so the last value written
 * wins.
 */
package app.colorpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import bindings.ListBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;

import colors.ColorAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.viewbinding.ViewBindings;

public final class ColorListFragment extends Fragment {
	/**
	 * Fallback selection when no saved color exists; because it is static, a fragment created
	 * without arguments keeps the value left by an earlier one.
	 */
	public static int defaultColor = -1;
	public static Lambda colorSelectedListener = null;
	/**
	 * Assigned by InitColorListJob from the binding, so it refers to the most recently initialized
	 * list.
	 */
	public static RecyclerView colorsRecyclerView;

	public ListBinding binding;
	public ColorAdapter colorsAdapter;
	public ArrayList colors;
	public Context context;

	@Override
	public void onAttach(final Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		Bundle arguments;
		super.onCreate(savedInstanceState);
		if ((arguments = getArguments()) != null) {
			defaultColor = arguments.getInt("newDefaultColor", -1);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		Intrinsics.checkNotNullParameter(inflater, "inflater");

		// The root is cast to ConstraintLayout below, so the inflated layout must have that root
		// type; a missing list child fails here with its resource name in the message.
		final View view = inflater.inflate(2131558511, container, false);
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362107);
		if (recyclerView == null) {
			String resourceName = view.getResources().getResourceName(2131362107);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		binding = new ListBinding((ConstraintLayout) view, recyclerView);
		return (ConstraintLayout) view;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		super.onViewCreated(view, savedInstanceState);
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		// The job touches views, so it runs on the main dispatcher; it needs binding from
		// onCreateView and context from onAttach already set.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitColorListJob(this, null));
	}

}
