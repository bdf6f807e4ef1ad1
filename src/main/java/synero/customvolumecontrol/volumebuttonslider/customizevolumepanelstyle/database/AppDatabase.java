package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database;

import elnorel.ItemBinding;

import z0.p_2;

public abstract class AppDatabase extends p_2{

    /**
     * Shared slot for one database object. It starts null.
     */
    public static AppDatabase instance = null;

    public abstract ItemBinding getModelDao();

}
