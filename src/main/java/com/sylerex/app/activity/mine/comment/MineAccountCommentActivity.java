/*
 * Lists the user's own book comments and lets them delete one through a dialog at the bottom of
 * the screen. One callback serves two requests, and the requestCode field is set just before each
 * request so Success knows which reply it has: 0 means the comment list and 1 means a delete.
 * Tapping an item reaches onViewOnClickListener from the adapter, which stores that item's comment
 * and opens the dialog. The dialog's delete button posts the deletion with the comment's id. A
 * successful delete shows a toast and reloads the list from page 1.
 */
package com.sylerex.app.activity.mine.comment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.MineAccountCommentAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.MineAcccountCommentInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RecycleViewItemControlsListener;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 我的评论
 */

public class MineAccountCommentActivity extends BaseActivity implements View.OnClickListener, RecycleViewOnclickListener, RequestServerCallBack
        , RecycleViewItemControlsListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_mine_comment_book)
    RecyclerView rvMineCommentBook;
    @BindView(R.id.ll_mine_account_no_data)
    LinearLayout llMineAccountNoData;
    MineAccountCommentAdapter mineAccountCommentAdapter;

    private XmlUrlBean xmlUrlBean;
    /**
     * Holds 0 while the list request is outstanding and 1 after a delete request is sent. It
     * records only the most recently sent request.
     */
    private int requestCode;// 标记请求类型
    /**
     * Set from the tapped row in onViewOnClickListener and read when the dialog's delete button is
     * pressed.
     */
    private MineAcccountCommentInfoBean.DataListBean.CommentBean commentBean;
    private ArrayList<MineAcccountCommentInfoBean.DataListBean> dataListBean;
    /**
     * Non-null only while the delete/cancel dialog is open. dismissDialogs sets it back to null.
     */
    private Dialog dialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_account_comment);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        dataListBean = new ArrayList<>();

        initTopBar();
        initRecycleView();
        setStatusBarInfo();

        getMineCommentContentList();
    }

    /**
     * 初始化 评论列表数据
     *
     * @param mineAcccountCommentInfoBean
     */
    private void initAdapter(MineAcccountCommentInfoBean mineAcccountCommentInfoBean) {
        // A new adapter is built for each list response, so reloading after a delete replaces the
        // previous adapter.
        mineAccountCommentAdapter = new MineAccountCommentAdapter(this, mineAcccountCommentInfoBean);
        mineAccountCommentAdapter.setRecycleViewOnclickListener(this);
        mineAccountCommentAdapter.setRecycleViewItemControlsListener(this);
        rvMineCommentBook.setAdapter(mineAccountCommentAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mineAccountCommentAdapter = null;
    }

    /**
     * 初始化 评论列表RecycleView
     */
    private void initRecycleView() {
        rvMineCommentBook.setLayoutManager(new LinearLayoutManager(this));
        rvMineCommentBook.addItemDecoration(new DividerItemDecoration(10, 10));
    }

    /**
     * 获取评论的请求
     */
    private void getMineCommentContentList() {
        // Set before the request is sent so that Success treats the reply as the comment list.
        requestCode = 0;
        RequestParams params = new RequestParams();
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("page", "1");
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getMember_book_comment_list(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.request4Post();
    }

    /**
     * 修改状态栏的布局
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
    }

    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText("我的评论");
        topbar.OnLeftButtonClickListener(this);
    }

    /**
     * 返回键关闭页面
     */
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton://关闭退出这个页面
                finish();
                break;
            // The stored comment's id is read before the dialog is dismissed. Dismissing does not
            // clear commentBean.
            case R.id.btn_delete://删除评论
                deleteComment(commentBean.getId());
                dismissDialogs();
                break;
            case R.id.btn_cancel://取消
                dismissDialogs();
                break;
        }

    }

    /**
     * 关闭评论的Dialog
     */
    private void dismissDialogs() {
        // The null check makes the method harmless when no dialog is open. Nulling the field means
        // a second call does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 删除评论
     *
     * @param id
     */
    private void deleteComment(String id) {
        // Switches Success to the delete branch, which toasts and then resets the value to 0 by
        // requesting the list again.
        requestCode = 1;
        RequestParams params = new RequestParams();
        params.put("loginToken", RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class).getLoginToken());
        params.put("commentId", id);
        ServerRequest serverRequest = new ServerRequest(params, xmlUrlBean.getConfig().getApiurl().getBook_comment_delete(), this);
        serverRequest.setInterfaceCode(this);
        serverRequest.request4Post();
    }

    /**
     * 打开删除或者取消的评论Dialog
     */
    private void openDelOrCancelDialog() {
        View view = View.inflate(this, R.layout.activity_mine_account_comment_detail_dialog, null);
        dialog = new Dialog(this, R.style.dialog);
        Button btnDelete = view.findViewById(R.id.btn_delete);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        // Both buttons use this activity as their listener, so their clicks reach onClick through
        // the btn_delete and btn_cancel ids.
        btnDelete.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);// 透明背景
        dialog.getWindow().setGravity(Gravity.BOTTOM);// 让Dialog 展示在底部
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The window is changed to full width, content height and zero decor padding, so the
        // dialog spans the screen edge to edge at the bottom.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 错误处理
     *
     * @param errorCode
     * @param errorMSG
     */
    private void detailErrorMessage(String errorCode, String errorMSG) {
        ToastUtils.showLong(errorMSG);
    }

    /**
     * Used for both request types. After a failed delete the dialog is already closed and the list
     * is not reloaded.
     */
    @Override
    public void Fail(String errorCode, String errorMSG, String cookies) {
        detailErrorMessage(errorCode, errorMSG);
    }

    @Override
    public void Finish() {

    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onItemClick(Object obj) {

    }

    @Override
    public void onItemLongClick(View view) {

    }

    @Override
    public void Success(String resultCode) {
        switch (requestCode) {
            case 0://我的评论的请求
                MineAcccountCommentInfoBean mineAcccountCommentInfoBean = GsonUtils.fromJson(resultCode, MineAcccountCommentInfoBean.class);
                if (mineAcccountCommentInfoBean.getDataList().size() == 0) {
                    llMineAccountNoData.setVisibility(View.VISIBLE);
                    rvMineCommentBook.setVisibility(View.GONE);
                } else {
                    llMineAccountNoData.setVisibility(View.GONE);
                    rvMineCommentBook.setVisibility(View.VISIBLE);
                    initAdapter(mineAcccountCommentInfoBean);
                }
                break;
            case 1://删除评论的请求
                ToastUtils.showLong("删除成功");
                getMineCommentContentList();
                break;
        }
    }

    @Override
    public void onViewOnClickListener(int position) {
        // position indexes the adapter's own list, and the element is cast to DataListBean to
        // reach its comment.
        commentBean = ((MineAcccountCommentInfoBean.DataListBean) mineAccountCommentAdapter.getArrayList().get(position)).getComment();
        openDelOrCancelDialog();
    }
}
