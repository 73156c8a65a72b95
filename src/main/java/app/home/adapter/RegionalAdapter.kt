/*
 * Supplies a one-row vlayout section showing a horizontal list of countries from
 * GlobalParameter.regionalCountryList. On the first getItemCount call that finds that list
 * non-empty, it inserts a placeholder entry ahead of the countries, selects it, and copies all
 * entries into a shared CountryAdapter. Binding attaches that adapter to the row's RecyclerView. A
 * tap moves the highlight and passes the tapped Country to clickCallback.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils
import homepage.RecommendCallback
import decoration.GridSpacingDecoration as SpaceDecorationBuilder
import app.decoration.GridSpacingDecoration2 as SpaceItemDecoration
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.databinding.ItemHomeRecommendRegionalBinding
import live.dimo.iDimo.entity.common.Country

class RegionalAdapter(private val context: FragmentActivity) :
    com.alibaba.android.vlayout.DelegateAdapter.Adapter<RegionalViewHolder>() {

    /**
     * Receives the tapped Country. When it is null, a tap only moves the highlight.
     */
    var clickCallback: RecommendCallback? = null

    private val items = mutableListOf<Country>()

    private val layoutHelper by lazy {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper()
    }

    /**
     * Created once and reused on every bind, so the selected chip survives rebinds of the row.
     */
    private val countryAdapter by lazy {
        CountryAdapter().apply {
            // A tapped chip becomes the selected one and is handed to clickCallback.
            setOnItemClickListener { _, _, position ->
                selectedPosition = position
                // Redraws the whole list so both the old and the new chip repaint.
                notifyDataSetChanged()
                clickCallback?.invoke(data[position])
            }
        }
    }

    override fun onCreateLayoutHelper(): com.alibaba.android.vlayout.layout.LinearLayoutHelper = layoutHelper

    override fun getItemCount(): Int {
        // The list is filled only while items is empty. Once filled, later changes to the global
        // list are not picked up here.
        if (items.isEmpty() && !GlobalParameter.regionalCountryList.isNullOrEmpty()) {
            // Selects position 0, which is the placeholder added on the next line.
            countryAdapter.selectedPosition = 0
            items.add(Country().apply {
                // The placeholder sets only countryId.
                countryId = -11
            })
            GlobalParameter.regionalCountryList.run {
                this?.forEach {
                    items.add(it)
                }
            }
            // Gives the chip adapter the same entries in the same order, so position 0 there is
            // the placeholder too.
            countryAdapter.data.addAll(items)
        }

        if (items.isEmpty()) {
            return 0
        }
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 104
    }

    override fun onBindViewHolder(holder: RegionalViewHolder, position: Int) {
        val viewHolder = holder
        viewHolder.regionalList.run {
            // A new horizontal manager is set on every bind.
            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = manager
            adapter = countryAdapter
            // The spacing decoration is added only on the first bind of this list, so gaps don't
            // stack on rebinds.
            if (itemDecorationCount == 0) {
                val decoration = SpaceDecorationBuilder(
                    manager,
                    context
                )
                val pg = DensityUtils.dp2px(context, 5)
                decoration.edgeHorizontal = 0
                decoration.edgeVertical = 0
                decoration.spaceHorizontal = pg
                decoration.spaceVertical = pg
                addItemDecoration(SpaceItemDecoration(decoration))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionalViewHolder {
        val binding = ItemHomeRecommendRegionalBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RegionalViewHolder(binding)
    }

}
