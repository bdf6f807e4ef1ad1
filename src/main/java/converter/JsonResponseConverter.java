/*
 * Decodes an OkHttp response body into an object of the Kotlin type given at construction, using
 * one shared Json configured by JsonBuilderConfig. The generic convert casts its argument to
 * ResponseBody and lets any error, checked or not, pass through. The body is closed on every path,
 * including failures. A null body or null text gives null.
 */
package converter;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JsonResponseConverter implements Converter {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once when the class loads and shared by all instances. Only the serializer differs per
     * instance, looked up from kType on each call.
     */
    private static final Json json = JsonKt.Json$default(null, JsonBuilderConfig.INSTANCE, 1, null);
    private final KType kType;

    public JsonResponseConverter(KType kType) {
        Intrinsics.checkNotNullParameter(kType, "kType");
        this.kType = kType;
    }

    @Override
    public Object convert(Object value) {
        try {
            return convert((ResponseBody) value);
        } catch (Throwable thrown) {
            // A checked exception such as IOException propagates unchanged even though this
            // override declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the body text into the configured type; the body is always closed.
    public Object convert(ResponseBody body) throws IOException {
        readBody: {
            if (body != null) {
                Object result;
                try {
                    String text = body.string();
                    // A null text skips decoding and goes to the close-and-return-null path.
                    if (text == null) {
                        break readBody;
                    }
                    // The serializer comes from the default Json's serializers module, and
                    // decoding uses the configured instance.
                    result = json.decodeFromString(SerializersKt.serializer(Json.Default.getSerializersModule(), kType), text);
                } catch (Throwable error) {
                    try {
                        // The original error is rethrown after closing. If closing also fails,
                        // closeFinally adds that failure as suppressed instead of replacing the
                        // error.
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(body, error);
                    }
                }
                CloseableKt.closeFinally(body, null);
                return result;
            }
        }
        CloseableKt.closeFinally(body, null);
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
