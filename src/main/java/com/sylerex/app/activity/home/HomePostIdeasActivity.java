/*
 * Lets the user write a comment on one book and post it to the server, using the book id passed in
 * the launching intent. setContentView binds the views and registers the screen with the activity
 * stack manager. initView then loads the book id and the cached URL config and sets up the top
 * bar. Tapping the right-hand text posts the trimmed text through ServerRequest, which reports
 * back through Fail or Success on this same activity. On success the screen shows a toast, returns
 * RESULT_OK to its caller and closes.
 */
package com.sylerex.app.activity.home;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class HomePostIdeasActivity extends BaseActivity implements View.OnClickListener, RequestServerCallBack {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_book_comment_content)
    EditText etBookCommentContent;

    /**
     * Read from the "bookId" intent extra in initView and sent unchanged with each post; it is
     * null if the caller supplied no such extra.
     */
    private String bookId;
    /**
     * Loaded once from Realm in initView; appPostIdeas reads the comment endpoint from it, so a
     * post only works after initView has run.
     */
    private XmlUrlBean xmlUrlBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_post_ideas);
        // Binding must follow setContentView so the @BindView fields find the views of the
        // inflated layout.
        ButterKnife.bind(this);
        // Held through a WeakReference, so the stack manager's list does not by itself keep this
        // activity alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
    }

    @Override
    protected void initView() {
        bookId = getIntent().getStringExtra("bookId");
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);

        initTopBar();
        setStatusBarInfo();
    }


    /**
     * Sends the login token, the book id, a fixed commentId of "0" and the content as a POST; this
     * activity is both the callback and the interface code, so the reply lands in Fail or Success
     * below.
     */
    private void appPostIdeas(String content) {
        //登录用户token
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        String loginToken = loginUserInfoBean.getLoginToken();

        RequestParams params = new RequestParams();
        params.put("loginToken", loginToken);
        params.put("bookId", bookId);
        params.put("commentId", "0");
        params.put("content", content);
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getBook_comment(),
                this);
        request.setInterfaceCode(this);
        request.request4Post();
    }

    private void setStatusBarInfo() {
        // The cast requires the top bar's parent to be a LinearLayout; pushing it down by the
        // status bar height keeps it clear of the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        // The icon buttons are hidden so that the text labels "取消" (cancel) and "提交" (submit) take
        // their place, and both labels are routed to onClick.
        topbar.getLeftButton().setVisibility(View.GONE);
        topbar.getRightButton().setVisibility(View.GONE);
        topbar.getLeftText().setText("取消");
        topbar.getLeftText().setTextSize(16);
        topbar.getRightText().setText("提交");
        topbar.getRightText().setTextSize(16);
        topbar.getTitleButton().setText("想法");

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

    /**
     * leftText closes without posting; rightText posts the trimmed text, so "  nice book  " is
     * sent as "nice book".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftText:
                finish();
                break;
            case R.id.rightText:
                appPostIdeas(etBookCommentContent.getText().toString().trim());
                break;
        }
    }

    /**
     * 接口调取失败，显示错误信息
     */
    private void detailErrorMessage(String errorCode, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public void Fail(String ErrorCode, String ErrorMessage, String ErrorDetail) {
        detailErrorMessage(ErrorCode, ErrorMessage);
    }

    @Override
    public void Success(String response) {
        ToastUtils.showLong("评论成功");
        // A caller that started this screen for a result sees RESULT_OK only after a successful
        // post.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void Finish() {

    }
}
