package listeners;

import radio.CheckedChangeListener;

/**
 * Listener lambda of a screen, R8-merged: owner is the screen and kind picks the lambda. Kind 12 is
 * ChooseThemeActivity's theme-group listener; GravityRadioGroup.selectTheme runs its work, casting
 * the listener to reach owner.
 */
public final class ConnectionCheck<T> implements CheckedChangeListener {
    public final Object owner;
    public final int kind;

    public ConnectionCheck(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
