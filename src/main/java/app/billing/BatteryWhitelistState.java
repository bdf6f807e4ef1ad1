/*
 * Two constants and no state: a named yes or no for the exemption check.
 */
package app.billing;

/**
 * Whether the system exempts the app from battery optimisation (the settings screen's battery
 * row asks for the exemption or opens the exemption list).
 */
public enum BatteryWhitelistState {
    WHITE_LISTED,
    NOT_WHITE_LISTED
}
