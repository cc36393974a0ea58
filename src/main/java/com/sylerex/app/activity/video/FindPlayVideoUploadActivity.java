/*
 * Shows a thumbnail for a video passed as a content URI in the "uri" extra, takes a description,
 * and publishes the video through three chained server requests. First the thumbnail is sent as
 * PNG bytes, then the whole video file, and finally a post that registers the video with both
 * returned URLs and the description. The requestCode field records which step was sent last, so
 * the single Success callback knows how to read each reply and which request to start next. The
 * commit button is enabled only while the trimmed description is non-empty. After the last step
 * succeeds the screen sets RESULT_OK and finishes.
 */
package com.sylerex.app.activity.video;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealPathFromUriUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

public class FindPlayVideoUploadActivity extends BaseActivity implements TextWatcher, View.OnClickListener, RequestServerCallBack {

    /**
     * Thumbnail of the chosen video. It stays null if the URI is empty, the query returns no
     * cursor, or the cursor has no rows, and onViewClicked refuses to upload in that case.
     */
    private Bitmap      bitmap;
    @BindView(R.id.topbar)
    TopBar              topbar;
    @BindView(R.id.et_feed_back_content)
    EditText            etFeedBackContent;
    @BindView(R.id.btn_commit)
    Button              btnCommit;
    @BindView(R.id.img_video_pic)
    ImageView           imgVideoPic;
    private String      uri;
    private String      videoFilePath;
    /**
     * Pipeline step last sent: 0 is the thumbnail upload, 1 is the video upload and 2 is the
     * add-video post. Success reads this value to route the reply.
     */
    private int         requestCode;
    private String      responseVideoUrl;
    /**
     * Stored when step 0 succeeds and held until step 1 succeeds, because addVideo needs both URLs
     * together.
     */
    private String      responseImageUrl;
    /**
     * Holds the trimmed description text, not a number. checkInfo refreshes it on every keystroke
     * and addVideo sends it as "intro".
     */
    private String      phoneNumber;
    /**
     * Stored config read once in initView. addVideo takes the add-video endpoint from it.
     */
    private XmlUrlBean  xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_play_video_upload);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        // Starts disabled because checkInfo runs only on text changes, and the box is empty at
        // first.
        btnCommit.setEnabled(false);

        uri = getIntent().getStringExtra("uri");

        initTopBar();

        setStatusBarInfo();

        etFeedBackContent.addTextChangedListener(this);

        if (!TextUtils.isEmpty(uri)) {
            // The query only checks that the URI resolves to at least one row. The file path and
            // thumbnail come from the helper, not from the cursor.
            Cursor cursor = getContentResolver().query(Uri.parse(uri), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    videoFilePath = RealPathFromUriUtils.getRealPathFromUri(this, Uri.parse(uri));
                    bitmap = RealPathFromUriUtils.getVideoThumbnail(videoFilePath);
                    imgVideoPic.setImageBitmap(bitmap);
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams paramTopBar = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Pushes the top bar down by the status bar height. The cast assumes the bar's parent is a
        // LinearLayout.
        paramTopBar.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(paramTopBar);
    }

    /** 初始化标题 */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("发布视频");

        topbar.OnLeftButtonClickListener(this);
    }

    /** 监听返回键 */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }

        // Returns false even for back, after finish has been called, so the key event is not
        // reported as consumed.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.leftButton) {
            finish();
        }
    }

    @Override
    public void Success(String string) {
        // Example of a full run: commit sets 0, so the reply's "ImageUrl" is stored and
        // uploadVideo sets 1. That reply's "VedioUrl" goes to addVideo, which sets 2, and its
        // reply shows the toast and finishes.
        switch (requestCode) {
            case 0:
                responseImageUrl = JsonUtils.getString(string, "ImageUrl");
                // Reads the whole video file into memory before sending it. If reading fails the
                // helper returns null and that is what gets uploaded.
                byte[] writeFileBytes = fileConvertToByteArray(FileUtils.getFileByPath(videoFilePath).getAbsoluteFile());
                uploadVideo(writeFileBytes);
                break;

            case 1:
                responseVideoUrl = JsonUtils.getString(string, "VedioUrl");
                addVideo(responseVideoUrl, responseImageUrl);
                break;

            case 2:
                ToastUtils.showLong("上传成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;

        }

    }

    @Override
    public void Fail(String retcode, String reason, String data) {
        // Only shows the reason. requestCode keeps the failed step's value and nothing more is
        // sent, so the next commit restarts from the thumbnail upload.
        ToastUtils.showLong(reason);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkInfo();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void checkInfo() {
        // Trimming makes a whitespace-only description count as empty, which keeps the button
        // disabled.
        phoneNumber = etFeedBackContent.getText().toString().trim();

        if (!TextUtils.isEmpty(phoneNumber)) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (bitmap == null) {
            ToastUtils.showLong("视频读取失败");
            return;
        }
        uploadImage(bitmap);
    }

    /**
     * 上传图片
     *
     * @param bitmap
     */
    private void uploadImage(Bitmap bitmap) {
        // Set before sending so Success treats the reply as step 0.
        requestCode = 0;
        //压缩文件大小
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);

        byte[] writeFileBytes = baos.toByteArray();

        ServerRequest serverRequest = new ServerRequest("https://app.example/appapi/upload/image", this);
        serverRequest.setBytes(writeFileBytes);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        // The content type sent with the compressed bytes matches the PNG format used above.
        serverRequest.request4Json("image/png");
    }

    /**
     * 上传视频
     */
    private void uploadVideo(byte[] bytes) {
        requestCode = 1;

        ServerRequest serverRequest = new ServerRequest("https://app.example/appapi/upload/vedio", this);
        serverRequest.setBytes(bytes);
        serverRequest.setInterfaceCode(this);
        // Unlike the other two steps, this request does not call setShowDialog.
        serverRequest.request4Json("video/mp4");
    }

    /**
     * 添加视频
     */
    private void addVideo(String vedioUrl, String imageUrl) {
        requestCode = 2;

        RequestParams params = new RequestParams();
        // Requires a stored login record. The token comes from local storage on each call.
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("intro", phoneNumber);
        params.put("image", imageUrl);
        params.put("vedio", vedioUrl);

        // Unlike the two uploads, this is a form post, and its endpoint comes from the stored
        // config.
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getVedio_add(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        serverRequest.request4Post();
    }

    /**
     * Copies the file in 1024-byte chunks into memory. Returns null if opening or reading throws,
     * because the exception is only printed.
     */
    private byte[] fileConvertToByteArray(File file) {
        byte[] byte_arr = null;

        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            byte_arr = bos.toByteArray();
            fis.close();
            bos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return byte_arr;
    }
}
