package com.lg.common.http;

import com.lg.common.bean.AppInformationResult;
import com.lg.common.bean.Banner;
import com.lg.common.bean.BannerListResult;
import com.lg.common.bean.BaseBean;
import com.lg.common.bean.BindResult;
import com.lg.common.bean.ExpiredTimeResult;
import com.lg.common.bean.RechargeResult;
import com.lg.common.bean.ShadowAssistantListResult;
import com.lg.common.bean.ShadowCommentListResult;
import com.lg.common.bean.ShadowCostResult;
import com.lg.common.bean.ShadowGetLableListResult;
import com.lg.common.bean.ShadowLableListResult;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.OnAppInformationCallback;
import com.lg.common.callback.OnBannerListCallBack;
import com.lg.common.callback.OnBaseCallBack;
import com.lg.common.callback.OnBindShadowCallBack;
import com.lg.common.callback.OnCostcallBack;
import com.lg.common.callback.OnExpiredTimeCallBack;
import com.lg.common.callback.OnRechargeCallBack;
import com.lg.common.callback.OnResultCallBack;
import com.lg.common.callback.OnShadowAssistantListCallBack;
import com.lg.common.callback.OnShadowCommentListCallBack;
import com.lg.common.callback.OnShadowGetLabelListCallBack;
import com.lg.common.callback.OnShadowLabelListCallBack;
import com.lg.common.callback.OnUserInfoCallBack;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.libary.json.JsonUtils;

import org.apache.http.Header;

import java.util.List;

/**
 * 通用服务接口. 都是 POST 表单, 返回 JSON {result, code, message, data};
 * result 为 false 时走 onFail(code, message)
 */
public class LgCommonHttpApi {

    /** 登录, password 为 MD5 */
    public static void requestLogin(String mobile, String password, OnUserInfoCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        post("/api/user/login", params, UserInfoResult.class, cb);
    }

    /** 重新获取用户信息 */
    public static void requestUserInfo(long uId, OnUserInfoCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        post("/api/user/info", params, UserInfoResult.class, cb);
    }

    /** 修改登录密码, 都为 MD5 */
    public static void requestUpdatePassword(long uId, String oldPassword, String newPassword, OnBaseCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        post("/api/user/updatePassword", params, BaseBean.class, cb);
    }

    /** 设置支付密码, 登录密码验证身份, 都为 MD5 */
    public static void requestSetPayPassword(long uId, String password, String payPassword, OnBaseCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        params.put("password", password);
        params.put("payPassword", payPassword);
        post("/api/user/setPayPassword", params, BaseBean.class, cb);
    }

    /** 轮播图 */
    public static void requestBanners(String appKey, int pageId, OnBannerListCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("appKey", appKey);
        params.put("pageId", pageId);
        post("/api/banner/list", params, BannerListResult.class, new DataCallBack<BannerListResult, List<Banner>>(cb) {
            @Override
            public List<Banner> data(BannerListResult result) {
                return result.getData();
            }
        });
    }

    /** 本公司的其它应用 */
    public static void requestLGApps(OnAppInformationCallback cb) {
        post("/api/app/list", new RequestParams(), AppInformationResult.class, cb);
    }

    /** 影子助手列表, type 1 最新 2 最热, 空字符串为不筛选 */
    public static RequestHandle requestGetShadowList(int type, int page, int size, String city, String serviceDay,
                                                     String serviceTime, String sex, String language,
                                                     OnShadowAssistantListCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        params.put("city", city);
        params.put("serviceDay", serviceDay);
        params.put("serviceTime", serviceTime);
        params.put("sex", sex);
        params.put("language", language);
        return post("/api/shadow/list", params, ShadowAssistantListResult.class, cb);
    }

    public static void requestFindShadowComment(int page, int size, long shadowAssistantId, OnShadowCommentListCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("size", size);
        params.put("shadowAssistantId", shadowAssistantId);
        post("/api/shadow/comment/list", params, ShadowCommentListResult.class, cb);
    }

    public static void requestCommentToShadow(long shadowAssistantId, long uId, String content, OnBaseCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("shadowAssistantId", shadowAssistantId);
        params.put("uId", uId);
        params.put("content", content);
        post("/api/shadow/comment/add", params, BaseBean.class, cb);
    }

    public static void requestComplainShadow(long shadowAssistantId, long uId, String description, OnBaseCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("shadowAssistantId", shadowAssistantId);
        params.put("uId", uId);
        params.put("description", description);
        post("/api/shadow/complain", params, BaseBean.class, cb);
    }

    /** 某个影子被贴的标签 */
    public static void requestFindShadowLabel(long shadowAssistantId, OnShadowGetLabelListCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("shadowAssistantId", shadowAssistantId);
        post("/api/shadow/label/list", params, ShadowGetLableListResult.class, cb);
    }

    /** 全部标签 */
    public static void requestFindShadowLabel(OnShadowLabelListCallBack cb) {
        post("/api/shadow/label/all", new RequestParams(), ShadowLableListResult.class, cb);
    }

    /** labelIds 用逗号分隔 */
    public static void requestLabelingToShadow(long shadowAssistantId, String labelIds, OnBaseCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("shadowAssistantId", shadowAssistantId);
        params.put("labelIds", labelIds);
        post("/api/shadow/label/add", params, BaseBean.class, cb);
    }

    /** 冻结当前绑定 (更换影子) */
    public static void requestFreezeBind(long userId, OnExpiredTimeCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        post("/api/shadow/bind/freeze", params, ExpiredTimeResult.class, cb);
    }

    /** 某服务时段的套餐 */
    public static void requestCostByServiceTime(String serviceTime, OnCostcallBack cb) {
        RequestParams params = new RequestParams();
        params.put("serviceTime", serviceTime);
        post("/api/shadow/cost/list", params, ShadowCostResult.class,
                new DataCallBack<ShadowCostResult, List<ShadowCostResult.ShadowCost>>(cb) {
                    @Override
                    public List<ShadowCostResult.ShadowCost> data(ShadowCostResult result) {
                        return result.getData();
                    }
                });
    }

    /** 绑定 / 续费影子助手 */
    public static void requestBindShadow(long uId, long shadowAssistantId, String appName, int costId, OnBindShadowCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        params.put("shadowAssistantId", shadowAssistantId);
        params.put("appName", appName);
        params.put("costId", costId);
        post("/api/shadow/bind", params, BindResult.class, cb);
    }

    /** 充值下单 */
    public static void requestUserRecharge(long uId, double money, String projectId, String productOrderCode, OnRechargeCallBack cb) {
        RequestParams params = new RequestParams();
        params.put("uId", uId);
        params.put("payMoney", String.valueOf(money));
        params.put("projectId", projectId);
        params.put("productOrderCode", productOrderCode);
        post("/api/transaction/recharge", params, RechargeResult.class, cb);
    }

    /** 宝付支付页 */
    public static String obtainBaofuPayUrl(String orderCode, String productOrderCode) {
        return LgCommonHttpSetting.getServerUrl() + "/api/pay/baofu?orderCode=" + orderCode
                + "&productOrderCode=" + productOrderCode;
    }

    private static <R extends BaseBean> RequestHandle post(String path, RequestParams params, final Class<R> cls,
                                                           final OnResultCallBack<? super R> cb) {
        return LGHttp.getInstance().doPost(null, LgCommonHttpSetting.getServerUrl() + path, params,
                new LgHttpJsonCallBack<R>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, R result) {
                        if (result == null) {
                            cb.onFail(statusCode, "数据异常");
                        } else if (result.isResult()) {
                            cb.onSuccess(result);
                        } else {
                            cb.onFail(result.getCode(), result.getMessage());
                        }
                        cb.onFinish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJson, R result) {
                        cb.onFail(statusCode, "网络不给力");
                        cb.onFinish();
                    }

                    @Override
                    protected R parseResponse(String rawJson, boolean isFailure) throws Throwable {
                        return isFailure ? null : JsonUtils.shareJsonUtils().parseJson2Obj(rawJson, cls);
                    }
                });
    }

    /** 只把 data 交给回调 */
    private static abstract class DataCallBack<R, D> extends OnResultCallBack<R> {
        private final OnResultCallBack<D> mCallBack;

        DataCallBack(OnResultCallBack<D> callBack) {
            mCallBack = callBack;
        }

        public abstract D data(R result);

        @Override
        public void onSuccess(R result) {
            mCallBack.onSuccess(data(result));
        }

        @Override
        public void onFail(int statusCode, String msg) {
            mCallBack.onFail(statusCode, msg);
        }

        @Override
        public void onFinish() {
            mCallBack.onFinish();
        }
    }
}
