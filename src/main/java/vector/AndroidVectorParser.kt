/*
 * Reads attributes of a vector resource while tracking which configuration changes affect them.
 * Each read helper delegates to AttributeReader or the TypedArray, then ORs that array's
 * changingConfigurations into config. config therefore ends up as the union over every array read
 * through this object, and equality and hashing use both the parser and that accumulated value.
 */
package vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser
import resutil.AttributeReader
import resutil.BrushSpec

class AndroidVectorParser(
    xmlParser: XmlResourceParser,
) {
    val xmlParser: XmlPullParser = xmlParser

    var config: Int = 0

    /**
     * OR only ever adds flags: with config 0x4, adding 0x80 gives 0x84, and adding 0x4 again
     * changes nothing.
     */
    fun addConfigChanges(changes: Int) {
        config = config or changes
    }

    fun readInt(
        typedArray: TypedArray,
        attrName: String,
        keyId: Int,
        defValue: Int
    ): Int =
        AttributeReader.namedInt(typedArray, xmlParser, attrName, keyId, defValue).also { addConfigChanges(typedArray.changingConfigurations) }

    fun readFloat(
        typedArray: TypedArray,
        attrName: String,
        keyId: Int,
        defValue: Float
    ): Float =
        AttributeReader.namedFloat(typedArray, xmlParser, attrName, keyId, defValue).also { addConfigChanges(typedArray.changingConfigurations) }

    fun readBrush(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        attrName: String,
        keyId: Int
    ): BrushSpec =
        AttributeReader.namedBrush(typedArray, xmlParser, theme, attrName, keyId).also { addConfigChanges(typedArray.changingConfigurations) }

    /**
     * Unlike the other readers, this looks up by index alone, without the attribute name.
     */
    fun readString(
        typedArray: TypedArray,
        keyId: Int
    ): String? =
        typedArray.getString(keyId).also { addConfigChanges(typedArray.changingConfigurations) }

    /**
     * Flags are recorded from the newly obtained array itself, before any value is read from it.
     */
    fun obtainAttributes2(
        res: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray =
        AttributeReader.obtainAttributes(res, theme, set, attrs).also { addConfigChanges(it.changingConfigurations) }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    /**
     * config is mutable and takes part here, so the hash changes as reads accumulate flags.
     */
    override fun hashCode(): Int = config.hashCode() + xmlParser.hashCode() * 31

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
