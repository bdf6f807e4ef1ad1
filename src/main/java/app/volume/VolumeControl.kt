package app.volume

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.media.AudioManager
import android.os.Vibrator
import android.util.Xml
import app.attrs.AttrIds
import app.binding.SimpleItemBinding
import app.descriptors.SerialDescriptor
import app.descriptors.StructureKind
import app.functions.Supplier
import app.indexed.CommonUtils
import app.json.Sentinel
import app.memo.Memo
import app.network.Protocol
import app.snapshot.VolumeSnapshot
import app.source.Source
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

class VolumeControl {
    // Which role this instance plays; set by the constructors
    @JvmField
    val kind: Int
    @JvmField
    var number: Int = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(shader: Shader?, colorStateList: ColorStateList?, defaultColor: Int) {
        kind = 0
        first = shader
        second = colorStateList
        number = defaultColor
    }

    constructor(service: VolumeAccessibilityService) {
        kind = 1
        first = service
        number = 255
        val brightness = CommonUtils.getBrightnessOn(service)
        number = brightness
    }

    constructor(field: Source) {
        kind = 6
        second = Memo.of(150, Supplier(this, 26))
        first = field
    }

    constructor(context: Protocol, code: Int, message: String?) {
        kind = 4
        first = context
        number = code
        second = message
    }

    constructor(volumeData: Int, source: String?, logProperties: ArrayList<*>?) {
        kind = 5
        number = volumeData
        second = source
        first = logProperties
    }

    /**
     * Always reads first as a String and second as a Long, so this only suits an instance whose
     * fields were filled that way.
     */
    fun build(): VolumeSnapshot {
        var missing = ""
        // missing stays empty here, so this throw is never reached.
        if (missing != "") {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        val str = first as String?
        val value = second as Long?
        return VolumeSnapshot(str, value, number)
    }

    /**
     * Builds a path such as "$.items[2].name". Slots 0..number inclusive are read, so number is
     * the index of the last filled slot, not a count.
     */
    fun buildPath(): String {
        val path = StringBuilder("\$")
        var i = 0
        while (i <= number) {
            val obj = (first as Array<out Any?>)[i]
            if (obj is SerialDescriptor) {
                // List levels print their element index in brackets, and -1 means no index yet, so
                // the level adds nothing.
                if (obj.kind == StructureKind.LIST) {
                    if ((second as IntArray)[i] != -1) {
                        path.append("[")
                        path.append((second as IntArray)[i])
                        path.append("]")
                    }
                } else {
                    // Other structures print the element name, and a negative index means no
                    // element is selected yet.
                    val index: Int = (second as IntArray)[i]
                    if (index >= 0) {
                        path.append(".")
                        path.append(obj.getElementName(index))
                    }
                }
            } else if (!(obj === Sentinel.NONE)) {
                path.append("['")
                path.append(obj)
                path.append("']")
            }
            i++
        }
        return path.toString()
    }

    fun getAudioManager(): AudioManager? {
        return second as AudioManager?
    }

    /**
     * Throws NullPointerException when second holds no AudioManager, because of the !!.
     */
    fun getMaxVolume(stream: Int): Int {
        val audio: AudioManager? = second as AudioManager?
        return audio?.getStreamMaxVolume(stream)!!
    }

    /**
     * Same as getMaxVolume: throws when second holds no AudioManager.
     */
    fun getVolume(stream: Int): Int {
        val audio: AudioManager? = second as AudioManager?
        return audio?.getStreamVolume(stream)!!
    }

    /**
     * Only the ColorStateList form, built with a null shader, can change with view state.
     */
    fun hasStatefulColor(): Boolean {
        return first == null && (second as ColorStateList?)?.isStateful == true
    }

    fun isMuted(stream: Int): Boolean {
        return (second as AudioManager?)?.isStreamMute(stream) == true
    }

    fun lowerVolume(stream: Int) {
        val audio: AudioManager? = second as AudioManager?
        // -100 is AudioManager.ADJUST_MUTE
        audio?.adjustStreamVolume(stream, -100, 0)
    }

    /**
     * Direction -1 is AudioManager.ADJUST_LOWER. The sound preference defaults to on when the key
     * is absent.
     */
    fun lowerVolumeWithSound(stream: Int) {
        val service = first as VolumeAccessibilityService
        val sharedPreferences = service.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
        // Side effect: the shared settings handle is refreshed on every call.
        CommonUtils.settingsPrefs = sharedPreferences
        // 4 plays a sound, 8 removes sound and vibration
        var value = 8
        if (sharedPreferences != null && sharedPreferences.getBoolean("Key_play_sound", true)) {
            value = 4
        }
        val audio: AudioManager? = second as AudioManager?
        audio?.adjustStreamVolume(stream, -1, value)
    }

    fun raiseVolume(stream: Int) {
        val audio: AudioManager? = second as AudioManager?
        // 100 is AudioManager.ADJUST_UNMUTE
        audio?.adjustStreamVolume(stream, 100, 0)
    }

    /**
     * Direction 1 is AudioManager.ADJUST_RAISE. Mode 0 is Context.MODE_PRIVATE.
     */
    fun raiseVolumeWithSound(stream: Int) {
        val service = first as VolumeAccessibilityService
        val sharedPreferences = service.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
        CommonUtils.settingsPrefs = sharedPreferences
        // 4 plays a sound, 8 removes sound and vibration
        var value = 8
        if (sharedPreferences != null && sharedPreferences.getBoolean("Key_play_sound", true)) {
            value = 4
        }
        val audio: AudioManager? = second as AudioManager?
        audio?.adjustStreamVolume(stream, 1, value)
        // Read after the adjustment, so a press that lands on the top step vibrates, and so does
        // any press made while already at max.
        val maxVolume = this.getMaxVolume(stream)
        val volume = this.getVolume(stream)
        if (maxVolume == volume) {
            val systemService = service.getSystemService("vibrator")
            val vibratorService = systemService as Vibrator
            val sharedPreferences = service.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
            CommonUtils.settingsPrefs = sharedPreferences
            // Vibrates for 100 ms only when the preference (default true) allows it and the device
            // has a vibrator.
            if (sharedPreferences != null && sharedPreferences.getBoolean("Key_vibrate_on_max", true) && vibratorService.hasVibrator()) {
                vibratorService.vibrate(100)
            }
        }
    }

    fun setVolume(stream: Int, value: Int) {
        val audio: AudioManager? = second as AudioManager?
        audio?.setStreamVolume(stream, value, 0)
    }

    /**
     * Kind 4 renders a status line such as "HTTP/1.1 200 OK". Any protocol other than HTTP_1_0 is
     * printed as HTTP/1.1.
     */
    public override fun toString(): String {
        when (kind) {
            4 -> {
                val stringBuilder = StringBuilder()
                if (first === Protocol.HTTP_1_0) {
                    stringBuilder.append("HTTP/1.0")
                } else {
                    stringBuilder.append("HTTP/1.1")
                }
                stringBuilder.append(' ').append(number).append(' ').append(second as String?)
                return stringBuilder.toString()
            }
            2 -> {
                return this.buildPath()
            }
            else -> return super.toString()
        }
    }

    companion object {

        /**
         * Inflates a complex color: a <gradient> becomes a shader-backed instance, and a
         * <selector> becomes a ColorStateList-backed one.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseXml(shader: Int, theme: Resources.Theme, resources: Resources): VolumeControl {
            val xmlResourcePullParser = resources.getXml(shader)
            val attrs = Xml.asAttributeSet(xmlResourcePullParser)
            var next: Int
            // Event 2 is START_TAG and 1 is END_DOCUMENT, so this skips to the root tag or stops
            // at the end of the file.
            do {
                next = xmlResourcePullParser.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val nodeName = xmlResourcePullParser.getName()
            if (nodeName == "gradient") {
                val element = xmlResourcePullParser.getName()
                if (!element.equals("gradient")) {
                    val description = xmlResourcePullParser.getPositionDescription()
                    throw XmlPullParserException("$description: invalid gradient color tag $element")
                }
                val tintTypedArray = AttributeHelper.obtainAttributes(resources, theme, attrs, AttrIds.GRADIENT)
                // Each attribute is read only when it is present, so an omitted one becomes 0
                // rather than a theme default.
                val startX = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "startX")) tintTypedArray.getFloat(8, 0f) else 0f
                val startY = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "startY")) tintTypedArray.getFloat(9, 0f) else 0f
                val endX = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "endX")) tintTypedArray.getFloat(10, 0f) else 0f
                val endY = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "endY")) tintTypedArray.getFloat(11, 0f) else 0f
                val centerX = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "centerX")) tintTypedArray.getFloat(3, 0f) else 0f
                val centerY = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "centerY")) tintTypedArray.getFloat(4, 0f) else 0f
                val type = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "type")) tintTypedArray.getInt(2, 0) else 0
                val startColor = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "startColor")) tintTypedArray.getColor(0, 0) else 0
                val hasCenterColor = AttributeHelper.hasAttribute(xmlResourcePullParser, "centerColor")
                val centerColor = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "centerColor")) tintTypedArray.getColor(7, 0) else 0
                val endColor = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "endColor")) tintTypedArray.getColor(1, 0) else 0
                val tileMode = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "tileMode")) tintTypedArray.getInt(6, 0) else 0
                val gradientRadius = if (AttributeHelper.hasAttribute(xmlResourcePullParser, "gradientRadius")) tintTypedArray.getFloat(5, 0f) else 0f
                tintTypedArray.recycle()
                // Only direct children of <gradient> are taken as items. Deeper tags are skipped.
                val innerDepth = xmlResourcePullParser.getDepth() + 1
                val offsetList = ArrayList<Float>(20)
                val colorList = ArrayList<Int>(20)
                while (true) {
                    val next2 = xmlResourcePullParser.next()
                    if (next2 == 1) {
                        break
                    }
                    val depth = xmlResourcePullParser.getDepth()
                    // Event 3 is END_TAG. Closing a tag above the item depth ends the <gradient>
                    // body.
                    if (depth < innerDepth && next2 == 3) {
                        break
                    }
                    if (next2 == 2 && depth <= innerDepth && xmlResourcePullParser.getName() == "item") {
                        val tintTypedArray2 = AttributeHelper.obtainAttributes(resources, theme, attrs, AttrIds.ITEM)
                        val hasColor = tintTypedArray2.hasValue(0)
                        val hasOffset = tintTypedArray2.hasValue(1)
                        // An item without both color and offset aborts the whole parse.
                        if (!hasColor || !hasOffset) {
                            val description2 = xmlResourcePullParser.getPositionDescription()
                            throw XmlPullParserException("$description2: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                        }
                        val color = tintTypedArray2.getColor(0, 0x000000)
                        val offset = tintTypedArray2.getFloat(1, 0.0f)
                        tintTypedArray2.recycle()
                        colorList.add(color)
                        offsetList.add(offset)
                    }
                }
                // Explicit <item> stops win. With none, the start, optional center and end colors
                // are used instead.
                var colorBinding = if (colorList.size > 0) SimpleItemBinding(colorList, offsetList) else null
                if (colorBinding == null) {
                    colorBinding = if (hasCenterColor) {
                        SimpleItemBinding(startColor, centerColor, endColor)
                    } else {
                        SimpleItemBinding(startColor, endColor)
                    }
                }

                when (type) {
                    // The sweep type ignores tileMode and the start and end points.
                    2 -> {
                        val colors = colorBinding!!.colors as IntArray
                        return VolumeControl(SweepGradient(centerX, centerY, colors, colorBinding.offsets as FloatArray?), null, 0)
                    }
                    1 -> {
                        // A radial gradient with a missing or non-positive radius is rejected.
                        if (gradientRadius <= 0.0f) {
                            throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                        }
                        // 1 maps to REPEAT and 2 to MIRROR. Every other value, including an absent
                        // one, gives CLAMP.
                        val tileMode2 = when (tileMode) {
                            1 -> Shader.TileMode.REPEAT
                            2 -> Shader.TileMode.MIRROR
                            else -> Shader.TileMode.CLAMP
                        }
                        val colors2 = colorBinding!!.colors as IntArray

                        return VolumeControl(
                                RadialGradient(
                                    centerX,
                                    centerY,
                                    gradientRadius,
                                    colors2,
                                    colorBinding.offsets as FloatArray?,
                                    tileMode2
                                ), null, 0
                            )
                    }
                    else -> {
                        val tileMode3 = when (tileMode) {
                            1 -> Shader.TileMode.REPEAT
                            2 -> Shader.TileMode.MIRROR
                            else -> Shader.TileMode.CLAMP
                        }
                        val colors3 = colorBinding!!.colors as IntArray

                        return VolumeControl(
                                LinearGradient(
                                    startX,
                                    startY,
                                    endX,
                                    endY,
                                    colors3,
                                    colorBinding.offsets as FloatArray?,
                                    tileMode3
                                ), null, 0
                            )
                    }
                }
            }
            if (nodeName == "selector") {
                val colorStateListFromInflater = ActivityClickListener.createFromXmlInner(resources, xmlResourcePullParser, attrs, theme)
                // The selector's default color is kept in number.
                return VolumeControl(null, colorStateListFromInflater, colorStateListFromInflater.defaultColor)
            }
            val description3 = xmlResourcePullParser.getPositionDescription()
            throw XmlPullParserException("$description3: unsupported complex color tag $nodeName")
        }
    }
}
