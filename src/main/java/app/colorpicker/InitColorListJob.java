/*
 * Performs the one-time setup of the preset color grid for a ColorListFragment, as a coroutine
 * body that never suspends. It takes the RecyclerView from the fragment's binding, attaches a
 * five-column grid and a ColorAdapter whose selection handling goes through PaletteSelectListener,
 * and builds the preset list. It then chooses the selected entry from the color saved in shared
 * preferences or the fragment's default. The finished list is handed to the adapter, which is told
 * to redraw.
 */
package app.colorpicker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import bindings.ListBinding;

import kotlin.jvm.internal.Intrinsics;
import app.colorpicker.PaletteSelectListener;

import kotlin.collections.CollectionsKt;

import lists.ProcessTagFormatter;

import colors.ColorAdapter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class InitColorListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose binding, context and default color are read and whose adapter and color list
     * are written.
     */
    public final ColorListFragment fragment;

    public InitColorListJob(ColorListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitColorListJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InitColorListJob job = (InitColorListJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ColorListFragment fragment = this.fragment;

        // binding is set in onCreateView, so a job started before the view exists throws here.
        ListBinding binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ColorListFragment.colorsRecyclerView = (RecyclerView) binding.recyclerView;
        Context context = fragment.context;
        int index = 0;
        SharedPreferences sharedPreferences = null;
        // Without a context there are no preferences, and the default color is used below instead.
        if (context != null)
          sharedPreferences = context.getSharedPreferences("custom_color_picker", 0);

        // Each run replaces the fragment's adapter, so any selection held by a previous adapter is
        // lost.
        fragment.colorsAdapter = new ColorAdapter(new PaletteSelectListener(fragment));
        RecyclerView recyclerView = ColorListFragment.colorsRecyclerView;
        if (recyclerView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("colorsRecyclerView");
          throw null;
        }
        // Five columns, so the 40 preset strings below fill eight rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        ColorAdapter adapter = fragment.colorsAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
          throw null;
        }
        recyclerView.setAdapter(adapter);
        (fragment.colors = new ArrayList()).add(Integer.valueOf(Color.parseColor("#1E1E1E")));
        ProcessTagFormatter.addParsedColor("#00BB2D", fragment.colors);
        ProcessTagFormatter.addParsedColor("#FFA700", fragment.colors);
        ProcessTagFormatter.addParsedColor("#D1D1D1", fragment.colors);
        ProcessTagFormatter.addParsedColor("#B5B8B1", fragment.colors);
        ProcessTagFormatter.addParsedColor("#9DA1AA", fragment.colors);
        ProcessTagFormatter.addParsedColor("#102C54", fragment.colors);
        ProcessTagFormatter.addParsedColor("#6C4675", fragment.colors);
        ProcessTagFormatter.addParsedColor("#EA899A", fragment.colors);
        ProcessTagFormatter.addParsedColor("#FB6099", fragment.colors);
        ProcessTagFormatter.addParsedColor("#F80000", fragment.colors);
        ProcessTagFormatter.addParsedColor("#DBFF00", fragment.colors);
        ProcessTagFormatter.addParsedColor("#1B4C80", fragment.colors);
        ProcessTagFormatter.addParsedColor("#7ADBDB", fragment.colors);
        ProcessTagFormatter.addParsedColor("#256D7B", fragment.colors);
        ProcessTagFormatter.addParsedColor("#6C6960", fragment.colors);
        ProcessTagFormatter.addParsedColor("#953F88", fragment.colors);
        ProcessTagFormatter.addParsedColor("#8B8C7A", fragment.colors);
        ProcessTagFormatter.addParsedColor("#AA1717", fragment.colors);
        ProcessTagFormatter.addParsedColor("#316650", fragment.colors);
        ProcessTagFormatter.addParsedColor("#71E1BF", fragment.colors);
        ProcessTagFormatter.addParsedColor("#FF8692", fragment.colors);
        ProcessTagFormatter.addParsedColor("#3699C8", fragment.colors);
        ProcessTagFormatter.addParsedColor("#1B2FE2", fragment.colors);
        ProcessTagFormatter.addParsedColor("#5274EA", fragment.colors);
        ProcessTagFormatter.addParsedColor("#E8BAFA", fragment.colors);
        ProcessTagFormatter.addParsedColor("#49FDB4", fragment.colors);
        ProcessTagFormatter.addParsedColor("#D080F3", fragment.colors);
        ProcessTagFormatter.addParsedColor("#279638", fragment.colors);
        ProcessTagFormatter.addParsedColor("#256D7B", fragment.colors);
        ProcessTagFormatter.addParsedColor("#E14F4A", fragment.colors);
        ProcessTagFormatter.addParsedColor("#DADC3D", fragment.colors);
        ProcessTagFormatter.addParsedColor("#310294", fragment.colors);
        ProcessTagFormatter.addParsedColor("#FFF39A", fragment.colors);
        ProcessTagFormatter.addParsedColor("#1E7AB0", fragment.colors);
        ProcessTagFormatter.addParsedColor("#4AACA9", fragment.colors);
        ProcessTagFormatter.addParsedColor("#E1CFE7", fragment.colors);
        ProcessTagFormatter.addParsedColor("#3699C8", fragment.colors);
        ProcessTagFormatter.addParsedColor("#025004", fragment.colors);
        ProcessTagFormatter.addParsedColor("#205849", fragment.colors);
        Integer colorCode;
        if (sharedPreferences != null) {
          // Key color_code in the private custom_color_picker preferences; when absent,
          // defaultColor is returned.
          colorCode = Integer.valueOf(sharedPreferences.getInt("color_code", ColorListFragment.defaultColor));
        } else {
          colorCode = Integer.valueOf(ColorListFragment.defaultColor);
        }

        // Select the saved color, or put it first in place of the last preset.
        ArrayList colors = fragment.colors;
        // Matching compares Integer values, and indexOf returns the first match, so a saved
        // #256D7B selects its earlier position, not the later duplicate.
        if (colors != null && CollectionsKt.contains(colors, colorCode)) {
          colors = fragment.colors;
          if (colors != null)
            index = colors.indexOf(colorCode);

          ColorAdapter selectedAdapter = fragment.colorsAdapter;
          if (selectedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
            throw null;
          }
          selectedAdapter.selectedIndex = index;
        } else {
          int color = colorCode.intValue();
          colors = fragment.colors;
          if (colors != null) {
            // Dropping the last entry before inserting keeps the grid size fixed: with 40 presets
            // and a saved color not among them, #205849 is removed and the saved color becomes
            // entry 0 of 40.
            colors.remove(colors.size() - 1);
          }
          colors = fragment.colors;
          if (colors != null) {
            colors.add(0, Integer.valueOf(color));
          }
          ColorAdapter selectedAdapter = fragment.colorsAdapter;
          if (selectedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
            throw null;
          }
          selectedAdapter.selectedIndex = 0;
        }

        ColorAdapter listAdapter = fragment.colorsAdapter;
        if (listAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
          throw null;
        }
        ArrayList selectedColors = fragment.colors;
        Intrinsics.checkNotNull(selectedColors);
        // The adapter field is set to this same list object.
        listAdapter.colors = selectedColors;
        // A full refresh, since both the contents and the selected index may have changed.
        listAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

}
