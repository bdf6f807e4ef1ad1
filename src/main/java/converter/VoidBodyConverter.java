package converter;

import k6.O_2;

public final class VoidBodyConverter implements Converter {
    @Override
    public Object convert(Object value) {
        return convert((O_2) value);
    }

    /**
     * Discards the body, closing it when present. The result is always null.
     */
    public Void convert(O_2 body) {
        if (body != null) {
            body.close();
        }
        return null;
    }
}
