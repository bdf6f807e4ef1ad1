/*
 * Splits matcher.input into the ranges between the matches that matcher.finder reports. calcNext
 * searches from nextIndex, yields startIndex until the match start, and moves startIndex past the
 * match; when no match remains it yields the tail up to lastIndex and sets nextIndex to -1 so the
 * following call ends iteration.
 */
package app.text

import app.sequences.Matcher

class MatchIterator(private val matcher: Matcher) : Iterator<IntRange> {
    /**
     * -1 means the next item must be computed, 0 means exhausted, 1 means nextItem is ready.
     */
    private var nextState: Int = -1
    /**
     * Start index of the next range handed out.
     */
    private var startIndex: Int = 0.coerceIn(0, matcher.input.length)
    private var nextIndex: Int = startIndex
    private var nextItem: IntRange? = null
    private fun calcNext() {
        if (nextIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // Reached only after an empty match at the very end pushed nextIndex one past the length;
        // the tail is emitted without searching.
        if (nextIndex > matcher.input.length) {
            nextState = 1
            nextItem = IntRange(startIndex, matcher.input.lastIndex)
            nextIndex = -1
            return
        }

        val match = matcher.finder(matcher.input, nextIndex)

        if (match == null) {
            nextState = 1
            nextItem = IntRange(startIndex, matcher.input.lastIndex)
            nextIndex = -1
            return
        }

        val (index, length) = match

        nextItem = startIndex until index
        startIndex = index + length
        // Next search start is moved if the match was empty.
        nextIndex = startIndex + (if (length == 0) 1 else 0)

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()

        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calcNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextItem!!
        nextItem = null
        nextState = -1

        return result
    }
}
