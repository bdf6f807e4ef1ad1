/*
 * Kotlin lambda singleton that configures a kotlinx.serialization Json builder.
 * JsonResponseConverter passes INSTANCE when it builds its shared Json.
 */
package converter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

public final class JsonBuilderConfig extends Lambda implements Function1 {
    public static final JsonBuilderConfig INSTANCE = new JsonBuilderConfig();

    public JsonBuilderConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((JsonBuilder) value);
        // Returns Unit, as a Kotlin Function1 call requires.
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        // Unknown keys are skipped and default values are written when encoding. Null properties
        // are left out rather than written as null, and lenient mode accepts input that strict
        // JSON rejects.
        jsonBuilder.setIgnoreUnknownKeys(true);
        jsonBuilder.setEncodeDefaults(true);
        jsonBuilder.setExplicitNulls(false);
        jsonBuilder.setLenient(true);
    }
}
