/*
 * Wraps the server calls of the user app as static methods that each build a parameter map,
 * serialize it with JsonUtils, post it through the object HttpRequest.getInstance() returns under
 * an integer command, and turn the reply string into pojo objects for a callback the caller
 * supplies. Most methods read the user id from UserManager at call time. Most pair an HttpCallback
 * whose onSuccess parses the data with parseJson2List or parseJson2Obj and whose onFailure
 * forwards the message. A few use AbstractHttpCallback and override only onSuccess, so this class
 * passes their callers nothing when such a request fails. The choice of TreeMap or HashMap matters
 * only for key order: TreeMap iterates keys alphabetically, HashMap in no fixed order.
 */
package com.cyrevik.serverapi.data;

import android.os.Build;
import android.util.Log;

import com.cyrevik.app.liliao.http.HttpRequest;
import com.cyrevik.app.liliao.http.callback.AbstractHttpCallback;
import com.cyrevik.app.liliao.http.callback.DataCallback;
import com.cyrevik.app.liliao.http.callback.GenericDataCallBack;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.http.callback.HttpCallback;
import com.lg.common.LGCommon;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.pojo.EvaluateDetailData;
import cyrevik.ll.android.user.pojo.EvaluateScoreDetailData;
import cyrevik.ll.android.user.pojo.MassageAdress;
import cyrevik.ll.android.user.pojo.MassageItemData;
import cyrevik.ll.android.user.pojo.MassageItemDetails;
import cyrevik.ll.android.user.pojo.MassageItemPrice;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.pojo.MassagerItemDetels;
import cyrevik.ll.android.user.pojo.MassagerServerInfo;
import cyrevik.ll.android.user.pojo.MassgerCollectionItem;
import cyrevik.ll.android.user.pojo.MassgerItemPrice;
import cyrevik.ll.android.user.pojo.MealCardData;
import cyrevik.ll.android.user.pojo.MealCardOrder;
import cyrevik.ll.android.user.pojo.MessageDetailData;
import cyrevik.ll.android.user.pojo.MineMealCardDetailInfo;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderSucessInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerBean;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.SharaInfoBean;
import cyrevik.ll.android.user.pojo.TimerSelceterInfo;
import cyrevik.ll.android.user.pojo.UseIntroductionBean;
import cyrevik.ll.android.user.pojo.UserAddressData;
import cyrevik.ll.android.user.pojo.UserCollctionDeteles;
import cyrevik.ll.android.user.pojo.UserPayInfoBean;
import cyrevik.ll.android.user.utils.DataParamsCallback;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.utils.RequestCommand;

/**
 * All members are static, so every caller shares the same public static fields and reaches the
 * server through the same HttpRequest.getInstance() call; no instance of this class is needed.
 */
public class DataDriver {
	private static final String TAG = DataDriver.class.getSimpleName();
	public static String resultString;
	public static ArrayList<OrderDetailData> massageNowOrderDetailses = new ArrayList<>();
	public static ArrayList<ReserveMassagerBean> reserveMassagerBeans = new ArrayList<>();

	/**
	 * 请求按摩项目类型列表
	 * @param dc
	 */
	public static void reqMassagerItemList(final GenericDataHasFailureCallBack<List<MassageTypeData>> dc) {
		// Posts command 511 with a null body instead of a serialized map; reqTime, by contrast,
		// sends an empty map, so the two forms are not interchangeable without checking what
		// HttpRequest does with null.
		HttpRequest.getInstance().sendPostRequest(511, null, new HttpCallback() {

			@Override
			public void onSuccess(String data) {

				// parseJson2List maps each element of the reply array to one MassageTypeData, and
				// the list goes to finish as parsed, with no filtering, sorting or caching.
				List<MassageTypeData> beans = JsonUtils.shareJsonUtils().parseJson2List(data, MassageTypeData.class);
				dc.finish(beans);
			}

			@Override
			public void onFailure(String msg) {
				// The failure text from HttpRequest is forwarded unchanged, so the caller decides
				// how to show it; nothing is retried here.
				dc.fail(msg);
			}
		});
	}
	/**
	 * 请求待付款订单信息
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void queryPendingPaymentOrder(String userid, String page, String size, final GenericDataHasFailureCallBack<List<OrderDetailData>> dc) {
		// TreeMap keeps its keys in ascending order, so this map iterates as page, size, userId on
		// every call regardless of the order of the put calls below.
		TreeMap<String,Object> param = new TreeMap<>();
		// The id sent is whatever UserManager holds when this line runs, so a login change after
		// the call has no effect on this request.
		param.put("userId", UserManager.getInstance().getUserId());
		// page and size are Strings in this method, so they enter the map as text;
		// queryFinishedOrder puts the same keys as ints, and a serializer writes the two kinds
		// differently.
		param.put("page", page);
		param.put("size", size);
		// The serialized map is the whole body; RequestCommand.QUERY_PENDING_PAYMENT_ORDER is the
		// only thing that sets this request apart from the other order-list queries.
		HttpRequest.getInstance().sendPostRequest(RequestCommand.QUERY_PENDING_PAYMENT_ORDER, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("MinePendingPaymentOrderFragment","::"+data);
				// The reply is read as a JSON array, one OrderDetailData per element, e.g. a
				// two-element array gives a list of size two passed to finish.
				List<OrderDetailData> beans = JsonUtils.shareJsonUtils().parseJson2List(data,OrderDetailData.class);
				dc.finish(beans);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 待服务
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void queryCurrentOrder(String userid,String page,int size,final GenericDataHasFailureCallBack<List<OrderDetailData>> dc) {
		// Same three keys as queryPendingPaymentOrder, but here page is a String and size an int,
		// e.g. page "1" and size 10 go in as text and as a number.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		// Reads UserManager a second time just for the log, so it shows the same id only if
		// nothing changed between the two reads.
		LogUtils.e("userId:::",""+UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		// Only the command constant and the value types differ among the pending, current,
		// to-evaluate and finished order queries; reply parsing is the same in all four.
		HttpRequest.getInstance().sendPostRequest(RequestCommand.QUERY_CURRENT_ORDER, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				List<OrderDetailData> list = JsonUtils.shareJsonUtils().parseJson2List(data, OrderDetailData.class);
				dc.finish(list);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 待评价
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void queryToEvaluteOrder(String userid,String page,int size,final GenericDataHasFailureCallBack<List<OrderDetailData>> dc) {
		// Builds the same userId, page and size keys as the other order-list queries, with a
		// String page and an int size like queryCurrentOrder.
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		// QUERY_TO_EVALUTE_ORDER picks this list; the success path prints the raw reply before
		// parsing it into OrderDetailData entries.
		HttpRequest.getInstance().sendPostRequest(RequestCommand.QUERY_TO_EVALUTE_ORDER, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("MineToEvaluteOrderFragment",data);
				List<OrderDetailData> list = JsonUtils.shareJsonUtils().parseJson2List(data, OrderDetailData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);

			}
		});
	}
	/**
	 * 查询完成的订单
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void queryFinishedOrder(String userid,int page,int size,final GenericDataHasFailureCallBack<List<OrderDetailData>> dc) {
		// Here both page and size are ints, unlike the String page of the three neighbouring
		// queries, so all three values are numbers in the map.
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		// Uses QUERY_FINISHED_ORDER; the reply is parsed exactly like the other order lists, so
		// the same adapter type can take any of them.
		HttpRequest.getInstance().sendPostRequest(RequestCommand.QUERY_FINISHED_ORDER, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("MineFinishedOrderFragment",data);
				List<OrderDetailData> list = JsonUtils.shareJsonUtils().parseJson2List(data, OrderDetailData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 获取订单的状态信息
	 * @param userId
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void getPendingOrders(int userId, int page, int size, final GenericDataHasFailureCallBack<List<OrderDetailData>> dc) {
		// Posts the same three keys as queryFinishedOrder, but under literal command 278 rather
		// than a RequestCommand constant.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(278, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {

				// Each element of the reply array becomes one OrderDetailData, the same type the
				// four order-list queries above return.
				List<OrderDetailData> list = JsonUtils.shareJsonUtils().parseJson2List(data, OrderDetailData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}


	/**
	 * 请求挂单信息
	 * @param param
	 * @param dc
	 */
	public static RequestHandle requestPendingOrder(Map param, final DataCallback dc) {
		// The caller's raw Map is serialized as given, so whatever keys and values the caller put
		// in are exactly what is sent; the handle sendPostRequest returns is passed back to the
		// caller.
		return 	HttpRequest.getInstance().sendPostRequest(277, JsonUtils.shareJsonUtils().parseObj2Json(param), new AbstractHttpCallback() {

			// Only onSuccess is overridden on AbstractHttpCallback, so dc.onFinish runs on success
			// and this method gives dc no call when the request fails.
			@Override
			public void onSuccess(String data) {
				// The reply is printed but never parsed, because DataCallback.onFinish takes no
				// data.
				System.out.println("挂单信息:"+data);
				dc.onFinish();
			}
		});

	}

	/**
	 * 请求订单详情
	 * @param orderId  String类型的订单号
	 * @param dcb
	 */
	public static void requestOrderDetail(String orderId,final GenericDataHasFailureCallBack<OrderDetailData> dcb) {
		// A HashMap is enough here since the body has the single key orderId, so there is no key
		// order to vary.
		HashMap<String, Object> param = new HashMap<>();
		param.put("orderId",orderId);
		HttpRequest.getInstance().sendPostRequest(279,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("OrderDetailsCurrentOrderActivity",data);
				// The reply is parsed as one JSON object, not a list, into a single
				// OrderDetailData handed to dcb.
				OrderDetailData orderDetailData = JsonUtils.shareJsonUtils().parseJson2Obj(data, OrderDetailData.class);
				dcb.finish(orderDetailData);
			}

			@Override
			public void onFailure(String msg) {
				// The message goes to dcb.fail as received, so callers can tell a failed lookup
				// from a successful one that parsed to nothing.
				dcb.fail(msg);
			}
		});
	}
	/**
	 * 用户订单后，确认订单评价
	 * @param orderId
	 * @param commentStr
	 * @param grade
	 * @param imageUrls
	 * @param dc
	 */
	public static RequestHandle userCommentOrder(String orderId ,String commentStr,String grade,String imageUrls,  final DataCallback dc) {
		TreeMap<String,Object> param = new TreeMap<>();
		// grade and imageUrls arrive as Strings and are sent as they are.
		param.put("orderId", orderId);
		// The text goes out under the key "comment" and the image string under the singular key
		// "imageUrl".
		param.put("comment", commentStr);
		param.put("grade", grade);
		param.put("imageUrl", imageUrls);
		// Returns the handle from sendPostRequest so the caller can keep a reference to this
		// request; success reaches dc.onFinish, and a failure is not passed to dc by this method.
		return HttpRequest.getInstance().sendPostRequest(509, JsonUtils.shareJsonUtils().parseObj2Json(param), new AbstractHttpCallback() {

			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}
		});

	}

	/**
	 *
	 * @param userId 用户id
	 * @param nickName 昵称
	 * @param sex 性别
	 * @param birthday 出生日期
	 * @param weixin 微信号
	 * @param email 邮箱号
	 * @param appearPlace 出身地
	 * @param hometown 家乡
	 * @param dc
	 */
	public static void updatUserInfo(String userId, String nickName, int sex ,String birthday, String weixin, String email , String appearPlace,String hometown , final DataCallback dc) {
		// Every key is put on every call, with no check for null or empty arguments, so what the
		// caller passes is what the map holds.
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("nickName", nickName);
		param.put("sex",sex);
		// birthday goes out as "proxyBirthday" and hometown as "address"; sex is sent as an int.
		param.put("proxyBirthday", birthday);
		param.put("weixin", weixin);
		param.put("email", email);
		param.put("appearPlace", appearPlace);
		param.put("address", hometown);
		// AbstractHttpCallback with only onSuccess overridden: a successful update calls
		// dc.onFinish, and a failed one produces no call to dc from here.
		HttpRequest.getInstance().sendPostRequest(400,JsonUtils.shareJsonUtils().parseObj2Json(param),new AbstractHttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}
		});
	}

	/**
	 *
	 * @param orders
	 * @param sync
	 * @param callback
	 */
	public static void queryMassageNowOrderDetails(String[] orders,
												   boolean sync, final GenericDataHasFailureCallBack<List<OrderDetailData>> callback) {

		// The map holds the user id and the whole orders array under "mutiOrderId"; an empty or
		// null array is put without any check.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		// 订单号
		param.put("mutiOrderId", orders);

		// Serialized once into json so the string can be handed to the sendPostRequest overload
		// that also takes the sync flag.
		String json = JsonUtils.shareJsonUtils().parseObj2Json(param);

		// This is the only method in the class that passes a caller-chosen sync flag; the others
		// use the overload without it.
		HttpRequest.getInstance().sendPostRequest(
				206, json, sync,
				new HttpCallback() {

					@Override
					public void onSuccess(String data) {
						// Parsing and delivery are one expression; the list goes straight to
						// finish and is not stored anywhere in this class.
						callback.finish(JsonUtils.shareJsonUtils().parseJson2List(data, OrderDetailData.class));
					}

					@Override
					public void onFailure(String msg) {
						callback.fail(msg);
					}
				});
	}

	/**
	 * 取消订单
	 * @param userId
	 * @param orderId
	 * @param dc
	 */
	public static void cancelOrder(String userId ,String orderId,  final HasFailureCallback dc) {
		TreeMap<String,Object> param = new TreeMap<>();
		// Sends the UserManager id together with orderId, so the request carries both the user and
		// the order.
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("orderId", orderId);
		JsonUtils.shareJsonUtils().parseObj2Json(param);
		// A failure reaches dc.onFailured with the server message; success calls onFinish without
		// any data.
		HttpRequest.getInstance().sendPostRequest(RequestCommand.SENG_USER_CANCEL_ORDER,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}
	/**
	 * 删除订单
	 * @param orderId
	 * @param dc
	 */
	public static void deleteOrder(String orderId,  final HasFailureCallback dc) {
		TreeMap<String,Object> param = new TreeMap<>();
		// Only orderId is sent; unlike cancelOrder, no user id goes into this body.
		param.put("orderId", orderId);
		HttpRequest.getInstance().sendPostRequest(265,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				// The reply data is not read, so callers learn only that the request succeeded.
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * Posts command 205 with location, address, expected price and coupon flag, and hands dc the
	 * reply parsed as a JSON array of Strings, e.g. ["a1","a2"] gives a list of two ids.
	 */
	public static void userMassageNow(int therapistNums, String projectId, int serviceDuration, double latitude, double longitude,
									  String address, String price , int isCoupon, final GenericDataHasFailureCallBack<List<String>> dc) {
		TreeMap<String, Object> param = new TreeMap<>();
		// The user id comes from UserManager with no login check, unlike reserveMassageItem's
		// short overload, which sends -1 when logged out.
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("therapistNums", therapistNums);
		param.put("projId", projectId);
		param.put("physioDuration", serviceDuration);
		// latitude goes out as "lttd", longitude as "lgtd", serviceDuration as "physioDuration"
		// and projectId as "projId".
		param.put("lttd", latitude);
		param.put("lgtd", longitude);
		param.put("address", address);
		// price is passed as a String under "expectedPrice", and isCoupon goes out under the
		// plural key "isCoupons".
		param.put("expectedPrice", price);
		param.put("isCoupons", isCoupon);
		String json = JsonUtils.shareJsonUtils().parseObj2Json(param);
		HttpRequest.getInstance().sendPostRequest(205, json, new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				// Each element of the reply array becomes one String, so any non-string element
				// depends on how JsonUtils converts it.
				List<String> ordersID = JsonUtils.shareJsonUtils().parseJson2List(data, String.class);
				dc.finish(ordersID);

			}

			@Override
			public void onFailure(String msg) {
				// Failure text is forwarded as is; no order ids are delivered in that case.
				dc.fail(msg);
			}
		});

	}
	/**保存用户反馈建议**/
	public static void saveSuggest( String type,String sn ,String content  ,final HasFailureCallback dc) {
		// No user id is added; the body is only the caller's type, sn and content.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("type", type);
		param.put("sn", sn);
		param.put("content", content);
		HttpRequest.getInstance().sendPostRequest(RequestCommand.COMMIT_USER_SUGGEST_COMMAND, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				// The reply is not parsed, so dc.onFinish only signals that the post succeeded.
				dc.onFinish();

			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);

			}
		});

	}

	/**
	 * 获取我的消息
	 * @param userId
	 * @param page
	 * @param size
	 */
	public static void getMyMessage(int userId,int page, int size,final GenericDataHasFailureCallBack<List<MessageDetailData>> dc){
		// The body carries the UserManager id, page and size under
		// RequestCommand.GET_MINE_MESSAGE_COMMAND.
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(RequestCommand.GET_MINE_MESSAGE_COMMAND,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				// Each element of the reply array becomes one MessageDetailData.
				List<MessageDetailData> messageList = JsonUtils.shareJsonUtils().parseJson2List(data,MessageDetailData.class);
				dc.finish(messageList);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * 删除我的消息信息
	 * @param messageId
	 * @param dc
	 */
	public static void deleteMyMessage(String messageId,final HasFailureCallback dc){
		TreeMap<String,Object> param = new TreeMap<>();
		// The single messageId string is posted under the key "userMessages", unchanged, so any
		// multi-id format is up to the caller.
		param.put("userMessages", messageId);
		HttpRequest.getInstance().sendPostRequest(RequestCommand.DELETE_MINE_MESSAGE_COMMAND,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				dc.onFinish();

			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);

			}
		});
	}
	// 获取时间

	public static void reqTime(final HasFailureCallback dc) {
		// An empty TreeMap still goes through parseObj2Json, so the serialized form of an empty
		// map is sent, not the null body reqMassagerItemList uses.
		TreeMap<String,Object> param = new TreeMap<>();
		HttpRequest.getInstance().sendPostRequest(204, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				// The reply is not parsed; dc.onFinish only signals that command 204 succeeded.
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}


	/**
	 * 预约按摩项目
	 */
	public static void reserveMassageItem(String projId,String resStartTime, double lgtd , double lttd , String address,int userId,
										  int physioDuration ,int page, int size,int isCoupon, String sort, final GenericDataHasFailureCallBack<List<MassageItemData>> dc ){
		// Eleven keys are put, among them "isCoupon" in the singular, while userMassageNow sends
		// its coupon flag as "isCoupons".
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("projId", projId);
		param.put("resStartTime", resStartTime);
		param.put("lgtd", lgtd);
		param.put("lttd", lttd);
		param.put("address", address);
		// The UserManager id is read without a login check, unlike the shorter overload below,
		// which substitutes -1 when logged out.
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("physioDuration", physioDuration);
		param.put("page", page);
		param.put("size", size);
		param.put("isCoupon", isCoupon);
		param.put("sort", sort);
		// Shares command 226 with the shorter overload below; this one adds start time, address,
		// duration and the coupon flag to the body.
		HttpRequest.getInstance().sendPostRequest(226,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("reserveMassageItem", "data数据为" + data);
				// The reply array becomes MassageItemData entries, the same type the shorter
				// overload returns.
				List<MassageItemData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MassageItemData.class);
				dc.finish(list);


			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * Overload posting to the same command 226 without start time, address, duration or coupon
	 * flag; it checks the login state before choosing the userId value.
	 */
	public static void reserveMassageItem(int userId, int projId ,  double lgtd , double lttd, int page, int size,String sort,
										  final GenericDataHasFailureCallBack<List<MassageItemData>> dc ){
		TreeMap<String,Object> param = new TreeMap<>();
		// When LGCommon reports no login, the body carries -1 as userId, e.g. a logged-out user
		// sends "userId":-1, and UserManager is not read.
		if(!LGCommon.getInstance().isLogin()){
			param.put("userId",-1);
		}else{
			param.put("userId",UserManager.getInstance().getUserId());
		}
		// projId is an int in this overload and a String in the longer one, so the two write
		// different value types under the same key.
		param.put("projId", projId);
		param.put("lgtd", lgtd);
		param.put("lttd", lttd);
		param.put("page", page);
		param.put("size", size);
		param.put("sort", sort);
		HttpRequest.getInstance().sendPostRequest(226,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("SelectItemActivity", "data数据为" + data);
				// Parsed into the same MassageItemData list type as the longer overload.
				List<MassageItemData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MassageItemData.class);
				dc.finish(list);


			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * Fetches the details of one project; its id goes out under "physioProjId", not under "projId"
	 * as in the list calls.
	 */
	public static void reqItemDetails(String id,int userId, int physioDuration,
									  final GenericDataHasFailureCallBack<MassageItemDetails> dcb) {
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("physioProjId", id);
		// Same login check as the short reserveMassageItem: -1 when not logged in, the UserManager
		// id otherwise.
		if(!LGCommon.getInstance().isLogin()){
			param.put("userId",-1);
		}else{
			param.put("userId",UserManager.getInstance().getUserId());
		}
		param.put("physioDuration", physioDuration);
		HttpRequest.getInstance().sendPostRequest(213,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {

				// The reply is parsed as one MassageItemDetails object, not a list.
				MassageItemDetails obj = JsonUtils.shareJsonUtils().parseJson2Obj(data, MassageItemDetails.class);
				dcb.finish(obj);
			}

			@Override
			public void onFailure(String msg) {
				// The failure message is forwarded to dcb.fail unchanged.
				dcb.fail(msg);
			}
		});
	}

	/**
	 * 获取所有按摩师的信息
	 * @param resStartTime  开始时间
	 * @param lgtd
	 * @param lttd
	 * @param address
	 * @param userId
	 * @param physioDuration 时间
	 * @param page  页数
	 * @param size 一页的数量
	 * @param dc
	 */
	public static void reserMassager( String resStartTime, double lgtd , double lttd , String address,int userId,
									  int physioDuration ,int page, int size, String sort, final GenericDataHasFailureCallBack<List<ReserveMassagerData>> dc ){
		// Nine keys including start time and duration; the request shares command 229 with the
		// six-argument reserMassager overload further down.
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("resStartTime", resStartTime);
		param.put("lgtd", lgtd);
		param.put("lttd", lttd);
		param.put("address", address);
		// The UserManager id is read without the login check the six-argument overload makes.
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("physioDuration", physioDuration);
		param.put("page", page);
		param.put("size", size);
		param.put("sort", sort);
		HttpRequest.getInstance().sendPostRequest(229,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("MassagerDetails", data);
				// Each element of the reply array becomes one ReserveMassagerData.
				List<ReserveMassagerData> list = JsonUtils.shareJsonUtils().parseJson2List(data,ReserveMassagerData.class);
				dc.finish(list);


			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * Posts to command 500, the command searchMassagerByName also uses, with project, area and
	 * sort supplied by the caller; sort is an int here while the reserMassager overloads take a
	 * String.
	 */
	public static void getReserMassagerInfo( int userId, double  lgtd , double  lttd, String searchName ,
									   String resStartTime , int projId ,int sort, int page,int size,int area, final GenericDataHasFailureCallBack<List<ReserveMassagerData>> dc ){
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("resStartTime", resStartTime);
		param.put("searchName", searchName);
		param.put("projId", projId);
		param.put("lgtd", lgtd);
		param.put("lttd", lttd);
		param.put("area", area);
		// No login check is made before reading UserManager, unlike the command 226 and 229
		// overloads that send -1 when logged out.
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		param.put("sort", sort);
		HttpRequest.getInstance().sendPostRequest(500,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("PopularMechanicsFragment", "从服务器获取的PopularMechanicsFragment数据为：" + data);
				LogUtils.e("MassagerDetails", data);
				// Parsed into ReserveMassagerData, the same element type as the command 229 lists,
				// so results from both commands fit one list type.
				List<ReserveMassagerData> list = JsonUtils.shareJsonUtils().parseJson2List(data,ReserveMassagerData.class);
				dc.finish(list);


			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 预约技师
	 * @param page
	 * @param size
	 * @param lgtd
	 * @param lttd
	 * @param dc
	 */
	public static RequestHandle  reserMassager(int userId,  int page, int size,  String sort, double lgtd, double lttd, final GenericDataHasFailureCallBack<List<ReserveMassagerData>> dc){
		// Builds paging, sort and position keys for command 229 and returns the handle, so callers
		// of this overload can keep a reference to the request.
		TreeMap<String,Object> param = new TreeMap<>();

		// When LGCommon reports no login the body carries -1 as userId; otherwise the UserManager
		// id is used.
		if(!LGCommon.getInstance().isLogin()){
			param.put("userId",-1);
		}else{
			param.put("userId",  UserManager.getInstance().getUserId());
		}
		param.put("page", page);
		param.put("size", size);
		param.put("sort", sort);
		// 当前位置
		param.put("lgtd", lgtd);
		// Latitude and longitude are doubles here, under the short keys shared with the other
		// search calls.
		param.put("lttd", lttd);
		param.put("size", size);
		return 	HttpRequest.getInstance().sendPostRequest(229,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				// The reply array becomes ReserveMassagerData entries delivered to dc.finish.
				List<ReserveMassagerData> list = JsonUtils.shareJsonUtils().parseJson2List(data,ReserveMassagerData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 按技师姓名一词搜索
	 * @param name
	 */
	public static void searchMassagerByName(int userId , String name , double lgtd, double lttd,int page,int size,final GenericDataHasFailureCallBack<List<ReserveMassagerData>> dc){
		// Posts to command 500 like getReserMassagerInfo, and fills the fields that method takes
		// from its caller with fixed values: projId, sort and area are each -1.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("searchName",name);
		param.put("lgtd",lgtd);
		param.put("lttd",lttd);
		param.put("page", page);
		param.put("size", size);
		// These three -1 values are ints put directly; resStartTime, which getReserMassagerInfo
		// also sends, is not put here at all.
		param.put("projId", -1);
		param.put("sort",-1);
		param.put("area", -1);
		LogUtils.e("传入的技师名字","searchName:"+name);

		HttpRequest.getInstance().sendPostRequest(500,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				// Results parse into the same ReserveMassagerData list as getReserMassagerInfo.
				List<ReserveMassagerData> list = JsonUtils.shareJsonUtils().parseJson2List(data,ReserveMassagerData.class);
				dc.finish(list);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 按技师搜索套餐
	 * @param tid
	 */
	public static void searchMealCards(int userId,int tid, int page, int size,  final GenericDataHasFailureCallBack<List<MealCardData>> dc){
		// The body is the UserManager id, the caller's tid, page and size; the reply is a JSON
		// array of MealCardData.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",  UserManager.getInstance().getUserId());
		param.put("tid",tid);
		param.put("page", page);
		param.put("size", size);
		// Command 230; success delivers the parsed list and failure forwards the message.
		HttpRequest.getInstance().sendPostRequest(230,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {

				List<MealCardData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				dc.finish(list);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * 请求评论
	 * @param tid
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static RequestHandle  getCommments(int tid,int page ,int size , final GenericDataHasFailureCallBack<List<EvaluateDetailData>> dc){
		// No user id is sent; tid, page and size alone form the body, and the request handle is
		// returned to the caller.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("tid",tid);
		param.put("page",page);
		param.put("size",size);
		return 	HttpRequest.getInstance().sendPostRequest(133,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("技师评价::",data);
				// Each element of the reply array becomes one EvaluateDetailData.
				List<EvaluateDetailData> list = JsonUtils.shareJsonUtils().parseJson2List(data,EvaluateDetailData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);

			}
		});
	}
	/**
	 * Reads one score summary for the given tid under command 131; unlike getCommments it returns
	 * nothing to the caller.
	 */
	public static void getRatingScoreDetail(int tid,final GenericDataHasFailureCallBack<EvaluateScoreDetailData> dcb){
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("tid",tid);
		HttpRequest.getInstance().sendPostRequest(131,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("理疗师的评分详情",data);
				// Parsed as a single EvaluateScoreDetailData object.
				EvaluateScoreDetailData rsd = JsonUtils.shareJsonUtils().parseJson2Obj(data,EvaluateScoreDetailData.class);
				dcb.finish(rsd);
			}

			@Override
			public void onFailure(String msg) {
				dcb.fail(msg);
			}
		});
	}
	/**  将预约下单请求发送出去
	 *
	 *
	 */
	public static void submitReserveMassageOrder(String json, final GenericDataHasFailureCallBack<OrderSucessInfo> dc){
		// The caller builds the whole JSON body, so this method adds no user id or other keys
		// before posting to command 504.
		HttpRequest.getInstance().sendPostRequest(504,json,new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				// The reply becomes one OrderSucessInfo handed to dc.finish.
				OrderSucessInfo osi =  JsonUtils.shareJsonUtils().parseJson2Obj(data,OrderSucessInfo.class);
				dc.finish(osi);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * 收藏理疗师
	 * @param tid
	 */
	public static void storeUpMasssager(int userId,int tid,final HasFailureCallback dc){
		// Sends the UserManager id and tid; success and failure map to onFinish and onFailured
		// with no parsed data.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("tid", tid);
		System.out.println("userId:>>"+UserManager.getInstance().getUserId()+"tid---->"+tid);
		HttpRequest.getInstance().sendPostRequest(242,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}
	/**
	 * 收藏理疗项目
	 * @param userId 用户ID int
	 * @param tid
	 * @param projId  项目ID int
	 */
	public static void storeUpMasssageItem(int userId,int tid,int projId ,final HasFailureCallback dc){
		// Sends userId, projId and tid under command 243, while storeUpMasssager sends the same
		// keys without projId under 242.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("projId", projId);
		param.put("tid", tid);
		HttpRequest.getInstance().sendPostRequest(243,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * 请求用户的常用地址
	 * @param dc
	 */
	public static void selectAddress(int userId, final GenericDataHasFailureCallBack<List<UserAddressData>> dc){
		// Only the UserManager id is sent; the reply array becomes UserAddressData entries.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		HttpRequest.getInstance().sendPostRequest(208,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {


			@Override
			public void onSuccess(String data) {
				LogUtils.e("datadriver",data);
				List<UserAddressData> list = JsonUtils.shareJsonUtils().parseJson2List(data,UserAddressData.class);
				// The parsed list goes to dc.finish as is; an empty reply array gives an empty
				// list.
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);

			}
		});
	}
	/**
	 * 添加常用地址
	 * @param lgtd  经度
	 * @param lttd
	 * @param address
	 * @param dc
	 */
	public static void addAddress( String lgtd, String lttd, String  address,  final HasFailureCallback dc){
		// Coordinates arrive as Strings and go out as "longitude" and "latitude", whereas the
		// search calls send doubles under "lgtd" and "lttd".
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("longitude", lgtd);
		param.put("latitude", lttd);
		param.put("address", address);
		HttpRequest.getInstance().sendPostRequest(207,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {


			@Override
			public void onSuccess(String data) {
				// The reply is not read; the caller gets only the success signal.
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * 删除常用地址
	 * @param addressId
	 * @param dc
	 */
	public static void deleteAddress(String addressId,  final HasFailureCallback dc){
		TreeMap<String, Object> param = new TreeMap<>();
		// addressId alone is sent; no user id goes into this body.
		param.put("addressId", addressId);
		HttpRequest.getInstance().sendPostRequest(210,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {


			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * 设置默认常用地址
	 * @param userId
	 * @param addressId
	 * @param dc
	 */
	public static void setDefaultAddress(int userId,String addressId,  final HasFailureCallback dc){
		// Sends the UserManager id together with addressId; success prints the raw reply before
		// calling onFinish.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("addressId", addressId);
		HttpRequest.getInstance().sendPostRequest(209,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				System.out.println("设置用户默认常用地址:" + data);
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}


	/**
	 * 获取用户所有的代金卷
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void getCrashCoupons(int page, int size, final GenericDataHasFailureCallBack<List<CrashCouponData>> dc){
		// Only page and size are sent here, with no user id, unlike getValidCrashCouponList and
		// the other coupon lists.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(238,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				System.out.println("请求代金券列表 :" + data);
				// Each element of the reply array becomes one CrashCouponData.
				List<CrashCouponData> list = JsonUtils.shareJsonUtils().parseJson2List(data,CrashCouponData.class);
				dc.finish(list);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 用户购买代金劵
	 * @param userId
	 * @param couponsId
	 * @param number
	 * @param dc
	 */
	public static void buyCrashCoupons(int userId, int couponsId, int number, final GenericDataHasFailureCallBack<CrashCouponData> dc){
		// Sends the UserManager id, couponsId and number; the reply is parsed as one
		// CrashCouponData, not a list.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("couponsId", couponsId);
		param.put("number", number);
		HttpRequest.getInstance().sendPostRequest(274,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				System.out.println("用户购买代金券:" + data);
				CrashCouponData orders =  JsonUtils.shareJsonUtils().parseJson2Obj(data, CrashCouponData.class);
				dc.finish(orders);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 购买套餐
	 * @param cardId
	 * @param number
	 */
	public static void  buyMealCards(int userId,int cardId, int number, final GenericDataHasFailureCallBack<MealCardOrder> dcb){
		// cardId and number are sent with the UserManager id; the reply becomes one MealCardOrder
		// passed to dcb.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("cardId", cardId);
		param.put("number", number);
		HttpRequest.getInstance().sendPostRequest(231,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				MealCardOrder mealCardOrder = JsonUtils.shareJsonUtils().parseJson2Obj(data,MealCardOrder.class);
				dcb.finish(mealCardOrder);
			}

			@Override
			public void onFailure(String msg) {
				dcb.fail(msg);

			}
		});
	}
	/**
	 * 收藏套餐
	 * @param userId
	 * @param cardId
	 */
	public static void storeUpMealCard( int userId, int cardId, final HasFailureCallback dc){
		// Posts the UserManager id and cardId under command 253; no data comes back to dc.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("cardId", cardId);
		HttpRequest.getInstance().sendPostRequest(253,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * 我的收藏
	 * 收藏项目
	 * @param userId
	 * @param page
	 * @param size
	 */
	public static void selectMineStoreUpMassageItem(int userId, int page, int size, final GenericDataHasFailureCallBack<List<MassgerCollectionItem>> dc){
		// The collected-project list uses command 507 and parses each element as
		// MassgerCollectionItem.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size",size);
		HttpRequest.getInstance().sendPostRequest(507,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {


			@Override
			public void onSuccess(String data) {
				System.out.println(data);
				LogUtils.e("获取收藏项目详情:",UserManager.getInstance().getUserId()+"");
				LogUtils.e("获取收藏项目详情:",data);
				// The prints and logs above run before parsing, so they show the reply even when
				// its contents parse to an empty list.
				List<MassgerCollectionItem> list = JsonUtils.shareJsonUtils().parseJson2List(data,MassgerCollectionItem.class);
				dc.finish(list);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * 我的收藏 手艺人
	 * @param userId
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void selectMineStoreUpMassager(int userId, int page, int size, final GenericDataHasFailureCallBack<List<ReserveMassagerData>> dc){
		// Collected technicians come back as ReserveMassagerData, the same element type the search
		// calls return.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size",size);
		HttpRequest.getInstance().sendPostRequest(508,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("收藏技师",data);
				List<ReserveMassagerData> list = JsonUtils.shareJsonUtils().parseJson2List(data,ReserveMassagerData.class);
				dc.finish(list);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});

	}

	/**
	 * 获取用户收藏的套餐卡
	 * @param userId
	 * @param page
	 * @param size
	 * @param dc
	 */
	public static void selectMineStoreUpMealCard(int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardData>> dc){
		// Collected meal cards use command 258 and the same MealCardData type as searchMealCards.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size",size);
		HttpRequest.getInstance().sendPostRequest(258,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 剩余套餐
	 * @param userId  用户id
	 * @param page   页数
	 * @param size  size
	 * @param dc
	 */
	public static void  getMealCards(int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardData>> dc) {
		// The body is the UserManager id, page and size; only the command number separates this
		// from the three meal card lists below.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(290, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);

			}
		});
	}
	/**
	 * 我的套餐
	 * 未使用
	 * @param page
	 * @param size
	 */
	public static void getUnUsedMealCards( int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardData>> dc){
		// Command 291; body and parsing match getMealCards.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(291,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 我的套餐
	 * 已使用
	 * @param page
	 * @param size
	 */
	public static void getUsedMealCards( int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardData>> dc){
		// Command 292, same body and parsing as getUnUsedMealCards.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(292,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * 我的套餐
	 * 已过期
	 * @param page
	 * @param size
	 */
	public static void getOverdueMealCards(int userId,int page, int size, final GenericDataHasFailureCallBack<List<MealCardData>> dc){
		// Command 293; the four meal card list methods 290 to 293 differ only in this number.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(293,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardData> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 套餐订单
	 * 待付款
	 * @param page
	 * @param size
	 */
	public static void getPayingMealCardOrder( int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardOrder>> dc){
		// Meal card order lists parse MealCardOrder, not MealCardData; this one uses command 294.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(294,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardOrder> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardOrder.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 套餐订单
	 * 已完成
	 * @param page
	 * @param size
	 */
	public static void getFinishedMealCardOrder( int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardOrder>> dc){
		// Command 269, same body and parsing as getPayingMealCardOrder.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(269,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardOrder> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardOrder.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 套餐订单
	 * 已失效
	 * @param page
	 * @param size
	 */
	public static void getInvalidMealCardOrder( int userId, int page, int size, final GenericDataHasFailureCallBack<List<MealCardOrder>> dc){
		// Command 270; the commands 294, 269 and 270 are the only difference between the three
		// meal card order methods.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(270,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<MealCardOrder> list = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardOrder.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}


	/**
	 * 代金券
	 * 可用
	 * @param page
	 * @param size
	 */
	public static void getValidCrashCouponList( int page, int size,final GenericDataHasFailureCallBack<List<CrashCouponData>> dc){
		// These coupon list methods send the UserManager id even though their signatures take no
		// userId; this one uses command 254.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(254,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("UsedCrashFragment","已获取数据"+data);
				List<CrashCouponData> list = JsonUtils.shareJsonUtils().parseJson2List(data,CrashCouponData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 代金券
	 * 无效
	 * @param page
	 * @param size
	 */
	public static void getInvalidCrashCouponList( int page, int size,final GenericDataHasFailureCallBack<List<CrashCouponData>> dc){
		// Command 261; body and parsing match getValidCrashCouponList.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(261,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<CrashCouponData> list = JsonUtils.shareJsonUtils().parseJson2List(data,CrashCouponData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 代金券订单
	 * 待付款
	 * @param page
	 * @param size
	 */
	public static void getPayingCrashCouponOrderList( int page, int size,final GenericDataHasFailureCallBack<List<CrashCouponData>> dc){
		// Coupon order lists are parsed as CrashCouponData as well, not a separate order type;
		// this one uses command 262.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(262,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<CrashCouponData> list = JsonUtils.shareJsonUtils().parseJson2List(data,CrashCouponData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 代金券订单
	 * 已完成
	 * @param page
	 * @param size
	 */
	public static void getFinishedCrashCouponOrderList( int page, int size,final GenericDataHasFailureCallBack<List<CrashCouponData>> dc){
		// Command 263, with the same three keys and the same parsing as the other coupon order
		// lists.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(263,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				List<CrashCouponData> list = JsonUtils.shareJsonUtils().parseJson2List(data,CrashCouponData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 代金券订单
	 * 已失效
	 * @param page
	 * @param size
	 */
	public static void getInvalidCrashCouponOrderList( int page, int size,final GenericDataHasFailureCallBack<List<CrashCouponData>> dc){
		// Command 264; the log call prints the whole reply before it is parsed.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page",page);
		param.put("size", size);
		HttpRequest.getInstance().sendPostRequest(264,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("DataDriver","所有代金券订单"+data);
				List<CrashCouponData> list = JsonUtils.shareJsonUtils().parseJson2List(data,CrashCouponData.class);
				dc.finish(list);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}
	/**
	 * 请求支付信息
	 * @param userId
	 * @param orderId
	 * @param bc
	 */
	public static void requestPayInfo(int userId, String orderId,final GenericDataHasFailureCallBack<UserPayInfoBean> bc) {
		// deviceType is fixed to "android"; updateDeviceToken sends the same literal.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("orderId", orderId);
		param.put("deviceType", "android");
		HttpRequest.getInstance().sendPostRequest(222, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				Log.e("用户请求支付信息",data);
				// The reply is parsed as one UserPayInfoBean and handed to bc.finish.
				UserPayInfoBean upib = JsonUtils.shareJsonUtils().parseJson2Obj(data,UserPayInfoBean.class);
				bc.finish(upib);
			}

			@Override
			public void onFailure(String msg) {
				bc.fail(msg);

			}
		});
	}

	/**
	 * 账户支付接口
	 * @param userId 用户id
	 * @param orderId 订单id
	 * @param payPassword 支付密码
	 * @param type
	 * @param extend 为空时传空字符串
	 * @param bc
	 */
	public static RequestHandle payByCyreVikAccount(int userId, String orderId,  String payPassword, int type , String extend,final HasFailureCallback bc) {
		// payPassword is put into the body as given, and type as an int.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("orderId", orderId);
		param.put("payPassword", payPassword);
		param.put("type",type);
		// A null extend becomes the empty string, e.g. extend null gives "extend":"" while "x"
		// stays "x".
		param.put("extend",extend == null ? "" :extend);

		// Returns the request handle; success calls bc.onFinish and failure forwards the message
		// to onFailured.
		return HttpRequest.getInstance().sendPostRequest(271, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				bc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				bc.onFailured(msg);
			}
		});
	}
	/**
	 * 请求可用套餐列表
	 * @param userId
	 * @param page
	 * @param size
	 * @param orderId
	 * @param bc
	 */
	public static void requestAvaliableMealCardList(int userId, int page, int size,String orderId,final GenericDataHasFailureCallBack<List<MealCardData>> bc) {
		// Adds orderId to the usual UserManager id, page and size before posting to command 295.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("page", page);
		param.put("size", size);
		param.put("orderId", orderId);
		HttpRequest.getInstance().sendPostRequest(295, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				Log.e("请求可用套餐",data);
				// Each element of the reply array becomes one MealCardData.
				List<MealCardData> mealCards = JsonUtils.shareJsonUtils().parseJson2List(data,MealCardData.class);
				bc.finish(mealCards);
			}

			@Override
			public void onFailure(String msg) {
				bc.fail(msg);
			}
		});
	}

	/**
	 * 校验密码
	 * @param userId
	 * @param bc
	 */
	public static void checkPassword(int userId,String payPassword,final DataParamsCallback bc){
		// The result reaches bc as a String, not a boolean: "true" on success and "false" on
		// failure.
		TreeMap<String, Object> param = new TreeMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("payPassword", payPassword);
		// AbstractHttpCallback is used, but both methods are overridden here, so a failure still
		// reaches bc.
		HttpRequest.getInstance().sendPostRequest(225,JsonUtils.shareJsonUtils().parseObj2Json(param),new AbstractHttpCallback() {
			@Override
			public void onSuccess(String data) {
				Log.e("校验密码",data);
				System.out.println("校验密码");
				bc.onFinish("true");
				System.out.println("  bc.onFinish(\"true\");");
			}

			@Override
			public void onFailure(String msg) {
				// The failure message is dropped; bc only receives "false", whatever the cause.
				bc.onFinish("false");
			}
		});

	}
	/**
	 * 更新用户头像
	 * @param icon
	 * @param dc
	 */
	public static void updateUserIcon(String icon, final HasFailureCallback dc){
		// icon is sent under the key "photo" together with the UserManager id.
		Map<String, Object> param = new HashMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("photo",icon);
		HttpRequest.getInstance().sendPostRequest(RequestCommand.CHANGE_USER_HEAD_COMMAND, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * 删除已经失效的套餐卡
	 * @param mutiId
	 * @param dc
	 */
	public static void delectPackageCard(String mutiId, final HasFailureCallback dc){
		// mutiId is one String put as given, so any multi-id format it carries is built by the
		// caller.
		Map<String, Object> param = new HashMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("mutiId",mutiId);
		HttpRequest.getInstance().sendPostRequest(268, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}
	/**
	 * 获取我的套餐详情
	 * @param pkid
	 * @param dcb
	 */
	public static void reqpPackageCardDetail(int pkid,final GenericDataHasFailureCallBack<MineMealCardDetailInfo> dcb){
		System.out.println("pkid--------->"+pkid);
		// Sends the UserManager id and the int pkid; the reply is one MineMealCardDetailInfo.
		Map<String, Object> param = new HashMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("pkid",pkid);
		HttpRequest.getInstance().sendPostRequest(259, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				System.out.println("reqpPackageCardDetail--------->"+data);
				MineMealCardDetailInfo mcdi = JsonUtils.shareJsonUtils().parseJson2Obj(data,MineMealCardDetailInfo.class);
				dcb.finish(mcdi);
			}

			@Override
			public void onFailure(String msg) {
				dcb.fail(msg);
			}
		});
	}

	/**
	 * Passes the raw reply string to dc.onFinish without parsing, leaving its format to the
	 * caller.
	 */
	public static void getMyAccount(int userId, final DataParamsCallback dc){
		Map<String, Object> param = new HashMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		HttpRequest.getInstance().sendPostRequest(RequestMethod.REQUEST_WALLET, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish(data);
			}

			@Override
			public void onFailure(String msg) {
			}
		});
	}
	/**
	 * 获取套餐卡订单详情
	 * @param orderId
	 * @param dcb
	 */
	public static void reqPackageCardOrderDetail(String orderId, final GenericDataHasFailureCallBack<MineMealCardDetailInfo> dcb) {
		// Parses into the same MineMealCardDetailInfo type as reqpPackageCardDetail, but the
		// request is keyed by orderId under command 260.
		Map<String, Object> param = new HashMap<>();
		param.put("userId", UserManager.getInstance().getUserId());
		param.put("orderId",orderId);
		HttpRequest.getInstance().sendPostRequest(260, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				System.out.println("reqPackageCardOrderDetail---->"+data);
				MineMealCardDetailInfo mcdi = JsonUtils.shareJsonUtils().parseJson2Obj(data, MineMealCardDetailInfo.class);
				dcb.finish(mcdi);
			}

			@Override
			public void onFailure(String msg) {
				dcb.fail(msg);
			}
		});
	}
	/**
	 * 获取理疗卡使用说明
	 * @param dcb
	 */
	public static void getUseIntroduction(final int type,final GenericDataCallBack<UseIntroductionBean> dcb) {
		// type is the only key; GenericDataCallBack gets only finish, and only onSuccess is
		// overridden here.
		Map<String, Object> param = new HashMap<>();
		param.put("type",type);
		HttpRequest.getInstance().sendPostRequest(19, JsonUtils.shareJsonUtils().parseObj2Json(param),new AbstractHttpCallback() {
			@Override
			public void onSuccess(String data) {
				System.out.println("套餐卡使用说明"+data);
				// Parsing and delivery happen in one expression; the bean goes straight to
				// dcb.finish.
				dcb.finish(JsonUtils.shareJsonUtils().parseJson2Obj(data,UseIntroductionBean.class));
			}

		});
	}

	/**
	 * 删除过期代金卷
	 * @param mutiId
	 * @param db
	 */
	public static void deleteCrashCoupon(String mutiId,final HasFailureCallback db) {
		// Like delectPackageCard, sends the UserManager id with one mutiId string; this call uses
		// command 267 instead of 268.
		Map<String, Object> param = new HashMap<>();
		param.put("userId",UserManager.getInstance().getUserId());
		param.put("mutiId", mutiId);
		HttpRequest.getInstance().sendPostRequest(267, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				System.out.println("删除代金卷"+data);
				db.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				db.onFailured(msg);
			}
		});

	}
	// 获取技师可使用时间
	public static void getUseableTime(int tid,final DataParamsCallback db) {
		// Sends only tid and gives db the raw reply string; failures are left to
		// AbstractHttpCallback and are not passed to db here.
		Map<String, Object> param = new HashMap<>();
		param.put("tid",tid);
		HttpRequest.getInstance().sendPostRequest(299, JsonUtils.shareJsonUtils().parseObj2Json(param), new AbstractHttpCallback() {
			@Override
			public void onSuccess(String data) {
				db.onFinish(data);
			}

		});

	}

	/**
	 * 消息改为已读
	 * @param mid 消息id
	 * @param dc
	 */
	public static void changeMsgStatues(int mid,final HasFailureCallback dc) {
		// mid is the only key; success calls onFinish without data.
		Map<String, Object> param = new HashMap<>();
		param.put("mid", mid);
		HttpRequest.getInstance().sendPostRequest(300, JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});

	}

	/**
	 * 删除消息
	 * @param userMessages
	 * @param dc
	 */
	public static void DeleteMessage(String userMessages,final HasFailureCallback dc){
		// A HashMap with one key, so there is no key order to vary.
		Map<String, Object> param = new HashMap<>();
		param.put("userMessages", userMessages);
		// Same code (DELETE_MINE_MESSAGE_COMMAND) and same "userMessages" key as deleteMyMessage.
		HttpRequest.getInstance().sendPostRequest(RequestCommand.DELETE_MINE_MESSAGE_COMMAND, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				dc.onFailured(msg);
			}
		});
	}

	/**
	 * 请求区域数据
	 *
	 */
	public static void reqMassagerAdress(int cityCode, final GenericDataHasFailureCallBack<List<MassageAdress>> dc) {
		// cityCode is sent as an int; the reply array becomes MassageAdress entries.
		Map<String,Object> param = new HashMap<>();
		param.put("cityCode",cityCode);
		HttpRequest.getInstance().sendPostRequest(510,JsonUtils.shareJsonUtils().parseObj2Json(param),new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("SelectMassgerFragment","获取地区编号");
				List<MassageAdress> beans = JsonUtils.shareJsonUtils().parseJson2List(data,MassageAdress.class);
				dc.finish(beans);
			}

			@Override
			public void onFailure(String msg) {
				LogUtils.e("SelectMassgerFragment","获取地区编号失败 了");
				dc.fail(msg);
			}
		});
	}

/* 获取技师服务项目 */

	public static void reqMassagerItem(int tid, final GenericDataHasFailureCallBack<List<MassagerServerInfo>> dc) {
		// Only tid is sent; each reply element becomes one MassagerServerInfo.
		Map<String, Object> param = new HashMap<>();
		param.put("tid", tid);
		HttpRequest.getInstance().sendPostRequest(501, JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("MassagerNewDetails2", "MassagerNewDetails2:已经获取到技师服务项目");
				List<MassagerServerInfo> beans = JsonUtils.shareJsonUtils().parseJson2List(data, MassagerServerInfo.class);
				dc.finish(beans);


			}

			@Override
			public void onFailure(String msg) {
				LogUtils.e("MassagerNewDetails2", "MassagerNewDetails2:已经获取到技师服务项目失败了" + msg);
				dc.fail(msg);
			}
		});
	}

	/**
	 * Sends tid and projId and reads the reply as a list of MassgerItemPrice.
	 */
	public static void reqMassagePrice(int tid,int projId, final GenericDataHasFailureCallBack<List<MassgerItemPrice>>  dc){
		Map<String,Object> param = new HashMap<>();
		param.put("tid",tid);
		param.put("projId",projId);
		HttpRequest.getInstance().sendPostRequest(502,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("技师的服务项目价格为：",data);

				List<MassgerItemPrice> beans = JsonUtils.shareJsonUtils().parseJson2List(data,MassgerItemPrice.class);


				dc.finish(beans);

			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/* 获取技师项目详情 */

	public static void reqMassagerItemDetels(final int tid, int projId, final GenericDataHasFailureCallBack<MassagerItemDetels> dc){
		// Same tid and projId body as reqMassagePrice, but command 505, and the reply is one
		// MassagerItemDetels object.
		Map<String,Object> param = new HashMap<>();
		param.put("tid",tid);
		param.put("projId",projId);
		HttpRequest.getInstance().sendPostRequest(505,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				LogUtils.e("MassagerItemDetels","MassagerItemDetels:已经获取到技师服务项目"+data);
				MassagerItemDetels beans = JsonUtils.shareJsonUtils().parseJson2Obj(data,MassagerItemDetels.class);
				dc.finish(beans);

			}

			@Override
			public void onFailure(String msg) {
				LogUtils.e("MassagerItemDetels","MassagerItemDetels:已经获取到技师服务项目失败了"+msg);
				dc.fail(msg);
			}
		});
	}
	/***
	 * 获取预约时间段
	 */
	public static void reqTimeSelecter(final int tid, final GenericDataHasFailureCallBack<TimerSelceterInfo> dcb){
		// tid alone forms the body; the reply is parsed as one TimerSelceterInfo.
		Map<String,Object> param = new HashMap<>();
		param.put("tid",tid);
		HttpRequest.getInstance().sendPostRequest(503,JsonUtils.shareJsonUtils().parseObj2Json(param), new HttpCallback() {

			@Override
			public void onSuccess(String data) {
				System.out.println("reqTimeSelecter---->"+data);
				TimerSelceterInfo tsi = JsonUtils.shareJsonUtils().parseJson2Obj(data, TimerSelceterInfo.class);
				dcb.finish(tsi);
			}

			@Override
			public void onFailure(String msg) {
				dcb.fail(msg);

			}
		});
	}
	/**
	 * 设置userId的设备信息
	 * @param deviceId
	 */
	public static void updateDeviceToken(String deviceId,final HasFailureCallback bc){
		// Posts this device's details: deviceType "android", isCompany fixed at 0, the caller's
		// deviceId and Build.BRAND, the brand string Android reports.
		Map<String,Object> params = new HashMap<>();
		params.put("userId",UserManager.getInstance().getUserId());
		params.put("deviceType", "android");
		params.put("isCompany", 0);
		params.put("deviceId", deviceId);
		params.put("deviceName", Build.BRAND);


		HttpRequest.getInstance().sendPostRequest(512, JsonUtils.shareJsonUtils().parseObj2Json(params), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				// No reply data is read; bc only learns whether the post succeeded.
				bc.onFinish();
			}

			@Override
			public void onFailure(String msg) {
				bc.onFailured(msg);
			}
		});

	}

	/**
	 * 获取收藏指定技师信息
	 * @param tid
	 * @param dc
	 */
	public static void getMassagerCollctionDeteles(int tid, final GenericDataHasFailureCallBack<UserCollctionDeteles> dc){
		// Sends the UserManager id and tid under command 516; the reply is one
		// UserCollctionDeteles.
		Map<String,Object> params = new HashMap<>();
		params.put("userId",UserManager.getInstance().getUserId());
		params.put("tid", tid);
		HttpRequest.getInstance().sendPostRequest(516, JsonUtils.shareJsonUtils().parseObj2Json(params), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("技师收藏",data);
				UserCollctionDeteles beans = JsonUtils.shareJsonUtils().parseJson2Obj(data,UserCollctionDeteles.class);
				dc.finish(beans);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * 获取收藏项目详情
	 * @param tid
	 * @param projId
	 * @param dc
	 */
	public static void getMassagerCollectionItem(int tid,int projId, final GenericDataHasFailureCallBack<UserCollctionDeteles> dc){
		// Adds projId to the body of getMassagerCollctionDeteles and uses command 515; both parse
		// UserCollctionDeteles.
		Map<String,Object> params = new HashMap<>();
		params.put("userId",UserManager.getInstance().getUserId());
		params.put("tid", tid);
		params.put("projId", projId);
		HttpRequest.getInstance().sendPostRequest(515, JsonUtils.shareJsonUtils().parseObj2Json(params),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("技师收藏",data);
				UserCollctionDeteles beans = JsonUtils.shareJsonUtils().parseJson2Obj(data,UserCollctionDeteles.class);
				dc.finish(beans);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

	/**
	 * Sends a null body under command 519 and parses one SharaInfoBean.
	 */
	public static void getShareInfo(final GenericDataHasFailureCallBack<SharaInfoBean> dc){
		HttpRequest.getInstance().sendPostRequest(519,null, new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				LogUtils.e("ceshi", data);
				SharaInfoBean beans = JsonUtils.shareJsonUtils().parseJson2Obj(data,SharaInfoBean.class);
				dc.finish(beans);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);

			}
		});
	}


	/**
	 * 获取指定技师详情
	 */
	public static void getMassagerDetels(int tid,final GenericDataHasFailureCallBack<ReserveMassagerData> dc){
		// Reads one ReserveMassagerData for the given tid, the same type the list searches return
		// per element.
		Map<String,Object> params = new HashMap<>();
		params.put("userId",UserManager.getInstance().getUserId());
		params.put("tid", tid);
		HttpRequest.getInstance().sendPostRequest(520, JsonUtils.shareJsonUtils().parseObj2Json(params),new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				ReserveMassagerData beans = JsonUtils.shareJsonUtils().parseJson2Obj(data,ReserveMassagerData.class);
				dc.finish(beans);
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);

			}
		});
	}

	/**
	 * 技师服务项目单独详情
	 * @param tid
	 * @param dc
	 */
	public static void getMassgerItemPrice(int tid,final GenericDataHasFailureCallBack<MassageItemPrice> dc){
		// tid is the only key; the reply becomes one MassageItemPrice, while reqMassagePrice reads
		// a list of MassgerItemPrice.
		Map<String,Object> params = new HashMap<>();
		params.put("tid", tid);
		HttpRequest.getInstance().sendPostRequest(521, JsonUtils.shareJsonUtils().parseObj2Json(params), new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				dc.finish(JsonUtils.shareJsonUtils().parseJson2Obj(data,MassageItemPrice.class));
			}

			@Override
			public void onFailure(String msg) {
				dc.fail(msg);
			}
		});
	}

}
