package app.colorhex

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.custom.colorpicker.ColorPickerActivity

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
            // Kind 0 (a swatch holder that showed the keyboard on focus) is built by no code, and
            // its holder class exists nowhere in the app; it is left out.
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
                // MyActivity, the other version of the picker, stays out of the build; this kind now
                // serves ColorPickerActivity, with its apply button in place of MyActivity's hex actions.
                val act = host as ColorPickerActivity
                if (v!!.hasFocus()) {
                    Log.d("Color Hex Focus", "onFocusChange -> has focus")
                    act.binding.applyButton.setVisibility(View.VISIBLE)
                } else {
                    Log.d("Color Hex Focus", "onFocusChange -> don't")
                    act.binding.applyButton.setVisibility(View.GONE)
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
    }
}
