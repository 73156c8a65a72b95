/*
 * Shows a searchable list of items in a dialog and reports the chosen value through
 * onItemSelected. setupViews builds everything: the list is filled from dataList, and each change
 * in the search box reruns one filter that gives the adapter a new list. When indexEnabled is set,
 * that same filter also rebuilds letterPositions. The side letter bar uses those positions to
 * jump, and a scroll listener highlights the current letter. Tapping a non-null item reports it
 * and closes at once, while the confirm button reports whatever selectedItem holds, which may be
 * null.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashSet
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.DialogListDataSelectBinding
import live.dimo.iDimo.entity.common.Country
import strings.StringResUtils
import density.DensityUtils
import ui.theme.ItemAdapter

//列表选择布局
class ListSelectDialog(
    val activity: Activity,
    val dataList: ArrayList<DialogItem>
) :
    BaseDialog(activity) {
    lateinit var mAdapter: ItemAdapter
    lateinit var binding: DialogListDataSelectBinding
    /**
     * Last value tapped in the list. It is null until a tap, and the confirm button passes it on
     * as it is.
     */
    var selectedItem: Any? = null
    /**
     * Distance in pixels to scroll down once the list is first shown; null means no initial
     * scroll.
     */
    var scrollPosition: Float? = null
    private val itemSize: Size? = null
    var indexEnabled = false
    private val searchEnabled = true
    var onItemSelected: ((Any?) -> Unit)? = null
    /**
     * Maps a letter to the first index in the shown list of a matching country with that initial.
     */
    val letterPositions = lazy { hashMapOf<String, Int>() }

    override fun setupViews() {
        binding.tvConfirm.text = StringResUtils.getString(R.string.public_confirm)
        binding.tvConfirm.setOnClickListener {
            onItemSelected?.invoke(selectedItem)
            dismiss()
        }
        scrollPosition?.toFloat()?.let {
            // Posted so the scroll runs after the pending layout pass has given the RecyclerView
            // its items.
            binding.rcyView.post { binding.rcyView.scrollBy(0, it.toInt()) }
        }
        if (indexEnabled) {
            binding.indexScrollBar.visibility = View.VISIBLE
            // Letters come from every Country in the full dataList, but positions come only from
            // filtered countries with isNeedMatch set. Tapping a letter that has no recorded
            // position leaves the list where it is.
            val letters = HashSet<String>()
            // The letters' positions in the shown list are recorded by each filter run below.
            dataList.forEach { item ->
                if (item.selValue is Country) {
                    val country = (item.selValue as Country)
                    val letter = country.nameEn?.substring(0, 1)
                    if (!letter.isNullOrEmpty()) {
                        letters.add(letter)
                    }
                }
            }
            binding.indexScrollBar.setLetterData(letters.sorted())
            // Scrolls so the first shown item with that initial sits at the top of the list.
            binding.indexScrollBar.setItemSelectListener { letter ->
                letterPositions.value[letter]?.let { position ->
                    (binding.rcyView.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(position, 0)
                }
            }
        }
        binding.rcyView.run {
            val layoutParams = layoutParams
            // Fixes the list at half the screen height, for example 1200 px on a 2400 px screen.
            val height = DensityUtils.getScreenHeight(activity) * 0.5f
            layoutParams.height = height.toInt()
            layoutManager = LinearLayoutManager(context)
            mAdapter = ItemAdapter(itemSize).apply {
                this.isIndexEnabled = this@ListSelectDialog.indexEnabled
                setData(dataList)
                // A null value only clears selectedItem. A non-null one is reported and closes the
                // dialog without needing the confirm button.
                itemCallback = { button: Any?, _: Int ->
                    selectedItem = button
                    if (button != null) {
                        onItemSelected?.invoke(button)
                        dismiss()
                    }
                }
            }
            if (indexEnabled) {
                //RecyclerView滚动监听
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        layoutManager?.let {
                            // Highlights in the letter bar the letter the adapter gives for the
                            // first fully visible row; a null or empty letter leaves the bar
                            // unchanged.
                            val firstVisibleItem =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            val itemViewH = mAdapter.indexLetterAt(firstVisibleItem) ?: ""
                            if (itemViewH.isNotEmpty()) {
                                binding.indexScrollBar.setTouchIndex(itemViewH)
                            }
                        }
                    }
                })
            }
            adapter = mAdapter
        }
        // A Country item matches by its English or native name, any other item by its text; an
        // empty keyword matches any non-null name. Example: " Fr " becomes "fr" and matches "France".
        val handleFilter = lazy {
            {
                var keyWord = binding.editSearch.text.trim().toString()
                keyWord = keyWord.lowercase()
                val newDataList = arrayListOf<DialogItem>()
                for (item in dataList) {
                    if (item.selValue is Country) {
                        if ((item.selValue as Country).nameEn?.lowercase()
                                ?.contains(keyWord) == true || (item.selValue as Country).name?.lowercase()
                                ?.contains(keyWord) == true
                        ) {
                            newDataList.add(item)
                        }
                    } else if (item.msg?.lowercase()?.contains(keyWord) == true) {
                        newDataList.add(item)
                    }
                }
                mAdapter.setData(newDataList)
                if (indexEnabled) {
                    // Positions are rebuilt from the filtered list, so they index what the adapter
                    // now shows, keeping only the first item per letter. Example: a filtered list
                    // of Albania, Algeria, Belgium gives A→0 and B→2.
                    letterPositions.value.clear()
                    newDataList.forEachIndexed { index, item ->
                        val country = item.selValue as? Country
                        val letter = country?.nameEn?.substring(0, 1)
                        if (country != null && country.isNeedMatch && !letter.isNullOrEmpty() &&
                            !letterPositions.value.containsKey(letter)
                        ) {
                            letterPositions.value[letter] = index
                        }
                    }
                }
            }
        }
        // The first run replaces the adapter data with the filtered list, which drops the headers
        // (items with no value and no text).
        handleFilter.value.invoke()
        if (!searchEnabled) return
        binding.llSearch.visibility = View.VISIBLE
        binding.ivClear.setOnClickListener {
            // Empties the search box and reruns the filter with an empty keyword.
            binding.editSearch.setText("")
            handleFilter.value.invoke()
        }
        // Consumes the keyboard action and only hides the keyboard, since filtering already
        // follows each text change.
        binding.editSearch.setOnEditorActionListener { _, _, _ ->
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.editSearch.windowToken, 0)
            true
        }
        binding.editSearch.doAfterTextChanged {
            handleFilter.value.invoke()
        }
    }

    /**
     * setupViews reads binding, so this inflation has to run before it.
     */
    override fun createView() = DialogListDataSelectBinding.inflate(layoutInflater).apply {
        binding = this
    }.root
}
