/*
 * Shows a vertical list of books handed over by the caller, either free-read books or new books as
 * picked by the type extra, and opens the reading screen for a tapped book. initView reads both
 * lists, the title and the type from the intent, sets up the top bar and list, then builds only
 * the adapter that matches type. On a tap, a user with no stored login record is sent to the
 * phone-number login screen. Otherwise the tapped row's position is looked up in the active
 * adapter's list. type is read in both initView and onItemClick, so the two always use the same
 * adapter.
 */
package com.sylerex.app.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeNewBookMoreAdatper;
import com.sylerex.app.activity.adapter.HomeRecommendFragmentParentsFreeReadAdapter;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.sylerex.app.widgetview.TopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 首页的更多的填充的界面
 */
public class HomeBookFreeReadMoreActivity extends BaseActivity implements View.OnClickListener, RecycleViewOnclickListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_more_list)
    RecyclerView rvMoreList;

    /**
     * Only one of these two adapters is ever created, depending on type; the other stays null.
     */
    HomeRecommendFragmentParentsFreeReadAdapter homeRecommendFragmentParentsFreeReadAdapter;
    HomeNewBookMoreAdatper homeNewBookMoreAdatper;
    /**
     * From the type extra, 1 when absent: 1 shows free-read books, 2 shows new books. Any other
     * value sets no adapter, and taps by a logged-in user then do nothing.
     */
    private int type;
    private String titleName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_book_free_read);
        ButterKnife.bind(this);
        //将界面添加到Activity的管理Task中
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
    }

    @Override
    protected void initView() {
        // Both lists are read whatever the type; getParcelableArrayListExtra gives null for an
        // extra the caller did not send.
        ArrayList<HomeIndexInfoBean.FreeBookListBean.DataListBeanXX> freeReadList=getIntent().getParcelableArrayListExtra("FreeRead");
        ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> newBookList=getIntent().getParcelableArrayListExtra("NewBook");
        // Read before initTopBar, which shows it as the title.
        titleName=getIntent().getStringExtra("title");
        type=getIntent().getIntExtra("type",1);
        //初始化上方导航栏
        initTopBar();
        setStatusBarInfo();
        // The layout manager must be set before an adapter is attached in the switch below.
        initRecyclerView(rvMoreList,RecyclerView.VERTICAL);
        switch (type){
            case 1:

                initFreeReadBookAdapter(freeReadList);
                break;
            case 2:

                initNewBookAdapter(newBookList);
                break;
        }

    }

    private void initFreeReadBookAdapter(ArrayList<HomeIndexInfoBean.FreeBookListBean.DataListBeanXX> list) {
        if (homeRecommendFragmentParentsFreeReadAdapter==null){
            // Passing this activity as the listener routes row taps to onItemClick(View).
            homeRecommendFragmentParentsFreeReadAdapter=new HomeRecommendFragmentParentsFreeReadAdapter(this,list,this,0);
        }else {
            homeRecommendFragmentParentsFreeReadAdapter.notifyDataSetChanged();
        }
        rvMoreList.setAdapter(homeRecommendFragmentParentsFreeReadAdapter);
    }
    private void initNewBookAdapter(ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> list) {
        if (homeNewBookMoreAdatper==null){
            homeNewBookMoreAdatper=new HomeNewBookMoreAdatper(this,list,this,0);
        }else {
            homeNewBookMoreAdatper.notifyDataSetChanged();
        }
        rvMoreList.setAdapter(homeNewBookMoreAdatper);
    }
    private void initRecyclerView(RecyclerView recyclerView,int orirntation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orirntation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(20,20));
    }
    /**
     * The cast requires the top bar's parent to be a LinearLayout; the margin moves the bar below
     * the status bar.
     */
    private void setStatusBarInfo() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        linearParams.topMargin= BarUtils.getStatusBarHeight();
        topbar.setLayoutParams(linearParams);
    }
    private void initTopBar() {
        topbar.getLeftButton().setImageResource(R.drawable.icon_back_black);
        topbar.getTitleButton().setText(titleName);
        //设置监听
        topbar.OnLeftButtonClickListener(this);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.leftButton:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        // A null result means no logged-in user is stored, so the tap opens login instead of the
        // book.
        if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
            startActivity(new Intent(this, AppLogin4InputMobilePhoneNumberActivity.class));
        } else {
            // Maps the tapped row view back to its adapter index, which is used against the list
            // of the adapter chosen by type.
            int pos=rvMoreList.getChildAdapterPosition(view);
            switch (type) {
                case 1:
                    // Example: tapping the third row of a type 1 list gives pos 2, so the third
                    // free-read book's id and name are sent as bookId and bookName.
                    HomeIndexInfoBean.FreeBookListBean.DataListBeanXX bean=homeRecommendFragmentParentsFreeReadAdapter.getArrayList().get(pos);
                    startActivity(new Intent(HomeBookFreeReadMoreActivity.this, HomeStartReadBookActivity.class)
                            .putExtra("bookId", bean.getId())
                            .putExtra("bookName", bean.getName()));
                    break;
                case 2:
                    HomeIndexInfoBean.NewBookListBean.DataListBeanX beanX=homeNewBookMoreAdatper.getArrayList().get(pos);
                    startActivity(new Intent(HomeBookFreeReadMoreActivity.this, HomeStartReadBookActivity.class)
                            .putExtra("bookId", beanX.getId())
                            .putExtra("bookName", beanX.getName()));
                    break;
            }
        }
    }

    @Override
    public void onItemClick(Object object) {

    }

    @Override
    public void onItemLongClick(View view) {

    }
}
