/*
 * Shows a full-screen, swipeable gallery of images whose URL list and starting index arrive as
 * intent extras. onCreate builds a fragment adapter that makes one ImageDetailFragment per URL. It
 * keeps a text indicator in step with the selected page and restores the last page after
 * recreation. onSaveInstanceState writes the current page under STATE_POSITION, and onCreate reads
 * it before positioning the pager.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.customview.HackyViewPager;
import com.raltelix.xinchen.fragment.ImageDetailFragment;
import com.raltelix.xinchen.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {

    /**
     * Bundle key for the page index saved across recreation; when present it takes precedence over
     * EXTRA_IMAGE_INDEX.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    /**
     * Fragments the adapter has created and not yet destroyed; getItem adds to it and destroyItem
     * removes from it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(this, true);

        // A missing index defaults to page 0; a missing URL list gives null, which the adapter
        // counts as zero pages.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> fileList=getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), fileList));

        indicator = findViewById(R.id.indicator);

        // The indicator starts at page 1 of the total, so with a start index of 2 and five URLs
        // the arguments are 1 and 5 until the pager moves.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The listener gets a zero-based index, so the third of five pages is shown with
                // arguments 3 and 5.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // Saved state overrides the intent index, so recreation keeps the page the user swiped to
        // rather than the one first requested.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // This runs after the listener is attached, so moving off page 0 fires onPageSelected and
        // the indicator catches up with the start page.
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live pager page is stored, since pagerPosition is not updated while swiping.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Creates fragments on demand from the URL list; FragmentStatePagerAdapter discards off-screen
     * fragments and keeps only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;
        public ImagePagerAdapter(FragmentManager fm,ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions below getCount, so a null list never reaches this
            // get.
            Fragment fragment = ImageDetailFragment.newInstance(fileList.get(position));
            fragmentList.add(fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The fragment is removed before the superclass tears it down, so the list holds only
            // pages still in use.
            fragmentList.remove(object);
            super.destroyItem(container, position, object);
        }

    }

}
