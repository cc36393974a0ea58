/*
 * Offers camera, album and cancel, and hands the camera and album requests to the owning activity,
 * so the results arrive there and not in this dialog. For the camera, the target file is chosen
 * first and exposed through a FileProvider URI. Its absolute path is stored in AppConstants before
 * the capture starts, and the activity reads it from there when the result comes back.
 */
package com.sylerex.app.widgetview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sylerex.app.R;
import com.sylerex.app.activity.base.AppConstants;

import java.io.File;
import java.util.UUID;

/**
 * 选择图片来源: camera or album. The activity gets the picture back in onActivityResult, with
 * request code 2 for a photo (written to AppConstants' image path) and 3 for an album pick.
 */
public class SelectDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    public SelectDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_select_dialog);
        findViewById(R.id.tv_select_camera).setOnClickListener(this);
        findViewById(R.id.tv_select_album).setOnClickListener(this);
        findViewById(R.id.tv_select_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for every button, so cancel needs no case of its own and falls through
        // to default.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_select_camera:
                takePhoto();
                break;
            case R.id.tv_select_album:
                Intent album = new Intent(Intent.ACTION_GET_CONTENT);
                album.addCategory(Intent.CATEGORY_OPENABLE);
                album.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(album, "选择图片"), 3);
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // A random UUID gives each capture a new file name under the app's external pictures
        // directory, so earlier photos are not overwritten.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                UUID.randomUUID() + "_upload.png");
        // The authority must match a provider declared for the app, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, "com.sylerex.app.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These grants let the camera app write the photo to the content URI it is handed.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        AppConstants.getInstance().setImagePaths(file.getAbsolutePath());
        activity.startActivityForResult(intent, 2);
    }
}
