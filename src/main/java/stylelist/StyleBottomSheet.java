/*
 * A bottom-sheet dialog fragment that inflates its layout and wires its single button to a shared
 * click router. The sheet holds no other logic and only exposes its listener field.
 */
package stylelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.shortcuts.ClickRouter;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * The sheet shown after a rewarded ad unlocked a style. Its button closes it through ClickRouter
 * case 7, which dismisses the sheet and tells listener, whose onDismiss opens the preview.
 */
public final class StyleBottomSheet extends BottomSheetDialogFragment {
    /** Set by the screen before show. */
    public DismissListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_style_unlocked, container, false);
        // ClickRouter is given this fragment, so its case 7 can dismiss the sheet and reach
        // listener.
        view.findViewById(R.id.styleUnlockedButton).setOnClickListener(new ClickRouter(this, 7));
        return view;
    }
}
