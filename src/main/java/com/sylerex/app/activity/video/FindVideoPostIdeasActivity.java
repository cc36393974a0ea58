/*
 * Posts a comment on a video, or a reply to a comment, and reports success to the caller. The
 * video id and the optional comment id come from the intent. Whether commentId is empty decides
 * the title, and both ids go into the request as given. The right-hand "提交" text sends the trimmed
 * input, together with the stored login token, to the comment endpoint. On Success the page
 * returns RESULT_OK and closes; on Fail it stays open with the text kept.
 */
package com.sylerex.app.activity.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;

/**
 * 评论视频（"commentId"为空）或回复评论（"commentId"为被回复的评论），"id"为视频id；
 * 发表成功后以 RESULT_OK 返回
 */
public class FindVideoPostIdeasActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    private TopBar topbar;
    private EditText etVideoCommentContent;

    /**
     * Null or empty means a comment on the video itself; otherwise it is the id of the comment
     * being answered.
     */
    private String commentId;
    /**
     * Video id from the "id" extra, sent as the "vedioId" request parameter.
     */
    private String vedioId;
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_video_post_ideas);
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        etVideoCommentContent = findViewById(R.id.et_video_comment_content);

        commentId = getIntent().getStringExtra("commentId");
        vedioId = getIntent().getStringExtra("id");
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        initTopBar();
        setStatusBarInfo();
    }

    private void appPostIdeas(String content) {
        //登录用户token
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // Requires a stored login, since the token is read from that record directly.
        String loginToken = loginUserInfoBean.getLoginToken();

        RequestParams params = new RequestParams();
        params.put("loginToken", loginToken);
        params.put("vedioId", vedioId);
        // Sent exactly as read from the intent, so a top-level comment passes whatever the extra
        // held.
        params.put("commentId", commentId);
        params.put("content", content);
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getVedio_comment(),
                this);
        request.setInterfaceCode(this);
        request.request4Post();
    }

    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        // The icon buttons are hidden and replaced by the text buttons "取消" and "提交" at size 16.
        // Their ids, leftText and rightText, are what onClick switches on.
        topbar.getLeftButton().setVisibility(View.GONE);
        topbar.getRightButton().setVisibility(View.GONE);
        topbar.getLeftText().setText("取消");
        topbar.getLeftText().setTextSize(16);
        topbar.getRightText().setText("提交");
        topbar.getRightText().setTextSize(16);
        // Example: with no "commentId" extra, TextUtils.isEmpty(null) is true and the title is
        // "评论". With "commentId" set, the title is "回复".
        topbar.getTitleButton().setText(TextUtils.isEmpty(commentId) ? "评论" : "回复");

        topbar.OnLeftTextClickListener(this);
        topbar.OnRightTextClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftText:
                finish();
                break;
            case R.id.rightText:
                appPostIdeas(etVideoCommentContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public void Fail(String ErrorCode, String ErrorMessage, String ErrorDetail) {
        ToastUtils.showLong(ErrorMessage);
    }

    @Override
    public void Success(String response) {
        ToastUtils.showLong("评论成功");
        // RESULT_OK tells the caller that started this page for a result that a comment was
        // posted.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void Finish() {

    }
}
