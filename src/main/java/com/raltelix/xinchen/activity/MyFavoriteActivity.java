/*
 * Shows the user's favorite commodities one page at a time and lets them open a commodity or
 * remove it from favorites. bindViews requests page 1, and each load-more requests the next page.
 * getMyFavoriteSuccess replaces the list for page 1 and appends for later pages, while a failed
 * request rolls the page number back. The delete icon opens a shared DeleteFavoriteDialog primed
 * with that favorite's id; its callback cancelFavorite sends the request, and on success the list
 * is reloaded from page 1. A broadcast with action "finishActivity" closes the screen; its
 * receiver is registered in onStart and unregistered in onDestroy.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.MyFavoriteBean;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.customview.DeleteFavoriteDialog;
import com.raltelix.xinchen.presenter.MyFavoritePresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MyFavoriteVew;

import java.util.ArrayList;

public class MyFavoriteActivity extends BaseMvpActivity<MyFavoritePresenter> implements MyFavoriteVew, DeleteFavoriteDialog.CancelFavoriteListener {


    @BindView(R.id.mine_favorite_titleBar)
    EasyTitleBar mine_favorite_titleBar;
    @BindView(R.id.mine_favorite_list)
    RecyclerView mine_favorite_list;
    @BindView(R.id.mine_favorite_smartRefresh)
    SmartRefreshLayout mine_favorite_smartRefresh;
    DeleteFavoriteDialog deleteFavoriteDialog;
    MyFavoriteBean myFavorite;
    /**
     * One-based number of the page last requested; it decides whether a reply replaces the list or
     * extends it.
     */
    private int page = 1;
    private Gson gson=new Gson();
    FavoriteAdapter adapter;
    CommentResult result;

    @Override
    protected MyFavoritePresenter createPresenter() {
        return new MyFavoritePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_favorite);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The adapter starts empty and is filled only by getMyFavoriteSuccess.
        adapter = new FavoriteAdapter();
        mine_favorite_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_favorite_list.setLayoutManager(linearLayoutManager);

        // The first request is for page 1, so its reply replaces the empty list.
        mvpPresenter.getMyFavotite(this, SharedPreferencesManager.getToken(), String.valueOf(page));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Created once and shared by every row; each tap tells it which favorite to cancel.
        if (deleteFavoriteDialog == null) {
            deleteFavoriteDialog = new DeleteFavoriteDialog(mContext, this);
        }

        // The no-title feature must be requested before the dialog is first shown.
        deleteFavoriteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteFavoriteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void setListener() {
        mine_favorite_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mine_favorite_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request and rolled back only on failure: after an empty
                // reply, the next load-more asks for the page after it.
                page++;
                mvpPresenter.getMyFavotite(MyFavoriteActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
    }

    @Override
    public void getMyFavoriteSuccess(String string) {
        // Load-more is ended before parsing, so the footer stops spinning even when the reply code
        // is not 200.
        mine_favorite_smartRefresh.finishLoadMore();
        myFavorite = gson.fromJson(string, MyFavoriteBean.class);
        if (myFavorite.getCode() == 200) {
            // A null data list leaves the adapter's items as they were.
            if (myFavorite.getData() != null) {
                // Page 1 replaces the adapter's items (true) and later pages append (false). For
                // example, after a delete resets page to 1, the list is rebuilt from the fresh
                // first page alone.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, myFavorite.getData(), 0, 20, 0);
                } else {
                    CommonUtil.setListData(adapter, false, myFavorite.getData(), 0, 20, 0);
                }
            }
        } else {
            ToastUtils.showToast(myFavorite.getMsg());
        }
    }

    @Override
    public void getMyFavoriteFailed() {
        // Undoes the increment made by load-more, so the same page is requested again next time.
        // For example, a failed request for page 3 returns page to 2, and the next load-more asks
        // for page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        mine_favorite_smartRefresh.finishLoadMore();
    }

    @Override
    public void cancelFavoriteSuccess(String string) {
        result = gson.fromJson(string, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("已取消收藏");
            // Resetting to page 1 makes the reply replace the list, so pages loaded earlier are
            // dropped and load-more starts again from page 2.
            page = 1;
            mvpPresenter.getMyFavotite(this, SharedPreferencesManager.getToken(), String.valueOf(page));
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void cancelFavoriteFailed() {

    }

    @Override
    public void cancelFavorite(int id) {
        // Called from the dialog with the id that the last tapped row set on it; the id is sent as
        // a string.
        mvpPresenter.cancelFavotite(this,SharedPreferencesManager.getToken(),String.valueOf(id));
    }

    /**
     * An inner, non-static class, so rows can reach the activity's shared deleteFavoriteDialog.
     */
    public class FavoriteAdapter extends BaseQuickAdapter<MyFavoriteBean.DataBean, BaseViewHolder> {

        public FavoriteAdapter() {
            super(R.layout.item_mine_favorite, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyFavoriteBean.DataBean item) {

            CustomRoundAngleImageView commodity_img = helper.itemView.findViewById(R.id.commodity_img);
            TextView commodity_sales = helper.itemView.findViewById(R.id.commodity_sales);
            TextView commodity_title = helper.itemView.findViewById(R.id.commodity_title);
            TextView commodity_price = helper.itemView.findViewById(R.id.commodity_price);
            ImageView mine_favorite_delete=helper.itemView.findViewById(R.id.mine_favorite_delete);

            ImageLoader.defaultWith(mContext,item.getPhoto(),commodity_img);
            commodity_title.setText(item.getTitle());
            commodity_price.setText(item.getPrice());
            // The sales count is shown after a fixed label.
            commodity_sales.setText("销量"+item.getXiaoliang());

            mine_favorite_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is set on the shared dialog at each tap, so the dialog always refers
                    // to the row tapped last.
                    deleteFavoriteDialog.show();
                    deleteFavoriteDialog.setId(item.getId());
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent=new Intent(mContext, CommodityDetailActivity.class);
                    // Opens the detail screen by the commodity id (gid), while cancelling uses the
                    // favorite's own id.
                    mIntent.putExtra("id",item.getGid());
                    mContext.startActivity(mIntent);
                }
            });
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Stays null until the first onStart; the null check there stops later onStart calls from
     * registering a second receiver.
     */
    FinshReceiver mFinsh;
    @Override
    protected void onStart() {
        super.onStart();
        if (mFinsh == null) {
            mFinsh=new FinshReceiver();
            registerReceiver(mFinsh,new IntentFilter("finishActivity"));
        }
    }

//    关闭当前activity
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the matching action closes this screen, whatever extras it
            // carries.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onStart.
        unregisterReceiver(mFinsh);
    }
}
