/*
 * Two parallel arrays of the same length, one for values and one for ThreadContextElement entries,
 * both created filled with nulls.
 */
package app.queue;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotArrays {
    public final Object[] values;
    public final ThreadContextElement[] tasks;

    public SlotArrays(int count, CoroutineContext context) {
        super();
        this.values = new Object[count];
        this.tasks = new ThreadContextElement[count];
    }
}
