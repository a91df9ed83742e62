/*
 * Shows one bar note and its comments in a pull-to-refresh list, with the note itself as the list
 * header and the comments as rows. A refresh loads the note detail first and only after it
 * succeeds asks for page 1 of the comments; load-more asks for the next comment page. Both
 * requests share page, which also tells onStopLoad whether to end the refresh or the load-more
 * animation. The like button toggles the like on the server and, when no "type" extra was given,
 * reports the new state over EventBus with the "position" extra.
 */
package com.sx.tttyjs.module.bar.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.EducationImageAdapter;
import com.sx.tttyjs.adapter.HomeDetailsAdapter;
import com.sx.tttyjs.afferent.BarDetailsAfferent;
import com.sx.tttyjs.afferent.BarFabulousAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.bean.HomeDetailsBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.utils.Utils;
import com.sx.tttyjs.view.NoScrollGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帖子详情: the note ("id"), its images, its like and its paged comments.
 */
public class BarDetailsActivity extends BaseToolbarActivity {
    /**
     * CommentActivity sets 1 after a comment; onResume then reloads the comments.
     */
    public static int count = 0;

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Views of the header inflated in initData; every update of the note's texts, images and like
     * button goes through it.
     */
    private ViewHolder viewHolder;
    /**
     * Null until the first detail response with code 1; getmBarFabulousNote returns early while it
     * is null, and showFabulous must not run before it is set.
     */
    private EssenceBean note;
    /**
     * Backing list handed to imageAdapter; it is refilled in place so the adapter keeps the same
     * list instance.
     */
    private List<String> imgList = new ArrayList<>();
    private EducationImageAdapter imageAdapter;
    /**
     * Backing list handed to commentAdapter; page 1 replaces its contents, later pages append to
     * it.
     */
    private List<HomeDetailsBean> commentList = new ArrayList<>();
    private HomeDetailsAdapter commentAdapter;
    /**
     * Comment page to request, starting at 1: onRefresh resets it, onLoadMore raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_bar_details2;
    }

    @Override
    protected void initData() {
        initToobar("帖子详情", "评论", 0);
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        layoutRefreshLayout.setBottomView(new LoadingView(mContext));
        // Load-more stays off until a comment response comes back with a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_bar_details2_head, null);
        viewHolder = new ViewHolder(view);
        // The header is added before setAdapter, because ListView on older Android versions
        // rejects headers added after an adapter is set.
        lvView.addHeaderView(view);
        imageAdapter = new EducationImageAdapter(imgList, mActivity);
        viewHolder.grView.setAdapter(imageAdapter);
        commentAdapter = new HomeDetailsAdapter(commentList, mActivity);
        lvView.setAdapter(commentAdapter);

        // Starting the refresh in code fires onRefresh, so the first load takes the same
        // detail-then-comments path as a pull and shows the header animation.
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
                // Resetting to 1 makes the comment request that follows the detail clear the list
                // instead of appending.
                page = 1;
                getmBarNoteDetail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request goes out; onError in
                // getmBarNoteCommentList steps it back if the request fails.
                page++;
                getmBarNoteCommentList();
            }
        });
        viewHolder.tvFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getmBarFabulousNote();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before loading makes this a one-time reload, and page 1 makes the
        // response replace the list rather than add to it.
        if (count == 1) {
            count = 0;
            page = 1;
            getmBarNoteCommentList();
        }
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // An empty token means no signed-in user, so the login screen opens instead of the comment
        // screen.
        if (Constants.token.equals("")) {
            Utils.getLogin(mActivity);
            return;
        }
        startActivity(new Intent(mContext, CommentActivity.class).putExtra("id", getIntent().getStringExtra("id")));
    }

    /**
     * Loads the note named by the "id" extra and fills the header. The comment request is started
     * only from the success branch, so the refresh animation is ended either by that request or,
     * when this one fails, by onStopLoad here.
     */
    private void getmBarNoteDetail() {
        mSubscription = apiService.getmBarNoteDetail(getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // code 1 marks success; any other code shows the server's msg and ends the
                        // refresh here, since no comment request will follow.
                        if (jsonObject.getIntValue("code") == 1) {
                            note = jsonObject.getObject("data", EssenceBean.class);
                            Glide.with(mActivity.getApplicationContext()).load(note.getHeader()).dontAnimate()
                                    .transform(new GlideCircleTransform(mActivity))
                                    .placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(viewHolder.ivIcon);
                            viewHolder.tvName.setText(note.getNickName());
                            viewHolder.tvTime.setText(note.getAddTime());
                            viewHolder.tvTitle.setText(note.getTitle());
                            viewHolder.tvContent.setText(note.getContent());
                            viewHolder.tvSee.setText("浏览 " + note.getSeeNum());
                            // Replacing rather than appending keeps repeated refreshes from
                            // duplicating the note's images.
                            imgList.clear();
                            imgList.addAll(note.getShowImg());
                            imageAdapter.notifyDataSetChanged();
                            showFabulous();
                            getmBarNoteCommentList();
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

                    // The empty body replaces whatever RxSubscriber does when the subscription
                    // starts, for this request only.
                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Requests comment page page of the note, with Constants.page as the page size and an empty
     * search condition.
     */
    private void getmBarNoteCommentList() {
        BarDetailsAfferent afferent = new BarDetailsAfferent();
        afferent.setNoteId(getIntent().getStringExtra("id"));
        afferent.setPage(page);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        mSubscription = apiService.getmBarNoteCommentList(afferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONArray records = jsonObject.getJSONObject("data").getJSONArray("records");
                            // A full page means more may follow: with a page size of 10, a
                            // response of 10 records keeps load-more on, one of 7 turns it off.
                            layoutRefreshLayout.setEnableLoadmore(records.size() >= Constants.page);
                            if (page == 1) {
                                commentList.clear();
                            }
                            commentList.addAll(JSONArray.parseArray(records.toJSONString(), HomeDetailsBean.class));
                            commentAdapter.notifyDataSetChanged();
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

    /**
     * page 1 means a refresh or the first load is running, any higher page means the load-more
     * footer.
     */
    private void onStopLoad() {
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    private void showFabulous() {
        // isFabulous "1" means liked: "已赞 " plus the count in the primary colour; any other value
        // shows "赞 " plus the count in gray.
        boolean liked = "1".equals(note.getIsFabulous());
        viewHolder.tvFabulous.setText((liked ? "已赞 " : "赞 ") + note.getFabulousNum());
        viewHolder.tvFabulous.setTextColor(getResources().getColor(liked ? R.color.colorPrimary : R.color.gray_normal));
    }

    /**
     * Likes or unlikes the note. Opened from BarFragment (no "type" extra), the change is posted
     * back to its row "position".
     */
    private void getmBarFabulousNote() {
        // Without a loaded note there is neither a noteId nor a like state to toggle.
        if (note == null) {
            return;
        }
        if (Constants.token.equals("")) {
            Utils.getLogin(mActivity);
            return;
        }
        // The request asks for the opposite of the current state: a liked note ("1") sends "2",
        // any other value sends "1".
        final String type = "1".equals(note.getIsFabulous()) ? "2" : "1";
        BarFabulousAfferent afferent = new BarFabulousAfferent();
        afferent.setNoteId(note.getNoteId());
        afferent.setType(type);
        apiService.getmBarFabulousNote(afferent).compose(RxSchedulersHelper.<JSONObject>io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    // The local note changes only after the server confirms. A liked note with 5
                    // likes sends "2", becomes isFabulous "2" with 4 likes and shows "赞 4".
                    note.setIsFabulous(type);
                    note.setFabulousNum(note.getFabulousNum() + ("1".equals(type) ? 1 : -1));
                    showFabulous();
                    // The event carries the row from the "position" extra and the new type as
                    // "index" under Constants.EssenceListCode; "position" must then be a decimal
                    // integer string, or Integer.parseInt throws.
                    if (getIntent().getStringExtra("type") == null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("position", Integer.parseInt(getIntent().getStringExtra("position")));
                        map.put("index", Integer.parseInt(type));
                        EventBus.getDefault().post(new CurrencyEvent<HashMap>(map, Constants.EssenceListCode));
                    }
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * Views of the note header, filled by ButterKnife.bind from the inflated header view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.gr_view)
        NoScrollGridView grView;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
