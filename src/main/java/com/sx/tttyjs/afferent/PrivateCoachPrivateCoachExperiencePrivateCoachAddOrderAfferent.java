package com.sx.tttyjs.afferent;

// The trial-class order sends the same fields as the bought-hours order.
public class PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent extends PrivateCoachBuyPrivateCoachAddOrderAfferent {
}
