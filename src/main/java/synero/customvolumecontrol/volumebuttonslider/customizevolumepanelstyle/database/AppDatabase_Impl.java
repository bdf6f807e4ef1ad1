package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database;

import D0.c_2;

import elnorel.ItemBinding;
import elnorel.StylesCallback;

import I5.i;

import android.content.Context;

import i6.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z0.b_2;
import z0.k_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in getModelDao sees a fully built ItemBinding.
     */
    public volatile ItemBinding modelDao;

    @Override // z0.p_2
    public final k_2 d() {
        // Registers the single table name "ModelStyles", with both maps empty.
        return new k_2(this, new HashMap(0), new HashMap(0), "ModelStyles");
    }

    @Override // z0.p_2
    public final c_2 e(b_2 databaseConfiguration) {
        w_2 openHelperDelegate = new w_2(databaseConfiguration, new StylesCallback(this), "97c1f3d41c176cb67227d161b5123931", "fd62ff3f4ebced1fca2561968235c249");
        Context applicationContext = databaseConfiguration.a;
        i.e(applicationContext, "context");
        return databaseConfiguration.c.c(new D0.a_2(applicationContext, databaseConfiguration.b, openHelperDelegate, false));
    }

    @Override // z0.p_2
    public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // z0.p_2
    public final Set h() {
        return new HashSet();
    }

    @Override // z0.p_2
    public final Map i() {
        HashMap map = new HashMap();
        map.put(ItemBinding.class, Collections.emptyList());
        return map;
    }

    @Override // synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase
    public final ItemBinding getModelDao() {
        ItemBinding elnoRel;
        // Fast path without locking once the binding exists.
        if (this.modelDao != null) {
            return this.modelDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads never each build a binding.
            if (this.modelDao == null) {
                this.modelDao = new ItemBinding(this);
            }
            elnoRel = this.modelDao;
        }
        return elnoRel;
    }
}
