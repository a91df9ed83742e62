package com.sx.tttyjs.afferent;

// The usable-coupons list sends the same paged, typed query as the circle list.
public class CourseUserCourseCouponAfferent extends BarForumListAfferent {
}
