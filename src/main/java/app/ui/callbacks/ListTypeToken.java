/*
 * Subclasses Gson's TypeToken to capture List<? extends AdsHolder> as a generic type, for parsing
 * lists of that type.
 */
package app.ui.callbacks;

import java.util.List;

import adsdata.AdsHolder;
import com.google.gson.reflect.TypeToken;

public final class ListTypeToken extends TypeToken<List<? extends AdsHolder>> {
}
