package com.sx.tttyjs.network;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.afferent.BarDetailsAfferent;
import com.sx.tttyjs.afferent.BarFabulousAfferent;
import com.sx.tttyjs.afferent.BarFollowAfferent;
import com.sx.tttyjs.afferent.BarForumDetailAfferent;
import com.sx.tttyjs.afferent.BarForumListAfferent;
import com.sx.tttyjs.afferent.BarMemberListAfferent;
import com.sx.tttyjs.afferent.BarMyAfferent;
import com.sx.tttyjs.afferent.CommentPostAfferent;
import com.sx.tttyjs.afferent.CourseCharaCourseAddOrderAfferent;
import com.sx.tttyjs.afferent.CourseCommentCourseAfferent;
import com.sx.tttyjs.afferent.CourseUserCourseCouponAfferent;
import com.sx.tttyjs.afferent.DoWeChatLoginAfferent;
import com.sx.tttyjs.afferent.EducationAfferent;
import com.sx.tttyjs.afferent.EducationDetailsEvaluateAfferent;
import com.sx.tttyjs.afferent.EducationDetailsFollowAfferent;
import com.sx.tttyjs.afferent.EssenceAfferent;
import com.sx.tttyjs.afferent.FastLoginAfferent;
import com.sx.tttyjs.afferent.ForgetAfferent;
import com.sx.tttyjs.afferent.GroupCourseSignUpAfferent;
import com.sx.tttyjs.afferent.HomeDetailsAfferent;
import com.sx.tttyjs.afferent.HomeListAfferent;
import com.sx.tttyjs.afferent.HomeOrdinaryAfferent;
import com.sx.tttyjs.afferent.LoginAfferent;
import com.sx.tttyjs.afferent.MessageCenterAfferent;
import com.sx.tttyjs.afferent.PrivateCoachBuyPrivateCoachAddOrderAfferent;
import com.sx.tttyjs.afferent.PrivateCoachCommentAfferent;
import com.sx.tttyjs.afferent.PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent;
import com.sx.tttyjs.afferent.PrivateCourseSignUpAfferent;
import com.sx.tttyjs.afferent.RegisterAfferent;
import com.sx.tttyjs.afferent.UserBuyMemberCardAddOrderAfferent;
import com.sx.tttyjs.afferent.UserEditPhoneAfferent;
import com.sx.tttyjs.afferent.UserEditPwdAfferent;
import com.sx.tttyjs.afferent.UserExchangeMemberAfferent;
import com.sx.tttyjs.afferent.UserMyCouponAfferent;
import com.sx.tttyjs.afferent.UserMyCourseSoonStartAfferent;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.afferent.UserRechargeAddOrderAfferent;
import com.sx.tttyjs.afferent.UserShopListAfferent;
import com.sx.tttyjs.afferent.VersionAfferent;
import com.sx.tttyjs.afferent.WeChatRegisterAfferent;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请求网络接口
 */

public interface ApiService {

    /**
     * 获取启动页广告
     */
    @GET("startPage")
    Observable<JSONObject> getStartPage();

    /**
     * 登录
     */
    @POST("doLogin")
    Observable<JSONObject> getDoLogin(@Body LoginAfferent loginAfferent);

    /**
     * 微信登录
     */
    @POST("doWeChatLogin")
    Observable<JSONObject> getDoWeChatLogin(@Body DoWeChatLoginAfferent doWeChatLoginAfferent);


    /**
     * 微信绑定
     */
    @POST("weChatRegister")
    Observable<JSONObject> getWeChatRegister(@Body WeChatRegisterAfferent weChatRegisterAfferent);

    /**
     * 获取微信绑定验证码
     */
    @GET("getWeChatRegisterCode")
    Observable<JSONObject> getWeChatRegisterCode(@Query("phone") String phone);


    /**
     * 快速登录验证码
     */
    @GET("fastLoginCode")
    Observable<JSONObject> getFastLoginCode(@Query("phone") String phone);


    /**
     * 快速登录
     */
    @POST("fastLogin")
    Observable<JSONObject> getFastLogin(@Body FastLoginAfferent fastLoginAfferent);

    /**
     * 忘记密码验证码
     */
    @GET("getForgetCode")
    Observable<JSONObject> getForgetCode(@Query("phone") String phone);

    /**
     * 忘记密码提交
     */
    @POST("editForgetPwd")
    Observable<JSONObject> getEditForgetPwd(@Body ForgetAfferent forgetAfferent);


    /**
     * 注册验证码
     */
    @GET("getRegisterCode")
    Observable<JSONObject> getRegisteredCode(@Query("phone") String phone);

    /**
     * 注册
     */
    @POST("register")
    Observable<JSONObject> getRegistered(@Body RegisterAfferent registerAfferent);


    /**
     * 更换手机号验证用户信息并发送验证码
     */
    @GET("fitness/doAuth/user/getEditOldPhoneCode")
    Observable<JSONObject> getEditOldPhoneCode(@Query("phone") String phone);

    /**
     * 更换手机号发送验证码
     */
    @GET("fitness/doAuth/user/getEditPhoneCode")
    Observable<JSONObject> getEditPhoneCode(@Query("phone") String phone);

    /**
     * 更换手机号
     */
    @POST("fitness/doAuth/user/editPhone")
    Observable<JSONObject> getUserEditPhone(@Body UserEditPhoneAfferent userEditPhoneAfferent);


    /**
     * 验证原始手机号并发送验证码
     */
    @GET("fitness/doAuth/user/verifyPhone")
    Observable<JSONObject> getUserVerifyPhone(@Query("phone") String phone);

    /*
     *验证手机号与验证码
     */
    @GET("fitness/doAuth/user/verifyPhone")
    Observable<JSONObject> getVerifyPhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * 更新检测
     */
    @POST("version")
    Observable<JSONObject> getVersion(@Body VersionAfferent versionAfferent);

    //我的--------------------------------------------------------
    /**
     * 我的-个人中心
     */
    @GET("fitness/doAuth/user/getUserInfo")
    Observable<JSONObject> getUserInfo();


    /**
     * 修改密码
     */
    @POST("fitness/doAuth/user/editPwd")
    Observable<JSONObject> getUserEditPwd(@Body UserEditPwdAfferent userEditPwdAfferent);


    /**
     * 我的-获取默认馆，会员卡，和储值账户
     */
    @POST("fitness/doAuth/user/account")
    Observable<JSONObject> getUserAccount(@Body UserMyFollowforumAfferent userMyFollowforumAfferent);

    /**
     * 我的-个人资料
     */
    @POST("fitness/doAuth/user/editUserInfo")
    Observable<JSONObject> getUserEditUserInfo(@Body RequestBody edituserinfo);

    /**
     * 问题反馈
     */
    @POST("fitness/user/feedback")
    Observable<JSONObject> getUserFeedback(@Body RequestBody feedback);

    /**
     * 我的-帮助
     */
    @GET("fitness/doAuth/user/help")
    Observable<JSONObject> getUserHelp();


    /**
     * 查询推荐注册说明
     */
    @GET("searchInvitation_rule")
    Observable<JSONObject> getsearchInvitationRule();


    /**
     * 获取点评标签
     */
    @GET("getCommentLabel")
    Observable<JSONObject> getCommentLabel();

    /**
     * 我的-会员卡信息
     */
    @GET("fitness/doAuth/user/memberCardInfo")
    Observable<JSONObject> getUserMemberCardInfo();

    /**
     * 获取我的课程-教练课-即将开始
     */
    @POST("fitness/doAuth/user/myCourseSoonStart")
    Observable<JSONObject> getUserMyCourseSoonStart(@Body UserMyCourseSoonStartAfferent userMyCourseSoonStartAfferent);


    /*
     *我的课程点击跳转二维码
     *
     */
    @GET("doAuth/appSearchCoachSchool")
    Observable<JSONObject> getAppSearchCoachSchool(@Query("coachId") String coachId);


    /**
     * 获取我的课程-教练课-完成
     */
    @POST("fitness/doAuth/user/myCompleteCourse")
    Observable<JSONObject> getUserMyCompleteCourse(@Body UserMyCourseSoonStartAfferent userMyCompleteCourseAfferent);

    /**
     * 获取购买课程记录
     */
    @POST("fitness/doAuth/user/myCourseBuy")
    Observable<JSONObject> getUserMyCourseBuy(@Body UserMyCourseSoonStartAfferent userMyCourseBuyAfferent);

    /**
     * 获取修改用户默认所选会所
     */
    @GET("fitness/doAuth/user/setDefaultShop")
    Observable<JSONObject> getUserSetDefaultShop(@Query("shopId") int shopId);


    /**
     * 获取分享的 url地址
     */
    @GET("fitness/doAuth/user/shareUrl")
    Observable<JSONObject> getUserShareUrl();

    /**
     * 获取会所详情
     */
    @GET("fitness/doAuth/user/shopDetail")
    Observable<JSONObject> getUserShopDetail(@Query("shopId") String shopId);

    /**
     * 获取我的课程-教练课-取消
     */
    @POST("fitness/doAuth/user/myCancelCourse")
    Observable<JSONObject> getUserMyCancelCourse(@Body UserMyCourseSoonStartAfferent userMyCompleteCourseAfferent);

    /**
     * 获取可用会员卡列表
     */
    @GET("fitness/doAuth/user/memberCardList")
    Observable<JSONObject> getUserMemberCardList();

    /**
     * 获取可兑换的会所
     */
    @POST("fitness/doAuth/user/shopList")
    Observable<JSONObject> getUserShopList(@Body UserShopListAfferent userShopListAfferent);

    /**
     * 获取兑换会员卡
     */
    @POST("fitness/doAuth/user/exchangeMember")
    Observable<JSONObject> getUserExchangeMember(@Body UserExchangeMemberAfferent userExchangeMemberAfferent);

    /**
     * 获取我的优惠券
     */
    @POST("fitness/doAuth/user/myCoupon")
    Observable<JSONObject> getUserMyCoupon(@Body UserMyCouponAfferent userMyCouponAfferent);

    /**
     * 获取会所优惠券列表
     */
    @GET("fitness/doAuth/user/useMemberCoupon")
    Observable<JSONObject> getUserUseMemberCoupon(@Query("shopId") String shopId);

    //会员卡充值逻辑----------------------------------------

    /**
     * 会员充值下单
     */
    @POST("fitness/doAuth/user/rechargeAddOrder")
    Observable<JSONObject> getUserRechargeAddOrder(@Body UserRechargeAddOrderAfferent userRechargeAddOrderAfferent);

    /**
     * 会员充值记录
     */
    @POST("fitness/doAuth/user/rechargeRecord")
    Observable<JSONObject> getUserRechargeRecord(@Body UserMyFollowforumAfferent userRechargeRecordAfferent);

    /**
     * 储值账户所有优惠活动
     */
    @GET("doAuth/rechargeList")
    Observable<JSONObject> getRechargeList();

    //会员卡开卡购买逻辑------------------------------------------------------------
    /**
     * 用户购买会员卡下单
     */
    @POST("fitness/doAuth/user/buyMemberCardAddOrder")
    Observable<JSONObject> getUserBuyMemberCardAddOrder(@Body UserBuyMemberCardAddOrderAfferent userBuyMemberCardAddOrderAfferent);

    //消息中心----------------------------------------------------------

    /**
     * 消息中心
     */
    @POST("fitness/doAuth/user/messageList")
    Observable<JSONObject> getUserMessageList(@Body MessageCenterAfferent messageCenterAfferent);

    /**
     * 我店、看看-获取默认会所
     */
    @GET("getShopOrCourse")
    Observable<JSONObject> getShopOrCourse();


    /**
     * 课程-获取所有会所
     */
    @GET("appGetShop")
    Observable<JSONObject> getAppGetShop();

    /**
     * 课程-获取会所的教练
     */
    @GET("getCourseRelevant")
    Observable<JSONObject> getCourseRelevant();

    /**
     * 课程-获取团体课
     */
    @POST("fitness/course/getGroupCourse")
    Observable<JSONObject> getGroupCourse(@Body HomeListAfferent homeListAfferent);

    /**
     * 团体课报名
     */
    @POST("fitness/doAuth/user/groupCourseSignUp")
    Observable<JSONObject> groupCourseSignUp(@Body GroupCourseSignUpAfferent groupCourseSignUpAfferent);


    /**
     * 团体课详情
     */
    @GET("fitness/course/groupCourseDetail")
    Observable<JSONObject> getGroupCourseDetail(@Query("arrangeId") String arrangeId);

    /**
     * 团体课课程点评
     */
    @POST("fitness/course/groupCourseComment")
    Observable<JSONObject> getGroupCourseComment(@Body HomeDetailsAfferent homeDetailsAfferent);

    /**
     * 操课打卡
     */
    @POST("fitness/doAuth/course/maapOrdinaryCourse")
    Observable<JSONObject> getMaapOrdinaryCourse(@Body HomeOrdinaryAfferent homeOrdinaryAfferent);

    /**
     * 上课跑步机打开
     */
    @GET("fitness/doAuth/openTreadmill")
    Observable<JSONObject> getOpenTreadmill(@Query("mac") String mac);

    /**
     * 取消操课
     */
    @GET("fitness/doAuth/course/cancelOrdinaryCourse")
    Observable<JSONObject> getCancelOrdinaryCourse(@Query("arrangeId") String arrangeId);


    /**
     * 看看-课程列表
     */
    @POST("fitness/privateCoach/courseList")
    Observable<JSONObject> getPrivateCoachCourseList(@Body EducationAfferent educationAfferent);

    /**
     * 看看-课程详情
     */
    @GET("fitness/privateCoach/privateCoachDetail")
    Observable<JSONObject> getPrivateCoachPrivateCoachDetail(@Query("coachId") String coachId);

    /**
     * 看看-关注教练
     */
    @POST("fitness/doAuth/privateCoach/follow")
    Observable<JSONObject> getPrivateCoachPrivateCoachFollow(@Body EducationDetailsFollowAfferent educationDetailsFollowAfferent);

    /**
     * 看看-点评列表
     */
    @POST("fitness/privateCoach/privateCoachCommentList")
    Observable<JSONObject> getPrivateCoachPrivateCoachCommentList(@Body EducationDetailsEvaluateAfferent educationDetailsEvaluateAfferent);

    /**
     * 看看-教练怎么样点评
     */
    @POST("fitness/doAuth/privateCoach/comment")
    Observable<JSONObject> getPrivateCoachComment(@Body PrivateCoachCommentAfferent privateCoachCommentAfferent);

    /**
     * 看看-购买教练
     */
    @GET("fitness/doAuth/privateCoach/buyPrivateCoach")
    Observable<JSONObject> getPrivateCoachPrivateCoachBuyPrivateCoach(@Query("pcId") String pcId);

    /**
     * 看看-购买私教课下单
     */
    @POST("fitness/doAuth/privateCoach/buyPrivateCoachAddOrder")
    Observable<JSONObject> getPrivateCoachBuyPrivateCoachAddOrder(@Body PrivateCoachBuyPrivateCoachAddOrderAfferent privateCoachBuyPrivateCoachAddOrderAfferent);

    /**
     * 看看-私教课体验下单
     */
    @POST("fitness/doAuth/privateCoach/experiencePrivateCoachAddOrder")
    Observable<JSONObject> getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder(@Body PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent);

    /**
     * 私教课报名
     */
    @POST("fitness/doAuth/user/privateCourseSignUp")
    Observable<JSONObject> getPrivateCourseSignUp(@Body PrivateCourseSignUpAfferent privateCourseSignUpAfferent);


    /**
     * 课程消息-圈子列表
     */
    @POST("fitness/doAuth/mBar/indexForumList")
    Observable<JSONObject> getmBarIndexForumList(@Body BarMyAfferent barMyAfferent);

    /**
     * 课程消息-精华帖
     */
    @POST("fitness/mBar/index")
    Observable<JSONObject> getmBarIndex(@Body EssenceAfferent essenceAfferent);

    /**
     * 课程消息-我的
     */
    @POST("fitness/mBar/forumList")
    Observable<JSONObject> getmBarForumList(@Body BarForumListAfferent barForumListAfferent);

    /**
     * 课程消息-发添
     */
    @POST("fitness/mBar/pushNote")
    Observable<JSONObject> getmBarPushNote(@Body RequestBody mBarPushNote);

    /**
     * 课程消息-关注圈子
     */
    @POST("fitness/doAuth/mBar/follow")
    Observable<JSONObject> getmBarFollow(@Body BarFollowAfferent barFollowAfferent);

    /**
     * 课程消息-帖子评论列表
     */
    @POST("fitness/mBar/noteCommentList")
    Observable<JSONObject> getmBarNoteCommentList(@Body BarDetailsAfferent barDetailsAfferent);

    /**
     * 课程消息-评论帖子
     */
    @POST("fitness/doAuth/mBar/commentNote")
    Observable<JSONObject> getmBarCommentNote(@Body CommentPostAfferent commentPostAfferent);

    /**
     * 课程消息-点赞帖子
     */
    @POST("fitness/doAuth/mBar/fabulousNote")
    Observable<JSONObject> getmBarFabulousNote(@Body BarFabulousAfferent barFabulousAfferent);

    /**
     * 课程消息-我推的
     */
    @POST("fitness/mBar/memberList")
    Observable<JSONObject> getmBarMemberList(@Body BarMemberListAfferent barMemberListAfferent);


    /**
     * 课程消息-获取帖子详情
     */
    @GET("fitness/mBar/noteDetail")
    Observable<JSONObject> getmBarNoteDetail(@Query("noteId") String noteId);


    /**
     * 课程消息-获取论坛详情
     */
    @POST("fitness/mBar/forumDetail")
    Observable<JSONObject> getmBarForumDetail(@Body BarForumDetailAfferent barForumDetailAfferent);

    /**
     * 用户开门
     */
    @GET("fitness/doAuth/user/openDoor")
    Observable<JSONObject> getUserOpenDoor(@Query("mac") String mac);


    /**
     * 取消预约课程
     */
    @GET("fitness/doAuth/course/cancelCharaCourse")
    Observable<JSONObject> getCancelCharaCourse(@Query("arrangeId") String arrangeId);

    /**
     * 预约课下单
     */
    @POST("fitness/doAuth/course/charaCourseAddOrder")
    Observable<JSONObject> getCourseCharaCourseAddOrder(@Body CourseCharaCourseAddOrderAfferent courseCharaCourseAddOrderAfferent);

    /**
     * 获取数量
     */
    @GET("fitness/doAuth/user/messageCount")
    Observable<JSONObject> getMessageCount();


    /**
     * 获取教练课-购买信息
     */
    @GET("fitness/doAuth/course/maapCharaCourse")
    Observable<JSONObject> getMaapCharaCourse(@Query("arrangeId") String arrangeId);

    /**
     * 获取教练课-可用优惠券
     */
    @POST("fitness/doAuth/course/userCourseCoupon")
    Observable<JSONObject> getCourseUserCourseCoupon(@Body CourseUserCourseCouponAfferent courseUserCourseCouponAfferent);

    /**
     * 获取课程点评
     */
    @POST("fitness/doAuth/course/commentCourse")
    Observable<JSONObject> getCourseCommentCourse(@Body CourseCommentCourseAfferent courseCommentCourseAfferent);


    //我推的---------------------------------------------------

    /**
     * 我推的-我推的
     */
    @POST("fitness/doAuth/user/myPushNote")
    Observable<JSONObject> getUserMyPushNote(@Body UserMyFollowforumAfferent userMyFollowforumAfferent);

    //我的我推的---------------------------------------------------
    /**
     * 我的-关注的圈子
     */
    @POST("fitness/doAuth/user/myFollowforum")
    Observable<JSONObject> getUserMyFollowforum(@Body UserMyFollowforumAfferent userMyFollowforumAfferent);

    /**
     * 我的-关注的教练
     */
    @POST("fitness/doAuth/user/myFollowCoach")
    Observable<JSONObject> getUserMyFollowCoach(@Body UserMyFollowforumAfferent userMyFollowforumAfferent);

    /**
     * 我的-点赞的圈子
     */
    @POST("fitness/doAuth/user/myFabulousNote")
    Observable<JSONObject> getUserMyFabulousNote(@Body UserMyFollowforumAfferent userMyFabulousNoteAfferent);

    /**
     * 我的-我的推荐
     */
    @POST("fitness/doAuth/user/myRecommend")
    Observable<JSONObject> getUserMyRecommend(@Body UserMyFollowforumAfferent userMyRecommendAfferent);

    /**
     * 我的-我的评论
     */
    @POST("fitness/doAuth/user/myCommentNote")
    Observable<JSONObject> getUserMyCommentNote(@Body UserMyFollowforumAfferent userMyCommentNoteAfferent);

    /**
     * 我的-红包记录
     */
    @POST("fitness/doAuth/user/myRedRecord")
    Observable<JSONObject> getUserMyRedRecord(@Body UserMyFollowforumAfferent userMyRedRecordAfferent);


}
