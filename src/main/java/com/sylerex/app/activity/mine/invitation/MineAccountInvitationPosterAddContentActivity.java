/*
 * Lets the user put promotional text on a poster card and turns that card into a saved image for
 * the next screen. initView reads the intent extras and loads the background picture and QR code
 * with Glide. It also fills a list of preset words and wires the segmented control, which switches
 * between that list and a free-text box. Tapping a preset or typing text rewrites the title and
 * source views inside cvRoot. The generation button draws cvRoot into a bitmap, asks for storage
 * permission on Android 6.0 and above, and writes a PNG into DCIM. It then opens
 * MineAccountInvitationActivity with that path and closes both the poster screen and this one.
 */
package com.sylerex.app.activity.mine.invitation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MinAccountInvitationPosterAddContentAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.PromoteImageRulesBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.widgetview.DialogHelper;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MineAccountInvitationPosterAddContentActivity extends BaseActivity implements View.OnClickListener, RecycleViewOnclickListener, TextWatcher {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.img_pic_big)
    ImageView imgPicBig;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_one_click_generation)
    Button btnOneClickGeneration;
    @BindView(R.id.tv_invitation_title)
    TextView tvInvitationTitle;
    @BindView(R.id.tv_invitation_book_name)
    TextView tvInvitationBookName;
    @BindView(R.id.segmented4)
    SegmentedGroup segmented4;
    @BindView(R.id.et_feed_back_content)
    TextView etFeedBackContent;
    @BindView(R.id.tv_left_content_number)
    TextView tvLeftContentNumber;
    @BindView(R.id.ll_input_content)
    LinearLayout llInputContent;
    @BindView(R.id.cv_root)
    CardView cvRoot;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.tv_share_user_name)
    TextView tvShareUserName;

    /**
     * Adapter over promoteWordsBeans; onItemClick reads the tapped entry back from it with
     * getDataListBeans().
     */
    private MinAccountInvitationPosterAddContentAdapter minAccountInvitationPosterAddContentAdapter;
    /**
     * Preset words and sources from the "picContent" extra, filled in initData before the adapter
     * is built.
     */
    private ArrayList<PromoteImageRulesBean.PromoteWordsBean> promoteWordsBeans;
    private String imgUrl;
    private String qrCodeUrl;
    private String userNickName;
    /**
     * Last poster drawn from cvRoot, kept so the permission callback can save the same image
     * later.
     */
    private Bitmap bitmap;

    @Override
    protected void setContentView() {
        // Registering with ActivityStackManager puts this screen in the same stack that saveBitmap
        // calls killActivity on.
        setContentView(R.layout.activity_mine_account_invitation_poster_add_content);
        //绑定控件
        ButterKnife.bind(this);
        //添加Activity到堆栈
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }


    private void initData() {
        // All four extras are read here and nothing checks for null; a missing "username" shows up
        // as the text "null" after the prefix.
        promoteWordsBeans = getIntent().getParcelableArrayListExtra("picContent");
        imgUrl = getIntent().getStringExtra("imgUrl");
        userNickName = getIntent().getStringExtra("username");
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        Glide.with(this).load(qrCodeUrl).into(imgQrCode);
        tvShareUserName.setText("我是" + userNickName);
    }

    /**
     * 初始化当前页面所有控件
     */
    @Override
    protected void initView() {
        // initData must run first: the adapter built below takes promoteWordsBeans, which is still
        // null until then.
        initData();
        initTopBar();
        setStatusBarInfo();
        initRecyclerView(rvPic, RecyclerView.VERTICAL);
        minAccountInvitationPosterAddContentAdapter = new MinAccountInvitationPosterAddContentAdapter(this, promoteWordsBeans);
        minAccountInvitationPosterAddContentAdapter.setRecycleViewOnclickListener(this);
        rvPic.setAdapter(minAccountInvitationPosterAddContentAdapter);
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(imgPicBig);
        // Positions the book name below the title; the title's measured height is already in
        // pixels and is used as the margin directly.
        int measuredHeight = SizeUtils.getMeasuredHeight(tvInvitationTitle);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvInvitationBookName.getLayoutParams();
        layoutParams.topMargin = measuredHeight;
        tvInvitationBookName.setLayoutParams(layoutParams);
        // rb_one shows the preset list and hides the input box; rb_two does the reverse, so
        // exactly one of them is visible after each switch.
        segmented4.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_one:
                    llInputContent.setVisibility(View.GONE);
                    rvPic.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_two:
                    llInputContent.setVisibility(View.VISIBLE);
                    rvPic.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
        // Every edit goes through onTextChanged and afterTextChanged, which overwrite the poster
        // title and update the counter.
        etFeedBackContent.addTextChangedListener(this);
    }

    /**
     * Sets equal side margins on the poster card for four exact screen sizes, e.g. 720x1440 gives
     * 50dp each side converted to pixels. Any other size keeps the margins from the layout.
     */
    private void setLayouts() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvRoot.getLayoutParams();
        if (screenWidth == 1080 && screenHeight == 1920) {
            //1080*1920
            layoutParams.leftMargin = SizeUtils.dp2px(80);
            layoutParams.rightMargin = SizeUtils.dp2px(80);
        } else if (screenWidth == 1080 && screenHeight == 2160) {
            //1080*2160
            layoutParams.leftMargin = SizeUtils.dp2px(40);
            layoutParams.rightMargin = SizeUtils.dp2px(40);
        } else if (screenWidth == 1440 && screenHeight == 2560) {
            //1440*2560
            layoutParams.leftMargin = SizeUtils.dp2px(60);
            layoutParams.rightMargin = SizeUtils.dp2px(60);
        } else if (screenWidth == 720 && screenHeight == 1440) {
            //720*1440
            layoutParams.leftMargin = SizeUtils.dp2px(50);
            layoutParams.rightMargin = SizeUtils.dp2px(50);
        }
        cvRoot.setLayoutParams(layoutParams);
    }

    /**
     * 初始化RecyclerView，并添加分割线
     */
    private void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutYouLikeManager = new LinearLayoutManager(this);
        layoutYouLikeManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutYouLikeManager);
        // One divider decoration is added per call, so calling this twice on the same list would
        // stack two decorations.
        recyclerView.addItemDecoration(new DividerItemDecoration(20, 20));
    }


    /**
     * 设置状态栏的间隔
     */
    private void setStatusBarInfo() {
        //修改布局控件占用的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    /**
     * 初始化头部导航
     */
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("编辑图片");
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * 重写keyUp方法实现点击返回键关闭页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key other than back is ignored; back closes the screen, and the method still returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public void onItemClick(View view) {
        // The tapped row's position selects the entry; the adapter's changSet gets the same
        // position before the text is copied onto the poster.
        int childAdapterPosition = rvPic.getChildAdapterPosition(view);
        minAccountInvitationPosterAddContentAdapter.changSet(childAdapterPosition);
        String words = minAccountInvitationPosterAddContentAdapter.getDataListBeans().get(childAdapterPosition).getWords();
        String source = minAccountInvitationPosterAddContentAdapter.getDataListBeans().get(childAdapterPosition).getSource();
        tvInvitationTitle.setText(words);
        tvInvitationBookName.setText(source);
        // The title may now wrap to a different number of lines, so its height is measured again
        // and used as the new top margin, keeping the source line just below it.
        int measuredHeight = SizeUtils.getMeasuredHeight(tvInvitationTitle);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvInvitationBookName.getLayoutParams();
        layoutParams.topMargin = measuredHeight;
        tvInvitationBookName.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemLongClick(View itemView) {

    }

    @OnClick(R.id.btn_one_click_generation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one_click_generation:
                //生成图片并跳转到结果页，并删除上一个页面
                bitmap = createViewBitmap(cvRoot);
                // From Android 6.0, storage access must be granted at run time, so saving waits
                // for the permission result; on older versions it saves at once.
                if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.M) {
                    //6.0系统以上
                    getPhone(bitmap);
                } else {
                    //6.0以下系统
                    saveBitmap(bitmap);
                }

                break;
            default:
                break;
        }
    }

    private void getPhone(Bitmap bitmap) {
        //获取SD卡权限
        String[] permissions = PermissionConstants.getPermissions("STORAGE");
        // On grant, the bitmap is saved and the flow moves on; on denial, only a toast is shown
        // and the bitmap is not written.
        PermissionUtils.permission(permissions)
                .rationale((activity, shouldRequest) -> {
                    // 向用户解释申请权限的原因
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //已获取权限
                        saveBitmap(bitmap);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //没有获取到权限
                        if (!permissionsDeniedForever.isEmpty()) {
                            //权限被永久拒绝
                            ToastUtils.showLong("相关权限被拒绝,请后台申请再使用");
                        } else {
                            ToastUtils.showLong("相关权限被拒绝,请重新申请再使用");
                        }
                    }
                })
                .request();
    }

    private void saveBitmap(Bitmap bitmap) {
        // The file is written before the next screen starts, so the "imgPath" extra points at an
        // image that already exists. Every run uses the same name, share.png.
        ImageUtils.save(bitmap, PathUtils.getExternalDcimPath() + "/" + "share.png", Bitmap.CompressFormat.PNG);
        startActivity(new Intent(this, MineAccountInvitationActivity.class).putExtra("imgPath", PathUtils.getExternalDcimPath() + "/" + "share.png"));
        // Closes the poster screen from the activity stack and then this one, so going back from
        // the result screen skips both.
        ActivityStackManager.getInstance().killActivity(MineAccountInvitationPosterActivity.class);
        finish();
    }


    /**
     * Makes an ARGB_8888 bitmap the size of the view, which takes 4 bytes per pixel, so a 900x1200
     * view needs 4,320,000 bytes. The view must already be laid out, because Bitmap.createBitmap
     * rejects a width or height of 0.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(
                v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typed text replaces any preset title. The source line is cleared, so a custom text never
        // shows the source of a preset picked earlier.
        tvInvitationTitle.setText(etFeedBackContent.getText().toString().trim());
        tvInvitationBookName.setText("");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter shows the trimmed length, e.g. "  hi " counts as 2, put into the word-count
        // string resource.
        tvLeftContentNumber.setText(String.format(getResources().getString(R.string.tab_me_help_feedback_word_count), (etFeedBackContent.getText().toString().trim().length()) + ""));
    }
}
