/*
 * Lazily walks a chain of values: the first comes from SeedProvider.initialValue, each later one
 * from sequence.getNextValue applied to the previous value, and the first null ends the chain.
 */
package app.sequences

import app.seed.SeedProvider

internal class SequenceIterator(private val sequence: GeneratorSequence<Any>) : Iterator<Any> {
    /**
     * -2 before the seed is read, -1 when a successor must be computed, 0 once exhausted, 1 while
     * nextValue is ready; hasNext can be called repeatedly without skipping a value.
     */
    private var state = -2
    private var nextValue: Any? = null
    private fun calcNext() {
        nextValue =
            if (state == -2) SeedProvider.initialValue.invoke() else sequence.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            calcNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as Any
        // nextValue is kept: calcNext derives the following element from it.
        state = -1
        return result
    }
}
