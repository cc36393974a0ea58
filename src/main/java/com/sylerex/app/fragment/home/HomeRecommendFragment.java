/*
 * Builds the home recommendation screen from one server response. A GET to the configured home URL
 * returns JSON, and Success parses it into a HomeIndexInfoBean, stores it for the click handlers
 * and spreads it across a top carousel, a middle banner, three chained list sections, a paged
 * new-book block and a column of category sections inflated at run time. Pull-to-refresh repeats
 * the same request and rebuilds every section from the new model. Taps on banners, list items,
 * grid items and "more" links read that stored model or the current adapters and open other
 * screens, some of them only after checking for a stored login. Vertical scrolling of the outer
 * scroll view hides or shows a bottom view through a callback that all instances share, and each
 * successful home load also compares a version code from stored config with the installed one to
 * decide on an update prompt.
 */
package com.sylerex.app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeBigCoffeeListRecycleAdapter;
import com.sylerex.app.activity.adapter.HomeFragmentPagerAdapter;
import com.sylerex.app.activity.adapter.HomeRecommendFragmentParentsFreeReadAdapter;
import com.sylerex.app.activity.adapter.HomeRecommendFragmentParentsReadAdapter;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeBigCoffeeBookListActivity;
import com.sylerex.app.activity.home.HomeBigCoffeeMoreActivity;
import com.sylerex.app.activity.home.HomeBookFreeReadMoreActivity;
import com.sylerex.app.activity.home.HomeBookParentsMoreActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.entity.HomeAdVideoDetailInfoBean;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.BaseFragment;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.listener.ShowHideBottomView;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.widgetview.DividerItemDecoration;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;

import update.UpdateAppUtils;

/**
 * description: 首页的推荐页
 */
public class HomeRecommendFragment extends BaseFragment implements OnRefreshListener, RequestServerCallBack, NestedScrollView.OnScrollChangeListener {

    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroy releases.
     */
    private Unbinder unbinder;
    /**
     * Static, so it outlives any one fragment instance; it is set only by newInstance and read
     * only by onScrollChange.
     */
    static ShowHideBottomView showHideBottomViews;

    /**
     * Keeps the callback in a static field, so every instance shares the one passed most recently.
     * onScrollChange skips it while it is null, for example after the system recreates the
     * fragment without newInstance.
     */
    public static HomeRecommendFragment newInstance(ShowHideBottomView showHideBottomView) {
        HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
        showHideBottomViews = showHideBottomView;//用于滚动时显示、隐藏底部View
        return homeRecommendFragment;
    }
    /**
     * 主界面UI初始化开始========================
     */
    @BindView(R.id.xbanner)
    XBanner xbanner;//第一个图片
    @BindView(R.id.tv_book_recommend_find_all)
    TextView tvBookRecommendFindAll;//book推荐，
    @BindView(R.id.tv_book_recommend_title)
    TextView tvBookRecommendTitle;//book title
    @BindView(R.id.tv_book_recommend_summary)
    TextView tvBookRecommendSummary;//book总结
    @BindView(R.id.tv_recent_new_book_summary)
    TextView tvRecentNewBookSummary;//新书上架（摘要）
    @BindView(R.id.tv_parents_read_summary)
    TextView tvParentsReadSummary;//给父母读123（摘要）
    @BindView(R.id.tv_parents_read_title)
    TextView tvParentsReadTitle;//给父母读123（title）
    @BindView(R.id.tv_parents_find_all)
    TextView tvParentsFindAll;//给父母读 查看更多
    @BindView(R.id.tv_open_read_summary)
    TextView tvOpenReadSummary;//开卷有益（摘要）
    @BindView(R.id.tv_open_read_title)
    TextView tvOpenReadTitle;//开卷有益（title）
    @BindView(R.id.tv_parents_free_read_summary)
    TextView tvParentsFreeReadSummary;//免费阅读（摘要）
    @BindView(R.id.xbanner_copy)
    XBanner xbannerCopy; //中间的 图片 banner
    @BindView(R.id.rv_parents_read)
    RecyclerView rvParentsRead;//父母读，recycleview
    @BindView(R.id.rv_book_recommend)
    RecyclerView rvBookRecommend;//书籍推荐 recycleview
    @BindView(R.id.tv_open_read_find_all)
    TextView tvOpenReadFindAll;//开卷有益 查看更多
    @BindView(R.id.rv_open_read)
    RecyclerView rvOpenRead;//开卷有益 recycleview
    @BindView(R.id.tv_book_recent_find_all)
    TextView tvBookRecentFindAll;//新书查看更多
    @BindView(R.id.into_tab_layout)
    TabLayout intoTabLayout;//新书VP 的 Tab
    @BindView(R.id.vp_recent_new_book)
    ViewPager2 vpRecentNewBook;//新书上架
    @BindView(R.id.tv_free_read_more)
    TextView tvFreeReadMore;//免费阅读查看更多
    @BindView(R.id.rv_parents_free_read)
    RecyclerView rvParentsFreeRead;//recycleview免费阅读
    @BindView(R.id.tv_big_coffee_title)
    TextView tvBigCoffeeTitle;//大咖讲书文档
    @BindView(R.id.tv_big_coffee_find_all)
    TextView tvBigCoffeeFindAll;//大咖讲书查看更多
    @BindView(R.id.tv_big_coffee_summary)
    TextView tvBigCoffeeSummary;//大咖讲书摘要
    @BindView(R.id.gv_big_coffee_list)
    GridView gvBigCoffeeList;//大咖讲书gridview
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_dynamic_layout_root)
    LinearLayout llDynamicLayoutRoot;//动态生成的 linearlayout
    /**
     * 主界面UI初始化结束=======================
     */
    private HomeIndexInfoBean homeIndexInfoBeans;
    /**
     * Config loaded from Realm in initView. It supplies the home and video-detail URLs and the
     * version data for the update check, so it has to be present before getIndexInfo runs.
     */
    private XmlUrlBean xmlUrlBean;
    /**
     * 父母读、免费阅读 的 recyclerview 适配器
     */
    HomeRecommendFragmentParentsReadAdapter homeRecommendFragmentParentsReadAdapter;
    HomeRecommendFragmentParentsFreeReadAdapter homeRecommendFragmentParentsFreeReadAdapter;

    /**
     * Replaced on every home load and built around the freshly filled fragments list.
     */
    HomeFragmentPagerAdapter homeFragmentPagerAdapter;
    /**
     * Replaced on every load; GridViewItemClickListener reads its list to find the tapped author.
     */
    HomeBigCoffeeListRecycleAdapter homeBigCoffeeListRecycleAdapter;

    /**
     * 新书上架，全部书籍
     */
    private ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> dataListBeanXES;

    /**
     * For example, a 1080-pixel-wide screen at density 3 gives 1080 - 60 = 1020. The parents-read
     * and free-read adapters receive this value, so it must be set before the first Success.
     */
    private int llWidth;//屏幕宽度减去 20dp

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.activity_fragment_home_recommend, container, false);
        // Fills every @BindView field and wires onViewClicked; initView runs later, in
        // onViewCreated, and relies on those fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Runs once per view creation, and its order matters: the config is read before the request
     * that needs its URL, llWidth is set before Success builds adapters, and layout managers are
     * set before any adapter is attached.
     */
    private void initView() {
        // Refilled by setNewBookList each time the new-book "more" link is tapped.
        dataListBeanXES = new ArrayList<>();
        // Read before getIndexInfo because the request URL comes from this config.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        llWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
        // Layout managers and spacing are set once per view here. Calling initRecyclerView again
        // on these views would add a second decoration, since addItemDecoration appends rather
        // than replaces.
        initRecyclerView(rvParentsRead, RecyclerView.HORIZONTAL);
        initRecyclerView(rvBookRecommend, RecyclerView.HORIZONTAL);
        initRecyclerView(rvParentsFreeRead, RecyclerView.HORIZONTAL);
        initRecyclerView(rvOpenRead, RecyclerView.VERTICAL);
        // A pull gesture now calls onRefresh, which reloads the page without the dialog.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        // Only this first load asks ServerRequest to show its dialog; pull-to-refresh passes
        // false.
        getIndexInfo(true);

        nsView.setOnScrollChangeListener(this);
    }
    /**
     * 父母读123的 RecyclerView 的适配器
     */
    private void initParentsReadsAdapter(HomeIndexInfoBean data) {
        tvParentsReadSummary.setText(data.getFirstRecommendBookList().getTitle());
        tvParentsReadTitle.setText(data.getFirstRecommendBookList().getName());
        ArrayList<HomeIndexInfoBean.FirstRecommendBookListBean.BookListBean> bookList = data.getFirstRecommendBookList().getBookList();
        // The adapter is built on the first load and rebuilt with the new bookList on later loads.
        if (homeRecommendFragmentParentsReadAdapter == null) {
            // The listener is tied to rvParentsRead, so the positions it reads are positions in
            // this list; on a tap the adapter's own list is read back.
            homeRecommendFragmentParentsReadAdapter = new HomeRecommendFragmentParentsReadAdapter(getActivity(), bookList, llWidth, new ParentsReadsRecyclerViewOnClickListener(rvParentsRead));
        } else {
            homeRecommendFragmentParentsReadAdapter = new HomeRecommendFragmentParentsReadAdapter(getActivity(), bookList, llWidth, new ParentsReadsRecyclerViewOnClickListener(rvParentsRead));
        }
        // setAdapter swaps in the new adapter, so a refresh replaces the old items instead of
        // adding to them.
        rvParentsRead.setAdapter(homeRecommendFragmentParentsReadAdapter);
        // Continues the chain to the free-read list and then to the author grid. Success calls
        // only this method for all three sections, so moving or removing this call leaves the
        // later two unfilled.
        initFreeReadBookAdapter(data);
    }

    /**
     * 新书上架，
     */
    private void initRecentNewBookAdapter(HomeIndexInfoBean data) {
        tvRecentNewBookSummary.setText(data.getNewBookList().getTitle());
        // Each inner list becomes one pager page; for example, [[a, b], [c]] gives two pages, one
        // holding two books and one holding a single book.
        ArrayList<ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX>> newBookList = data.getNewBookList().getDataList();
        // Cleared so that a refresh replaces the pages of the previous load instead of adding to
        // them.
        fragments.clear();
        for (int i = 0; i < newBookList.size(); i++) {
            fragments.add(HomeRecommendNewBookFragment.newInstance(newBookList.get(i)));
        }
        // A new adapter and a new mediator are made on each load; attach creates one tab per
        // adapter page.
        homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(getActivity(), fragments);
        vpRecentNewBook.setAdapter(homeFragmentPagerAdapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(intoTabLayout, vpRecentNewBook, (tab, position) -> {
            tab.select();
        });
        tabLayoutMediator.attach();
    }

    /**
     * Pages for the new-book pager; only initRecentNewBookAdapter fills it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 这个动态的 linearlayout，包含一个 XBanner
     */
    private void setDynamicLinearLayout(HomeIndexInfoBean data) {
        // Cleared first, so each load replaces the inflated category sections instead of stacking
        // a second set under the old ones.
        llDynamicLayoutRoot.removeAllViews();
        ArrayList<HomeIndexInfoBean.CategoryBookListBean> categoryBookListBeans = data.getCategoryBookList();
        for (int i = 0; i < categoryBookListBeans.size(); i++) {
            // Inflated with no parent, so each section joins the screen only through the addView
            // at the end of the loop.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_dynamic_layout_content, null);

            XBanner xbannerAd = view.findViewById(R.id.xbanner_copy_ad);

            /**
             * 在 第7个动态章节下面显示 XBanner
             */
            if (i == 6) {
                xbannerAd.setVisibility(View.VISIBLE);
                initBannerAd(data, xbannerAd);
            } else {
                xbannerAd.setVisibility(View.GONE);
            }

            TextView tvDynamicHeaderTitleFindAll = view.findViewById(R.id.tv_dynamic_header_title_find_all);//查看全部
            TextView tvDynamicHeaderTitle = view.findViewById(R.id.tv_dynamic_header_title);//小标题
            TextView tvDynamicSummary = view.findViewById(R.id.tv_dynamic_summary);//摘要、资讯
            RecyclerView rvDynamic = view.findViewById(R.id.tv_dynamic_book_list);//资源
            // These RecyclerViews are created fresh on each load, so each one gets exactly one
            // decoration.
            initRecyclerView(rvDynamic, RecyclerView.VERTICAL);
            tvDynamicHeaderTitle.setText(categoryBookListBeans.get(i).getName());
            // The listener keeps the loop index, so each "more" link reports its own category.
            tvDynamicHeaderTitleFindAll.setOnClickListener(new DynamicMoreClickListener(i));
            // TextUtils.isEmpty is true for both null and "", so either one hides the summary
            // line.
            if (TextUtils.isEmpty(categoryBookListBeans.get(i).getTitle())) {
                tvDynamicSummary.setVisibility(View.GONE);
            } else {
                tvDynamicSummary.setVisibility(View.VISIBLE);
                tvDynamicSummary.setText(categoryBookListBeans.get(i).getTitle());
            }
            llDynamicLayoutRoot.addView(view);
        }
    }

    private void initBannerAd(HomeIndexInfoBean data, XBanner xbannerAd) {
        // Items come from thirdAdList, and tag 3 makes XBannerItemClick read that same list, so a
        // tapped position indexes the list this banner shows.
        xbannerAd.setBannerData(data.getThirdAdList());
        xbannerAd.setOnItemClickListener(new XBannerItemClick(data, 3));
        xbannerAd.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            // Glide is tied to the fragment, so requests follow its lifecycle. The image is loaded
            // at 750 by 326 pixels, and the rounded placeholder drawable is shown while loading,
            // for a null URL and on error.
            Glide.with(HomeRecommendFragment.this)
                    .load(data.getThirdAdList().get(position).getImage())
                    .placeholder(R.drawable.corner_img_bg)
                    .fallback(R.drawable.corner_img_bg)
                    .error(R.drawable.corner_img_bg)
                    .override(750, 326)
                    .into((ImageView) view);
        });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (showHideBottomViews == null) {
            return;
        }
        // A downward scroll, where scrollY grows (say from 100 to 120), hides the bottom view, and
        // an upward scroll shows it. An unchanged scrollY, as in a change that is only horizontal,
        // does nothing.
        if (scrollY > oldScrollY) {
            showHideBottomViews.hide();
        }
        if (scrollY < oldScrollY) {
            showHideBottomViews.show();
        }
    }


    private void initFreeReadBookAdapter(HomeIndexInfoBean data) {
        tvParentsFreeReadSummary.setText(data.getFreeBookList().getTitle());
        ArrayList<HomeIndexInfoBean.FreeBookListBean.DataListBeanXX> dataListBeanXX = data.getFreeBookList().getDataList();
        if (homeRecommendFragmentParentsFreeReadAdapter == null) {
            // Tied to rvParentsFreeRead. The click handler tells this list apart from the parents
            // list by the item view's tag, not by which listener instance is called.
            homeRecommendFragmentParentsFreeReadAdapter = new HomeRecommendFragmentParentsFreeReadAdapter(getActivity(), dataListBeanXX, new ParentsReadsRecyclerViewOnClickListener(rvParentsFreeRead), llWidth);
        } else {
            homeRecommendFragmentParentsFreeReadAdapter = new HomeRecommendFragmentParentsFreeReadAdapter(getActivity(), dataListBeanXX, new ParentsReadsRecyclerViewOnClickListener(rvParentsFreeRead), llWidth);
        }
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, so it can skip relayout of the view itself.
        rvParentsFreeRead.setHasFixedSize(true);
        rvParentsFreeRead.setAdapter(homeRecommendFragmentParentsFreeReadAdapter);
        // Last link of the chain, which fills the author grid.
        initBigCoffeeListAdapter(data);
    }


    private void initBigCoffeeListAdapter(HomeIndexInfoBean data) {
        tvBigCoffeeSummary.setText(data.getAuthorlList().getTitle());
        ArrayList<HomeIndexInfoBean.AuthorlListBean.DataListBean> dataList = data.getAuthorlList().getDataList();
        // Like the two RecyclerView adapters, this adapter is rebuilt on every load, so
        // refreshed author data always reaches the grid.
        homeBigCoffeeListRecycleAdapter = new HomeBigCoffeeListRecycleAdapter(getActivity(), dataList);
        homeBigCoffeeListRecycleAdapter.notifyDataSetChanged();
        gvBigCoffeeList.setAdapter(homeBigCoffeeListRecycleAdapter);
        // A fresh listener is set on each load; it reads whichever adapter is current at the time
        // of the tap.
        gvBigCoffeeList.setOnItemClickListener(new GridViewItemClickListener());

    }


    /**
     * 获取 首页信息
     */
    private void getIndexInfo(boolean isShowDialog) {
        // Success reads this shared field to decide how to parse the response. It must be set
        // before the request starts. The video request uses its own callback and does not change
        // it.
        requestCode = 0;
        // The home request sends no parameters; only the URL from the stored config is used.
        ServerRequest okHttpRequest = new ServerRequest(null, xmlUrlBean.getConfig().getApiurl().getHome(), getActivity());
        // Results come back to this fragment's Fail and Success, and both of them stop the refresh
        // header.
        okHttpRequest.setInterfaceCode(HomeRecommendFragment.this);
        okHttpRequest.setShowDialog(isShowDialog);
        okHttpRequest.request4Get();
    }

    private void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The two arguments of DividerItemDecoration swap with the orientation; any other
        // orientation value adds no decoration.
        if (orientation == RecyclerView.VERTICAL) {
            recyclerView.addItemDecoration(new DividerItemDecoration(0, 20));
        } else if (orientation == RecyclerView.HORIZONTAL) {
            recyclerView.addItemDecoration(new DividerItemDecoration(20, 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads without ServerRequest's dialog; Success or Fail then ends the refresh animation.
        getIndexInfo(false);
    }

    /**
     * Routes a banner tap. The constructor fixes which model list the tapped position indexes: 1
     * for the carousel, 2 for the middle banner, 3 for the third ad list. The item's type, id and
     * link then go to jump.
     */
    class XBannerItemClick implements XBanner.OnItemClickListener {
        /**
         * Holds the model from the load that filled the banner. Each load sets a new listener, so
         * a tap reads the same list the banner is showing.
         */
        private HomeIndexInfoBean homeIndexInfoBean;
        private int bannerPosition;

        /**
         * @param bannerPosition 标识哪个 XBanner
         */
        public XBannerItemClick(HomeIndexInfoBean homeIndexInfoBean, int bannerPosition) {
            this.homeIndexInfoBean = homeIndexInfoBean;
            this.bannerPosition = bannerPosition;
        }

        @Override
        public void onItemClick(XBanner banner, Object model, View view, int position) {
            switch (bannerPosition) {
                // The top carousel opens its target without any login check.
                case 1:/**第一个*/
                    String bannerType = homeIndexInfoBean.getCarouselList().get(position).getType();
                    String bannerId = homeIndexInfoBean.getCarouselList().get(position).getId();
                    String bannerLinkUrl = homeIndexInfoBean.getCarouselList().get(position).getLinkUrl();
                    jump(bannerType, bannerId, bannerLinkUrl);
                    break;
                case 2://中间
                    // The middle and third-level banners need a stored LoginUserInfoBean. Without
                    // one, a tap opens the phone-number login screen instead of the item.
                    if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                        startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                    } else {
                        bannerType = homeIndexInfoBean.getBannerList().get(position).getType();
                        bannerId = homeIndexInfoBean.getBannerList().get(position).getId();
                        bannerLinkUrl = homeIndexInfoBean.getBannerList().get(position).getLinkUrl();
                        jump(bannerType, bannerId, bannerLinkUrl);
                    }
                    break;
                case 3:/**三级banner*/
                    if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                        startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
                    } else {
                        bannerType = homeIndexInfoBean.getThirdAdList().get(position).getType();
                        bannerId = homeIndexInfoBean.getThirdAdList().get(position).getId();
                        bannerLinkUrl = homeIndexInfoBean.getThirdAdList().get(position).getLinkUrl();
                        jump(bannerType, bannerId, bannerLinkUrl);
                    }
                    break;
            }
        }
    }

    /**
     * Handles all five "more" links. Three of them read homeIndexInfoBeans and one reads the
     * free-read adapter, so they depend on a completed home load.
     */
    @OnClick({R.id.tv_big_coffee_find_all, R.id.tv_book_recent_find_all, R.id.tv_free_read_more, R.id.tv_parents_find_all, R.id.tv_book_recommend_find_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_parents_find_all:
                // Type 1 here and type 2 in the recommended-books case send the ids and names of
                // different lists to the same screen.
                startActivity(new Intent(getActivity(), HomeBookParentsMoreActivity.class)
                        .putExtra("categoryId", homeIndexInfoBeans.getFirstRecommendBookList().getId())
                        .putExtra("title", homeIndexInfoBeans.getFirstRecommendBookList().getName())
                        .putExtra("type", 1));
                break;
            case R.id.tv_free_read_more:/**免费阅读更多*/
                startActivity(new Intent(getActivity(), HomeBookFreeReadMoreActivity.class)
                        .putExtra("FreeRead", homeRecommendFragmentParentsFreeReadAdapter.getArrayList())
                        .putExtra("title", "免费阅读")
                        .putExtra("type", 1));
                break;
            case R.id.tv_book_recent_find_all://新书上架
                // Flattens all pages first, so the next screen gets every new book rather than a
                // single page.
                setNewBookList();
                startActivity(new Intent(getActivity(), HomeBookFreeReadMoreActivity.class)
                        .putExtra("NewBook", dataListBeanXES)
                        .putExtra("title", "新书上架")
                        .putExtra("type", 2));
                break;
            case R.id.tv_book_recommend_find_all://推荐文档
                startActivity(new Intent(getActivity(), HomeBookParentsMoreActivity.class)
                        .putExtra("categoryId", homeIndexInfoBeans.getSecondRecommendBookList().getId())
                        .putExtra("title", homeIndexInfoBeans.getSecondRecommendBookList().getName())
                        .putExtra("type", 2));
                break;
            case R.id.tv_big_coffee_find_all://大咖讲书
                startActivity(new Intent(getActivity(), HomeBigCoffeeMoreActivity.class));
                break;
        }
    }

    private void setNewBookList() {
        ArrayList<ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX>> newBookList = homeIndexInfoBeans.getNewBookList().getDataList();
        // Cleared first, so tapping "more" twice does not duplicate books; pages [[a, b], [c]]
        // give [a, b, c].
        dataListBeanXES.clear();
        for (int i = 0; i < newBookList.size(); i++) {
            dataListBeanXES.addAll(newBookList.get(i));
        }
        // Logs the flattened count at error level.
        LogUtils.e(dataListBeanXES.size());

    }


    /**
     * request code
     */
    private int requestCode;


    /**
     * 自定义错误信息
     *
     * @param code    错误提示编码
     * @param message 错误提示信息
     */
    private void detailErrorMessage(String code, String message) {
        // Shows only the message, as a long toast; the code argument is not used.
        ToastUtils.showLong(message);
    }

    @Override
    public void Fail(String code, String info, String detail) {
        // Stops the refresh animation on failure as well, so a failed pull does not leave the
        // header spinning.
        detailErrorMessage(code, info);
        refreshLayout.finishRefresh();
    }

    @Override
    public void Finish() {

    }

    @Override
    public void Success(String response) {
        // Stopped before any parsing, so the header ends even if a later step throws.
        refreshLayout.finishRefresh();
        // Dispatches on the code set by the most recent request. 0 is the home index; the video
        // detail answers through its own callback. Any other value is ignored.
        switch (requestCode) {
            case 0:
                // The sections below read every list on this model, so each list has to be present
                // in the response.
                HomeIndexInfoBean model = GsonUtils.fromJson(response, HomeIndexInfoBean.class);
                // Stored for the click handlers, which read it after this method returns.
                homeIndexInfoBeans = model;
                // Fills the carousel, the middle banner, the chained content sections, the
                // new-book pager and the category sections, all from the same parsed model.
                initBanner(model, xbanner);
                initBannerCopy(model, xbannerCopy);
                initParentsReadsAdapter(model);
                initRecentNewBookAdapter(model);
                setDynamicLinearLayout(model);

                // The config holds the version code as a string, and parseInt throws
                // NumberFormatException if it is not a plain integer. For example, a config value
                // of "12" against installed code 11 starts the prompt, while "11" against 11 does
                // not.
                if (Integer.parseInt(xmlUrlBean.getConfig().getApkmessage().getVersioncode())
                        > AppUtils.getAppVersionCode()) {
                    checkUpdate();
                }
                break;
        }


    }

    private void checkUpdate() {//检查更新
        // Builds the update dialog from the same stored config.
        UpdateAppUtils
                .getInstance()
                .apkUrl(xmlUrlBean.getConfig().getApkmessage().getDownloadurl())
                .updateTitle("发现新版本(" + xmlUrlBean.getConfig().getApkmessage().getVersion() + ")")
                .updateContent(xmlUrlBean.getConfig().getApkmessage().getNewversiondes().replaceAll("\\\\n", "\n"))
                .update();

    }

    /**
     * Same pattern as initBannerAd, but with the carousel list and tag 1.
     */
    private void initBanner(HomeIndexInfoBean model, XBanner xbanner) {
        xbanner.setBannerData(model.getCarouselList());
        xbanner.setOnItemClickListener(new XBannerItemClick(model, 1));
        xbanner.loadImage((XBanner.XBannerAdapter) (banner, model1, view, position) -> {
            // The image loader indexes model.getCarouselList(), the same list given to
            // setBannerData, so images line up with banner positions.
            Glide.with(HomeRecommendFragment.this)
                    .load(model.getCarouselList().get(position).getImage())
                    .placeholder(R.drawable.corner_img_bg)
                    .fallback(R.drawable.corner_img_bg)
                    .error(R.drawable.corner_img_bg)
                    .override(750, 326)
                    .into((ImageView) view);
        });
    }

    private void initBannerCopy(HomeIndexInfoBean model, XBanner xbanner) {
        xbanner.setBannerData(model.getBannerList());
        xbanner.setOnItemClickListener(new XBannerItemClick(model, 2));
        // Unlike the other two banners, no override size is set, so Glide sizes the image from the
        // target view.
        xbanner.loadImage((XBanner.XBannerAdapter) (banner, model1, view, position) -> {
            Glide.with(HomeRecommendFragment.this)
                    .load(model.getBannerList().get(position).getImage())
                    .placeholder(R.drawable.corner_img_bg)
                    .fallback(R.drawable.corner_img_bg)
                    .error(R.drawable.corner_img_bg)
                    .into((ImageView) view);
        });
    }

    /**
     * type 1 跳转阅读
     * type 2 播放视频
     * type 3 打开网页
     */
    private void jump(String type, String id, String bannerLinkUrl) {
        // A switch on a String throws NullPointerException for a null type, and any value other
        // than "1", "2" or "3" does nothing.
        switch (type) {
            case "1"://1章节
                // Sends only the id, whereas a tap on a list item also sends bookName.
                startActivity(new Intent(getActivity(), HomeStartReadBookActivity.class).putExtra("bookId", id));
                break;
            case "2"://2绘本
                // Type "2" does not open a screen directly. It first requests the video details,
                // and the reply then starts the player.
                getVideoDetail(id);
                break;
            case "3"://3网页
                // Type 3 opens the link URL; the id is not used.
                startActivity(new Intent(getContext(), HomeBannerWebviewActivity.class).putExtra("url", bannerLinkUrl));
                break;
        }
    }


    /**
     * 获取视频详情
     */
    private void getVideoDetail(String id) {
        // The reply is handled by its own callback, so a pending home request is not affected.
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        // Without a stored login, opens the login screen and sends no request.
        if (loginUserInfoBean == null) {
            startActivity(new Intent(getActivity(), AppLogin4InputMobilePhoneNumberActivity.class));
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // Sends the stored login token together with the item id.
        requestParams.put("loginToken", loginUserInfoBean.getLoginToken());
        ServerRequest okHttpRequest = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getVedio_detail(), getActivity());
        okHttpRequest.setInterfaceCode(new RequestServerCallBack() {
            @Override
            public void Fail(String code, String info, String detail) {
                // Shows the failure message; unlike the home Fail, there is no refresh animation
                // to stop.
                detailErrorMessage(code, info);
            }

            @Override
            public void Finish() {

            }

            @Override
            public void Success(String response) {
                // The parsed details go to the player screen, together with the flag "ad" set to
                // true.
                HomeAdVideoDetailInfoBean homeAdVideoDetailInfoBean = GsonUtils.fromJson(response, HomeAdVideoDetailInfoBean.class);
                startActivity(new Intent(getActivity(), FindPlayVideoActivity.class)
                        .putExtra("homeAdVideoDetailInfoBean", homeAdVideoDetailInfoBean)
                        .putExtra("ad", true));
            }
        });
        // This request runs without the dialog.
        okHttpRequest.setShowDialog(false);
        okHttpRequest.request4Get();
    }


    /**
     * 推荐书籍的 recyclerview 点击事件
     */
    private class ParentsReadsRecyclerViewOnClickListener implements RecycleViewOnclickListener {
        /**
         * The list whose child positions are read; the view's tag decides which adapter's list
         * that position indexes.
         */
        private RecyclerView recyclerView;

        public ParentsReadsRecyclerViewOnClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onItemClick(View view) {
            // Gives the position of the tapped item view within the bound list.
            int position = recyclerView.getChildAdapterPosition(view);
            // The "ParentReads" and "FreeRead" tags each open the reader with the book id and name
            // taken from their own adapter's list.
            if (view.getTag().equals("ParentReads")) {
                HomeIndexInfoBean.FirstRecommendBookListBean.BookListBean bookListBean = ((HomeIndexInfoBean.FirstRecommendBookListBean.BookListBean) homeRecommendFragmentParentsReadAdapter.getArrayList().get(position));
                startActivity(new Intent(getActivity(), HomeStartReadBookActivity.class)
                        .putExtra("bookId", bookListBean.getId())
                        .putExtra("bookName", bookListBean.getName()));
            } else if (view.getTag().equals("BookRecommend")) {///书籍推荐

            } else if (view.getTag().equals("FreeRead")) {///免费阅读
                HomeIndexInfoBean.FreeBookListBean.DataListBeanXX dataListBeanXX = ((HomeIndexInfoBean.FreeBookListBean.DataListBeanXX) homeRecommendFragmentParentsFreeReadAdapter.getArrayList().get(position));
                startActivity(new Intent(getActivity(), HomeStartReadBookActivity.class)
                        .putExtra("bookId", dataListBeanXX.getId())
                        .putExtra("bookName", dataListBeanXX.getName()));
            } else if (view.getTag().equals("OpenRead")) {//开卷有益

            } else if (view.getTag().equals("DynamicBook")) {//动态章节

            }
        }

        @Override
        public void onItemLongClick(View view) {

        }

        @Override
        public void onItemClick(Object o) {

        }
    }

    /**
     * 大咖讲书 事件
     */
    private class GridViewItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the list of the current grid adapter, which the most recent
            // load set.
            String authorId = homeBigCoffeeListRecycleAdapter.getDataListBeanArrayList().get(position).getId();
            String authorName = homeBigCoffeeListRecycleAdapter.getDataListBeanArrayList().get(position).getName();
            startActivity(new Intent(getActivity(), HomeBigCoffeeBookListActivity.class)
                    .putExtra("authorId", authorId)
                    .putExtra("authorName", authorName));
        }
    }

    /**
     * 动态章节事件
     */
    private class DynamicMoreClickListener implements View.OnClickListener {
        private int position = 0;

        public DynamicMoreClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Posts the 1-based index under the "position" tag: the first category (index 0) posts
            // 1, and the seventh posts 7.
            BusUtils.post("position",position+1);
        }
    }
}
