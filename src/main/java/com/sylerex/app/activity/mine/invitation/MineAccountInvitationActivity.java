/*
 * Invitation page. When started with an "imgPath" extra it shows that poster file. The make-poster
 * button posts the login token to the promote-image API, and on success opens the poster editor
 * with the parsed rules, unless the rules hold no background images. The two record links open the
 * same record activity on tab 0 or 1. Server replies come back through Success and Fail, since
 * this activity is passed as the request callback.
 */
package com.sylerex.app.activity.mine.invitation;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.PromoteImageRulesBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 邀请好友：生成邀请海报、邀请记录；生成海报后带"imgPath"回到这里显示海报
 */
public class MineAccountInvitationActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    private TopBar topbar;
    private ImageView imgInvitationPoster;
    private Button btnInvitationMakePoster;
    private TextView tvInvitationRegistrationRecord;
    private TextView tvInvitationPaymentRecord;

    /**
     * Read once in initView; getPromoteImageList uses it for the API address, so it must be set
     * before any button click.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_invitation);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        imgInvitationPoster = findViewById(R.id.img_invitation_poster);
        btnInvitationMakePoster = findViewById(R.id.btn_invitation_make_poster);
        tvInvitationRegistrationRecord = findViewById(R.id.tv_invitation_registration_record);
        tvInvitationPaymentRecord = findViewById(R.id.tv_invitation_payment_record);

        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        // 海报编辑页生成的海报图片
        String imgPath = getIntent().getStringExtra("imgPath");
        // Without the extra, the poster view keeps whatever visibility the layout gives it.
        if (imgPath != null) {
            imgInvitationPoster.setVisibility(View.VISIBLE);
            // Loaded from a File so Glide reads the saved image from local storage by path.
            Glide.with(this).load(new File(imgPath)).into(imgInvitationPoster);
        }

        btnInvitationMakePoster.setOnClickListener(this);
        tvInvitationRegistrationRecord.setOnClickListener(this);
        tvInvitationPaymentRecord.setOnClickListener(this);

        initTopBar();
        setStatusBarInfo();
    }

    /**
     * 海报背景、二维码、推广语
     */
    private void getPromoteImageList() {
        // The token is read at click time, so a login change made while this page is open is
        // picked up.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        RequestParams params = new RequestParams();
        params.put("loginToken", loginUserInfoBean.getLoginToken());
        ServerRequest request = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_promote_image_list(), this);
        request.setInterfaceCode(this);
        request.request4Post();
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("邀请好友");
        topbar.OnLeftButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.btn_invitation_make_poster://生成邀请海报
                getPromoteImageList();
                break;
            case R.id.tv_invitation_registration_record://邀请注册记录
                // The "tab" extra picks the record list: 0 for registrations here, 1 for payments
                // below.
                startActivity(new Intent(this, MineAccountInvitationRecordActivity.class).putExtra("tab", 0));
                break;
            case R.id.tv_invitation_payment_record://邀请付费记录
                startActivity(new Intent(this, MineAccountInvitationRecordActivity.class).putExtra("tab", 1));
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void Fail(String errCode, String errMsg, String errType) {
        // Shows the server's message as-is; the page stays open so the user can retry.
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void Success(String response) {
        // GsonUtils maps the raw response onto PromoteImageRulesBean; fields missing from the JSON
        // stay null, which the check below relies on for the list.
        PromoteImageRulesBean promoteImageRulesBean = GsonUtils.fromJson(response, PromoteImageRulesBean.class);
        // 海报编辑页默认使用第一张背景
        if (promoteImageRulesBean.getBgImageList() == null || promoteImageRulesBean.getBgImageList().isEmpty()) {
            ToastUtils.showLong("暂无海报背景");
            return;
        }
        // Passing the bean through putExtra requires PromoteImageRulesBean to be Serializable or
        // Parcelable.
        startActivity(new Intent(this, MineAccountInvitationPosterActivity.class).putExtra("promoteImageRulesBean", promoteImageRulesBean));
    }

    @Override
    public void Finish() {

    }
}
