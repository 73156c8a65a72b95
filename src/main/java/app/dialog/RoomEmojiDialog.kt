package app.dialog

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import emoji.EmojiController
import image.delete
import listener.OnEmojiClickListener
import live.dimo.iDimo.databinding.DialogRoomEmojiBinding
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.EmojiItem
import pager.Adapter
import task.DisposableTask

class RoomEmojiDialog(val mContext: Activity) : BaseDialog(mContext) {

    lateinit var binding: DialogRoomEmojiBinding
    var disposable: DisposableTask? = null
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

    private val pageLimit: Int = 15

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

}
