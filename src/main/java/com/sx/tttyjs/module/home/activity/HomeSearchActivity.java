/*
 * Searches group courses near the location in App.lat and App.lng by keyword, lists them, and
 * books or cancels them from the list. getGroupCourse runs on every resume and on the
 * layout_cancel tap. It flattens each shop and its courseList into one list of shop rows, each
 * followed by that shop's course rows, and saves the membership flags into static fields.
 * setTriggerAppointment takes a row position and checks the login token, course type and booking
 * state. It then books, cancels or opens paid booking. The cancel paths compare the start time
 * with now and refuse late cancellations through popups.
 */
package com.sx.tttyjs.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.App;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.HomeSerchAdapter;
import com.sx.tttyjs.afferent.HomeListAfferent;
import com.sx.tttyjs.afferent.HomeOrdinaryAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.HomeListBean;
import com.sx.tttyjs.module.my.activity.RenewActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DateUtils;
import com.sx.tttyjs.utils.Utils;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.List;

//附近的课
public class HomeSearchActivity extends BaseToolbarActivity {

    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Tapping layout_serch closes the screen (see onClick).
     */
    @BindView(R.id.layout_serch)
    RelativeLayout layoutSerch;
    /**
     * Tapping layout_cancel runs the keyword search.
     */
    @BindView(R.id.layout_cancel)
    RelativeLayout layoutCancel;
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * The adapter is built on homeListBeanList, and each change to the list is followed by
     * notifyDataSetChanged.
     */
    private HomeSerchAdapter mAdapter;
    /**
     * Holds mixed rows: shop rows that carry only the name, id and distance, each followed by that
     * shop's course rows.
     */
    private List<HomeListBean> homeListBeanList = new ArrayList<>();
    /**
     * Static membership state from the last successful search, read by setTriggerAppointment.
     * isEnd 0 is handled as an expired card.
     */
    public static int isEnd = 0;
    public static int isMember = 0;//0 不是 1是
    /**
     * endTime from the search response, compared with a course start to see whether the course
     * falls inside the membership period.
     */
    public static String endVipTime = "";
    /**
     * Holds the popup currently shown. Every popup builder reassigns it, and the button listeners
     * dismiss through it.
     */
    NormalAlertDialog dialog = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData() {
        mAdapter = new HomeSerchAdapter(homeListBeanList, mActivity);
        lvView.setAdapter(mAdapter);
    }

    @Override
    protected void initBase() {
        // Set before super.initBase() so the value is in place while the base setup runs.
        isShowToolBar = false;
        super.initBase();

    }

    /**
     * Requests page 1 with up to 100 results, filtered by the typed keyword and the stored
     * coordinates. The other filters are sent as empty strings or 0.
     */
    private void getGroupCourse() {
        HomeListAfferent afferent = new HomeListAfferent();
        afferent.setCourseType("");
        afferent.setEndTime("");
        afferent.setObjectiveId(0);
        afferent.setPage(1);
        afferent.setPageSize(100);
        afferent.setPointLat(App.lat);
        afferent.setPointLng(App.lng);
        afferent.setSearchCondition(edContent.getText().toString());
        afferent.setShopId(0);
        afferent.setStartTime("");
        afferent.setTypeId(0);
        apiService.getGroupCourse(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 is handled. Any other reply leaves the list and the static
                        // flags unchanged.
                        if (jsonObject.getIntValue("code") == 1) {
                            isEnd = jsonObject.getJSONObject("data").getIntValue("isEnd");
                            isMember = jsonObject.getJSONObject("data").getIntValue("isMember");
                            endVipTime = jsonObject.getJSONObject("data").getString("endTime");
                            // The list is cleared only after a successful reply, so a failed
                            // search keeps the previous results.
                            homeListBeanList.clear();
                            JSONArray array = jsonObject.getJSONObject("data").getJSONObject("pageInfo").getJSONArray("records");
                            for (int i = 0; i < array.size(); i++) {
                                HomeListBean dto = new HomeListBean();
                                dto.setShopName(array.getJSONObject(i).getString("shopName"));
                                dto.setShopId(array.getJSONObject(i).getString("shopId"));
                                dto.setDistance(array.getJSONObject(i).getString("distance"));
                                homeListBeanList.add(dto);

                                JSONArray array1 = array.getJSONObject(i).getJSONArray("courseList");
                                for (int k = 0; k < array1.size(); k++) {
                                    // Each course object is serialised back to a string and parsed
                                    // whole into a HomeListBean. For example, two shops with 3 and
                                    // 1 courses give 6 rows: shop, 3 courses, shop, 1 course.
                                    HomeListBean dto1 = JSONObject.parseObject(array1.getJSONObject(k).toJSONString(), HomeListBean.class);
                                    homeListBeanList.add(dto1);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, with whatever is in the search box, even
        // when it is empty.
        getGroupCourse();
    }

    @OnClick({R.id.layout_serch, R.id.layout_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_serch:
                finish();
                break;
            case R.id.layout_cancel:
                // An empty box shows a prompt instead of searching; a box holding only spaces
                // still searches.
                if (!"".equals(edContent.getText().toString())) {
                    getGroupCourse();
                } else {
                    ShowToast("请输入关键字");
                }

                break;
        }
    }

    /**
     * Books the course at position using its arrangeId and start time. On success it marks the row
     * booked (isMaap "1"), adds one to currentNum and stores the returned data as auId. On failure
     * it toasts msg.
     */
    private void getMaapOrdinaryCourse(int position) {
        HomeOrdinaryAfferent afferent = new HomeOrdinaryAfferent();
        afferent.setArrangeId(homeListBeanList.get(position).getArrangeId());
        afferent.setStartTime(homeListBeanList.get(position).getStartTime());
        apiService.getMaapOrdinaryCourse(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            homeListBeanList.get(position).setIsMaap("1");
                            homeListBeanList.get(position).setCurrentNum(homeListBeanList.get(position).getCurrentNum() + 1);
                            homeListBeanList.get(position).setAuId(jsonObject.getString("data"));
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void getCancelOrdinaryCourse(int position) {
        try {
            // Arguments are (now, start). A value of 0 or more is reported as started. From -1 down
            // to -60 is reported as about to start. Anything below -60 goes on to the cancel
            // request.
            Long minutes = DateUtils.getDistanceMinutes(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), homeListBeanList.get(position).getStartTime());
            if (minutes < 0) {
                minutes = Math.abs(minutes);
                if (minutes > 0 && minutes <= 60) {
                    getPopup("课程即将开始，不能取消，请合理安排上课时间");
                    return;
                }
            } else if (minutes >= 0) {
                getPopup("该课程已经开课,不能取消");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // On success the row goes back to isMaap "2" (not booked) and currentNum drops by one.
        apiService.getCancelOrdinaryCourse(homeListBeanList.get(position).getArrangeId() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            homeListBeanList.get(position).setIsMaap("2");
                            homeListBeanList.get(position).setCurrentNum(homeListBeanList.get(position).getCurrentNum() - 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Cancels a paid course. The arguments are (start, now), the reverse of
     * getCancelOrdinaryCourse. From 1 to 60 the about-to-start popup is shown, 0 or below shows
     * the already-started popup, and anything over 60 sends the request. For example, 45 is
     * refused, while 90 cancels.
     */
    private void getCancelCharaCourse(int position) {
        try {
            Long minutes = DateUtils.getDistanceMinutes(homeListBeanList.get(position).getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (minutes > 0 && minutes <= 60) {
                getPopup("课程即将开始，不能取消，请合理安排上课时间");
                return;
            } else if (minutes <= 0) {
                getPopup("该课程已经开课,不能取消");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.getCancelCharaCourse(homeListBeanList.get(position).getArrangeId() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            homeListBeanList.get(position).setIsMaap("2");
                            homeListBeanList.get(position).setCurrentNum(homeListBeanList.get(position).getCurrentNum() - 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Handles a tap on row position. Without a token it opens login. Otherwise courseType "1"
     * books or cancels a membership course, and "2" opens paid booking or cancels. isMaap "2"
     * means not booked, and any other value is treated as booked. Rows with another courseType,
     * such as shop rows, do nothing.
     */
    public void setTriggerAppointment(int position) {
        // An empty token means the user is signed out.
        if (Constants.token.equals("")) {
            Utils.getLogin(mActivity);
        } else {
            if ("1".equals(homeListBeanList.get(position).getCourseType())) {
                if ("2".equals(homeListBeanList.get(position).getIsMaap())) {
                    // Relies on the static flags from the last search: isMember 0 means not a
                    // member, and isEnd 0 means the card has expired.
                    if (isMember == 0) {
                        getPopupPurchase("预约失败 您还不是悦动会员，请购买会员卡或充值");
                    } else {
                        if (isEnd == 0) {
                            getPopupPurchase("预约失败 您的悦动会员卡已过期，请续卡或充值");
                        } else {
                            try {
                                // The arguments are (endVipTime, start), so a positive value means
                                // membership ends after the course starts. For example, an end 120
                                // minutes after the start gives 120 and books. An end before the
                                // start gives a negative value and shows the renew popup.
                                if (DateUtils.getDistanceMinutes(HomeSearchActivity.endVipTime, homeListBeanList.get(position).getStartTime()) > 0) {
                                    getMaapOrdinaryCourse(position);
                                } else {
                                    getPopupPurchase("您预约的课程不在会员的有效期内,请续费");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    // Any isMaap other than "2" counts as booked, so the tap cancels.
                    getCancelOrdinaryCourse(position);
                }
            } else if ("2".equals(homeListBeanList.get(position).getCourseType())) {
                if ("2".equals(homeListBeanList.get(position).getIsMaap())) {
                    // An unbooked paid course is not booked here. PayAppointmentActivity is opened
                    // with the arrangeId as the string extra "id".
                    Intent intent = new Intent(mContext, PayAppointmentActivity.class);
                    intent.putExtra("id", homeListBeanList.get(position).getArrangeId() + "");
                    jumpToActivity(intent, false);
                } else {
                    try {
                        // Same (start, now) order as getCancelCharaCourse. 61 to 300 asks for
                        // no-refund confirmation first, and below 0 is refused. Everything else
                        // goes straight to getCancelCharaCourse, which blocks 1 to 60 and 0 or
                        // below. For example, 30 shows "about to start", while 301 cancels.
                        Long minutes = DateUtils.getDistanceMinutes(homeListBeanList.get(position).getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        if (minutes > 60 && minutes <= 300) {
                            // Left button ("是") dismisses the popup and cancels through
                            // getCancelCharaCourse, which finds 61 to 300 outside its 1-to-60
                            // block and sends the request. Right button only dismisses.
                            dialog = new NormalAlertDialog.Builder(mContext)
                                    .setHeight(0.23f)  //屏幕高度*0.23
                                    .setWidth(0.65f)  //屏幕宽度*0.65
                                    .setTitleVisible(true)
                                    .setTitleText("温馨提示")
                                    .setTitleTextColor(R.color.text_color)
                                    .setContentText("课程即将开始，取消将不予退款，是否取消？")
                                    .setContentTextColor(R.color.text_color)
                                    .setLeftButtonText("是")
                                    .setLeftButtonTextColor(R.color.lan)
                                    .setRightButtonText("否")
                                    .setRightButtonTextColor(R.color.lan)
                                    .setOnclickListener(new DialogOnClickListener() {
                                        @Override
                                        public void clickLeftButton(View view) {
                                            dialog.dismiss();
                                            getCancelCharaCourse(position);
                                        }

                                        @Override
                                        public void clickRightButton(View view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build();
                            dialog.show();
                        } else if (minutes < 0) {
                            getPopup("该课程已经开课,不能取消");
                        } else {
                            getCancelCharaCourse(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }
    }

    /**
     * Every popup reuses the dialog field, and the buttons dismiss through that field.
     */
    private void getPopup(String content) {
        // A single-button popup that touching outside also closes.
        dialog = new NormalAlertDialog.Builder(mContext)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.text_color)
                .setContentText(content)
                .setContentTextColor(R.color.text_color)
                .setSingleMode(true)
                .setSingleButtonText("确定")
                .setSingleButtonTextColor(R.color.lan)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).build();//创建对象

        dialog.show();
    }

    /**
     * A two-button popup. The left button only dismisses; the right button dismisses and opens
     * RenewActivity.
     */
    private void getPopupPurchase(String content) {
        dialog = new NormalAlertDialog.Builder(mContext)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.text_color)
                .setContentText(content)
                .setContentTextColor(R.color.text_color)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.lan)
                .setRightButtonText("去购卡")
                .setRightButtonTextColor(R.color.lan)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        dialog.dismiss();
                        // This screen is not finished, so returning from RenewActivity triggers
                        // onResume and a fresh search.
                        startActivity(new Intent(mContext, RenewActivity.class));
                    }
                })
                .build();
        dialog.show();
    }

}
