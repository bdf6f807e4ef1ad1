package converter;

import H5.l_2;

import I5.i;
import I5.j;

import h6.f_2;

import u5.v_2;

public final class JsonBuilderConfig extends j implements l_2 {
    public static final JsonBuilderConfig INSTANCE = new JsonBuilderConfig();

    public JsonBuilderConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((f_2) value);
        return v_2.a;
    }

    /**
     * Holds no state, so the single INSTANCE serves every caller. It only sets four flags on the
     * builder it receives.
     */
    public final void invoke(f_2 jsonBuilder) {
        i.e(jsonBuilder, "$this$Json");
        jsonBuilder.c = true;
        jsonBuilder.a = true;
        jsonBuilder.b = false;
        jsonBuilder.d = true;
    }
}
