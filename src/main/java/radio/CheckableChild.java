/*
 * Lets the radio group read and change a child's checked state through one contract.
 */
package radio;

/**
 * A child view of GravityRadioGroup that can be checked; the group keeps at most one checked.
 */
public interface CheckableChild {
    boolean isChecked();

    void setChecked(boolean checked);
}
