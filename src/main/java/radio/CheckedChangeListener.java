package radio;

/**
 * The listener type GravityRadioGroup stores. The group runs its only listener's work itself in
 * selectTheme, reaching the owner through the listener, so the interface declares no method.
 */
public interface CheckedChangeListener {
}
