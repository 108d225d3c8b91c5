// Stand-in for the iielse ImageWatcher library (not served pre-AndroidX): full-screen image viewer laid over the
// activity's content; pages through the given images, a tap or back closes it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {

    /** Loads the image at uri and reports through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** Implemented by an activity that owns a helper. */
    public interface Provider {
        ImageWatcherHelper iwHelper();
    }

    private final Activity activity;
    private final Loader loader;
    private ViewPager pager;

    private ImageWatcherHelper(Activity activity, Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public void show(final List<Uri> urls, int position) {
        dismiss();
        pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setClickable(true);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                // Each page is a plain ImageView, so this stub has no pinch zoom, no drag-down to
                // close and no enter or exit animation, all of which the library's viewer has.
                final ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                loader.load(activity, urls.get(pos), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        iv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        iv.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        iv.setImageDrawable(errorDrawable);
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(pager,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Closes the viewer if it is open; returns true when it did (the back press is consumed). */
    public boolean handleBackPressed() {
        return dismiss();
    }

    private boolean dismiss() {
        if (pager == null) {
            return false;
        }
        if (pager.getParent() != null) {
            ((ViewGroup) pager.getParent()).removeView(pager);
        }
        pager = null;
        return true;
    }
}
