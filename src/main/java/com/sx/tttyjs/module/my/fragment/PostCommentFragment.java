/*
 * Shows a paged list of the posts the user has commented on. Pull-to-refresh loads page one and
 * load-more fetches later pages. initData builds the refresh header and footer, attaches the
 * adapter to a list it shares with the request callback, and starts a refresh shortly after. The
 * refresh listener from setListener then sets the page counter p and calls getUserMyCommentNote. A
 * reply either replaces the list (page 1) or appends to it, and on failure p steps back so the
 * same page is requested next time.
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
import com.sx.tttyjs.adapter.PostCommentAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.PostCommentBean;
import com.sx.tttyjs.module.bar.activity.BarDetailsActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我评论的
 */
public class PostCommentFragment extends BaseFragment {


    @BindView(R.id.lv_view)
    ListView lvView;

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;


    /**
     * The backing list is owned by this fragment and handed to the adapter. It is changed in place
     * so the adapter keeps seeing the same list, and tapped positions index into it.
     */
    private List<PostCommentBean> postCommentBeanList = new ArrayList<>();
    private PostCommentAdapter postCommentAdapter;
    /**
     * The 1-based number of the page last requested. onStopLoad reads it to decide which indicator
     * to stop.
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
        // Load-more stays off until a reply shows a full page, so an empty or short first page
        // never offers a second one.
        layoutRefreshLayout.setEnableLoadmore(false);

        postCommentAdapter = new PostCommentAdapter(postCommentBeanList, getActivity());
        lvView.setAdapter(postCommentAdapter);

        // The refresh is posted to the main thread 200 ms after initData returns. startRefresh
        // reaches onRefresh only through the listener set in setListener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);


    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                p = 1;
                getUserMyCommentNote();

            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request, and a failure lowers it again, so a
                // failed page 3 leaves p at 2.
                p++;
                getUserMyCommentNote();
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is used directly as an index into the list, and every extra is sent as
                // a string.
                startActivity(new Intent(getActivity(), BarDetailsActivity.class)
                        .putExtra("position", position + "")
                        .putExtra("id", postCommentBeanList.get(position).getNoteId() + "").putExtra("type","1"));
            }
        });
    }

    /**
     * 我的评论帖子
     */
    private void getUserMyCommentNote() {
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");

        apiService.getUserMyCommentNote(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject baseInfo) {
                        if (baseInfo.getIntValue("code") == 1) {
                            // A page shorter than Constants.page means the end has been reached.
                            // If Constants.page were 10, 7 records would turn load-more off and 10
                            // would turn it on, even though the next page might then return none.
                            if (baseInfo.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 replaces the old rows, so a pull-to-refresh does not
                            // duplicate them; later pages append.
                            if (p == 1) {
                                postCommentBeanList.clear();
                            }
                            postCommentBeanList.addAll(JSONArray.parseArray(baseInfo.getJSONObject("data").getJSONArray("records").toJSONString(), PostCommentBean.class));
                            postCommentAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(baseInfo.getString("msg"));
                            // As in onError: the spinner first, then p steps back.
                            onStopLoad();
                            p = p != 1 ? p - 1 : 1;
                        }


                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // onCompleted and onError never both run for one request. After a failure
                        // code _onNext has already stopped the spinner, and stopping again does nothing.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // The same roll-back as for a failure code: page 1 stays 1, and any higher
                        // page drops by one.
                        p = p != 1 ? p - 1 : 1;
                    }

                    // Left empty, so nothing runs as the request starts.
                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Picks the indicator from p, so it must run before p is rolled back. If a failed page 2 were
     * rolled back first, p would read 1 and the refresh header would be stopped instead of the
     * footer.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
