/*
 * Shows the VIP membership offer for the logged-in user and starts its purchase. On every resume
 * it posts the stored login token to the VIP-info URL taken from the cached XmlUrlBean config. The
 * parsed VipInfoBean then fills the avatar, nickname, VIP badge, title, subtitle and price.
 * Tapping the open-VIP button posts the token plus that bean's id to the order URL, and the
 * returned order number is passed to HomeStartReadBookWebViewPay. Both requests use this activity
 * as their callback, so the requestCode field, set just before each post, tells Success how to
 * read the reply.
 */
package com.sylerex.app.activity.mine.openvip;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.home.HomeStartReadBookWebViewPay;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.VipInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.loopj.android.http.RequestParams;

import java.lang.ref.WeakReference;

public class MineAccountOpenVipDetailActivity extends BaseActivity implements RequestServerCallBack {


    @BindView(R.id.ll_top_bar_view)
    LinearLayout llTopBarView;
    @BindView(R.id.btn_open_vip_right_now)
    Button btnOpenVipRightNow;
    @BindView(R.id.img_mine_setting)
    ImageView imgMineSetting;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.img_is_vip_icon)
    AppCompatImageView imgIsVipIcon;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_open_vip_title)
    TextView tvOpenVipTitle;
    @BindView(R.id.tv_open_vip_price)
    TextView tvOpenVipPrice;
    @BindView(R.id.tv_open_vip_subtitle)
    TextView tvOpenVipSubtitle;
    @BindView(R.id.img_top_bar_left_back)
    ImageView imgTopBarLeftBack;
    /**
     * Server URL configuration read from Realm in initView; both request methods take their
     * endpoint from it, so it has to be loaded before onResume sends the first request.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * 0 marks the VIP-info request and 1 the order request; Success reads whichever value was set
     * last, so a reply is decoded according to the most recently sent request.
     */
    private int requestCode;
    /**
     * Filled by the first Success branch; getVipInfoOrder reads its id, so an order can be built
     * only after an info reply has arrived.
     */
    private VipInfoBean vipInfoBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine_fragment_opne_vip_detail);
        // Binding right after the layout is set fills the @BindView fields that setStatusBarInfo,
        // Success and the click handler use.
        ButterKnife.bind(this);
        // The stack manager gets a WeakReference, so holding it there does not keep this activity
        // reachable once it is finished.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        setStatusBarInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the badge and price whenever the user returns, for
        // example from the payment page.
        getVipInfo();
    }

    /**
     * 获取vip信息
     */
    private void getVipInfo(){
        requestCode = 0;
        RequestParams params = new RequestParams();
        LoginUserInfoBean loginUserInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // The token is read from Realm at call time, so the request always carries the currently
        // stored login.
        params.put("loginToken",loginUserInfo.getLoginToken());
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getBuy_vip_info(), this);
        // Registering this activity as the callback routes the reply to Success or Fail.
        request.setInterfaceCode(this);
        request.request4Post();
    }

    /**
     * 获取vip订单信息
     */
    private void getVipInfoOrder(){
        requestCode = 1;
        RequestParams params = new RequestParams();
        LoginUserInfoBean loginUserInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        params.put("loginToken",loginUserInfo.getLoginToken());
        // The id from the last info reply tells the server which VIP plan to order.
        params.put("id",vipInfoBean.getId());
        ServerRequest request = new ServerRequest(params,
                xmlUrlBean.getConfig().getApiurl().getBook_vip_order(), this);
        request.setInterfaceCode(this);
        request.request4Post();
    }


    /**
     * 设置状态栏的状态
     */
    private void setStatusBarInfo(){
        //重新设置状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTopBarView.getLayoutParams();
        // Pushing the top bar down by the status-bar height keeps its contents out from under the
        // status bar; the cast requires the bar's parent to be a LinearLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        llTopBarView.setLayoutParams(layoutParams);
        //设置状态栏的颜色
        BarUtils.setStatusBarColor(this, Color.parseColor("#FB4B5B"));
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returning false after finish reports the key event as not consumed.
        return false;
    }

    @OnClick({R.id.btn_open_vip_right_now,R.id.img_top_bar_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_vip_right_now:
                // Depends on vipInfoBean from an earlier info reply, because the order request
                // sends its id.
                getVipInfoOrder();
                break;
            case R.id.img_top_bar_left_back:
                finish();
                break;
        }
    }

    @Override
    public void Fail(String code, String message, String detail) {
        // Errors from both requests land here, and the server message is shown unchanged whichever
        // request failed.
        ToastUtils.showLong(message);
    }

    @Override
    public void Success(String result) {
        switch (requestCode){
            case 0:
                // Gson maps the whole reply onto a new VipInfoBean that replaces any earlier one;
                // the avatar load below crops it to a circle and shows corner_img_bg while
                // loading, on error, and when the URL is null.
                vipInfoBean = GsonUtils.fromJson(result, VipInfoBean.class);
                //加载头像
                Glide.with(this).load(vipInfoBean.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.corner_img_bg)
                        .error(R.drawable.corner_img_bg)
                        .fallback(R.drawable.corner_img_bg)
                        .into(profileImage);
                tvUserNickName.setText(vipInfoBean.getNickName());
                //是否是会员
                if(vipInfoBean.getIsVip() == 0){
                    // isVip 0 hides the badge and 1 shows it; any other value leaves the badge as
                    // it was.
                    imgIsVipIcon.setVisibility(View.GONE);
                }else if(vipInfoBean.getIsVip() == 1){
                    imgIsVipIcon.setVisibility(View.VISIBLE);
                }
                tvOpenVipTitle.setText(vipInfoBean.getName());
                tvOpenVipSubtitle.setText(vipInfoBean.getBookVipTitle());
                // Appends the yuan sign, so a price of 30 is shown as "30元".
                tvOpenVipPrice.setText(vipInfoBean.getPrice() + "元");
                break;
            case 1:
                // The reply's "OrderNum" field is passed on under the lowercase extra key
                // "orderNum", which the payment page reads.
                String OrderNum = JsonUtils.getString(result, "OrderNum");
                startActivity(new Intent(MineAccountOpenVipDetailActivity.this, HomeStartReadBookWebViewPay.class).putExtra("orderNum",OrderNum));
                break;
        }

    }

    @Override
    public void Finish() {

    }


}
