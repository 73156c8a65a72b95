/*
 * Holds typed references to the views of the activity_coin_merchant layout, whose root must be a
 * RelativeLayout. A caller gets an instance from the inflate overloads, which inflate the layout
 * and call bind, or from bind applied to an existing root. bind resolves each required ID in a
 * fixed order and wraps the included toolbar layout in its own binding. It throws on the first ID
 * not found, so any binding it returns has all fields set.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCoinMerchantBinding implements ViewBinding {
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final ConstraintLayout clHead;
   /**
    * Binding for the include under include_base_toolbar, built through
    * IncludeBaseToolbarBinding.bind; its views are reached through this object.
    */
   @NonNull
   public final IncludeBaseToolbarBinding includeBaseToolbar;
   @NonNull
   public final ImageView ivRecord;
   @NonNull
   public final ImageView ivTopBg;
   /**
    * Backing field for getRoot; unlike the other two classes here, no public field holds the root.
    */
   private final RelativeLayout rootView;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final CollapsingToolbarLayout toolbarLayout;
   @NonNull
   public final TextView tvDiamondValue;
   /**
    * Found under an ID constant taken from io.rong.imkit.R, not this module's R, and cast to
    * AppCompatTextView.
    */
   @NonNull
   public final AppCompatTextView tvTitle;
   /**
    * RtlViewPager comes from an external library; the view under view_pager must be that class or
    * a subclass of it.
    */
   @NonNull
   public final RtlViewPager viewPager;

   private ActivityCoinMerchantBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clHead, @NonNull IncludeBaseToolbarBinding includeBaseToolbar, @NonNull ImageView ivRecord, @NonNull ImageView ivTopBg, @NonNull TabLayout tabLayout, @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvDiamondValue, @NonNull AppCompatTextView tvTitle, @NonNull RtlViewPager viewPager) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.clHead = clHead;
      this.includeBaseToolbar = includeBaseToolbar;
      this.ivRecord = ivRecord;
      this.ivTopBg = ivTopBg;
      this.tabLayout = tabLayout;
      this.toolbarLayout = toolbarLayout;
      this.tvDiamondValue = tvDiamondValue;
      this.tvTitle = tvTitle;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Each lookup is nested inside the success of the one before it, so only the first missing ID
    * is reported. For example, if appBar and cl_head are found but include_base_toolbar is not,
    * the throw runs with i equal to R.id.include_base_toolbar, and no later ID is checked.
    */
   @NonNull
   public static ActivityCoinMerchantBinding bind(@NonNull View view) {
      int i = R.id.appBar;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (appBarLayout != null) {
         i = R.id.cl_head;
         ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
         if (constraintLayout != null) {
            i = R.id.include_base_toolbar;
            View includeBaseToolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (includeBaseToolbarView != null) {
               IncludeBaseToolbarBinding includeBaseToolbar = IncludeBaseToolbarBinding.bind(includeBaseToolbarView);
               i = R.id.iv_record;
               ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
               if (imageView != null) {
                  i = R.id.iv_top_bg;
                  ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                  if (imageView2 != null) {
                     i = R.id.tab_layout;
                     TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                     if (tabLayout != null) {
                        i = R.id.toolbar_layout;
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (collapsingToolbarLayout != null) {
                           i = R.id.tv_diamond_value;
                           TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                           if (textView != null) {
                              // i takes this imported constant, so if tv_title is missing, the
                              // message reports that constant's resource name.
                              i = io.rong.imkit.R.id.tv_title;
                              AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                              if (appCompatTextView != null) {
                                 i = R.id.view_pager;
                                 RtlViewPager rtlViewPager = (RtlViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                 if (rtlViewPager != null) {
                                    // The root cast happens here, after every lookup, so a root
                                    // that is not a RelativeLayout fails only once all IDs have
                                    // resolved.
                                    return new ActivityCoinMerchantBinding((RelativeLayout) view, appBarLayout, constraintLayout, includeBaseToolbar, imageView, imageView2, tabLayout, collapsingToolbarLayout, textView, appCompatTextView, rtlViewPager);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; getResourceName turns the ID left in i into
      // readable text for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @NonNull
   public static ActivityCoinMerchantBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static ActivityCoinMerchantBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
      // attachToRoot is false so the inflated root is returned for bind. When z is true, viewGroup
      // must be non-null before addView is called.
      View inflate = layoutInflater.inflate(R.layout.activity_coin_merchant, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }
}
