/*
 * Four anchor sides, each holding a fixed int value from 0 to 3.
 */
package app.layout;

public enum AnchorPosition {
    START(0),
    TOP(1),
    END(2),
    BOTTOM(3);

    public final int value;

    AnchorPosition(int v) {
        this.value = v;
    }
}
