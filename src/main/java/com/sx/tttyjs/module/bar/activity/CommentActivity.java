/*
 * Posts a comment on a note, with the note id taken from the "id" intent extra. The toolbar's
 * right button runs getmBarCommentNote, which rejects empty input and sends a CommentPostAfferent
 * through apiService, doing the work on IO and the callback on the main thread. The server's msg
 * is always toasted. Only a response with code 1 sets BarDetailsActivity.count to 1 and closes the
 * screen.
 */
package com.sx.tttyjs.module.bar.activity;

import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.CommentPostAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;

public class CommentActivity extends BaseToolbarActivity {
    @BindView(R.id.ed_content)
    EditText edContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {
        // Title "评论" (comment) and right-button text "发布" (publish). The right button is what
        // triggers the post through RightOnClick.
        initToobar("评论", "发布", 0);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        getmBarCommentNote();
    }

    /**
     * 评论
     */
    private void getmBarCommentNote() {
        // Only the exact empty string is rejected, so text made only of spaces is still sent.
        if (edContent.getText().toString().equals("")) {
            ShowToast("输入的内容不能为空");
            return;
        }
        CommentPostAfferent commentPostAfferent = new CommentPostAfferent();
        commentPostAfferent.setNoteId(getIntent().getStringExtra("id"));
        commentPostAfferent.setContent(edContent.getText().toString());
        // The subscription is kept in mSubscription, a field inherited from the base activity.
        mSubscription = apiService.getmBarCommentNote(commentPostAfferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        // On any other code the user sees the toast but stays on the screen with
                        // the text intact, so they can retry.
                        if (jsonObject.getIntValue("code") == 1) {
                            BarDetailsActivity.count = 1;
                            finish();
                        }
                    }
                });
    }
}
