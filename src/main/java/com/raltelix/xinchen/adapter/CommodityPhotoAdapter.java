/*
 * A pager over a caller-built list of page views, with a parallel list of photo addresses.
 * instantiateItem attaches the prepared view for a position, and destroyItem detaches it, so the
 * same view objects are reused as pages come and go. The tapped position is used as the start
 * index into photos, so both lists need the same order.
 */
package com.raltelix.xinchen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.raltelix.xinchen.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the product photo pager: one prepared view per photo. Tapping a page opens the photos
 * full screen at that page.
 */
public class CommodityPhotoAdapter extends PagerAdapter {
    private Activity activity;
    private List<View> views;
    private List<String> photos;

    public CommodityPhotoAdapter(Activity activity, List<View> views, List<String> photos) {
        this.activity = activity;
        this.views = views;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // The page count follows views, not photos.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing identities is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        // A view can have only one parent; destroyItem removing it is what allows this same view
        // to be added again later.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                // photos is copied into an ArrayList because putStringArrayListExtra requires that
                // type; tapping page 2 of three opens the viewer at index 2.
                intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, new ArrayList<>(photos));
                intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, position);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
