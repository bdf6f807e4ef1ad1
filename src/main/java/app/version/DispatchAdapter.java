/*
 * Routes unrelated callbacks through one object whose delegate type depends on the caller:
 * applyVolumeLabel casts it to VolumeControl, onColorSelected to CustomizeStylesActivity, and
 * LibraryVersionSet reads it as a HashSet of LibraryVersion. No method checks kind before casting,
 * so an instance must only receive calls matching its delegate, or a ClassCastException follows.
 */
package app.version;

import app.volume.panel.MediaAdapter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.volume.VolumeControl;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import java.util.ArrayList;
import java.util.List;

import colorpicker.ColorListener;

import android.media.AudioManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class DispatchAdapter implements ColorListener {

	public static volatile DispatchAdapter instance;

	// Selects which behaviour the shared callbacks perform
	public final int kind;
	public final Object delegate;

	public DispatchAdapter(Object delegate, int kind)
	{
		this.kind = kind;
		this.delegate = delegate;
	}

	/**
	 * Stores only the picker as delegate and fixes kind at 26; the layout argument is not kept.
	 */
	public DispatchAdapter(ConstraintLayout view, ColorPickerViewHorizontal picker) {
		this.kind = 26;
		this.delegate = picker;
	}

	/**
	 * Matches the label against six fixed names, and a null or unrecognised label does nothing.
	 * For a match it asks the control whether a fixed stream number is muted, calling raiseVolume
	 * for it if so and lowerVolume otherwise; a null control skips both.
	 */
	public void applyVolumeLabel(final String label)
	{
		if (label != null)
		{
			VolumeControl control = (VolumeControl) delegate;
			// Case values are the labels' String.hashCode results, and the equals check in each
			// case rules out a different string with the same hash.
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
					if (label.equals("System Volume"))
					{
						if ((control != null && control.isMuted(1)))
						{
							// The System and Ring cases also set the ringer mode, to normal after
							// raising and to vibrate after lowering, but only when control.extra
							// holds a non-null AudioManager.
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

	@Override
	public void onColorSelected(int color) {
		CustomizeStylesActivity activity = (CustomizeStylesActivity) delegate;
		int[] copyColorArray = activity.mColorArray;
		// A null mColorArray is reported as an uninitialized lateinit property, and the method
		// exits by throwing.
		if (copyColorArray == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mColorArray");
			throw null;
		}

		// Appending is allowed while the array has at most 10 entries, so it can reach 11: length
		// 10 becomes 11, while length 11 shows a toast and stays unchanged.
		if (copyColorArray.length <= 10) {
			// Arrays are fixed size, so the colours go through a mutable list and back into a new
			// int array.
			List mutableList = ArraysKt.toMutableList(copyColorArray);
			mutableList.add(Integer.valueOf(color));
			copyColorArray = CollectionsKt.toIntArray(mutableList);

			// The activity and the adapter's target__ both get the new array before
			// notifyDataSetChanged; a null adapter leaves only the activity updated.
			activity.mColorArray = copyColorArray;
			MediaAdapter adapter = activity.colorAdapter;
			if (adapter != null) {
				adapter.target__ = copyColorArray;
				adapter.notifyDataSetChanged();
			}
		} else {
			String string = activity.getString(R.string.you_can_not_add_more_colours);
			Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
			CommonUtils.showToast(activity, string);
		}
	}

}
