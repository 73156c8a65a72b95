// Stand-in for GPreview's GPreviewActivity (com.previewlibrary): the preview screen GPreviewBuilder opens; the
// app's preview activity extends it. It pages through the items with one BasePhotoFragment (or the fragment class
// given) each, starting at the given index, with a "2/5" or dot indicator. Written from the app's callers; not the
// library's code.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.entity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the intent's items, one page fragment each, from the given index, with a number or
 * dot indicator. Unlike GPreview, it ignores the drag flag and the thumbnail bounds, so pages open
 * and close without the zoom transition.
 */
public class GPreviewActivity extends FragmentActivity {
    protected List<IThumbViewInfo> imgUrls = new ArrayList<>();
    protected int currentIndex;
    protected ViewPager viewPager;
    protected TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        if (data != null) {
            imgUrls = data;
        }
        currentIndex = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        @SuppressWarnings("unchecked")
        Class<? extends BasePhotoFragment> fragmentClass =
                (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
        Class<? extends BasePhotoFragment> pageClass = fragmentClass == null ? BasePhotoFragment.class : fragmentClass;
        Object type = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(pageClass, imgUrls.get(position));
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndicator(type == GPreviewBuilder.IndicatorType.Dot);
            }
        });
        if (currentIndex >= 0 && currentIndex < imgUrls.size()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        showIndicator(type == GPreviewBuilder.IndicatorType.Dot);
    }

    private void showIndicator(boolean dots) {
        if (imgUrls.size() <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        if (dots) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < imgUrls.size(); i++) {
                text.append(i == currentIndex ? '\u25CF' : '\u25CB');
            }
            indicator.setText(text);
        } else {
            indicator.setText((currentIndex + 1) + "/" + imgUrls.size());
        }
    }

    public List<IThumbViewInfo> getImgUrls() {
        return imgUrls;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Closes the preview. */
    public void transformOut() {
        // Only finishes, whereas GPreview's transformOut first animates the current image back to
        // its thumbnail.
        finish();
        overridePendingTransition(0, 0);
    }
}
