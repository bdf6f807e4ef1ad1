/*
 * Discards a response body by closing any non-null body, without reading it, and always returning
 * null.
 */
package converter;

import okhttp3.ResponseBody;

public final class VoidBodyConverter implements Converter {
    @Override
    public Object convert(Object value) {
        return convert((ResponseBody) value);
    }

    public Void convert(ResponseBody body) {
        if (body != null) {
            body.close();
        }
        return null;
    }
}
