package com.sx.tttyjs.afferent;

// The followed circles send the same paged query as the essence wall.
public class UserMyFollowforumAfferent extends EssenceAfferent {
}
