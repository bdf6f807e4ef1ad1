/*
 * One callback method, with no arguments, run after the sheet closes.
 */
package stylelist;

/** Told when the style bottom sheet is closed; the screens then open the preview. */
public interface DismissListener {
    void onDismiss();
}
