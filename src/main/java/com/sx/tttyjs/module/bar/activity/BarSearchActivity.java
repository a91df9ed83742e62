/*
 * Searches bar posts by keyword and lists the matches, and lets the user open a post or toggle its
 * like. Tapping layout_cancel sends the typed text to getmBarIndex, whose reply replaces the
 * contents of essenceBeanList and refreshes the adapter built on that list in initData. Item taps
 * open BarDetailsActivity for the tapped row. getmBarFabulousNote flips one row's like state and
 * count after the server confirms, and also sets BarFragment.count to 1.
 */
package com.sx.tttyjs.module.bar.activity;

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
import com.sx.tttyjs.adapter.BarEssenceSearchAdapter;
import com.sx.tttyjs.afferent.BarFabulousAfferent;
import com.sx.tttyjs.afferent.EssenceAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.module.bar.fragment.BarFragment;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BarSearchActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_serch)
    RelativeLayout layoutSerch;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.layout_cancel)
    RelativeLayout layoutCancel;
    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * Shared between the adapter and the network callbacks. It is only cleared and refilled in
     * place, never reassigned, so the adapter created in initData keeps seeing the current rows.
     */
    private List<EssenceBean> essenceBeanList = new ArrayList<>();
    private BarEssenceSearchAdapter essenceAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_bar_search;
    }

    @Override
    protected void initBase() {
        // Set before super.initBase(), so the flag already holds false while the base class setup
        // runs.
        isShowToolBar=false;
        super.initBase();
    }

    @Override
    protected void initData() {
        essenceAdapter = new BarEssenceSearchAdapter(essenceBeanList, mActivity);
        lvView.setAdapter(essenceAdapter);
    }

    @OnClick({R.id.layout_serch, R.id.layout_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // layout_serch closes the screen; the search itself is started from layout_cancel.
            case R.id.layout_serch:
                finish();
                break;
            case R.id.layout_cancel:
                // Only an empty field is refused; text made only of spaces still passes and is
                // sent as the search condition.
                if ("".equals(edContent.getText().toString())) {
                    ShowToast("请输入关键字");
                    return;
                }
                getmBarIndex();

                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and note id are passed as strings, and type is fixed to "1" for entries
                // opened from this list.
                startActivity(new Intent(mContext, BarDetailsActivity.class).putExtra("position", position + "").putExtra("id", essenceBeanList.get(position).getNoteId() + "").putExtra("type", "1"));
            }
        });
    }

    private void getmBarIndex() {
        EssenceAfferent essenceAfferent = new EssenceAfferent();
        // Only the first page of up to 100 records is requested, and no later page is ever
        // fetched.
        essenceAfferent.setPageSize(100);
        essenceAfferent.setPage(1);
        essenceAfferent.setSearchCondition(edContent.getText().toString());
        apiService.getmBarIndex(essenceAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {
                        // A code of 1 marks success and the rows are read from data.records; any
                        // other code shows the server's msg and leaves the list untouched.
                        if (o.getIntValue("code") == 1) {
                            essenceBeanList.clear();
                            essenceBeanList.addAll(JSONArray.parseArray(o.getJSONObject("data").getJSONArray("records").toJSONString(), EssenceBean.class));
                            essenceAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(o.getString("msg"));
                        }

                    }
                });
    }

    public void getmBarFabulousNote(int position) {
        // Without a token the user is sent to login and no request is made.
        if (Constants.token.equals("")) {
            Utils.getLogin(mActivity);
            return;
        }
        BarFabulousAfferent barFabulousAfferent = new BarFabulousAfferent();
        barFabulousAfferent.setNoteId(essenceBeanList.get(position).getNoteId());
        // The request type is the opposite of the current state: a row whose isFabulous is "1"
        // sends "2", and any other value sends "1".
        barFabulousAfferent.setType(essenceBeanList.get(position).getIsFabulous().equals("1") ? "2" : "1");
        apiService.getmBarFabulousNote(barFabulousAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {
                        if (o.getIntValue("code") == 1) {
                            BarFragment.count=1;
                            // The local row changes only after the server reports success, using
                            // the same flip as the request. For example, isFabulous "1" with
                            // fabulousNum 5 becomes "2" with 4, and "2" with 4 goes back to "1"
                            // with 5.
                            essenceBeanList.get(position).setIsFabulous(essenceBeanList.get(position).getIsFabulous().equals("1") ? "2" : "1");
                            if (essenceBeanList.get(position).getIsFabulous().equals("1")) {
                                essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() + 1);
                            }else {
                                essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() - 1);
                            }
                            essenceAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(o.getString("msg"));
                        }
                    }
                });
    }
}
