/*
 * newInstance puts one page's books into the fragment arguments, and onCreate reads them back.
 * onCreateView binds the grid, and onViewCreated fills it and handles taps. The grid's adapter and
 * the tap handler share dataList, so a grid position is also an index into it.
 */
package com.sylerex.app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.HomeRecommendNewBookListRecycleAdapter;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * One page of the "new books" pager on the old home page: a grid of the page's books; a tap opens
 * the book.
 */
public class HomeRecommendNewBookFragment extends BaseFragment {

    @BindView(R.id.gv_new_book)
    GridView gvNewBook;

    private Unbinder unbinder;
    private ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> dataList;

    public static HomeRecommendNewBookFragment newInstance(ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> dataList) {
        Bundle args = new Bundle();
        // Kept in the arguments, not only in a field, so the list survives when the fragment is
        // recreated; this relies on DataListBeanX being Parcelable.
        args.putParcelableArrayList("dataList", dataList);
        HomeRecommendNewBookFragment fragment = new HomeRecommendNewBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newInstance sets. A fragment made any other way has none, and
        // getArguments() returns null here.
        dataList = getArguments().getParcelableArrayList("dataList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_recommend_new_book, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gvNewBook.setAdapter(new HomeRecommendNewBookListRecycleAdapter(getActivity(), dataList));
        // The tapped position indexes the same dataList the adapter shows, so position 2 opens the
        // third book with its id and name.
        gvNewBook.setOnItemClickListener((parent, itemView, position, id) ->
                startActivity(new Intent(getActivity(), HomeStartReadBookActivity.class)
                        .putExtra("bookId", dataList.get(position).getId())
                        .putExtra("bookName", dataList.get(position).getName())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references when the view goes; in a pager the fragment itself may live on
        // and get a new view later.
        unbinder.unbind();
    }
}
