/*
 * Thin wrappers over Glide. Two methods load a URL string straight into an ImageView, one of them
 * with a circular crop. A nested loader forwards Glide's start, ready and failed events to the
 * big-picture viewer's callback, so the viewer decides where the picture goes instead of an
 * ImageView.
 */
package com.raltelix.xinchen.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * 图片加载 (Glide)
 */
public class ImageLoader {

    /** 普通图片 */
    public static void defaultWith(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 头像: cropped to a circle */
    public static void headWith(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads the pictures of the big-picture viewer (ImageWatcher) and reports to its callback.
     */
    public static class GlideSimpleLoader implements ImageWatcherHelper.Loader {
        @Override
        public void load(Context context, Uri uri, final ImageWatcherHelper.LoadCallback lc) {
            // The result goes to an anonymous target rather than a view, so Glide hands over the
            // decoded Drawable. Each of the target's three callbacks passes its drawable to lc
            // unchanged.
            Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    lc.onResourceReady(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    lc.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    lc.onLoadFailed(errorDrawable);
                }
            });
        }
    }
}
