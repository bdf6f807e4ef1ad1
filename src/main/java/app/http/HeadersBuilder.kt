/*
 * Collects HTTP header names and values in one flat list, name then value, and turns them into
 * OkHttp Headers through build. add checks both through ViewFinder before storing, while
 * addHeaderLine and addUnchecked store without checks; get and removeAll match names ignoring
 * case.
 */
package app.http

import app.finder.ViewFinder
import com.bumptech.glide.load.Encoder
import okhttp3.Headers

class HeadersBuilder {
    // Holds header names and values in turn, or TagEntry items for getTag
    @JvmField
    public val entries: ArrayList<Any>

    /**
     * Type 1 reserves room for 20 items, or 10 pairs; any other type uses the default capacity.
     */
    public constructor(type: Int) {
        entries = when (type) {
            1 -> ArrayList(20)
            else -> ArrayList()
        }
    }

    public fun add(name: String, value: String) {
        ViewFinder.checkName(name)
        ViewFinder.checkValue(value, name)
        addUnchecked(name, value)
    }

    public fun addHeaderLine(headerLine: String) {
        // The search starts at index 1, so a leading colon stays in the name: ":path: /x" splits
        // at 5 into ":path" and "/x".
        val index = headerLine.indexOf(':', 1)
        if (index != -1) {
            val substring = headerLine.substring(0, index)
            val substring2 = headerLine.substring(index + 1)
            addUnchecked(substring, substring2)
        } else if (headerLine[0] == ':') {
            val substring3 = headerLine.substring(1)
            addUnchecked("", substring3)
        } else {
            addUnchecked("", headerLine)
        }
    }

    public final fun addUnchecked(name: String, value: String) {
        val arrayList = entries
        arrayList.add(name)
        // Only the value is trimmed; the name is kept as given.
        arrayList.add(value.trim())
    }

    public fun build(): Headers {
        val array = (entries as ArrayList<String>).toTypedArray()

        return Headers.headersOf(*array)
    }

    public operator fun get(name: String): String? {
        val arrayList = entries
        // Walks names from the last pair back, so the most recently added value wins.
        for (index in arrayList.size - 2 downTo 0 step 2) {
            val element = arrayList[index] as String
            if (name.equals(element, true)) {
                return arrayList[index + 1] as String?
            }
        }
        return null
    }

    @Synchronized
    public fun getTag(type: Class<*>): Encoder<*>? {
        val arrayList = entries
        val size = arrayList.size
        var count = 0
        while (count < size) {
            val tagEntry = arrayList[count] as TagEntry
            // Returns the first entry in list order whose type is the given class or a supertype
            // of it.
            if (tagEntry.type.isAssignableFrom(type)) {
                return tagEntry.tag
            }
            count += 1
        }
        return null
    }

    public final fun removeAll(name: String) {
        var index = 0
        while (true) {
            val arrayList = entries
            if (index < arrayList.size) {
                val key = (arrayList)[index] as String
                if (name.equals(key, true)) {
                    arrayList.removeAt(index)
                    arrayList.removeAt(index)
                    // Steps back one pair so the += 2 below leaves index on the pair that shifted
                    // into this slot.
                    index -= 2
                }
                index += 2
            } else {
                return
            }
        }
    }
}
