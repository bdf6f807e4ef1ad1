/*
 * Turns one value into another, such as a response body into a result object, and may fail with
 * IOException.
 */
package converter;

import java.io.IOException;

public interface Converter {
    Object convert(Object value) throws IOException;
}
