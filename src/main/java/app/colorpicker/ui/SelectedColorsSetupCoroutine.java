/*
 * Builds the horizontal list of selected colors for a ColorPickerActivity. It creates a
 * ColorListAdapter for the current page with click, long-click and second-button listeners, and
 * attaches it with a layout manager. It then enables drag and drop through an ItemTouchHelper,
 * loads the colors and posts a deferred refresh. ActivityInitCoroutine launches it after copying
 * selectedPage from the model, and it needs the activity's binding to be set.
 */
package app.colorpicker.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.DispatchLambda;

import colors.ColorListAdapter;

import com.custom.colorpicker.ColorPickerActivity;

import databinding.ColorPickerBinding;

import dragdrop.DragDropCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import util.ModeIndexConverter;

public final class SelectedColorsSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerActivity activity;

    public SelectedColorsSetupCoroutine(ColorPickerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelectedColorsSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectedColorsSetupCoroutine coroutine = (SelectedColorsSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int selectedPage = this.activity.selectedPage;
        ModeIndexConverter.ordinal(selectedPage);
        ColorSelectionListener clickListener = new ColorSelectionListener(this.activity, 0);
        DispatchLambda longClickListener = new DispatchLambda(this.activity, 7);
        ColorSelectionListener button2Listener = new ColorSelectionListener(this.activity, 1);
        // The adapter is stored on the activity first, because every later step reads it back from
        // colorAdapter rather than from a local.
        this.activity.colorAdapter = new ColorListAdapter(selectedPage, clickListener, longClickListener, button2Listener);
        ColorPickerBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 0 with reverseLayout false lays the items out horizontally in normal order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 0, false);
        binding.selectedColorsRecyclerView.setLayoutManager(layoutManager);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorListAdapter adapter = this.activity.colorAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
            throw null;
        }
        binding.selectedColorsRecyclerView.setAdapter(adapter);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The scroll target equals the number of selected colors, so three colors give position 3.
        int extraSpace = this.activity.selectedColors.size();
        binding.selectedColorsRecyclerView.scrollToPosition(extraSpace);
        ColorPickerActivity colorPickerActivity = this.activity;
        // Only page 2 applies the selected colors as a gradient at this point; other pages skip
        // it.
        if (colorPickerActivity.selectedPage == 2) {
            ColorPickerActivity.applyGradient(colorPickerActivity, colorPickerActivity.selectedColors);
        }
        adapter = this.activity.colorAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
            throw null;
        }
        // The callback is built around the same adapter the RecyclerView displays, and the helper
        // attached below routes touch gestures on that RecyclerView to it.
        DragDropCallback callback = new DragDropCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        itemTouchHelper.attachToRecyclerView(binding.selectedColorsRecyclerView);
        adapter = this.activity.colorAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
            throw null;
        }
        // Colors are loaded with selectedTab as the selected index, after the adapter, layout
        // manager and touch helper are in place.
        adapter.setColors(this.activity.selectedColors, this.activity.selectedTab);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Posting NotifySelectedColorsRunnable case 3 to the RecyclerView defers that step to a
        // later pass of the view's message queue, after this body has returned.
        NotifySelectedColorsRunnable deferredUpdate = new NotifySelectedColorsRunnable(this.activity, 3);
        binding.selectedColorsRecyclerView.post(deferredUpdate);
        return Unit.INSTANCE;
    }
}
