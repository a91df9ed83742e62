/*
 * Shows the about screen: it sets a fixed toolbar title and fills the version label with a fixed
 * prefix followed by Utils.getVersion for the current context.
 */
package com.sx.tttyjs.module.my.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.utils.Utils;

public class AboutActivity extends BaseToolbarActivity {
   @BindView(R.id.tv_version)
   TextView tvVersion;
  @Override
  protected int getContentView() {
		return R.layout.activity_about;
	}

	@Override
	protected void initData() {
	    initToobar("关于我们");
        tvVersion.setText("示例应用:"+ Utils.getVersion(mContext));
	}

}
