/*
 * Supplies all stored styles as LiveData from the Room database kept in AppDatabase.instance,
 * building that shared instance on first construction if it is still null.
 */
package app.styles.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles

class StyleDatabaseViewModel(application: Application) : AndroidViewModel(application) {
    val context:Context= getApplication<Application>().applicationContext
    /**
     * The empty MutableLiveData is only a placeholder: init always replaces it with the DAO query
     * before anyone can observe it.
     */
    var stylesLiveData: LiveData<List<ModelStyles>> = MutableLiveData()
    init{
        // Builds the shared database on first use.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                val builder = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "styles.db"
                )
                // Lets DAO queries run on the main thread without Room throwing.
                builder.allowMainThreadQueries()
                AppDatabase.instance = builder.build()
            }
        }
        val db=AppDatabase.instance
        val dao=db?.styleDao()
        stylesLiveData= dao!!.getAllStyles()
    }
}
