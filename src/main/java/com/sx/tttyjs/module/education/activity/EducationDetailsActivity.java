/*
 * Shows one private coach, with the coach's details and a course grid in the list header and paged
 * comments as the list rows, inside a pull-to-refresh layout. A refresh loads the coach detail,
 * which fills the header and replaces the courses, and only on success requests page 1 of the
 * comments; load-more asks for the next comment page. The shared page tells onStopLoad which
 * animation to end. isFollow mirrors the server's follow state and decides both how the follow
 * button looks and which type the next follow request sends.
 */
package com.sx.tttyjs.module.education.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.EducationDetailsEvaluateAdapter;
import com.sx.tttyjs.adapter.EducationDetailsItemAdapter;
import com.sx.tttyjs.afferent.EducationDetailsEvaluateAfferent;
import com.sx.tttyjs.afferent.EducationDetailsFollowAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.EducationDetailsBean;
import com.sx.tttyjs.bean.EducationDetailsEvaluateBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.utils.Utils;
import com.sx.tttyjs.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练详情: the coach ("id"), the coach's courses and the paged comments. A course other than
 * the trial opens PayEducationActivity; the trial is started from its row button.
 */
public class EducationDetailsActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Views of the inflated list header; the detail response and the follow button both work
     * through it.
     */
    private ViewHolder viewHolder;
    /**
     * Backing list of courseAdapter; each successful detail response replaces its contents.
     */
    private List<EducationDetailsBean> courseList = new ArrayList<>();
    private EducationDetailsItemAdapter courseAdapter;
    /**
     * Backing list of evaluateAdapter; page 1 replaces its contents, later pages append.
     */
    private List<EducationDetailsEvaluateBean> evaluateList = new ArrayList<>();
    private EducationDetailsEvaluateAdapter evaluateAdapter;
    /**
     * Comment page to request: reset to 1 on refresh, raised before load-more, lowered again when
     * that load-more fails.
     */
    private int page = 1;
    /**
     * 1 = followed.
     */
    private int isFollow = 2;

    @Override
    protected int getContentView() {
        return R.layout.activity_education_details;
    }

    @Override
    protected void initData() {
        initToobar("教练详情");
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        layoutRefreshLayout.setBottomView(new LoadingView(mContext));
        // Load-more stays off until a comment response comes back with a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_education_details_head, null);
        viewHolder = new ViewHolder(view);
        // The header goes in before setAdapter, since ListView on older Android versions rejects
        // headers added after an adapter is set.
        lvView.addHeaderView(view);
        // The coach id reaches the course adapter as an int, so the "id" extra must be a decimal
        // integer string or Integer.parseInt throws.
        courseAdapter = new EducationDetailsItemAdapter(courseList, mActivity, Integer.parseInt(getIntent().getStringExtra("id")));
        viewHolder.grView.setAdapter(courseAdapter);
        evaluateAdapter = new EducationDetailsEvaluateAdapter(evaluateList, mActivity);
        lvView.setAdapter(evaluateAdapter);

        // Starting the refresh in code fires onRefresh, so the first load runs the same
        // detail-then-comments path as a pull.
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
                page = 1;
                getPrivateCoachPrivateCoachDetail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getPrivateCoachPrivateCoachCommentList();
            }
        });
        viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following needs a signed-in user; an empty token opens the login screen instead.
                if (Constants.token.equals("")) {
                    Utils.getLogin(mActivity);
                    return;
                }
                getPrivateCoachPrivateCoachFollow();
            }
        });
        viewHolder.grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The trial course is recognised only by this exact course name and does nothing
                // on a grid tap.
                if ("私教体验课程".equals(courseList.get(position).getCourseName())) {
                    return;
                }
                if (Constants.token.equals("")) {
                    Utils.getLogin(mActivity);
                    return;
                }
                // PayEducationActivity receives the course's pcId as "id" and the coach id as
                // "sid".
                startActivity(new Intent(mContext, PayEducationActivity.class)
                        .putExtra("id", courseList.get(position).getPcId() + "")
                        .putExtra("sid", getIntent().getStringExtra("id")));
            }
        });
    }

    /**
     * Loads the coach named by the "id" extra. On code 1 it fills the header, replaces the course
     * list and then requests comments, whose completion ends the refresh; another code or an error
     * ends the refresh here through onStopLoad.
     */
    private void getPrivateCoachPrivateCoachDetail() {
        mSubscription = apiService.getPrivateCoachPrivateCoachDetail(getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            Glide.with(mActivity.getApplicationContext()).load(object.getString("header")).dontAnimate()
                                    .transform(new GlideCircleTransform(mActivity))
                                    .placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(viewHolder.ivIcon);
                            viewHolder.tvName.setText(object.getString("nickName"));
                            viewHolder.rbView.setStar(object.getFloatValue("fraction"));
                            // The labels in labelName are joined with "·", so ["A","B"] is shown
                            // as 擅长:A·B.
                            viewHolder.tvLabel.setText("擅长:" + TextUtils.join("·", object.getJSONArray("labelName")));
                            viewHolder.tvContent.setText(object.getString("introduce"));
                            // The server's value replaces the local one on every refresh, so after
                            // a pull the button shows the server's state.
                            isFollow = object.getIntValue("isFollow");
                            showFollow();
                            courseList.clear();
                            courseList.addAll(JSONArray.parseArray(object.getJSONArray("courseList").toJSONString(), EducationDetailsBean.class));
                            courseAdapter.notifyDataSetChanged();
                            getPrivateCoachPrivateCoachCommentList();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Requests comment page page for the coach, with Constants.page as the page size and an empty
     * search condition.
     */
    private void getPrivateCoachPrivateCoachCommentList() {
        EducationDetailsEvaluateAfferent afferent = new EducationDetailsEvaluateAfferent();
        afferent.setCoachId(getIntent().getStringExtra("id"));
        afferent.setPage(page);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        mSubscription = apiService.getPrivateCoachPrivateCoachCommentList(afferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONArray records = jsonObject.getJSONObject("data").getJSONArray("records");
                            // A full page means more may follow: with a page size of 10, 10
                            // records keep load-more on and 7 switch it off.
                            layoutRefreshLayout.setEnableLoadmore(records.size() >= Constants.page);
                            if (page == 1) {
                                evaluateList.clear();
                            }
                            evaluateList.addAll(JSONArray.parseArray(records.toJSONString(), EducationDetailsEvaluateBean.class));
                            evaluateAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        if (page != 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    private void onStopLoad() {
        // page 1 means the refresh animation is running; any higher page means the load-more
        // footer.
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    private void showFollow() {
        // isFollow 1 shows 取消关注 on the gray background; any other value shows +关注 on the orange
        // one.
        if (isFollow == 1) {
            viewHolder.tvFollow.setText("取消关注");
            viewHolder.tvFollow.setBackground(getResources().getDrawable(R.drawable.drawoble_gray_c));
        } else {
            viewHolder.tvFollow.setText("+关注");
            viewHolder.tvFollow.setBackground(getResources().getDrawable(R.drawable.drawoble_orange_c));
        }
    }

    /**
     * Sends the opposite of the current state, type "2" when followed and "1" otherwise. On code 1
     * the sent type becomes isFollow, so 1 turns into 2 and 2 into 1, and the button is redrawn;
     * other codes leave the state unchanged.
     */
    private void getPrivateCoachPrivateCoachFollow() {
        final EducationDetailsFollowAfferent afferent = new EducationDetailsFollowAfferent();
        afferent.setCoachId(getIntent().getStringExtra("id"));
        afferent.setType(isFollow == 1 ? "2" : "1");
        apiService.getPrivateCoachPrivateCoachFollow(afferent).compose(RxSchedulersHelper.<JSONObject>io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    isFollow = Integer.parseInt(afferent.getType());
                    showFollow();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * Views of the coach header, filled by ButterKnife.bind from the inflated header view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rb_view)
        RatingBar rbView;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.gr_view)
        NoScrollGridView grView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
