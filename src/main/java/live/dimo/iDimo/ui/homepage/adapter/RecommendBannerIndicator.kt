package live.dimo.iDimo.ui.homepage.adapter

import android.content.Context
import com.youth.banner.indicator.CircleIndicator

/** The dots under the home recommend banner: one circle per page, the current one highlighted. */
class RecommendBannerIndicator(context: Context) : CircleIndicator(context)
