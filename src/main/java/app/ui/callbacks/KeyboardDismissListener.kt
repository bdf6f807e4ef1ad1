package app.ui.callbacks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity

class KeyboardDismissListener(
    private val activity: CustomizeStylesActivity,
    private val editText: AppCompatEditText
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // The event is null when the action comes from the keyboard's action button, so a null
        // event or an Enter key event hides the keyboard.
        if (event == null || event.keyCode == KeyEvent.KEYCODE_ENTER) {
            // The Enter key hides the soft keyboard
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        // Returns true for every action, so each one is consumed even when the keyboard stays
        // open.
        return true
    }
}
