package app.multi

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import stack.ActivityStack
import app.args.ArgSpec
import app.cache.BitmapListener
import app.dialog.ActionSheetDialog
import app.dialog.ChoiceDialog
import app.dialog.DialogClickListener
import app.kingdom.InvitationFragment
import app.kingdom.MyKingdomFragment
import app.layout.LayoutState
import app.layout.StateVariant
import app.permission.PermissionCallback
import app.task.TaskInfo
import app.ui.helper.ResponseEmitter
import strings.StringResUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import app.util.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.facebook.common.internal.Preconditions
import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.references.CloseableReference
import com.facebook.soloader.SoSource
import com.facebook.soloader.recovery.RecoveryStrategy
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.chatroom.vm.GiftListViewModel
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// One class serving several jobs; `kind` selects the job and `holder`/`index` hold its state.
class MultiPurposeTask : RecoveryStrategy, BitmapListener, ResourceTranscoder<Bitmap, ByteArray>, ActionSheetDialog,
    PermissionCallback {
    /**
     * Meaning depends on kind: for kind 2 a bitmask of filled IntArray slots, for the path ring
     * the total count of recorded paths, for kind 8 the buffer size, for kind 7 the compression
     * quality.
     */
    var holder: kotlin.Any? = null
    var index = 0
    val kind: Int

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(context: android.content.Context, parser: android.content.res.XmlResourceParser) {
        kind=3
        // Stays -1 when the StateSet has no defaultState attribute.
        index = -1
        holder =SparseArray<LayoutState>()
        SparseArray<Any>()
        val typedArray: TypedArray = context.obtainStyledAttributes(
            android.util.Xml.asAttributeSet(parser),
            androidx.constraintlayout.widget.R.styleable.StateSet
        )
        val n = typedArray.indexCount
        for (i in 0 until n) {
            val attr = typedArray.getIndex(i)
            if (attr == androidx.constraintlayout.widget.R.styleable.StateSet_defaultState) {
                index = typedArray.getResourceId(attr, index)
            }
        }
        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle()
        try {
            var eventType = parser.eventType
            var stateSet: LayoutState? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> parser.name
                    XmlPullParser.START_TAG -> {
                        val tag_name: String = parser.name
                        when (tag_name) {
                            "State" -> stateSet = LayoutState(context, parser)
                                .also {
                                    (holder as SparseArray<LayoutState>).put(it.id, it)
                                }
                            "Variant" -> StateVariant(context, parser)
                                .let { stateVariant -> stateSet?.variants?.add(stateVariant)}
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        // Returning at the closing StateSet tag leaves the parser there, so the
                        // caller can keep parsing from that point.
                        if (parser.name == "StateSet") {
                            return
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    constructor(kind: Int){
        this.kind = kind
        when (kind) {
            // Index starts at 0, so no slot counts as set until setValue marks it.
            2 -> holder = IntArray(10)
            7 -> {
                // Used by transcode as JPEG at quality 100.
                holder = Bitmap.CompressFormat.JPEG
                index = 100
            }
            else -> {
                // Five-slot ring of apk paths; index counts every path recorded and is reduced
                // modulo the size on access.
                holder = arrayOfNulls<String>(5)
                index = 0
            }
        }
    }

    constructor(index: Int, specs: Array<ArgSpec>){
        this.kind = 12
        this.index = index
        holder=specs
    }
    constructor(args:Array<RecoveryStrategy>){
        this.kind = 1
        this.index=0
        this.holder=args
    }

    constructor(pool: ByteArrayPool){
        this.kind=8
        Preconditions.checkArgument(true)
        // Both the size asked from the pool and the most bytes copyStream reads at once.
        index=16384
        holder=pool
    }

    constructor(handleCountChange: Any?,int:Int,kind: Int){
        this.kind = kind
        index=int
        holder=handleCountChange
    }

    override fun recover(e: UnsatisfiedLinkError?, soSources: Array<SoSource>): Boolean {
        val holder = holder as Array<RecoveryStrategy>
        // Index never resets, so later calls resume after the last strategy tried; at most six
        // attempts in total across all calls.
        while (index < 6) {
            val current = index++
            if (holder[current].recover(e, soSources)) {
                return true
            }
        }
        return false
    }


    @Synchronized
    fun addApkPath(path: String): Boolean {
        val holder = holder as Array<String>
        // Duplicates are checked only against paths still in the ring; an overwritten path can be
        // recorded again.
        if (holder.any { path == it }) {
            return false
        }
        val recordMsg = StringBuilder()
        recordMsg.append("Recording new base apk path: ").append(path).append("\n")
        // Logged before storing, so the message lists only the earlier paths.
        describePaths(recordMsg)
        Log.w("SoLoader", recordMsg.toString())
        val i = index
        val paths = this.holder as Array<String>
        // With 5 slots the sixth path (i = 5) overwrites slot 0.
        paths[i % paths.size] = path
        index = i + 1
        return true
    }

    @Synchronized
    fun describePaths(sb: StringBuilder) {
        var i = 0
        sb.append("Previously recorded ").append(index).append(" base apk paths.")
        if (index > 0) {
            sb.append(" Most recent ones:")
        }
        // Walks newest to oldest, at most one pass over the ring; with index 7 it reads slots 1,
        // 0, 4, 3, 2.
        while (i < (holder as Array<String>).size) {
            val index = this.index - i - 1
            if (index < 0) {
                break
            }
            val holder = this.holder as Array<String>
            val path = holder[index % holder.size]
            sb.append("\n").append(path).append(" (")
            val file = File(path)
            val exists = file.exists()
            sb.append(if (exists) "exists" else "does not exist")
            sb.append(")")
            i++
        }
    }

    override fun onGranted() {
        when (kind){
            13-> (holder as InvitationFragment).saveQrCode(index)
            else->(holder as MyKingdomFragment).loadRecordPage(index)
        }

    }

    override fun onDenied() {
        when (kind){
            // When there is no current activity, no dialog is shown.
            13-> ActivityStack.getInstance()
                .currentActivity()
                ?.let { activity ->
                    ChoiceDialog(activity)
                        .apply {
                            tipsContent = StringResUtils.getString(R.string.permission_storage_denied)
                            onConfirmClickListener = DialogClickListener(this, 4)
                        }
                        .show()
                }
            else-> ActivityStack.getInstance()
                    .currentActivity()
                    ?.let { activity ->
                        ChoiceDialog(activity)
                                .apply {
                                    tipsContent = StringResUtils.getString(R.string.permission_storage_denied)
                                    onConfirmClickListener = DialogClickListener(this, 5)
                                }
                                .show()
                    }
        }

    }

    override fun onPermanentlyDenied() {
        when (kind){
           13 -> showToast(R.string.permission_storage_denied)
            else->showToast(R.string.permission_storage_denied)
        }

    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, os: OutputStream) {
        val pool = holder as ByteArrayPool
        // Reads are capped at index, so a larger buffer from the pool is only partly used.
        val buffer: ByteArray = pool.get(index)
        try {
            while (true) {
                val count: Int = input.read(buffer, 0, index)
                if (count == -1) {
                    break
                }
                os.write(buffer, 0, count)
            }
        } finally {
            // The buffer goes back to the pool even when a read or write throws.
            pool.release(buffer)
        }
    }

    fun toInfo(): TaskInfo {
        val info = TaskInfo()
        info.code = index
        info.message = holder as String?
        return info
    }

    @Synchronized
    override fun acquire(): CloseableReference<*>? {
        // The caller gets its own clone and must close it; returns null when nothing is held.
        return CloseableReference.cloneOrNull(
            holder as CloseableReference<*>?
        )
    }

    @Synchronized
    override fun clear() {
        release()
    }

    @Synchronized
    fun release() {
        CloseableReference.closeSafely(holder as CloseableReference<*>?)
        holder=null
        // After release, hasEntry returns false and getReferenceAt returns null for every id.
        index=-1
    }
    @Synchronized
    override fun takeReference(): CloseableReference<*>? {
        try {
            // The clone is taken before release closes the held reference, so the returned copy
            // stays open.
            return CloseableReference.cloneOrNull(holder as CloseableReference<*>?)
        } finally {
            release()
        }
    }

    override fun transcode(toTransform: Resource<Bitmap>, options: Options
    ): Resource<ByteArray>? {
        val baos = ByteArrayOutputStream()
        (toTransform.get() as Bitmap).compress(holder as Bitmap.CompressFormat, index, baos)
        // The input is recycled only after compress has finished writing to baos.
        toTransform.recycle()
        return BytesResource(baos.toByteArray())
    }
    @Synchronized
    override fun hasEntry(entryIdentifier: Int): Boolean
    {
        return entryIdentifier == index && CloseableReference.isValid(holder as CloseableReference<*>?)
    }
    override fun onReferenceChanged(i: Int,bitmapReference: CloseableReference<*>){
    }
    @Synchronized
    override  fun getReferenceAt(entryIdentifier: Int): CloseableReference<*>?
    {
        return if (index == entryIdentifier) CloseableReference.cloneOrNull(
            holder as CloseableReference<*>?) else null
    }
    @Synchronized
    override fun setBitmap(i: Int, bitmapReference: CloseableReference<*>)
    {
        val current = holder as CloseableReference<*>?
        if (current != null && bitmapReference.get() == current.get()) {
            return
        }
        CloseableReference.closeSafely(holder as CloseableReference<*>?)
        // Cloned because the caller keeps ownership of bitmapReference.
        holder = CloseableReference.cloneOrNull(bitmapReference)
        index = i
    }

    override fun apply(emitter: Any?): Any? {
        return when(kind){
            9->{ var data = emitter as List<*>
                // An empty cached list triggers a network request; otherwise the cached data is
                // wrapped as a successful response marked "db".
                if (data.isEmpty()) (holder as CommonApi).listEmoji(index) else {
                    val baseResponseWrapper = BaseResponseWrapper<Any>()
                    baseResponseWrapper.setData(data)
                    baseResponseWrapper.setHttpStatus("db")
                    baseResponseWrapper.setSuccess(true)
                    ResponseEmitter(1, baseResponseWrapper)
                }
                }
            else->{
                var data = emitter as List<*>
                // Same rule for the gift list, requested by tab index when the cache is empty.
                if (data.isEmpty()) (holder as GiftListViewModel).giftApi.giftListByTab(index, true) else {
                    val baseResponseWrapper = BaseResponseWrapper<Any>()
                    baseResponseWrapper.setData(data)
                    ResponseEmitter(2, baseResponseWrapper)
                }
                }
        }

    }


    fun isBitSet(bitIndex:Int): Boolean {
        // Example: after setValue(3, x), index has bit 8 set and isBitSet(3) is true.
        return 0 != index and (1 shl bitIndex)
    }

    fun setValue(i1 :Int, i2 : Int){
        val index=holder as IntArray
        // Slots beyond the IntArray are ignored without setting a bit.
        if (i1 >= index.size) {
            return
        }
        this.index=this.index or (1 shl i1)
        index[i1] = i2
    }

    // Looks up the constraint id for a state, matching variants against a size of -1 x -1.
    fun findState(type: Int): Int{
        val states = holder as SparseArray<LayoutState>
        // For -1 the first state in the SparseArray (lowest id) is used, and only a matching
        // variant gives a result; otherwise -1.
        if (type == -1) {
            val current = if (type == -1) {
                states.valueAt(0)
            } else states.get(-1)
            if (current != null) {
                var match: Int = -1
                for (i in current.variants.indices) {
                    if (current.variants[i].match(-1f, -1f)) {
                        match = i
                        break
                    }
                }
                if (match == -1) {
                    return -1
                }
                val ret = if (match == -1) {
                    current.constraintId
                } else {
                    current.variants[match].constraintId
                }
                return ret
            }
        } else {
            val current = states.get(type)
            if (current != null) {
                var match: Int = -1
                for (i in current.variants.indices) {
                    if (current.variants[i].match(-1f, -1f)) {
                        match = i
                        break
                    }
                }
                // For a known type, no matching variant falls back to the state's own constraint
                // id.
                val ret = if (match == -1) {
                    current.constraintId
                } else {
                    current.variants[match].constraintId
                }
                return ret
            }
        }
        return -1
    }
}
