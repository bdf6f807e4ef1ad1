package app.colorhex

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.custom.colorpicker.ColorPickerActivity
import com.custom.colorpicker.MyActivity

// kind picks the host: 0 a swatch holder, 1 the color picker screen, anything else the main screen
class HexFocusListener(
    private val host: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

    /**
     * The host must match kind (ColorSwatchHolder for 0, ColorPickerActivity for 1, MyActivity
     * otherwise), or the cast throws ClassCastException.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0 reacts only to gaining focus; losing focus leaves the keyboard as it is.
                if (hasFocus) {
                    val holder = host as ColorSwatchHolder
                    val imm = holder.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT marks the request as not directly user-initiated, so the
                    // system may decline to show the keyboard.
                    imm.showSoftInput(holder.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            1 -> {
                val act = host as ColorPickerActivity
                // Reads focus from v instead of hasFocus, so v must be non-null.
                if (v!!.hasFocus()) {
                    Log.d("Color Hex Focus", "onFocusChange -> has focus")
                    act.binding.applyButton.setAlpha(1.0f)
                    act.binding.applyButton.isClickable = true
                    act.binding.applyButton.setText(act.applyLabel)
                } else {
                    Log.d("Color Hex Focus", "onFocusChange -> don't")
                    // Half alpha and no clicks make the apply button look and act disabled while
                    // the field is unfocused.
                    act.binding.applyButton.setAlpha(0.5f)
                    act.binding.applyButton.isClickable = false
                    act.binding.applyButton.setText(act.appliedLabel)
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the window token of the view that lost focus, with no flags.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
            else -> {
                val act = host as MyActivity
                if (v!!.hasFocus()) {
                    Log.d("Color Hex Focus", "onFocusChange -> has focus")
                    act.binding.hexActions.setVisibility(View.VISIBLE)
                } else {
                    Log.d("Color Hex Focus", "onFocusChange -> don't")
                    act.binding.hexActions.setVisibility(View.GONE)
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
    }
}
