/*
 * Shows a search screen that sends the keyword typed into edContent as the search condition of one
 * course-list request. The returned records replace the contents of the list. The adapter is built
 * once in initData over homeListBeanList, and the request callback changes that same list and then
 * notifies the adapter, so the list instance must never be replaced. Tapping a row opens
 * EducationDetailsActivity with that row's user id, and tapping layout_serch closes the screen.
 */
package com.sx.tttyjs.module.education.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.EducationAdapter;
import com.sx.tttyjs.afferent.EducationAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.EducationBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class EducationSearchActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_serch)
    RelativeLayout layoutSerch;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.layout_cancel)
    RelativeLayout layoutCancel;
    @BindView(R.id.lv_view)
    ListView lvView;

    private EducationAdapter mAdapter;
    /**
     * Backing list for mAdapter, cleared and refilled in place by each successful search so the
     * adapter keeps seeing the same instance.
     */
    private List<EducationBean> homeListBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_education;
    }


    @Override
    protected void initData() {
        mAdapter = new EducationAdapter(homeListBeanList, mActivity);
        lvView.setAdapter(mAdapter);
    }

    @Override
    protected void initBase() {
        // Must be set before super.initBase() runs, since that call is where the base class can
        // act on it.
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mActivity, EducationDetailsActivity.class);
                // position indexes homeListBeanList directly, which holds because the adapter is
                // backed by that list; the id travels as a string, so user id 42 becomes "42".
                intent.putExtra("id", "" + homeListBeanList.get(position).getUserId());
                jumpToActivity(intent, false);
            }
        });
    }

    @OnClick({R.id.layout_cancel, R.id.layout_serch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_cancel:
                // An empty box gets a toast and no request; the text is not trimmed, so a single
                // space still starts a search.
                if ("".equals(edContent.getText().toString())) {
                    ShowToast("请输入关键字");
                    return;
                }
                getPrivateCoachCourseList();
                break;
            case R.id.layout_serch:
                finish();
                break;
        }
    }

    private void getPrivateCoachCourseList() {
        EducationAfferent afferent = new EducationAfferent();
        // Only the keyword varies between searches. Objective, shop, sex and type are fixed at
        // zero or empty, and only page 1 with size 100 is requested; no later pages are fetched.
        afferent.setObjectiveId(0);
        afferent.setPage(1);
        afferent.setPageSize(100);
        afferent.setSearchCondition(edContent.getText().toString());
        afferent.setShopId(0);
        afferent.setSex("");
        afferent.setTypeId(0);
        apiService.getPrivateCoachCourseList(afferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                // Only code 1 updates the list; any other code leaves the previous results on
                // screen with no message. The records array is turned back into a string and
                // parsed into EducationBean objects.
                if (jsonObject.getIntValue("code") == 1) {
                    homeListBeanList.clear();
                    homeListBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), EducationBean.class));
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
