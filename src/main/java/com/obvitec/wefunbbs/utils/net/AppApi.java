/*
 * Retrofit service interface: each method maps to one POST path and takes a ready-built
 * RequestBody, JSON for most and multipart parts for the image upload. Every call returns an
 * RxJava 1 Observable of BaseReponse whose type argument tells Gson how to parse the data field.
 * Retrofit builds the implementation at runtime in BaseRequest, and nothing is sent until the
 * Observable is subscribed. Each path starts with "/", so Retrofit resolves it from the root of
 * the host and drops any path segment in the base URL. Headers such as token and Client-IP are not
 * declared here; the client's interceptors add them.
 */
package com.obvitec.wefunbbs.utils.net;

import com.obvitec.wefunbbs.circles.bean.CircleListBean;
import com.obvitec.wefunbbs.circles.bean.CirclesBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.circles.bean.CommentListAllBean;
import com.obvitec.wefunbbs.home.bean.EmptyBean;
import com.obvitec.wefunbbs.home.bean.HomeAdBean;
import com.obvitec.wefunbbs.home.bean.HomeBannerBean;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LabelBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.im.ImLoginBean;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.message.bean.UnreadNumBean;
import com.obvitec.wefunbbs.mine.bean.DataBean;
import com.obvitec.wefunbbs.mine.bean.GetUserInfoBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBeans;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignRecordBean;
import com.obvitec.wefunbbs.mine.bean.MineInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Several paths are shared by two methods, such as /attention/list and /growth/add. In each pair
 * the request is the same and only the declared data type differs, so the caller picks the method
 * that matches the shape the server sends back.
 */
public interface AppApi {

    /**
     * Base URL used by BaseRequest when the system property wefunbbs.api.host is not set. Retrofit
     * requires a base URL that ends in "/", as this one does. It is plain http, so requests
     * carrying the token header travel unencrypted.
     */
    String HOST = "http://api.bbs-service.example/";

    //登录账号密码
    @POST("/login/account")
    Observable<BaseReponse<MineInfo>> passwordLogin(@Body RequestBody body);

    //登录手机号
    @POST("/login/phone")
    Observable<BaseReponse<MineInfo>> phoneLogin(@Body RequestBody body);

    //图片上传
    @Multipart
    @POST("/file/uploadFile")
    Observable<BaseReponse<List<DataBean>>> uploadImage(@Part("dir_name") RequestBody description, @Part List<MultipartBody.Part> files);

    //获取验证码
    @POST("/code/get")
    Observable<BaseReponse<List<HomeBean>>> getVerificationCode(@Body RequestBody body);

    //验证token秘钥
    @POST("/token/verify")
    Observable<BaseReponse<String>> verifyToken(@Body RequestBody body);

    //忘记密码
    @POST("/user/forgetPwd")
    Observable<BaseReponse<List<String>>> forgetPassword(@Body RequestBody body);

    //取消关注
    @POST("/attention/del")
    Observable<BaseReponse<List<String>>> cancelUser(@Body RequestBody body);

    //加关注
    @POST("/attention/add")
    Observable<BaseReponse<List<String>>> addUser(@Body RequestBody body);

    //关注列表
    @POST("/attention/list")
    Observable<BaseReponse<List<HomeBean>>> getAttentionList(@Body RequestBody body);

    //公告列表
    @POST("/proclamation/list")
    Observable<BaseReponse<List<HomeBean>>> proclamationList(@Body RequestBody body);

    //谁关注我列表
    @POST("/users/list")
    Observable<BaseReponse<List<AboutMeListBean>>> getUserList(@Body RequestBody body);

    //我关注的列表
    @POST("/attention/list")
    Observable<BaseReponse<List<AboutMeListBean>>> getMineAttentionList(@Body RequestBody body);

    //添加提醒
    @POST("/remind/add")
    Observable<BaseReponse<List<AboutMeListBean>>> addRemind(@Body RequestBody uid);

    //提醒列表
    @POST("/remind/list")
    Observable<BaseReponse<List<String>>> remindList(@Body RequestBody body);

    //提醒所有列表
    @POST("/remind/listAll")
    Observable<BaseReponse<List<AboutMeListBean>>> getRemindList(@Body RequestBody body);


    //评论列表
    @POST("/comment/list")
    Observable<BaseReponse<List<AboutMeListBean>>> getCommentList(@Body RequestBody body);
    //评论所有列表
    @POST("/comment/listAll")
    Observable<BaseReponse<List<CommentListAllBean>>> getCommentAllList(@Body RequestBody partList);
    //评论子级所有列表
    @POST("/comment/sonListAll")
    Observable<BaseReponse<List<CommentListAllBean.SonCommentList>>> getSonCommentMeList(@Body RequestBody body);

    //资讯列表
    @POST("/consult/list")
    Observable<BaseReponse<List<HomeBean>>> getInformationList(@Body RequestBody body);
    //获取配置信息
    @POST("/config")
    Observable<BaseReponse<GrowthValueRuleBean>> getConfigList(@Body RequestBody body);
    //首页轮播图
    @POST("/banner/list")
    Observable<BaseReponse<List<HomeBannerBean>>> getBannerData(@Body RequestBody body);
    //发布帖子
    @POST("/post/add")
    Observable<BaseReponse<EmptyBean>> issuePost(@Body RequestBody body);
    //话题列表
    @POST("/topic/list")
    Observable<BaseReponse<List<LabelBean>>> getTopicListData(@Body RequestBody body);


    //谁关注我评论列表
    @POST("/comment/all")
    Observable<BaseReponse<List<AboutMeListBean>>> getCommentMeList(@Body RequestBody body);

    //谁点过赞列表
    @POST("/like/listAll")
    Observable<BaseReponse<List<AboutMeListBean>>> getLikeList(@Body RequestBody body);

    //我的圈子
    @POST("/userGroup/list")
    Observable<BaseReponse<List<CirclesListBean>>> getAttentionCirclesList(@Body RequestBody body);

    //圈子
    @POST("/group/list")
    Observable<BaseReponse<List<CirclesListBean>>> getCirclesDetail(@Body RequestBody body);

    //圈子详情
    @POST("/group/level")
    Observable<BaseReponse<List<CircleListBean>>> getCirclesList(@Body RequestBody body);

    //添加圈子
    @POST("/userGroup/add")
    Observable<BaseReponse<CirclesBean>> addGroup(@Body RequestBody body);

    //取消关注
    @POST("/userGroup/unFollow")
    Observable<BaseReponse<List<String>>> unAddGroup(@Body RequestBody body);


    //意见反馈
    @POST("/users/feedback")
    Observable<BaseReponse<List<String>>> feedback(@Body RequestBody map);

    //修改个人资料
    @POST("/users/updExtend")
    Observable<BaseReponse<List<String>>> updataUserInfo(@Body RequestBody partList);

    //发表评论
    @POST("/comment/add")
    Observable<BaseReponse<List<String>>> commentAdd(@Body RequestBody partList);

    //获取个人资料
    @POST("/users/getDetailInfo")
    Observable<BaseReponse<List<GetUserInfoBean>>> getUserInfo(@Body RequestBody partList);

    //增加浏览量
    @POST("/browse/add")
    Observable<BaseReponse<List<String>>> addBrowse(@Body RequestBody partList);

    //增加点赞
    @POST("/like/add")
    Observable<BaseReponse<LikeBean>> addLike(@Body RequestBody partList);

    //取消点赞
    @POST("/like/del")
    Observable<BaseReponse<List<String>>> cancelLike(@Body RequestBody partList);
    //文章列表
    @POST("/post/list")
    Observable<BaseReponse<List<HomeBean>>> getPostListData(@Body RequestBody partList);
    //获取未读行为的数量
    @POST("/look/list")
    Observable<BaseReponse<UnreadNumBean>> lookUnreadNum(@Body RequestBody partList);
    //删除未读数量
    @POST("/look/del")
    Observable<BaseReponse<String>> delUnreadNum(@Body RequestBody partList);
    //成长值签到
    @POST("/growth/add")
    Observable<BaseReponse<GrowthValueSignBean>> growthValueSign(@Body RequestBody partList);
    //成长值获得记录列表
    @POST("/growth/list")
    Observable<BaseReponse<List<GrowthValueSignRecordBean>>> growthValueRecordList(@Body RequestBody requestBody);
    //成长值获得规则说明
    @POST("/growth/infoList")
    Observable<BaseReponse<List<GrowthValueSignListBeans>>> growthValueList(@Body RequestBody partList);
    //圈子首页关注列表
    @POST("/attention/listPost")
    Observable<BaseReponse<List<HomeBean>>> getHomeAttentionList(@Body RequestBody requestBody);
    //首页数据
    @POST("/index")
    Observable<BaseReponse<List<HomeAdBean>>> getHomeData(@Body RequestBody requestBody);
    /**
     * Same endpoint as growthValueSign, but it expects data as a list. If the server sends an
     * object instead, the adapter fails and GsonResponseBodyConverter returns a bare BaseReponse.
     * That object has an empty list as data when code is not 200, and otherwise whatever Gson made
     * of the raw data.
     */
    @POST("/growth/add")
    Observable<BaseReponse<List<GrowthValueSignBean>>> growthValueSigns(@Body RequestBody requestBody);

    /**
     * IM login; the data field is parsed as a single ImLoginBean object.
     */
    @POST("/IM/index")
     Observable<BaseReponse<ImLoginBean>> imLogin(@Body RequestBody body);
}
