package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.ui.extension.EmojiTabAdapter
import androidx.viewpager.widget.ViewPager
import emoji.EmojiController
import image.delete
import listener.OnEmojiClickListener
import live.dimo.iDimo.databinding.DialogRoomEmojiBinding
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.EmojiItem
import pager.Adapter
import io.reactivex.disposables.Disposable

class RoomEmojiDialog(val mContext: Activity) : BaseDialog(mContext) {

    lateinit var binding: DialogRoomEmojiBinding
    var disposable: Disposable? = null
    var onEmojiClickListener: OnEmojiClickListener? = null
    var groupEmojiList: List<EmojiBase>? = null

    /**
     * The list adapter holds this same list instance, so items added to list show through it. The
     * pager adapter wraps this one adapter.
     */
    private val adapter: EmojiListAdapter by lazy {
        EmojiListAdapter(list)
    }

    /**
     * 列表数据
     */
    val list: ArrayList<EmojiItem> = ArrayList()

    private val pagerAdapter: Adapter by lazy {
        Adapter(adapter)
    }

    val emojiController: EmojiController by lazy {
        EmojiController()
    }

    private val pageViews: ArrayList<View> by lazy {
        ArrayList()
    }

    val pageLimit: Int = 15

    override fun createView(): View {
        binding = DialogRoomEmojiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        initViewPager()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        binding.viewPager.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

    }

    /**
     * On detach, the file of each group and of every emoji in it is deleted. The groups are then
     * cleared, so a later detach deletes nothing.
     */
    override fun onDetachedFromWindow() {
        groupEmojiList?.apply {
            forEach { data ->
                delete(data.file)
                data.emojis?.forEach {
                    delete(it.file)
                }
            }
        }
        groupEmojiList = null
        // Any running task is disposed so it ends together with the dialog.
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    /** Pager page -> index of its emoji group; ChatroomCallback fills it while it builds the pages. */
    val positionToGroupLazy: Lazy<HashMap<Int, Int>> = lazy { HashMap<Int, Int>() }

    /** Inflates the grid pages of the emoji groups. */
    val adapterLazy: Lazy<LayoutInflater> = lazy { LayoutInflater.from(mContext) }

    val hostActivity: Activity
        get() = mContext

    /** The grid pages of the emoji groups; the pager shows them once pagerAdapterLazy is told. */
    val pendingItems: ArrayList<View>
        get() = pageViews

    /** The pager over the grid pages; it takes the pager's place when first used. */
    val pagerAdapterLazy: Lazy<viewpager.Adapter> = lazy {
        viewpager.Adapter(pageViews).also { binding.viewPager.adapter = it }
    }

    /** Told of the emoji tapped on a grid page. */
    var pageListener: ((Any?) -> Any?)? = null

    private val tabAdapter: EmojiTabAdapter by lazy { EmojiTabAdapter() }

    /** The group tabs over the pager. */
    fun getHelper(): EmojiTabAdapter = tabAdapter
}
