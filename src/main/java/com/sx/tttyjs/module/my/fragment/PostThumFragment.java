/*
 * Shows a paged, pull-to-refresh list of the posts the user has liked. initData attaches an
 * adapter over postThumBeanList and schedules a first refresh. The refresh listener set in
 * setListener resets or advances the page counter p and calls getUserMyFabulousNote. That call's
 * response either replaces the list (page 1) or appends to it, then turns load-more on or off.
 * Tapping a row opens BarDetailsActivity for that post's note id.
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
import com.sx.tttyjs.adapter.PostThumbsAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.PostThumBean;
import com.sx.tttyjs.module.bar.activity.BarDetailsActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class PostThumFragment extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private PostThumbsAdapter postThumbsAdapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_post;
    }

    /**
     * Current page number, starting at 1; onStopLoad and the response handler treat p == 1 as a
     * refresh and anything higher as a load-more.
     */
    private int p = 1;
    /**
     * Handed to the adapter at creation and afterwards only cleared and appended in place, never
     * reassigned, followed by notifyDataSetChanged.
     */
    private List<PostThumBean> postThumBeanList = new ArrayList<>();

    protected void initData() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);
        postThumbsAdapter=new PostThumbsAdapter(postThumBeanList,getActivity());
        lvView.setAdapter(postThumbsAdapter);
        // After 200 ms the layout starts a refresh, which fires onRefresh and so loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                p = 1;
                getUserMyFabulousNote();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request; on failure the handlers step it back.
                p++;
                getUserMyFabulousNote();
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index within postThumBeanList; all three extras are sent as
                // strings.
                startActivity(new Intent(getActivity(), BarDetailsActivity.class).putExtra("position",""+position).putExtra("id",""+postThumBeanList.get(position).getNoteId()).putExtra("type","1"));
            }
        });
    }

    /**
     * 获取点赞过的帖子列表
     */
    private void getUserMyFabulousNote() {
        UserMyFollowforumAfferent userMyFollowforumAfferent = new UserMyFollowforumAfferent();
        userMyFollowforumAfferent.setPage(p);
        userMyFollowforumAfferent.setPageSize(Constants.page);
        userMyFollowforumAfferent.setSearchCondition("");
        apiService.getUserMyFabulousNote(userMyFollowforumAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code")==1){
                            // Fewer records than Constants.page means this was the last page: with
                            // a page size of 10, 7 records disable load-more while 10 keep it on.
                            if (jsonObject.getJSONObject("data").getJSONArray("records").size()<Constants.page){
                                layoutRefreshLayout.setEnableLoadmore(false);
                            }else{
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // A page-1 result replaces the list instead of appending to it.
                            if (p==1){
                                postThumBeanList.clear();
                            }
                            postThumBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(),PostThumBean.class));
                            postThumbsAdapter.notifyDataSetChanged();
                        }else {
                            // Any code other than 1 leaves the list and the load-more state
                            // unchanged, and steps p back as onError does.
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                            p = p == 1 ? 1 : p - 1;
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onStopLoad runs before p is stepped back, so it stops the indicator of
                        // the request that failed; p never drops below 1, e.g. a failed page 3
                        // leaves p at 2 and the next load-more asks for page 3 again.
                        onStopLoad();
                        p = p == 1 ? 1 : p - 1;
                    }
                });
    }

    /**
     * Stops whichever indicator matches the current page: the header spinner for page 1, the
     * footer for later pages.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
