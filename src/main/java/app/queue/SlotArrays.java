package app.queue;

import S5.j0_2;

public final class SlotArrays {
    public final Object[] values;
    public final j0_2[] tasks;

    /**
     * Two parallel arrays of equal length count. context is not stored.
     */
    public SlotArrays(int count, y5.i context) {
        super();
        this.values = new Object[count];
        this.tasks = new j0_2[count];
    }
}
