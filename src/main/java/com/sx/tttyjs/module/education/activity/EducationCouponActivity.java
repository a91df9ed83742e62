/*
 * Lists the user's coupons, returns the tapped one through an EventBus event to the screen that
 * opened this one, then closes. The "type" extra both filters the request and picks the event
 * code: type "1" posts Constants.VipChooseCouponCode and every other value posts
 * Constants.TrainingChooseCouponCode. The list loads once at start, as a single page of up to 100
 * records.
 */
package com.sx.tttyjs.module.education.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.EducationCouponAdapter;
import com.sx.tttyjs.afferent.CourseUserCourseCouponAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.EducationCouponBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：优惠券
 */
public class EducationCouponActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    private EducationCouponAdapter educationCouponAdapter;
    /**
     * Shared with the adapter, so it is changed in place and then redrawn.
     */
    private List<EducationCouponBean> educationCouponBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        initToobar("优惠券");
        educationCouponAdapter = new EducationCouponAdapter(educationCouponBeanList, mActivity);
        lvView.setAdapter(educationCouponAdapter);
        getCourseUserCourseCoupon();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    // With type "1", a tap counts only when the "id" extra is present and equals
                    // the coupon's card id compared as a string. For example, id "12" accepts a
                    // coupon with card id 12 and ignores any other, and the screen stays open.
                    if (getIntent().getStringExtra("id") != null && (educationCouponBeanList.get(position).getCardId() + "").equals(getIntent().getStringExtra("id"))) {
                        EventBus.getDefault().post(new CurrencyEvent<>(educationCouponBeanList.get(position),Constants.VipChooseCouponCode));
                        finish();
                    }
                } else {
                    // Any other type, including a missing one, accepts whichever coupon is tapped.
                    EventBus.getDefault().post(new CurrencyEvent<>(educationCouponBeanList.get(position),Constants.TrainingChooseCouponCode));
                    finish();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_education_coupon;
    }

    private void getCourseUserCourseCoupon() {
        CourseUserCourseCouponAfferent courseUserCourseCouponAfferent = new CourseUserCourseCouponAfferent();
        courseUserCourseCouponAfferent.setPage(1);
        // One page of 100 records, with no further paging.
        courseUserCourseCouponAfferent.setPageSize(100);
        courseUserCourseCouponAfferent.setSearchCondition("");
        courseUserCourseCouponAfferent.setType(getIntent().getStringExtra("type"));
        mSubscription = apiService.getCourseUserCourseCoupon(courseUserCourseCouponAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Cleared before adding, so the list shows exactly this response.
                            educationCouponBeanList.clear();
                            educationCouponBeanList.addAll(JSONObject.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), EducationCouponBean.class));
                            educationCouponAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
