/*
 * Loads the full list of panel styles and the saved style, publishes the list through
 * stylesLiveData, and sets selectedPosition to the list index whose panelPosition matches the
 * saved one.
 */
package app.styles.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.compat.CompatHelper.createAllStyles
import app.compat.CompatHelper.loadStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles

class StylesViewModel(application: Application) : AndroidViewModel(application) {
    val context:Context= getApplication<Application>().applicationContext
    val stylesLiveData = MutableLiveData<ArrayList<ModelStyles?>>()
    var panelStyles= ArrayList<ModelStyles?>()
    val currentStyles: ModelStyles?
    var selectedPosition: Int=0
    init{
        panelStyles=createAllStyles(context)
        stylesLiveData.value=panelStyles
        currentStyles = loadStyles(context)
        // Indices of styles whose panel position matches the saved style; the last one wins.
        val positions=ArrayList<Int>()
        for(i in panelStyles.indices){
            if(panelStyles[i]?.panelPosition==currentStyles?.panelPosition){
                positions.add(i)
            }
        }
        // Leaves the last collected index: matches at 1 and 4 give 4, and with no match
        // selectedPosition stays 0. If loadStyles returned null, only null entries or entries with
        // a null panelPosition match.
        for(i in positions){
            selectedPosition = i
        }
    }
}
