/*
 * Shows one image, given as a URL through newInstance, in a zoomable view with a loading spinner.
 * onCreate reads the URL back from the fragment arguments, and onCreateView inflates the layout
 * and attaches a PhotoViewAttacher to the image view. onActivityCreated then starts a Glide bitmap
 * load. When the bitmap arrives, it is shown, the spinner is hidden and the attacher is refreshed.
 */
package com.raltelix.xinchen.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.raltelix.xinchen.R;

public class ImageDetailFragment extends Fragment {

    private String mImageUrl;
    private ImageView mImageView;
    ActionSheetDialog dialog;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;
    private Bitmap imgBitmap;


    /**
     * The URL goes into the arguments Bundle under "url", which onCreate reads, so it is restored
     * when the system recreates the fragment through its no-argument constructor.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
  final ImageDetailFragment f = new ImageDetailFragment();

  final Bundle args = new Bundle();
  args.putString("url", imageUrl);
  f.setArguments(args);

  return f;
 }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With no arguments mImageUrl stays null and that null is what gets handed to Glide's
        // load.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = v.findViewById(R.id.image);

        mAttacher = new PhotoViewAttacher(mImageView);
        progressBar = v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so mImageView, progressBar and mAttacher are already set
        // when the callback fires; Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
                .asBitmap()
                .load(mImageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                imgBitmap = bitmap;
                mImageView.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
                // update() makes the attacher recompute its scaling for the newly set bitmap, so
                // zoom and pan match the loaded image.
                mAttacher.update();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
