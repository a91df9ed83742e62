/*
 * Shows a paged list of the user's own published posts, built the same way as the commented-posts
 * list, with the same layout, refresh header, footer and page counter p. A refresh sets p to 1 and
 * a load-more raises it, then getUserMyPushNote requests that page. A success code replaces or
 * extends the list shared with the adapter. A failure code or an error stops the indicator and
 * moves p back one page.
 */
package com.sx.tttyjs.module.my.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.PostPublishAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.PostPublishBean;
import com.sx.tttyjs.module.bar.activity.BarDetailsActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发表的
 */
public class PostPublishFragment extends BaseFragment {


    @BindView(R.id.lv_view)
    ListView lvView;

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    /**
     * The same list object serves the adapter and the click handler. Rows are only cleared and
     * appended; the list is never replaced by a new one.
     */
    private List<PostPublishBean> postPublishBeanList = new ArrayList<>();
    private PostPublishAdapter postPublishAdapter;

    /**
     * Starts at 1 and never goes below 1. Between a load-more and its reply, it already names the
     * page being requested.
     */
    private int p = 1;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_post;
    }

    @Override
    protected void initData() {

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more is enabled only after a reply that holds a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        postPublishAdapter = new PostPublishAdapter(postPublishBeanList,getActivity());
        lvView.setAdapter(postPublishAdapter);

        // The first load is started by the refresh layout itself after 200 ms, going through
        // onRefresh so that p is reset to 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        },200);

    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                p = 1;
                getUserMyPushNote();

            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the call; onError and a failure code undo this.
                p++;
                getUserMyPushNote();
            }
        });

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's note id is sent as a string, and the list position is also sent as a
                // string.
                startActivity(new Intent(getActivity(), BarDetailsActivity.class)
                        .putExtra("position",position+"")
                        .putExtra("id", postPublishBeanList.get(position).getNoteId()+"").putExtra("type","1"));
            }
        });
    }

    /**
     * 我的发布帖子
     */
    private void getUserMyPushNote(){
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        // The search condition is empty, so only the paging decides what comes back.
        afferent.setSearchCondition("");

        apiService.getUserMyPushNote(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject baseInfo) {
                        if (baseInfo.getIntValue("code")==1) {
                            // Fewer records than a full page ends paging. A full page leaves
                            // load-more on, even if the next page turns out to be empty.
                            if (baseInfo.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Only page 1 clears the list, so later pages are added below the
                            // current rows.
                            if (p == 1) {
                                postPublishBeanList.clear();
                            }
                            postPublishBeanList.addAll(JSONArray.parseArray(baseInfo.getJSONObject("data").getJSONArray("records").toJSONString(), PostPublishBean.class));
                            postPublishAdapter.notifyDataSetChanged();
                        }else {
                            ShowToast(baseInfo.getString("msg"));
                            // The indicator stops before p rolls back, because onStopLoad chooses
                            // between header and footer from p.
                            onStopLoad();
                            p = p != 1 ? p - 1 : 1;
                        }


                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs after a successful reply and stops whichever indicator p shows as
                        // active.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        p = p != 1 ? p - 1 : 1;
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * p equal to 1 means a pull-to-refresh was running, and any higher page means a footer load;
     * for example, p equal to 3 calls finishLoadmore.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
