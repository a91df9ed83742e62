package com.sx.tttyjs.utils;

public class Constants {
    /**
     * Server base URL (API and web pages); a setting, tests point it at their own server.
     */
    public static String URLHost = "http://localhost:8080/";
    /**
     * "" while logged out.
     */
    public static String token = "";
    /**
     * Page size of the paged lists.
     */
    public static final int page = 10;
    /**
     * Intent extra carrying a URL to MyWebViewActivity / DownApkActivity.
     */
    public static final String DATA_ONE = "data_one";

    // Alipay notify paths, relative to URLHost.
    public static final String buyMemberAlipayNotify = "fitness/alipay/buyMemberNotify";
    public static final String buyPrivateCourseAlipayNotify = "fitness/alipay/buyPrivateCourseNotify";
    public static final String charaCourseAlipayNotify = "fitness/alipay/charaCourseNotify";
    public static final String rechargeAlipayNotify = "fitness/alipay/rechargeNotify";

    // CurrencyEvent codes; each subscriber gets every event, so all differ (and differ from 101).
    public static final int ChooseCityCode = 1;
    public static final int SourceCode = 2;
    public static final int PayTrainingCode = 3;
    public static final int PayVipCode = 4;
    public static final int VipChooseCouponCode = 5;
    public static final int TrainingChooseCouponCode = 6;
    public static final int WeiXinCode = 7;
    public static final int AppointmentCode = 8;
    public static final int DataCode = 9;
    public static final int MyCommentsCode = 10;
    public static final int MyPseudoCode = 11;
    public static final int ChoiceCircleCode = 12;
    public static final int PersonalCode = 13;
    public static final int EssenceListCode = 14;
}
