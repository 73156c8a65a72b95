/*
 * One class plays many unrelated roles: the kind number picks the role, and the two untyped slots,
 * first and second, hold that role's collaborators. Constructors set kind and fill the slots. Each
 * method then casts the slots to the types its role expects, so calling a method meant for another
 * role fails with a ClassCastException. The roles include Rx mapping and single-value observers
 * (apply and onSuccess branch on kind), RecyclerView item spacing (kind 22), action mode
 * delegation, a bitmap pool made of a tracking set plus size buckets, header setting, SQL argument
 * binding, subchannel state handling, and billing log sending (kind 14).
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actionmode.SupportActionMode
import actionmode.SupportActionModeCallback
import appcompat.ActionModeCallbackHost
import appcompat.ActionModeHost
import appcompat.ActionModeListener
import appcompat.NestedScrollBinder
import balancer.PendingPicker
import balancer.RoundRobinState
import billing.LoggingTransport
import billing.ViewListener
import bitmappool.BitmapPool
import bucket.Bucket
import bucket.ByteArrayPool
import app.multi.MultiPurposeTask
import callbacks.ApiErrorCallback
import channel.AttributeKey
import channel.ButtonClickListener
import channel.EquivalentAddressGroup
import channel.StateUpdate
import channel.SubchannelWrapper
import checks.Checks
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.FrameResult.FrameType
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzge
import com.google.android.gms.internal.play_billing.zzgu
import com.google.android.gms.internal.play_billing.zzhd
import com.google.android.gms.internal.play_billing.zzhe
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import decoration.GridSpacingDecoration
import decoration.ItemDecoration
import io.reactivex.disposables.Disposable
import encoding.Options
import encoding.ResourceEncoder
import errors.TokenStore
import frames.FrameLoader
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.chatroom2.GiftTabFragment
import headers.HeadersBuilder
import holders.ConsumerHolder
import http.HttpUrl
import inapp.ErrorHandler
import interceptors.HeaderInterceptor
import io.grpc.ConnectivityState
import io.reactivex.exceptions.CompositeException
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import loader.ErrorHolder
import loader.MultiClassKey
import logging.FLog
import lookup.ClassMap
import memory.MemoryTrimmable
import menu.MenuBuilder
import menu.ResultMapper
import operators.ObservableFlatMap
import pager.FragmentPagerHost
import pool.SizeBucketPool
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Observable
import io.reactivex.Scheduler
import reporting.ReportHelper
import resource.Resource
import sizing.SizeStrategy
import sqlite.SqlBinder
import sqlite.SqlStatement
import tabs.TabSource
import tracking.TrackerRegistry
import androidx.core.view.ViewCompat
import viewcompat.ViewGroupCompat

/**
 * Multi-purpose holder; [kind] selects which of the implemented roles is active.
 */
class TaskHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : ResourceEncoder<Any?>,
    DecodeCallbacks,
    Function<Any?, Any?>,
    Observer<Any?>,
    ViewListener,
    ButtonClickListener,
    ItemDecoration,
    TabSource,
    MemoryTrimmable,
    SupportActionModeCallback,
    SqlBinder {

    /**
     * Leaves both slots null, so whoever builds this must assign first and second before any
     * method that casts them is called.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * The argument order differs from the primary constructor: second comes before kind, and first
     * comes after it.
     */
    constructor(second: Any?, kind: Int, first: Any?, flag: Boolean) : this(kind, first, second)

    /**
     * The billing logger role (kind 14) keeps the info object in first, which every logged message
     * receives, and a LoggingTransport in second.
     */
    constructor(context: Context?, info: zzgu?) : this(14, null, null) {
        val kind2 = LoggingTransport(0)
        try {
            TransportRuntime.initialize(context)
            val runtime = TransportRuntime.getInstance()
            // Asks the runtime's factory for a transport to the CCT destination that carries zzhe
            // messages with proto encoding and uses ReportHelper(6) as the transformer.
            kind2.transport = runtime.newFactory(CCTDestination.INSTANCE).getTransport(
                "PLAY_BILLING_LIBRARY",
                zzhe::class.java,
                Encoding.of("proto"),
                ReportHelper(6)
            )
        } catch (_: Throwable) {
            // The throwable is dropped here, so a failed runtime setup does not escape the
            // constructor; it is only recorded as a flag on the transport.
            kind2.initFailed = true
        }
        // The slots are assigned here because the delegated primary constructor ran with nulls.
        second = kind2
        first = info
    }

    constructor(
        pool: ByteArrayPool,
        pooledByteStreams: MultiPurposeTask
    ) : this(13, pool, pooledByteStreams)

    /**
     * Kind 19 holds two counters. Kind 29 holds a reference plus the ClassMap that
     * putMultiClassEntry writes to. Every other kind becomes a bitmap pool: a HashSet records
     * which bitmaps are currently pooled, and a SizeBucketPool stores them by size. offerBitmap,
     * takeBitmap, pollLastBitmap and untrack all use this pair.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            19 -> {
                first = AtomicLong()
                second = AtomicLong()
            }

            29 -> {
                first = AtomicReference<Any?>()
                second = ClassMap<Any?, Any?>(0)
            }

            else -> {
                first = HashSet<Any?>()
                second = SizeBucketPool(3)
            }
        }
    }

    /**
     * Kind 8 copies the builder's url into first and wraps its header builder in a
     * HeaderInterceptor. toString reads the url back from first.
     */
    constructor(builder: TaskHolder) : this(
        8,
        builder.first as HttpUrl?,
        HeaderInterceptor(builder.second as HeadersBuilder)
    )

    constructor(
        mBuilder: GridSpacingDecoration,
        mLayoutManager: LinearLayoutManager
    ) : this(22, mBuilder, mLayoutManager)

    /**
     * The set compares members by reference, so two distinct objects that are equal by equals()
     * are both kept.
     */
    constructor(registry: TrackerRegistry?) : this(
        6,
        Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>()),
        registry
    )

    constructor(loader: FrameLoader?, type: FrameType) : this(27, loader, type)

    /**
     * Builds color stops for kind 28. positions must be at least as long as colors, or indexing
     * fails. Elements must be Int and Float respectively, or the casts fail. Example: colors [c1,
     * c2] and positions [0f, 1f] give first=[c1, c2] and second=[0f, 1f].
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(
        28,
        IntArray(colors.size),
        FloatArray(colors.size)
    ) {
        for (i in 0 until colors.size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops, placed at the two ends.
     */
    constructor(startColor: Int, endColor: Int) : this(
        28,
        intArrayOf(startColor, endColor),
        floatArrayOf(0.0f, 1.0f)
    )

    /**
     * Three stops, with the center color placed halfway at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(
        28,
        intArrayOf(startColor, centerColor, endColor),
        floatArrayOf(0.0f, 0.5f, 1.0f)
    )

    override fun onChildDetached(parent: RecyclerView, view: View) {}

    /**
     * Kind 3 calls the stored BiFunction with second as its first argument and value as its
     * second. Kind 4 maps value to an inner source. Any other kind applies a selector and moves
     * the result onto a scheduler.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            3 -> return (first as BiFunction<Any?, Any?, Any?>).apply(second, value)

            4 -> {
                val mapped = (second as Function<Any?, Any?>).apply(value)
                Checks.requireNonNull(mapped, "The mapper returned a null ObservableSource")
                val source = mapped as ObservableSource<Any?>
                // The combiner is a kind-3 holder that captures the outer value. Through the
                // kind-3 branch above, each inner item is then combined as combiner(outerValue,
                // innerItem).
                return ObservableFlatMap(source, TaskHolder(3, first as BiFunction<*, *, *>, value), 3)
            }

            else -> {
                val upstream = value as Observable<*>?
                val selected = (first as Function<Any?, Any?>).apply(upstream)
                Checks.requireNonNull(selected, "The selector returned a null ObservableSource")
                return Observable.wrap(selected as ObservableSource<Any?>).observeOn(second as Scheduler)
            }
        }
    }

    /**
     * data must be a Resource wrapping a BitmapDrawable. Its bitmap is paired with the pool in
     * first, and the actual writing is handed to the BitmapEncoder in second.
     */
    override fun encode(data: Any?, file: File?, options: Options?): Boolean {
        val bitmap = ((data as Resource<*>).get() as BitmapDrawable).bitmap
        val pool = first as BitmapPool
        val resource = PooledBitmap(pool, bitmap)
        return (second as BitmapEncoder).encode(resource, file, options)
    }

    override fun onActionItemClicked(mode: SupportActionMode?, item: MenuItem?): Boolean {
        return (first as SupportActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * When the error holder has an error, a non-null bitmap goes back to the pool before the
     * throw. pool must therefore be non-null whenever a bitmap is given.
     */
    override fun checkError(pool: BitmapPool?, bitmap: Bitmap?) {
        val error = (second as ErrorHolder).error
        if (error != null) {
            // Return the decoded bitmap to the pool before reporting the stream failure
            if (bitmap != null) {
                pool!!.put(bitmap)
            }
            throw error
        }
    }

    /**
     * Returns the same strategy whatever the options are.
     */
    override fun getEncodeStrategy(options: Options?): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    override fun attach(view: NestedScrollView?) {
        NestedScrollBinder.bind(view, first as View, second as View)
    }

    /**
     * Orientation 1 is vertical (top and bottom edges vary) and 0 is horizontal (left and right
     * edges vary). For any other value, outRect is left untouched. The outer ends get spacing,
     * gaps between items get headSpacing, and the cross axis gets sideSpacing. Example: vertical,
     * not reversed, size 3, spacing 16, headSpacing 8 gives item 0 top 16 and bottom 8, item 1 top
     * 0 and bottom 8, and item 2 top 0 and bottom 16.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, size: Int) {
        val second1 = second as LinearLayoutManager
        val decoration = first as GridSpacingDecoration
        if (second1.orientation == 1) {
            // A lone item is both first and last, so it gets spacing on both ends.
            if (size == 1) {
                outRect.set(
                    decoration.sideSpacing,
                    decoration.spacing,
                    decoration.sideSpacing,
                    decoration.spacing
                )
            } else if (itemPosition == 0) {
                // With reverseLayout, item 0 sits at the bottom. The top and bottom values are
                // swapped so that spacing still lands on the outer edge.
                outRect.set(
                    decoration.sideSpacing,
                    if (second1.reverseLayout) decoration.headSpacing else decoration.spacing,
                    decoration.sideSpacing,
                    if (second1.reverseLayout) decoration.spacing else decoration.headSpacing
                )
            } else if (itemPosition == size - 1) {
                // The last item takes the outer spacing on its far edge and 0 on its near edge,
                // because the gap before it is already supplied by its neighbor's headSpacing.
                outRect.set(
                    decoration.sideSpacing,
                    if (second1.reverseLayout) decoration.spacing else 0,
                    decoration.sideSpacing,
                    if (second1.reverseLayout) 0 else decoration.spacing
                )
            } else {
                outRect.set(
                    decoration.sideSpacing,
                    if (second1.reverseLayout) decoration.headSpacing else 0,
                    decoration.sideSpacing,
                    if (second1.reverseLayout) 0 else decoration.headSpacing
                )
            }
        } else if (second1.orientation == 0) {
            if (size == 1) {
                outRect.set(
                    decoration.spacing,
                    decoration.sideSpacing,
                    decoration.spacing,
                    decoration.sideSpacing
                )
            } else if (itemPosition == 0) {
                outRect.set(
                    if (second1.reverseLayout) decoration.headSpacing else decoration.spacing,
                    decoration.sideSpacing,
                    if (second1.reverseLayout) decoration.spacing else decoration.headSpacing,
                    decoration.sideSpacing
                )
            } else if (itemPosition == size - 1) {
                outRect.set(
                    if (second1.reverseLayout) decoration.spacing else 0,
                    decoration.sideSpacing,
                    if (second1.reverseLayout) 0 else decoration.spacing,
                    decoration.sideSpacing
                )
            } else {
                outRect.set(
                    if (second1.reverseLayout) decoration.headSpacing else 0,
                    decoration.sideSpacing,
                    if (second1.reverseLayout) 0 else decoration.headSpacing,
                    decoration.sideSpacing
                )
            }
        }
    }

    override fun tabTitle(): String? {
        return first as String?
    }

    /**
     * Marks the action mode parent as a transition group before delegating menu creation to the
     * wrapped callback.
     */
    override fun createActionModeMenu(mode: SupportActionMode?, menu: Menu?): Boolean {
        val group = (second as ActionModeHost).actionModeParent
        ViewGroupCompat.markTransitionGroup(group)
        return (first as SupportActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: SupportActionMode?, menu: MenuBuilder?): Boolean {
        return (first as SupportActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Steps in order: the wrapped callback is told first, then any pending popup show is
     * cancelled, the mode view fades out, the app callback hears about the finished mode while
     * actionMode still refers to it, and only then is the field cleared and the back callback
     * updated.
     */
    override fun onDestroyActionMode(mode: SupportActionMode?) {
        (first as SupportActionModeCallback).onDestroyActionMode(mode)
        val actionModePhandler = second as ActionModeHost
        if (actionModePhandler.actionModePopup != null) {
            // Removes the queued show runnable so that a popup cannot appear after the mode has
            // ended.
            actionModePhandler.window.decorView.removeCallbacks(actionModePhandler.showActionModePopup)
        }
        if (actionModePhandler.actionModeView != null) {
            val running = actionModePhandler.fadeAnim
            // Cancels a fade that is still running so that two animations do not drive the same
            // view's alpha.
            if (running != null) {
                running.cancel()
            }
            // Fade the action mode view out
            val fadeOut = ViewCompat.animate(actionModePhandler.actionModeView)
            fadeOut.alpha(0.0f)
            actionModePhandler.fadeAnim = fadeOut
            // The listener is attached after the new animation has been stored in fadeAnim.
            fadeOut.setListener(ActionModeListener(this, 2))
        }
        (actionModePhandler.appCompatCallback as ActionModeCallbackHost)
            .onSupportActionModeFinished(actionModePhandler.actionMode)
        actionModePhandler.actionMode = null
        val group = actionModePhandler.actionModeParent
        ViewGroupCompat.markTransitionGroup(group)
        actionModePhandler.updateBackCallback()
    }

    /**
     * Locks on the stream itself, so fixMarkLimit does not overlap with any other code that
     * synchronizes on the same stream.
     */
    override fun clearMemory() {
        val stream = first as RecyclableBufferedInputStream
        synchronized(stream) {
            stream.fixMarkLimit()
        }
    }

    /**
     * Looks up the fragment by tab index. Only a GiftTabFragment that has a selected gift reaches
     * the callback; other fragments, or a null selection, do nothing.
     */
    override fun onTabSelected(tabIndex: Int) {
        val fragment = (first as FragmentPagerHost).fragments[tabIndex] as Fragment
        if (fragment is GiftTabFragment) {
            val resp: GiftConfigAppResp? = fragment.getSelectedGift()
            if (resp != null) {
                (second as ApiErrorCallback).invoke(resp)
            }
        }
    }

    /**
     * second holds the argument array; if it is null, nothing is bound. Example: arrayOf("a", 5,
     * null) binds the string at 1, the long 5 at 2 and null at 3. Boolean is stored as 1 or 0, and
     * Float is widened to double. Any other type throws.
     */
    override fun bindArgs(statement: SqlStatement?) {
        val first = second as Array<*>? ?: return
        var i = 0
        val size = first.size
        while (i < size) {
            val arg = first[i]
            // Bind positions are 1-based
            val value = i + 1
            when {
                arg == null -> statement!!.bindNull(value)
                arg is ByteArray -> statement!!.bindBlob(value, arg)
                arg is Float -> statement!!.bindDouble(value, arg.toDouble())
                arg is Double -> statement!!.bindDouble(value, arg)
                arg is Long -> statement!!.bindLong(value, arg)
                arg is Int -> statement!!.bindLong(value, arg.toLong())
                arg is Short -> statement!!.bindLong(value, arg.toLong())
                arg is Byte -> statement!!.bindLong(value, arg.toLong())
                arg is String -> statement!!.bindString(value, arg)
                arg is Boolean -> statement!!.bindLong(value, if (arg) 1L else 0L)

                else -> {
                    throw IllegalArgumentException(
                        "Cannot bind $arg at index $value " +
                                "Supported types: null, byte[], float, double, long, int, short, byte, string"
                    )
                }
            }
            // Advances using the 1-based position, which equals i + 1.
            i = value
        }
    }

    /**
     * Kind 20 always stores the latest state on the picker but forwards it to the wrapped listener
     * only while the picker is not deferred.
     */
    override fun updateState(newState: StateUpdate) {
        when (kind) {
            20 -> {
                val picker = second as PendingPicker
                picker.lastState = newState
                if (!picker.deferred) {
                    (first as ButtonClickListener).updateState(newState)
                }
            }

            else -> {
                val thisWrapper = second as RoundRobinState
                val subchannels = thisWrapper.subchannels
                val subchannelWrapper = first as SubchannelWrapper
                val addressGroup = subchannelWrapper.addressGroup
                // Ignore updates from subchannels that are no longer tracked
                if (subchannels[EquivalentAddressGroup(addressGroup.addresses, AttributeKey.DEFAULT)] === subchannelWrapper) {
                    val state = newState.state
                    // TRANSIENT_FAILURE or IDLE triggers name re-resolution, and IDLE additionally
                    // asks the subchannel to reconnect.
                    if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                        thisWrapper.helper.refreshNameResolution()
                    }
                    val current = newState.state
                    if (current == ConnectivityState.IDLE) {
                        subchannelWrapper.requestConnection()
                    }
                    val value = RoundRobinState.childStateOf(subchannelWrapper)
                    // A child already in TRANSIENT_FAILURE keeps that state while CONNECTING or
                    // IDLE arrive. Example: last state TRANSIENT_FAILURE with new state CONNECTING
                    // leaves both the stored state and the picker unchanged, while a new state of
                    // READY is stored and the picker is rebuilt.
                    if (!value.lastUpdate.state.equals(ConnectivityState.TRANSIENT_FAILURE) ||
                        !current.equals(ConnectivityState.CONNECTING) && !current.equals(ConnectivityState.IDLE)
                    ) {
                        value.lastUpdate = newState
                        thisWrapper.updatePicker()
                    }
                }
            }
        }
    }

    /**
     * Kind 9 runs the consumer-side step before forwarding. If that step throws, the new failure
     * is reported and joined with the original in a CompositeException, so the downstream observer
     * receives both in one onError call.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            9 -> {
                var error = e
                try {
                    ((second as ConsumerHolder).consumer as ErrorHandler).javaClass
                    InAppMessageStreamManager.t(error)
                } catch (e1: Throwable) {
                    TokenStore.report(e1)
                    error = CompositeException(error, e1)
                }
                (first as Observer<Any?>).onError(error)
            }

            10 -> (first as Observer<Any?>).onError(e)

            else -> {
                (first as Observer<Any?>).onError(e)
            }
        }
    }

    /**
     * Forwards the subscription to first for every kind.
     */
    override fun onSubscribe(t: Disposable) {
        (first as Observer<Any?>).onSubscribe(t)
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            9 -> (first as Observer<Any?>).onSuccess(value)
            // Kind 10 runs the consumer as a side effect before emitting. If the consumer throws,
            // downstream receives onError instead of the value, and onSuccess is skipped.
            10 -> {
                val t3 = first as Observer<Any?>
                try {
                    ((second as ConsumerHolder).consumer as Consumer<Any?>).accept(value)
                } catch (e: Throwable) {
                    TokenStore.report(e)
                    t3.onError(e)
                    return
                }
                t3.onSuccess(value)
            }

            else -> {
                // Mapper failures, including a null result, go through this object's own onError.
                // For this kind, that forwards straight to first.
                val result: Any?
                try {
                    result = (second as ResultMapper<Any?, Any?>).apply(value)
                    Checks.requireNonNull(result, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    TokenStore.report(e)
                    onError(e)
                    return
                }
                (first as Observer<Any?>).onSuccess(result)
            }
        }
    }

    /**
     * Under the pool lock, finds the bucket keyed by width, takes its first value and moves the
     * bucket to the head of the list. An emptied bucket stays in the map here; only pollLastBitmap
     * removes empty buckets.
     */
    fun takeBitmap(width: Int): Bitmap? {
        val pool = second as SizeBucketPool
        var bitmap: Bitmap? = null
        val value: Any? = synchronized(pool) {
            val bucket = (pool.buckets as SparseArray<*>).get(width) as Bucket?
            if (bucket == null) {
                null
            } else {
                val polled = bucket.values.pollFirst()
                // Move the bucket to the head of the recency list
                if (pool.head as Bucket? !== bucket) {
                    pool.removeBucket(bucket)
                    val head = pool.head as Bucket?
                    if (head == null) {
                        pool.head = bucket
                        pool.tail = bucket
                    } else {
                        bucket.next = head
                        head.prev = bucket
                        pool.head = bucket
                    }
                }
                polled
            }
        }
        // The bitmap leaves the tracking set even when it is then rejected below. A recycled or
        // immutable bitmap is therefore dropped from both structures, and null is returned.
        untrack(value)
        val candidate = value as Bitmap?
        if (candidate != null && isBitmapReusable(candidate)) {
            // Reused bitmaps are cleared to all-zero pixels, so callers get a fully transparent
            // canvas.
            candidate.eraseColor(0)
            bitmap = candidate
        }
        return bitmap
    }

    /**
     * Name and value characters must lie between 0x20 and 0x7e, so tabs and non-ASCII characters
     * are rejected. Every existing pair whose name matches case-insensitively is removed, and then
     * the name and the trimmed value are appended.
     */
    fun setHeader(name: String, value: String?) {
        var i = 0
        val headers = second as HeadersBuilder
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val length = name.length
        for (index in 0 until length) {
            val charAt = name[index]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                val message = String.format(
                    Locale.US, "Unexpected char %#04x at %d in header name: %s",
                    charAt.code, index, name
                )
                throw IllegalArgumentException(message)
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val length1 = value.length
        for (index in 0 until length1) {
            val charAt = value[index]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                val message = String.format(
                    Locale.US, "Unexpected char %#04x at %d in header value: %s",
                    charAt.code, index, value
                )
                throw IllegalArgumentException(message)
            }
        }
        // Drop every existing name/value pair with the same name
        val namesAndValues = headers.namesAndValues
        // namesAndValues alternates name and value. Example: ["Accept","a","accept","b"] followed
        // by setHeader("ACCEPT","c") removes both pairs and leaves ["ACCEPT","c"].
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Cancels the i += 2 below, so the index is checked again after the next pair has
                // shifted into it.
                i -= 2
            }
            i += 2
        }
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    /**
     * Locks on this holder, the same lock offerBitmap uses for the set. A null value is ignored.
     */
    fun untrack(value: Any?) {
        if (value != null) {
            synchronized(this) {
                (first as HashSet<Any?>).remove(value)
            }
        }
    }

    /**
     * Takes from the tail, the opposite end from where takeBitmap moves the buckets it reads.
     * Unlike takeBitmap, it returns the value without any reusability check and without erasing
     * it.
     */
    fun pollLastBitmap(): Any? {
        val pool = second as SizeBucketPool
        val value: Any? = synchronized(pool) {
            val tail = pool.tail as Bucket?
            if (tail == null) {
                null
            } else {
                val polled = tail.values.pollLast()
                if (tail.values.isEmpty()) {
                    // Unlinks the emptied bucket and removes it from the map, so later lookups by
                    // that key find nothing.
                    pool.removeBucket(tail)
                    (pool.buckets as SparseArray<*>).remove(tail.key)
                }
                polled
            }
        }
        untrack(value)
        return value
    }

    override fun toString(): String {
        return when (kind) {
            8 -> "Request{url=" + (first as HttpUrl?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Writes to the kind-29 ClassMap under a lock on the map, keyed by the three classes together.
     */
    fun putMultiClassEntry(
        modelClass: Class<*>?,
        resourceClass: Class<*>?,
        transcodeClass: Class<*>?,
        registryEntries: List<*>?
    ) {
        val entries = second as ClassMap<Any?, Any?>
        synchronized(entries) {
            entries.put(
                MultiClassKey(
                    modelClass,
                    resourceClass,
                    transcodeClass
                ), registryEntries
            )
        }
    }

    /**
     * Recycled or immutable bitmaps are skipped without an error. The bitmap reaches the size
     * buckets only if the tracking set did not already contain it, so offering the same bitmap
     * twice stores it once.
     */
    fun offerBitmap(value: Any?) {
        val bitmap = value as Bitmap
        if (isBitmapReusable(bitmap)) {
            val add = synchronized(this) {
                (first as HashSet<Any?>).add(bitmap)
            }
            if (add) {
                (second as SizeBucketPool).put(SizeStrategy.getSize(bitmap), bitmap)
            }
        }
    }

    /**
     * A null event is ignored. The message combines the stored info with the event, and any
     * failure in building or sending it is logged instead of thrown.
     */
    fun logBillingEvent(eventProto: zzga?) {
        if (eventProto == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(first as zzgu)
            builder.zzl(eventProto)
            (second as LoggingTransport).send(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same as logBillingEvent, but the stats proto is set through zzm instead of the event proto.
     */
    fun logBillingStat(statsProto: zzge?) {
        if (statsProto == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(first as zzgu)
            builder.zzm(statsProto)
            (second as LoggingTransport).send(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    companion object {
        @JvmStatic
        fun isBitmapReusable(bitmap: Bitmap?): Boolean {
            if (bitmap == null) {
                return false
            }
            if (bitmap.isRecycled) {
                FLog.w("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap)
                return false
            }
            if (!bitmap.isMutable) {
                FLog.w("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap)
                return false
            }
            return true
        }
    }
}
