package app.preferences

// Runs the given transform and sets the flag on the state it returns.
class SetFlagContinuation(
    private val function: suspend (PreferencesState) -> PreferencesState
) {
    /**
     * The flag is set only after the transform returns, so the transform sees the incoming flag.
     * If it throws, nothing is set.
     */
    suspend operator fun invoke(pref: PreferencesState): PreferencesState {
        val result = function(pref)
        result.flag.set(true)
        return result
    }
}
