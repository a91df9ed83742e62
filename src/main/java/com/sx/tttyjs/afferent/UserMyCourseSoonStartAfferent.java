package com.sx.tttyjs.afferent;

// My courses send the same paged query with a numeric type as my coupons.
public class UserMyCourseSoonStartAfferent extends UserMyCouponAfferent {
}
