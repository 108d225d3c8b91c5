/*
 * Opens an image picker or the camera through TakePhotoActivity and hands the chosen images back
 * to the caller with setResult. onCreate reads the extras: ForWhat 1 picks up to maxCount images,
 * 0 starts nothing, and any other value captures a photo into a new file. takeSuccess either
 * replaces one entry of a caller-supplied list (edit mode) or returns all chosen images as
 * original paths and content URIs. The caller's flag is echoed back in either case.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.raltelix.xinchen.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 选择照片
 */
public class SelectPhotoActivity extends TakePhotoActivity {

    private String Tag = "SelectPhotoActivity";

    private int maxCount = 0, //最大可选取张数
            addPosition,
            flag;

    private List<String> imageUrls; //编辑时回传的list

    private boolean isMediaclImage;// 是否是病历照片

    TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int forWhat = intent.getIntExtra("ForWhat", 0);

        maxCount = intent.getIntExtra("maxCount", 0);

        flag = intent.getIntExtra("flag", 0);

        // -1, the default, means no edit position was given.
        addPosition = intent.getIntExtra("addPosition", -1);

        imageUrls = getIntent().getStringArrayListExtra("imageFiles");

        isMediaclImage = getIntent().getBooleanExtra("isMediaclImage", false);

        // A missing or zero maxCount becomes 10.
        if (maxCount == 0)
            maxCount = 10;

        switch (forWhat) {
            case 0:
                break;
            case 1:    // 选择本地圖片
                takePhoto = getTakePhoto();
                takePhoto.onPickMultiple(maxCount);
                break;
            default:    //拍照
                takePhoto = getTakePhoto();
                // Named by the current time in milliseconds so each capture gets its own file;
                // mkdirs creates the folder if needed.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jieyou/" + System.currentTimeMillis() + ".jpg");
                file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);

                break;

        }

    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<String> imgPaths = new ArrayList<String>();
        ArrayList<String> oriImgPaths = new ArrayList<String>();
        Intent intent = new Intent();
        // Edit mode needs both the list and a position; addPosition must be a valid index of that
        // list for set to succeed.
        if (imageUrls != null && addPosition != -1) { // 编辑时替换指定位置的图片
            // Only the first image is used. With no image the list is not returned, but RESULT_OK
            // and flag still are.
            if (!result.getImages().isEmpty()) {
                imageUrls.set(addPosition, result.getImages().get(0).getOriginalPath());
                intent.putStringArrayListExtra("oriPathList", (ArrayList<String>) imageUrls);

            }
            intent.putExtra("flag", flag);
            setResult(RESULT_OK, intent);
            finish();

        } else {
            //将uri以字符串形式回传给调用者
            for (int i = 0; i < result.getImages().size(); i++) {
                String originalPath = result.getImages().get(i).getOriginalPath();
                Log.i(Tag, originalPath);
                oriImgPaths.add(originalPath);
                // pathList and oriPathList share indexes, so entry i of each comes from image i.
                imgPaths.add(FileUtil.getImageContentUri(SelectPhotoActivity.this, new File(originalPath)).toString());
            }

            intent.putStringArrayListExtra("pathList", imgPaths);
            intent.putStringArrayListExtra("oriPathList", oriImgPaths);
            intent.putExtra("flag", flag);
            setResult(RESULT_OK, intent);
            finish();

        }


    }

    @Override
    public void takeCancel() {
        Log.i(Tag, "take cancel finish");
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
        super.takeCancel();
    }

    @Override
    protected void onDestroy() {
        Log.i(Tag, "onDestory destory");
        super.onDestroy();
    }

}
