package converter;

import I5.f_2;
import I5.i;

import K.e_2;

import O5.d_2;

import java.io.IOException;

import k6.O_2;

/**
 * Decodes a response body as JSON into kType. All instances share one decoder configured by
 * JsonBuilderConfig.
 */
public final class JsonResponseConverter implements Converter {
    public static final Companion Companion = new Companion(null);
    private static final h6.b_2 json = z3.b_2.G(JsonBuilderConfig.INSTANCE);
    private final d_2 kType;

    public JsonResponseConverter(d_2 kType) {
        i.e(kType, "kType");
        this.kType = kType;
    }

    @Override
    public Object convert(Object value) {
        try {
            return convert((O_2) value);
        } catch (Throwable thrown) {
            // Lets a checked IOException escape unchanged even though this overload declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the body text into the configured type; the body is always closed.
    public Object convert(O_2 body) throws IOException {
        // A null body or null text yields null instead of a decoded value.
        readBody: {
            if (body != null) {
                Object result;
                try {
                    String text = body.string();
                    // Null text skips decoding but still reaches the cleanup call after the block.
                    if (text == null) {
                        break readBody;
                    }
                    result = json.a(e_2.W(h6.b_2.d.b, kType), text);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        a.a_2.n(body, error);
                    }
                }
                a.a_2.n(body, null);
                return result;
            }
        }
        a.a_2.n(body, null);
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(f_2 marker) {
            this();
        }

        private Companion() {}
    }
}
