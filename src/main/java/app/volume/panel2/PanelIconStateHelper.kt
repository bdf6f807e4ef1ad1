package app.volume.panel2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.SeekBar
import app.indexed.CommonUtils
import arraypool.ArrayKey
import arraypool.ArrayPoolAdapter
import arraypool.KeyPool
import arraypool.Poolable
import cache.LruObjectPool
import util.Preconditions2
import java.util.ArrayDeque
import java.util.HashMap
import java.util.NavigableMap
import java.util.TreeMap

/**
 * One class serves two roles, chosen by the constructor: slider icon helper or array pool. The
 * pool methods use !! on the pool fields, so they throw NullPointerException on an instance built
 * with the panel constructor.
 */
class PanelIconStateHelper {

    final var context: Context? = null
    // Icon type for the panel slider, or the maximum pool size in bytes for the array pool
    final var iconType: Int = 0
    final var imageView: ImageView? = null
    final var seekBar: SeekBar? = null
    final var label: String? = null

    var mObjectPool: LruObjectPool? = null
    var arrayPool: KeyPool? = null
    var sizeToDepth: MutableMap<Class<*>, NavigableMap<Int, Int>>? = null
    var typeAdapters: MutableMap<Class<*>, ArrayPoolAdapter>? = null
    /**
     * In panel mode this is the thumb size; in pool mode it is the total bytes of arrays held in
     * the pool.
     */
    var currentSize: Int = 0

    // Sets up the helper for the icon of a panel slider
    constructor(ctx: Context?, type: Int, imgView: ImageView?, skBar: SeekBar?, curSize: Int, lbl: String?) {
        this.context = ctx
        this.iconType = type
        this.imageView = imgView
        this.seekBar = skBar
        this.currentSize = curSize
        this.label = lbl
    }

    // Sets up the helper as an array pool holding at most the given number of bytes
    constructor(type: Int) {
        this.mObjectPool = LruObjectPool(11)
        this.arrayPool = KeyPool(0)
        this.sizeToDepth = HashMap<Class<*>, NavigableMap<Int, Int>>()
        this.typeAdapters = HashMap<Class<*>, ArrayPoolAdapter>()
        this.iconType = type
    }


    fun applySeekBarThumb(drawable: Drawable) {
        var currentSeekBar: SeekBar? = this.seekBar ?: run {
            Log.e("PanelIconStateHelper", "seekBarReactLines is null!")
            return
        }

        val layerDrawable: LayerDrawable?

        try {
            val thumbDrawable = currentSeekBar?.thumb
            // A thumb that is not a LayerDrawable throws ClassCastException here, and the method
            // returns without touching the seek bar.
            layerDrawable = thumbDrawable as LayerDrawable
            layerDrawable.setDrawableByLayerId(2131362295, drawable)
            // For example, a currentSize of 60 sizes layer 0 to 45 by 45.
            val adjustedSize = currentSize - 15
            layerDrawable.setLayerSize(0, adjustedSize, adjustedSize)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        if (Build.VERSION.SDK_INT >= 29) {
            try {
                val maxWidth = context?.resources?.getDimension(2131165956)?.toInt()
                // A null context makes !! throw; the catch then returns before the thumb is set
                // back on the seek bar.
                currentSeekBar?.maxWidth = maxWidth!!
                val minHeight = context?.resources?.getDimension(2131165956)?.toInt()
                currentSeekBar?.minHeight = minHeight!!
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        try {
            currentSeekBar?.scaleY = 1.0f
            currentSeekBar?.splitTrack = false
            currentSeekBar?.thumb = layerDrawable
            currentSeekBar?.thumbOffset = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateIconPrimary() {
        try {
            val drawableToSet: Drawable? = when (this.iconType) {
                // These type lists choose between two icon sets. Type 13 and any type outside both
                // lists set a null drawable, which clears the image.
                0, 1, 4, 6, 9, 10, 15, 16, 21, 22, 23, 24, 26, 27 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231295) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231307) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231299) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231290) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231317) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231293) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231313) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231297) }
                        else -> null
                    }
                }
                2, 3, 5, 7, 8, 11, 12, 14, 17, 18, 19, 20, 25, 28, 29 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231325) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231307) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231301) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231309) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231350) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231321) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231313) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231329) }
                        else -> null
                    }
                }
                else -> null
            }
            this.imageView?.setImageDrawable(drawableToSet)

            // Type 13 also replaces the seek bar thumb. A label with no match gives null, and !!
            // throws into the outer catch after the image has already been cleared.
            if (this.iconType == 13) {
                val progressDrawable: Drawable? = when (this.label) {
                    "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231326) }
                    "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231308) }
                    "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231302) }
                    "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231310) }
                    "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231318) }
                    "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231322) }
                    "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231314) }
                    "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231330) }
                    else -> null
                }
                applySeekBarThumb(progressDrawable!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateIconSecondary() {
        try {
            val drawableToSet: Drawable? = when (this.iconType) {
                // Brightness uses the same drawable in both sets here, while Cast Volume differs,
                // unlike in updateIconPrimary.
                0, 1, 4, 6, 9, 10, 15, 16, 21, 22, 23, 24, 26, 27 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231296) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231305) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231289) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231291) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231319) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231294) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231292) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231298) }
                        else -> null
                    }
                }
                2, 3, 5, 7, 8, 11, 12, 14, 17, 18, 19, 20, 25, 28, 29 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231327) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231305) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231303) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231311) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231351) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231323) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231315) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231331) }
                        else -> null
                    }
                }
                else -> null
            }
            this.imageView?.setImageDrawable(drawableToSet)

            if (this.iconType == 13) {
                val progressDrawable: Drawable? = when (this.label) {
                    "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231328) }
                    "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231306) }
                    "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231304) }
                    "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231312) }
                    "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231320) }
                    "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231324) }
                    "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231316) }
                    "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231332) }
                    else -> null
                }
                applySeekBarThumb(progressDrawable!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Puts an array back into the pool if it takes at most half of the pool's size
    @Synchronized
    fun truncate(value: Any) {
        val arrayType = value.javaClass
        val adapter = getAdapter(arrayType)
        val valueLength = adapter.getLength(value)
        val valueLengthInBytes = adapter.getElementSizeInBytes() * valueLength
        // Only arrays of at most half the pool size are kept. For example, with iconType 4096, an
        // IntArray of 500 (2000 bytes) is pooled, but one of 600 (2400 bytes) is dropped.
        if (valueLengthInBytes <= iconType / 2) {
            val keyPool = arrayPool!!
            // Keys are reused from the key pool's queue when one is free; otherwise a new one is
            // created.
            val polledKey = (keyPool.queue as ArrayDeque<*>).poll() as Poolable?
            val freshKey = (polledKey ?: keyPool.create()) as ArrayKey
            freshKey.id = valueLength
            freshKey.arrayType = arrayType
            mObjectPool!!.put(freshKey, value)

            val sizes = getSizeMap(arrayType)
            val currentCount = sizes.get(freshKey.id)
            // The per-length count must match the arrays in mObjectPool, because decrementSize
            // throws when a length has no count.
            sizes.put(freshKey.id, (currentCount ?: 0) + 1)
            currentSize += valueLengthInBytes
            // Adding an array can push the total past the limit, so the least recently used arrays
            // are evicted right away.
            trimToSize(iconType)
        }
    }

    // Returns a pooled array of at least the given length, or a newly allocated one
    @Synchronized
    fun wrap(length: Int, arrayType: Class<*>): Any? {
        // This is the smallest pooled length that is at least the requested length, so the array
        // returned may be longer than asked for.
        val possibleNum: Int? = getSizeMap(arrayType).ceilingKey(length)
        if (possibleNum != null) {
            val size = currentSize
            // A larger pooled array is used if the pool is at most half full or it is not too oversized
            if (size == 0 || iconType / size >= 2 || possibleNum <= 8 * length) {
                val keyPool = arrayPool!!
                val polledKey = (keyPool.queue as ArrayDeque<*>).poll() as Poolable?
                val key = (polledKey ?: keyPool.create()) as ArrayKey
                key.id = possibleNum
                key.arrayType = arrayType
                return retrieveArrayFromPool(key, arrayType)
            }
        }
        val keyPool = arrayPool!!
        val polledKey = (keyPool.queue as ArrayDeque<*>).poll() as Poolable?
        val key = (polledKey ?: keyPool.create()) as ArrayKey
        key.id = length
        key.arrayType = arrayType
        return retrieveArrayFromPool(key, arrayType)
    }

    fun retrieveArrayFromPool(key: ArrayKey, arrayType: Class<*>): Any? {
        val adapter = getAdapter(arrayType)
        var valueInPool: Any? = mObjectPool!!.get(key)

        // A hit removes the array from the pool, so its bytes and its length count are taken off.
        if (valueInPool != null) {
            currentSize -= adapter.getElementSizeInBytes() * adapter.getLength(valueInPool)
            decrementSize(adapter.getLength(valueInPool), arrayType)
        }
        if (valueInPool == null) {
            if (Log.isLoggable(adapter.getTag(), Log.VERBOSE)) {
                Log.v(adapter.getTag(), "Allocated ${key.id} bytes")
            }
            val newLength = key.id
            // When nothing is pooled, a new array of exactly key.id elements is allocated. Any
            // adapter kind other than 0 gives an IntArray.
            valueInPool = when (adapter.arrayKind) {
                0 -> ByteArray(newLength)
                else -> IntArray(newLength)
            }
        }
        return valueInPool
    }


    // Evicts the least recently used arrays until the pool fits the given size
    fun trimToSize(size: Int) {
        // Each pass removes one least recently used array, until the total is at or below size. A
        // size below zero would run until removeLast has nothing left.
        while (currentSize > size) {
            val evictedArray = mObjectPool!!.removeLast()
            Preconditions2.checkNotNull(evictedArray)
            val adapter = getAdapter(evictedArray.javaClass)
            currentSize -= adapter.getElementSizeInBytes() * adapter.getLength(evictedArray)
            decrementSize(adapter.getLength(evictedArray), evictedArray.javaClass)

            if (Log.isLoggable(adapter.getTag(), Log.VERBOSE)) {
                Log.v(adapter.getTag(), "evicted: ${adapter.getLength(evictedArray)}")
            }
        }
    }

    fun getSizeMap(arrayType: Class<*>): NavigableMap<Int, Int> {
        // A TreeMap is used so that wrap can call ceilingKey to find the next pooled length.
        return sizeToDepth!!.getOrPut(arrayType) { TreeMap<Int, Int>() }
    }

    fun decrementSize(size: Int, arrayType: Class<*>) {
        val sizes = getSizeMap(arrayType)
        val current = sizes[size] ?: throw NullPointerException("Tried to decrement empty size, size: $size, this: $this")

        if (current == 1) {
            // The entry is removed at zero so that ceilingKey never returns a length that has no
            // arrays.
            sizes.remove(size)
        } else {
            sizes[size] = current - 1
        }
    }

    fun getAdapter(arrayType: Class<*>): ArrayPoolAdapter {
        // Adapters are created once per class and cached. Any array class other than IntArray and
        // ByteArray throws.
        return typeAdapters!!.getOrPut(arrayType) {
            when (arrayType) {
                IntArray::class.java -> ArrayPoolAdapter(1)
                ByteArray::class.java -> ArrayPoolAdapter(0)
                else -> throw IllegalArgumentException("No array pool found for: ${arrayType.simpleName}")
            }
        }
    }
}
