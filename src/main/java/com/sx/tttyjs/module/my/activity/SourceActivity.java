/*
 * Shows a fixed list of four source names. Tapping one posts it on the default EventBus as a
 * CurrencyEvent tagged with Constants.SourceCode, then closes the screen. Any subscriber listening
 * for that tag receives the choice.
 */
package com.sx.tttyjs.module.my.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.SourceAdapter;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SourceActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    private List<String> stringList = new ArrayList<>();
    private SourceAdapter sourceAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_source;
    }

    @Override
    protected void initData() {
        // The list is filled once here. Its order decides which name each row position maps to in
        // the click listener.
        initToobar("选择来源");
        stringList.add("大众点评");
        stringList.add("美团");
        stringList.add("百度糯米");
        stringList.add("其他");
        sourceAdapter = new SourceAdapter(stringList, mActivity);
        lvView.setAdapter(sourceAdapter);
    }


    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes stringList directly. This relies on the adapter being built
                // from this same list.
                EventBus.getDefault().post(new CurrencyEvent<>(stringList.get(position), Constants.SourceCode));
                // Posting happens before finish, so the event is already sent when the screen
                // closes.
                finish();
            }
        });
    }
}
