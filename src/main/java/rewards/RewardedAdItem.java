/*
 * A mutable record with no behaviour. All fields are public and start as null or false until they
 * are set.
 */
package rewards;

/**
 * One rewarded unlock of a style, as AdManager.saveRewardedAd stores it in the JSON list under
 * "KeyRewardedAdList" (KEY_REWARDED_ADS_PREF_NAME). A style counts as unlocked once an entry
 * with its name exists.
 */
public final class RewardedAdItem {
    public String styleName;
    /**
     * Boxed, so an entry may have no panel position at all.
     */
    public Integer panelPosition;
    /** Set when the entry comes from a watched rewarded ad. */
    public boolean rewarded;
    /** Set by the home pager's variant of the unlock. */
    public boolean favorite;
    /** Epoch milliseconds as text, e.g. "1700000000000". */
    public String timestamp;
}
