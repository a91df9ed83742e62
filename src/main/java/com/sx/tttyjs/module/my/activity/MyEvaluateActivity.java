/*
 * Lets the user rate and comment on a completed course passed in the intent extra "list". initData
 * fills the header from that item and fetches the comment labels. The labels appear as toggleable
 * tags whose selection is kept in the content string, and the listener set in setListener stores
 * the star value in rating. Tapping the toolbar's right button submits one of two requests, chosen
 * by course type: "3" sends a coach comment and anything else a course comment. Both require text
 * and a non-zero rating, turn the selected tag positions into label ids, and on success post an
 * EventBus event and close the screen.
 */
package com.sx.tttyjs.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.CourseCommentCourseAfferent;
import com.sx.tttyjs.afferent.PrivateCoachCommentAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.CommentLabelBean;
import com.sx.tttyjs.bean.CompleteItemCurriculumBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyEvaluateActivity extends BaseToolbarActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.rb_view)
    RatingBar rbView;

    /**
     * Read from the intent in initData; all header text and submit ids come from it, so the screen
     * expects this extra to be present.
     */
    private CompleteItemCurriculumBean completeItemCurriculumBean;
    /**
     * Filled by getCommentLabel; tag positions in this list are the numbers stored in content, so
     * its order must stay fixed once tags are drawn.
     */
    private List<CommentLabelBean> commentLabelBeanList = new ArrayList<>();
    /**
     * Selected tag positions, each between commas. For example, selecting tags 0 and 2 gives
     * ",0,2,".
     */
    private String content = ",";
    /**
     * Stays 0 until the user touches the rating bar, and the submit methods treat 0 as "not
     * rated".
     */
    private float rating = 0.0f;

    @Override
    protected void initData() {
        initToobar("课程评价", "提交", 0);
        completeItemCurriculumBean = (CompleteItemCurriculumBean) getIntent().getSerializableExtra("list");

        Glide.with(mActivity.getApplicationContext()).load(completeItemCurriculumBean.getCoverImg()).centerCrop().dontAnimate().into(ivIcon);

        tvName.setText(completeItemCurriculumBean.getCourseName() + "·" + completeItemCurriculumBean.getNickName());
        // Shows the start time in full but keeps only the end time's text after its first space,
        // so the end time must contain a space.
        tvDate.setText(completeItemCurriculumBean.getStartTime() + "-" + completeItemCurriculumBean.getEndTime().split(" ")[1]);
        tvAddress.setText(completeItemCurriculumBean.getShopName());

        // Type "3" is the only case that rates the coach; RightOnClick uses the same test to pick
        // the submit request.
        if ("3".equals(completeItemCurriculumBean.getCourseType())) {
            tvPoints.setText("给教练打分");
        } else {
            tvPoints.setText("给课程打分");
        }

        getCommentLabel();
    }

    @Override
    public void setListener() {
        super.setListener();

        rbView.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Stored as given; the submit methods truncate it later, so 3.5 is sent as 3.
                rating = RatingCount;
            }
        });
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();

        // Until labels have loaded, a tap does nothing at all, even if the user has already typed
        // text and chosen a rating.
        if (commentLabelBeanList.size() > 0) {
            if ("3".equals(completeItemCurriculumBean.getCourseType())) {
                getPrivateCoachComment();
            } else {
                getCourseCommentCourse();
            }
        }
    }

    //获取评价标签
    private void getCommentLabel() {
        mSubscription = apiService.getCommentLabel()
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        // Code 1 means success; any other code shows the server's msg, and no tags
                        // are drawn.
                        if (object.getIntValue("code") == 1) {
                            // Parses the data array into beans and appends them to the list the
                            // adapter reads from.
                            commentLabelBeanList.addAll(JSONObject.parseArray(object.getJSONArray("data").toJSONString(), CommentLabelBean.class));

                            // The adapter draws from commentLabelBeanList, and the row position i
                            // serves as each tag's identity in content.
                            layoutFl.setAdapter(new TagAdapter(commentLabelBeanList) {
                                @Override
                                public View getView(FlowLayout parent, final int i, Object o) {
                                    TextView tv = new TextView(mContext);
                                    tv.setTextSize(15f);
                                    tv.setText(commentLabelBeanList.get(i).getLabelName());
                                    tv.setPadding(5, 5, 5, 5);

                                    // A tag is drawn highlighted when its position between commas
                                    // occurs in content.
                                    if (content.contains("," + i + ",")) {
                                        tv.setTextColor(getResources().getColor(R.color.withe));
                                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                                    } else {
                                        tv.setTextColor(getResources().getColor(R.color.text_color));
                                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_b));
                                    }

                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Toggles position i. With content ",0,2," a tap on
                                            // tag 0 leaves ",2," and a tap on tag 3 gives
                                            // ",0,2,3,". The surrounding commas stop ",12," from
                                            // matching position 1.
                                            if (content.contains("," + i + ",")) {
                                                content = content.replace("," + i + ",", ",");
                                            } else {
                                                content += i + ",";
                                            }

                                            // Redraws every tag so the tapped one switches between
                                            // highlighted and plain colours.
                                            notifyDataChanged();
                                        }
                                    });

                                    return tv;
                                }
                            });

                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

    //课程评价
    private void getCourseCommentCourse() {
        // Only an empty string is rejected; text made only of spaces passes.
        if ("".equals(edContent.getText().toString())) {
            ShowToast("评论的内容不能为空");
            return;
        }

        // A zero here means the rating bar was never touched or was set to zero.
        if (rating == 0) {
            ShowToast("请评分");
            return;
        }

        CourseCommentCourseAfferent afferent = new CourseCommentCourseAfferent();

        afferent.setAuId(completeItemCurriculumBean.getAuId());
        afferent.setContent(edContent.getText().toString());
        // The cast drops the fraction, e.g. 4.5 stars is sent as 4.
        afferent.setFraction((int) rating);

        List<Integer> integerList = new ArrayList<>();
        // Walks positions in list order, so label ids go out in list order whatever order the tags
        // were tapped in; e.g. content ",2,0," sends the ids of label 0 and then label 2.
        for (int i = 0; i < commentLabelBeanList.size(); i++) {
            if (content.contains("," + i + ",")) {
                integerList.add(Integer.valueOf(commentLabelBeanList.get(i).getLabelId()));
            }
        }

        afferent.setLabelArr(integerList);

        mSubscription = apiService.getCourseCommentCourse(afferent).compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        ShowToast(object.getString("msg"));
                        // The msg is shown on success and on failure; only code 1 notifies
                        // MyCurriculumActivity and closes this screen.
                        if (object.getIntValue("code") == 1) {
                            // MyCurriculumActivity handles MyCommentsCode by refreshing its
                            // fragment at tab position 2.
                            EventBus.getDefault().post(new CurrencyEvent(0, Constants.MyCommentsCode));
                            finish();
                        }
                    }
                });
    }

    //教练评价
    private void getPrivateCoachComment() {
        if ("".equals(edContent.getText().toString())) {
            ShowToast("评论的内容不能为空");
            return;
        }

        if (rating == 0) {
            ShowToast("请评分");
            return;
        }

        PrivateCoachCommentAfferent afferent = new PrivateCoachCommentAfferent();

        // Unlike the course request, this one is keyed by cuId and coachId instead of auId.
        afferent.setCuId(completeItemCurriculumBean.getCuId());
        afferent.setCoachId(completeItemCurriculumBean.getCoachId());
        afferent.setContent(edContent.getText().toString());
        afferent.setFraction((int) rating);

        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < commentLabelBeanList.size(); i++) {
            if (content.contains("," + i + ",")) {
                integerList.add(Integer.valueOf(commentLabelBeanList.get(i).getLabelId()));
            }
        }

        afferent.setLabelArr(integerList);


        mSubscription = apiService.getPrivateCoachComment(afferent).compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        ShowToast(object.getString("msg"));
                        // Same outcome as the course comment: the event makes MyCurriculumActivity
                        // refresh, then this screen closes.
                        if (object.getIntValue("code") == 1) {
                            EventBus.getDefault().post(new CurrencyEvent(0, Constants.MyCommentsCode));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_evaluate;
    }
}
