/*
 * Room database type whose styleDao supplies an ItemBinding; the static instance field starts
 * null.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database;

import elnorel.ItemBinding;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase{

    public static AppDatabase instance = null;

    public abstract ItemBinding styleDao();

}
