/*
 * Gathers static helpers for Java and Kotlin callers: string and builder concatenation, map and
 * array shortcuts, JSON exception logging, a RecyclerView decoration hookup, and two object-reader
 * routines that build an object from a map or from a JSON token stream. Both readers follow one
 * path: a type key may hand the work to a different reader, then each property name is matched to
 * a field reader, and unmatched names go to extra handling or are skipped. Every helper is a
 * @JvmStatic member of the companion object, so Java sees them as static methods, under their
 * @JvmName names where given.
 */
package json

import reader.FieldReader
import reader.ObjectReaderBase
import reader.ObjectReaderWithType
import hashing.Hashing
import com.alibaba.fastjson2.JSONReader.Feature
import androidx.recyclerview.widget.RecyclerView
import decoration.GridSpacingDecoration as GridSpacing
import app.decoration.GridSpacingDecoration2 as SpacingItemDecoration
import model.NamedValue
import io.rong.common.rlog.RLog
import java.io.File
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import parser.JSONReader
import parser.ReaderConfig

abstract class JsonSupport {
    companion object {
        @JvmStatic
        @JvmName("appendPair")
        fun String.append(other: String): StringBuilder = StringBuilder().append(this).append(other)

        /**
         * Stores a new empty list under key, replacing any old value, and returns that same list
         * so the caller fills it in place; in a LinkedHashMap a new key goes last in iteration
         * order while an existing key keeps its place.
         */
        @JvmStatic
        @JvmName("putNewListLinked")
        fun <K> LinkedHashMap<K, Any?>.putNewList(key: K): ArrayList<Any?> {
            return ArrayList<Any?>().also { put(key, it) }
        }

        @JvmStatic
        @JvmName("putNewList")
        fun <K> MutableMap<K, Any?>.putNewList(key: K): ArrayList<Any?> {
            return ArrayList<Any?>().also { put(key, it) }
        }

        // The given names are the ones reported by the null checks.
        @JvmStatic
        @JvmName("checkedIterator")
        fun <T> Iterable<T>?.checkedIterator(source: String?, transform: ((T) -> Any?)?, label: String?): Iterator<T> {
            // Intrinsics throws NullPointerException naming source if the receiver is null, then
            // naming label if transform is null; transform itself is never called, and the !!
            // below cannot fail after the first check.
            Intrinsics.checkNotNullParameter(this, source)
            Intrinsics.checkNotNullParameter(transform, label)
            return this!!.iterator()
        }

        @JvmStatic
        @JvmName("addGridDecoration")
        fun GridSpacing.addGridDecoration(view: RecyclerView) {
            view.addItemDecoration(SpacingItemDecoration(this))
        }

        @JvmStatic
        @JvmName("appendFour")
        fun StringBuilder.appendAll(a: String, b: String, c: String, d: String) {
            append(a).append(b).append(c).append(d)
        }

        @JvmStatic
        @JvmName("logExceptionMessage")
        fun JSONException.logError(sb: StringBuilder, tag: String) {
            // The message goes into the caller's builder, which keeps it afterwards; a null
            // message is appended as the text null.
            RLog.e(tag, sb.append(message).toString())
        }

        @JvmStatic
        @JvmName("fileExists")
        fun fileExists(path: String): Boolean {
            return File(path).exists()
        }

        /**
         * Builds an object from a map of property names to values. A String under this reader's
         * type key may select another reader, which then builds from the whole map; otherwise a
         * new instance is filled entry by entry. Example: for {name: a, zz: 1} where only name has
         * a field reader, name goes to acceptValue and zz to acceptExtra.
         */
        @JvmStatic
        @JvmName("deserializeMap")
        fun ObjectReaderBase.readObjectMap(map: Map<Any?, Any?>, features: Long): Any? {
            val provider = ReaderConfig.defaultProvider
            val key = map[getTypeKey()]
            // The type key may point to another reader that handles the map instead.
            if (key is String) {
                val hashCode = Hashing.hash(key)
                // Auto-type lookup by hash runs only when the SupportAutoType bit is set or this
                // is an ObjectReaderWithType; when skipped or empty, the provider is asked with
                // this reader's object class and both feature sets merged.
                var reader = (if ((features and Feature.SupportAutoType.mask) != 0L || this is ObjectReaderWithType) {
                    resolveAutoType(provider, hashCode)
                } else {
                    null
                }) ?: provider.e(key, getObjectClass(), features or getFeatures())
                // A key that resolves back to this reader falls through, and the type key entry
                // then goes through the loop like any other entry.
                if (reader != null && reader !== this) {
                    return reader.createInstance(map, features)
                }
            }
            val target = newInstance()
            for ((k, v) in map) {
                val propertyName = k.toString()
                val value = v
                val reader = getFieldReader(propertyName)
                if (reader != null) {
                    reader.acceptValue(target, features, value)
                } else {
                    acceptExtra(target, propertyName, value)
                }
            }
            // With a build function the returned value is its result, which may differ in type
            // from target.
            val finisher = getBuildFunction()
            if (finisher != null) {
                return finisher.apply(target)
            }
            return target
        }

        @JvmStatic
        @JvmName("deserializeWithFeatures")
        fun ObjectReaderBase.readObjectWithFeatures(map: Map<Any?, Any?>, vararg features: Feature): Any? {
            // Masks are OR-ed, so repeats add nothing and no features gives 0; masks 0b01 and
            // 0b100 give 0b101.
            var featureFlags = 0L
            for (feature in features) {
                featureFlags = featureFlags or feature.mask
            }
            return createInstance(map, featureFlags)
        }

        @JvmStatic
        @JvmName("throwUnsupported")
        fun ObjectReaderBase.throwUnsupported() {
            throw UnsupportedOperationException(javaClass.name)
        }

        /**
         * Tries the primary name hash first and, only on a miss, the secondary hash, skipping that
         * second lookup when both hashes are equal; returns null when neither matches.
         */
        @JvmStatic
        @JvmName("findFieldReader")
        fun ObjectReaderBase.findFieldReader(name: String): FieldReader? {
            val hash = Hashing.hash(name)
            var reader = getFieldReaderByHash(hash)
            if (reader == null) {
                val alt = Hashing.secondaryHash(name)
                if (alt != hash) {
                    reader = getFieldReaderBySecondaryHash(alt)
                }
            }
            return reader
        }

        /**
         * Reads one object from the stream; a reader that supports array mapping and sits at an
         * array takes the array-mapping path instead. Fields are read until the closing brace:
         * only the first may act as a type key handing reading to another reader, the rest are
         * matched by hash, and unmatched ones are skipped.
         */
        @JvmStatic
        @JvmName("readObjectFromJson")
        fun ObjectReaderBase.readObjectFromFeatures(reader2: JSONReader, type: Type?, fieldName: Any?, features: Long): Any? {
            if (reader2.supportsArrayMapping() && reader2.isArray()) {
                return readArrayMappingObject(reader2, type, fieldName, features)
            }

            reader2.nextIfObjectStart()
            var result: Any? = null
            var idx = 0
            while (true) {
                val end = reader2.nextIfObjectEnd()
                val ctx = reader2.context
                if (end) {
                    // The instance is created lazily, so for {} or an object whose fields were all
                    // skipped a fresh instance is made here; the features value inside let is not
                    // used.
                    return result ?: ctx.features.let { newInstance() }
                }
                val hash = reader2.readFieldNameHashCode()

                // A leading type key selects the reader for the concrete type.
                if (hash == getTypeKeyHash() && idx == 0) {
                    // The type hash is tried first; only on a miss is the type name read as text
                    // and resolved by name, and failing that too throws.
                    var next = resolveAutoTypeInContext(ctx, reader2.readTypeHashCode())
                    if (next == null) {
                        val className = reader2.getStringValue()
                        next = ctx.findReaderForType(null, className)
                        if (next == null) {
                            throw com.alibaba.fastjson2.JSONException(reader2.errorInfo("No suitable ObjectReader found for" + className))
                        }
                    }
                    if (next !== this) {
                        return next.readObject(reader2, type, fieldName, features)
                    }
                } else if (hash != 0L) {
                    val fieldReader = getFieldReaderByHash(hash) ?: if (reader2.isSmartMatch(features or getFeatures())) {
                        val fallbackHash = reader2.getSecondaryNameHash()
                        getFieldReaderBySecondaryHash(fallbackHash)
                    } else {
                        null
                    }

                    if (fieldReader == null) {
                        reader2.skipValue()
                    } else {
                        result = result ?: ctx.features.let { newInstance() }
                        fieldReader.readFieldValue(reader2, result)
                    }
                }
                idx++
            }
        }

        /**
         * Int overflow wraps. Example: a 1, codeC 31, nameB "a" (hashCode 97) gives (1 + 97) * 31
         * = 3038.
         */
        @JvmStatic
        fun hashCombine(a: Int, codeC: Int, nameB: String): Int = (a + nameB.hashCode()) * codeC

        /**
         * Throws NullPointerException on a null receiver; a negative i wraps through toUInt, so 5u
         * + (-1) gives 4u.
         */
        @JvmStatic
        @JvmName("addToUInt")
        operator fun UInt?.plus(i: Int): UInt = this!! + i.toUInt()

        /**
         * Adds to last, not to the size: (2..5) addEndInclusive 3 gives 8; for the empty range
         * 5..2, last is 2.
         */
        @JvmStatic
        infix fun IntRange.addEndInclusive(n: Int): Int {
            return this.last + n
        }

        /**
         * Integer division truncates toward zero and a rising of 0 throws ArithmeticException.
         * Example: value 125, rising 60, secPerMinute 1, total 10 gives 10 - (2 + 1) = 7.
         */
        @JvmStatic
        fun divideAndOffset(value: Long, rising: Long, secPerMinute: Long, total: Long): Long {
            val minute = value / rising + secPerMinute

            return total - minute

        }

        /**
         * Consumes one element and reads its class only for the side effect: a null element throws
         * NullPointerException; otherwise a new ClassCastException is returned, not thrown.
         */
        @JvmStatic
        fun Iterator<*>.throwClassCast(): ClassCastException {
            next()!!.javaClass
            return ClassCastException()
        }

        @JvmStatic
        @JvmName("invokeUByteAt")
        fun UByteArray.invokeUByteAt(index: Int, function: (UByte) -> Any?): Any? =
            function.invoke(this[index])

        @JvmStatic
        @JvmName("invokeUIntAt")
        fun UIntArray.invokeUIntAt(index: Int, function: (UInt) -> Any?): Any? =
            function.invoke(this[index])

        @JvmStatic
        @JvmName("invokeULongAt")
        fun ULongArray.invokeULongAt(index: Int, function: (ULong) -> Any?): Any? =
            function.invoke(this[index])

        @JvmStatic
        @JvmName("invokeUShortAt")
        fun UShortArray.invokeUShortAt(index: Int, function: (UShort) -> Any?): Any? =
            function.invoke(this[index])

        @JvmStatic
        fun Int.prefixedBy(prefix: String): String {
            return StringBuilder(prefix).append(this).toString()
        }

        @JvmStatic
        fun RecyclerView.appendExceptionLabel(sb: StringBuilder): String {
            sb.append(exceptionLabel())
            return sb.toString()
        }

        @JvmStatic
        fun String.concatValue(suffix: NamedValue): String {
            return StringBuilder(this).append(suffix).toString()
        }

        @JvmStatic
        fun String.concatTwo(other: String): String {
            return StringBuilder(this).append(other).toString()
        }

        @JvmStatic
        fun String.concatThree(other: String, other2: String): String {
            return StringBuilder(this).append(other).append(other2).toString()
        }

        @JvmStatic
        fun String.concatFive(n: String, s: String, s2: String, s3: String): String {
            return StringBuilder(this).append(n).append(s).append(s2).append(s3).toString()
        }

        /**
         * Appends to the caller's builder and returns its whole content, so calls accumulate: on
         * an empty builder (3, "x") then (4, "y") return "3x" then "3x4y".
         */
        @JvmStatic
        fun StringBuilder.appendValueAndLabel(value: Int, label: String): String {
            return append(value).append(label).toString()
        }

        @JvmStatic
        fun StringBuilder.appendLongAndLabel(value: Long, label: String): String {
            return append(value).append(label).toString()
        }

        @JvmStatic
        fun StringBuilder.appendTwoAndBuild(first: String, label: String): String {
            this.append(first)
            this.append(label)
            return toString()
        }

        @JvmStatic
        @JvmName("buildWithFormat")
        fun StringBuilder.formatLabel(prefix: String, label: String, tag: JSONReader): String {
            return tag.errorInfo(this.append(prefix).append(label).toString())
        }

        @JvmStatic
        fun StringBuilder.appendFlagAndChar(boolean: Boolean, char: Char): String {
            append(boolean).append(char)
            return toString()
        }

        @JvmStatic
        @JvmName("buildWithNumber")
        fun Int.wrapWith(prefix: String, end: String): StringBuilder {
            return StringBuilder(prefix).append(this).append(end)
        }

    }
}
