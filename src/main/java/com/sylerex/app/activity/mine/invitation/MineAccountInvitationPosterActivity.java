/*
 * Lets the user choose or upload a background for an invitation poster, then moves on to the
 * screen where poster text is added. A rules bean from the intent supplies the first background,
 * the QR code, the nickname and the promote words. A horizontal list shows the backgrounds after a
 * header item. Tapping the header opens a bottom dialog with camera and gallery buttons, which go
 * through a permission check and then the GalleryPick library. A picked image is shown at once and
 * uploaded as PNG bytes; the returned URL is then posted as a custom poster. The shared
 * requestCode field tells the single Success callback which of the two requests answered.
 */
package com.sylerex.app.activity.mine.invitation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineAccountInvitationPosterPicAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.PromoteImageRulesBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.FileUtils;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the top bar and dialog buttons, the list item listener, and the
 * network callback for both server requests.
 */
public class MineAccountInvitationPosterActivity extends BaseActivity implements View.OnClickListener, RecycleViewOnclickListener, RequestServerCallBack {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.img_pic_big)
    ImageView imgPicBig;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.tv_share_user_name)
    TextView tvShareUserName;

    /**
     * Read once in initData; initView and onViewClicked read it again, so it must be set before
     * either of them runs.
     */
    private PromoteImageRulesBean promoteImageRulesBean;
    private MineAccountInvitationPosterPicAdapter mineAccountInvitationPosterPicAdapter;
    private String qrCodeUrl;

    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Passed to the gallery config as its path list; onSuccess clears and refills it with the
     * latest picked paths.
     */
    private List<String> path = new ArrayList<>();

    /**
     * Non-null only while the camera/gallery sheet is showing; dismissDialog resets it to null.
     */
    private Dialog dialog;

    /**
     * The current background URL: first the rules' first image, then any tapped list item, then
     * the uploaded image's URL; onViewClicked passes it on.
     */
    private String imgUrl;

    /**
     * 0 while an image upload is pending, 1 while a custom poster post is pending; Success
     * switches on it.
     */
    private int requestCode;

    private String  userNickName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_invitation_poster);
        // Fills the @BindView fields and the next-step click handler; those views are null until
        // this has run.
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    private void initData() {
        // Needs the extra and a non-empty background list: a missing extra or an empty list throws
        // here.
        promoteImageRulesBean = getIntent().getParcelableExtra("promoteImageRulesBean");
        qrCodeUrl = promoteImageRulesBean.getQrcodeImage();
        userNickName = promoteImageRulesBean.getNickName();
        imgUrl = promoteImageRulesBean.getBgImageList().get(0).getImage();
        Glide.with(this).load(imgUrl).into(imgPicBig);
        Glide.with(this).load(qrCodeUrl).into(imgQrCode);

        tvShareUserName.setText("我是" + userNickName);

        // Must run before the builder below, because the builder takes the value of
        // iHandlerCallBack at build time; reversed, the config would hold null.
        initGallery();

        // Single selection with a square crop, camera shown, and files under the given path; the
        // provider string must match the app's FileProvider authority.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.sylerex.app.fileprovider")
                .pathList(path)
                .multiSelect(false)
                .multiSelect(false, 9)
                .maxSize(9)
                .crop(true)
                .crop(true, 1, 1, 500, 500)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();
    }

    @Override
    protected void initView() {
        // initData comes first because the adapter below is built from the bean it loads.
        initData();
        initTopBar();
        setStatusBarInfo();
        // One row that scrolls sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rvPic.setLayoutManager(staggeredGridLayoutManager);

        mineAccountInvitationPosterPicAdapter = new MineAccountInvitationPosterPicAdapter(MineAccountInvitationPosterActivity.this, promoteImageRulesBean.getBgImageList());
        mineAccountInvitationPosterPicAdapter.setRecycleViewOnclickListener(this);
        LayoutInflater _inflaterView = LayoutInflater.from(MineAccountInvitationPosterActivity.this);
        View _headerView = _inflaterView.inflate(R.layout.layout_mine_account_invitation_add_pic, rvPic, false);
        // The header takes adapter position 0, so each background sits one position later than its
        // index in the list.
        mineAccountInvitationPosterPicAdapter.setHeaderView(_headerView);
        rvPic.setHasFixedSize(true);
        rvPic.setAdapter(mineAccountInvitationPosterPicAdapter);
    }

    private void setStatusBarInfo() {
        // The cast needs the top bar's parent to be a LinearLayout; the top margin is set to the
        // status bar height.
        LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layout_params.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layout_params);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("编辑图片");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the screen, but the method returns false either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Back arrow and the three sheet buttons share this handler; each sheet button closes the
        // sheet before acting.
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.btn_camera:
                dismissDialog();
                checkCamera();
                break;
            case R.id.btn_gallery:
                dismissDialog();
                checkGallery();
                break;
            case R.id.btn_cancel:
                dismissDialog();
                break;
        }
    }

    private void checkCamera() {
        // Runtime permissions exist from API 23 (M) on; older devices go straight to the camera.
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
            getPhoneStatsCamera();
        } else {
            openCamera();
        }
    }

    private void checkGallery() {
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
            getPhoneStatsGallery();
        } else {
            openGallarys();
        }
    }

    @SuppressLint("CheckResult")
    private void getPhoneStatsCamera() {
        // On grant opens the camera; on denial the toast differs when any permission was denied
        // permanently.
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale((activity, shouldRequest) -> DialogHelper.showRationaleDialog(shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        openCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                        } else {
                            ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                        }
                    }
                })
                .request();
    }

    @SuppressLint("CheckResult")
    private void getPhoneStatsGallery() {
        // Asks for the same three permissions, camera included; any denial shows the same toast.
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale((activity, shouldRequest) -> {
                    DialogHelper.showRationaleDialog(shouldRequest);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                openGallarys();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
            }
        }).request();
    }

    private void openCamera() {
        GalleryPick.getInstance()
                .setGalleryConfig(galleryConfig)
                .openCamera(MineAccountInvitationPosterActivity.this);
    }

    private void openGallarys() {
        // Turns the camera off on the shared builder before opening the picker.
        galleryConfig.getBuilder().isOpenCamera(false).build();
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(MineAccountInvitationPosterActivity.this);

    }

    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Each returned path is stored, decoded, shown in the large view and uploaded, so
                // the preview changes before any upload has finished.
                path.clear();
                for (String picPath : photoList) {
                    path.add(picPath);
                    Bitmap bitmap = FileUtils.loadBitmap(picPath);
                    imgPicBig.setImageBitmap(bitmap);
                    uploadImage(bitmap);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        };

    }

    /**
     * 上传图片
     */
    private void uploadImage(Bitmap laucher) {
        // Set before sending so Success treats the reply as the upload response.
        requestCode = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 60; the bytes become the raw
        // request body.
        laucher.compress(Bitmap.CompressFormat.PNG, 60, stream);
        byte[] byteArray = stream.toByteArray();
        try {
            stream.close();
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Sends the bytes with the image/png content type and shows a progress dialog.
        ServerRequest serverRequest = new ServerRequest("https://app.readerapp.example/appapi/upload/image", this);
        serverRequest.setBytes(byteArray);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        serverRequest.request4Json("image/png");
    }

    /**
     * 上传自定义海报
     */
    private void uploadHaibao(String imgUrl) {
        // Set before sending so Success treats the reply as the poster save.
        requestCode = 1;
        // Reads the stored login user from Realm; there must be a logged-in user, or getLoginToken
        // fails on null.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        RequestParams _params = new RequestParams();
        _params.put("loginToken", loginUserInfoBean.getLoginToken());
        _params.put("image", imgUrl);
        ServerRequest serverRequest = new ServerRequest(_params, "https://app.readerapp.example/appapi/promoteimage/diy", this);
        serverRequest.setInterfaceCode(this);
        serverRequest.setShowDialog(true);
        serverRequest.request4Post();
    }

    private void dismissDialog() {
        // Resets the field, so a later call does nothing until the sheet is opened again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onItemClick(Object pos) {

    }

    @Override
    public void onItemClick(View view) {
        // Every clicked view must carry a tag; "header" opens the picker sheet and "content"
        // selects a background.
        if (view.getTag().equals("header")) {
            openDelOrCancelDialog();
        } else if (view.getTag().equals("content")) {
            // Example: tapping the first background gives adapter position 1, so index 0 is chosen
            // and its image becomes imgUrl.
            int position = rvPic.getChildAdapterPosition(view);
            mineAccountInvitationPosterPicAdapter.choosePicPosition(position - 1);
            String bgImageUrl = mineAccountInvitationPosterPicAdapter.getPics().get(position - 1).getImage();
            imgUrl = bgImageUrl;
            Glide.with(this).load(bgImageUrl).into(imgPicBig);
        }
    }

    @Override
    public void onItemLongClick(View view) {

    }

    private void openDelOrCancelDialog() {
        // Inflated with no parent because the dialog hosts it.
        @SuppressLint("InflateParams") final View _portraitView = View.inflate(this, R.layout.layout_open_invitation_dialog, null);
        dialog = new Dialog(this, R.style.dialog);
        Button _openGallery = _portraitView.findViewById(R.id.btn_gallery);
        Button _openCamera = _portraitView.findViewById(R.id.btn_camera);
        Button _cancel = _portraitView.findViewById(R.id.btn_cancel);
        _openGallery.setOnClickListener(this);
        _openCamera.setOnClickListener(this);
        _cancel.setOnClickListener(this);
        dialog.setContentView(_portraitView);
        // The transparent background and bottom gravity make the dialog look like a bottom sheet.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window attributes are applied after show(): full width, content height, no padding
        // or margin.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void Fail(String code, String msg, String requestApiName) {
        // Both requests report failure here, and the server's message is shown.
        ToastUtils.showLong(msg);
    }

    @Override
    public void Success(String result) {
        // Example: an upload reply carrying ImageUrl sets imgUrl to that URL and chains the poster
        // post; the later reply with code 1 shows the success toast.
        switch (requestCode) {
            case 0:
                imgUrl = JsonUtils.getString(result, "ImageUrl");
                uploadHaibao(imgUrl);
                break;
            case 1:
                ToastUtils.showLong("保存自定义海报成功");
                break;
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        // Passes the current background, promote words, QR code URL and nickname to the text
        // screen.
        startActivity(new Intent(this, MineAccountInvitationPosterAddContentActivity.class)
                .putExtra("imgUrl", imgUrl)
                .putExtra("picContent", promoteImageRulesBean.getPromoteWords())
                .putExtra("qrCodeUrl",qrCodeUrl)
                .putExtra("username",userNickName));
    }
}
