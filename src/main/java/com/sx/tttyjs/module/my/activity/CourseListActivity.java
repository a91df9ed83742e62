/*
 * Lists all courses. initData attaches an adapter over the shared list and requests store and
 * course data once. The response handler reads only data.courseList, refills the list in place and
 * notifies the adapter.
 */
package com.sx.tttyjs.module.my.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.CourseListAdapter;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.CourseListBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseToolbarActivity {
    private List<CourseListBean> courseListBeanList=new ArrayList<>();
    private CourseListAdapter courseListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_course_list;
    }
    @BindView(R.id.lv_view)
     ListView lvView;
    @Override
    protected void initData() {
        initToobar("所以课程");
        courseListAdapter = new CourseListAdapter(courseListBeanList,mActivity);
        lvView.setAdapter(courseListAdapter);
        // The list is filled by one request here, and this screen has no refresh or paging.
        getShopOrCourse();
    }
    /**
     * 获取门店和课程数据，这里只取课程列表 courseList
     */
    private void getShopOrCourse() {
        // The subscription is stored in mSubscription, which the base class holds.
        mSubscription = apiService.getShopOrCourse()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject rootBean) {
                        // Any code but 1 shows the server's msg; code 1 must carry
                        // data.courseList. Each such response replaces the whole list.
                        if (rootBean.getIntValue("code") != 1) {
                            ShowToast(rootBean.getString("msg"));
                            return;
                        }
                        courseListBeanList.clear();
                        courseListBeanList.addAll(JSONObject.parseArray(rootBean.getJSONObject("data").getJSONArray("courseList").toJSONString(),CourseListBean.class));
                        courseListAdapter.notifyDataSetChanged();
                    }
                });
    }

}
