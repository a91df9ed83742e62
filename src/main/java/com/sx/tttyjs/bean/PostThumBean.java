package com.sx.tttyjs.bean;

// A note the user liked: the same JSON keys as PostPublishBean.
public class PostThumBean extends PostPublishBean {
}
