package com.sx.tttyjs.afferent;

// The message list sends the same paged, typed query as the circle list.
public class MessageCenterAfferent extends BarForumListAfferent {
}
