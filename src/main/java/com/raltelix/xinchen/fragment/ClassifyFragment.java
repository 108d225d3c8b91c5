/*
 * Shows product categories in a four-column grid and reloads them on pull-to-refresh. processLogic
 * creates the adapter before the first request. Every request goes through getClassify, which
 * cancels any earlier subscription, so at most one is pending. The result comes back on the main
 * thread to getClassifySuccess or getClassifyFailed, both of which stop the refresh indicator.
 * Tapping a cell opens that category's product list with its id and name.
 */
package com.raltelix.xinchen.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CatogoryListActivity;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ClassifyView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分类: GET index/product_type, 点击分类打开该分类的商品列表
 */
public class ClassifyFragment extends BaseMvpFragment<BasePresenter<ClassifyView>> implements ClassifyView {

    /**
     * finishRefresh is called on both the success and the failure path so the pull spinner stops
     * either way.
     */
    SmartRefreshLayout classify_refresh;
    RecyclerView classify_list;
    CatogaryAdapter adapter;
    /**
     * The current request; replaced on each getClassify call and cancelled there and in
     * onDestroyView.
     */
    private Subscription subscription;
    private Gson gson = new Gson();

    @Override
    protected BasePresenter<ClassifyView> createPresenter() {
        return new BasePresenter<ClassifyView>(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // The status bar colour is set here and again in onHiddenChanged, because showing a hidden
        // fragment does not run bindViews again.
        StatusBarUtil.setColor(getActivity(), true);
        classify_refresh = view.findViewById(R.id.classify_refresh);
        classify_list = view.findViewById(R.id.classify_list);
    }

    @Override
    protected void processLogic() {
        // The adapter must exist before getClassify, since the success callback writes into it.
        adapter = new CatogaryAdapter();
        classify_list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        classify_list.setAdapter(adapter);
        getClassify();
    }

    @Override
    protected void setListener() {
        classify_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh repeats the same request; a still pending earlier one is
                // cancelled first.
                getClassify();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
        }
    }

    /**
     * 没有分类的presenter, 请求直接经 CommonAclient 发出, 回调给 ClassifyView
     */
    private void getClassify() {
        // Cancelling first means a slow earlier response cannot overwrite a newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The call is made on the io scheduler and the callbacks run on the main thread, where the
        // refresh layout and adapter may be touched.
        subscription = CommonAclient.getApiService(getActivity(), false).getClassify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallBack<String>(getActivity(), false) {
                    @Override
                    protected void onSuccess(String result) {
                        getClassifySuccess(result);
                    }

                    @Override
                    protected void onError() {
                        getClassifyFailed();
                    }
                });
    }

    @Override
    public void getClassifySuccess(String result) {
        classify_refresh.finishRefresh();
        // The body arrives as a JSON string and is parsed here; a code other than 200 shows the
        // server message and leaves the grid unchanged.
        ClassifyBean bean = gson.fromJson(result, ClassifyBean.class);
        if (bean.getCode() == 200) {
            // A missing data list becomes an empty one, which clears the grid instead of handing
            // null to the adapter.
            adapter.setNewData(bean.getData() == null ? new ArrayList<ClassifyBean.DataBean>() : bean.getData());
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getClassifyFailed() {
        classify_refresh.finishRefresh();
        // On failure the grid keeps what it showed before; only a toast is added.
        ToastUtils.showToast("获取分类失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending request so its callbacks do not touch the views destroyed here.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 分类 {code, msg, data: [{id, name, photo}]}; 首页的分类条也用它
     */
    public static class ClassifyBean {
        /**
         * Gson fills these fields from the JSON keys of the same names.
         */
        private int code;
        private String msg;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One category: id becomes the catoId extra, and name is both the cell label and
         * catoTitle.
         */
        public static class DataBean {
            private int id;
            private String name;
            private String photo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }

    /**
     * 分类格子: 图标 + 名称, 点击打开 CatogoryListActivity (catoId, catoTitle)
     */
    public static class CatogaryAdapter extends BaseQuickAdapter<ClassifyBean.DataBean, BaseViewHolder> {
        public CatogaryAdapter() {
            // Starts with an empty list; getClassifySuccess replaces it through setNewData.
            super(R.layout.item_classify, new ArrayList<ClassifyBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final ClassifyBean.DataBean item) {
            ImageView classify_img = helper.itemView.findViewById(R.id.classify_img);
            TextView classify_name = helper.itemView.findViewById(R.id.classify_name);
            ImageLoader.defaultWith(helper.itemView.getContext(), item.getPhoto(), classify_img);
            classify_name.setText(item.getName());
            // The listener is set again on every bind so that, in a recycled cell, it captures the
            // item now shown rather than an earlier one.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), CatogoryListActivity.class);
                    // catoId is put as an int extra, so the receiving screen has to read it as an
                    // int.
                    intent.putExtra("catoId", item.getId());
                    intent.putExtra("catoTitle", item.getName());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
