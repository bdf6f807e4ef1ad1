package app.preferences

import java.util.Collections
import java.util.LinkedHashMap

// Hands the given block an unflagged copy of the state's values and returns that copy.
class EditPreferencesContinuation(
    private val function: suspend (PreferencesState) -> Unit
) {
    suspend operator fun invoke(pref: PreferencesState): PreferencesState {
        // LinkedHashMap keeps the source's iteration order, and edits to this copy leave
        // pref.values untouched.
        val mutable = LinkedHashMap(
            Collections.unmodifiableMap(pref.values)
        )
        // The copy always starts unflagged.
        val newPrefs = PreferencesState(mutable, false)

        function(newPrefs) // work is done in given block
        return newPrefs
    }
}
