package app.ui.callbacks;

import java.util.List;

import adsdata.AdsHolder;
import typetokens.TypeTokenHelper;

/**
 * Keeps List<? extends AdsHolder> available at run time through the generic superclass.
 */
public final class ListTypeToken extends TypeTokenHelper<List<? extends AdsHolder>> {
}
