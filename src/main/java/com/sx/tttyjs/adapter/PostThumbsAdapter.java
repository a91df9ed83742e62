package com.sx.tttyjs.adapter;

import android.app.Activity;

import com.sx.tttyjs.bean.PostThumBean;

import java.util.List;

/**
 * 我的点赞: the notes the user liked, in the rows of the user's own notes.
 */
public class PostThumbsAdapter extends PostPublishAdapter<PostThumBean> {

    public PostThumbsAdapter(List<PostThumBean> list, Activity activity) {
        super(list, activity);
    }
}
