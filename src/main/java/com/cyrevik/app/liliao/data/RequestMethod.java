/*
 * Integer codes, one per server request type, kept as public static final ints rather than an
 * enum. Because they are compile-time constants, Java copies the values into each class that uses
 * them, so a changed value only takes effect in callers that are recompiled. Nothing checks
 * uniqueness: MASSAGER_REQ_UNREAD_ORDER_MSG and MASSAGER_THRI_MESSAGE are both 150, and any code
 * comparing codes by value cannot tell them apart. Several doc comments repeat across different
 * codes (11 and 12, 124 and 138, 107 and 108), so the name and value are what distinguish them.
 */
package com.cyrevik.app.liliao.data;

/**
 * Not an enum, so a method taking one of these codes accepts any int. Values run from -1 up to
 * 282, and the declaration order is not numeric: 134 follows 135, and 186 sits between 110 and
 * 107. A new code has to be checked against the whole class, not just its neighbours.
 */
public class RequestMethod {

    /** test use This a request method. */
    public static final int TEST = -1;
    /**
     * 0 is a real code here and -1 is TEST, so neither value is free to mean "no request" in code
     * that stores one of these.
     */
    public static final int VERSIONCHECK = 0;
    /**
     * Registration and login take 100 and 101; 102 is not assigned anywhere in this class.
     */
    public static final int MASSAGER_REGIST = 100; 
    public static final int MASSAGER_LOGIN = 101; 
    /** 修改服务，修改理疗师状态 */
    public static final int REQ_UPDATE_LOCATION = 104; 
    /** 修改理疗师资料 */
    public static final int UPDATE_THERAPISTITEM = 127; 
    /** 注册极光推送 */
    public static final int MESSAGER_UPDATE_GRAGE = 131; 
    /** 极光推送 */
    public static final int MASSAGER_UPDATE_TAG = 132; 
    /** 理疗评价 */
    public static final int MASSAGER_UPDATE_EVALUATE = 133; 
    /** 用户端用户登录验证码 */
    public static final int VERIFICATIONMOBILE = 9; 
    /**
	 * 理疗师上传资料 
	 */
	public static final int REQDATAINFO = 11;
	/**
	 * 理疗师上传资料
	 */
	public static final int COLLECT_DATA = 12;
	/**
	 * Apart from TEST and VERSIONCHECK, the codes below 100 are 9 and the run 11 to 14, so a new
	 * low code should be checked against this run.
	 */
	public static final int REQ_COLLECT_DATAINFO = 13;
	/**
	 *  理疗师撤销资料上传
	 */
	public static final int CANCLE_DATA = 14;
	/** 
	 * 请求检查理疗师的账号是否跟手机号码绑定
	 * */
	public static final int REQ_IS_BOUND_PHONE = 135;
	/** 
	 * 理疗师官方帐号信息
	 * */
	public static final int REQ_THR_ACCOUNT_MESSAGE = 134;
	/** 
	 * 请求充值列表内容
	 * */
	public static final int DEPOIST_RECODRD = 136;
	/** 
	 * 请求明细列表内容
	 * */
	public static final int REQ_ACCOUNT_LIST_DETAIL = 139;
	/** 
	 * 理疗师管理者登录
	 * */
	public static final int MASSAGER_REQ_BASE_INFO = 125;
	/** 
	 * 修改理疗采集员信息
	 * */
	public static final int MASSAGER_WRITE_XINDE_STICKER = 124;
	/** 
	 * 修改理疗采集员信息
	 * */
	public static final int REQ_THR_LIST_MESSAGE = 138;
	/** 
	 * 修改密码
	 * */
	public static final int ALTERP_PASSWORD = 120;
	/** 
	 * 取消订单接口
	 * */
	public static final int MASSAGER_REQ_CANCEL_ORDER = 118;
	/** 
	 * 分页获取理疗师订单记录
	 * */
	public static final int MASSAGER_REQ_ORDER_DETAILS = 116;
	/** 
	 * 理疗师找回密码
	 * */
	public static final int FIND_LOGIN_PSW = 103;
	
	/** 
	 * 理疗师被选中
	 * */
	public static final int MASSAGER_CONFIRM_ACCEPT_ORDER = 110;
	/** 
	 * 理疗师被主动拒绝
	 * */
	public static final int MASSAGER_CONFIRM_REJECT_ORDER = 186;
	/** 
	 *理疗师的已完成订单，未评价订单，预约订单，历史订单按照page和coumt分页查询
	 * */
	public static final int MASSAGER_REQ_NO_COMMENT_ORDER = 107;
	/** 
	 *理疗师的已完成订单，未评价订单，预约订单，历史订单按照page和coumt分页查询
	 * */
	public static final int MASSAGER_REQ_HISTORY_ORDER = 108;
	
	/** 
	 *理疗未完成的预约订单
	 * */
	public static final int MASSAGER_REQ_RESERVE_ORDER = 106;
	
	 /** 
	  *理疗正在处理的订单
	 * */
	public static final int MASSAGER_REQ_RUNNING_ORDER = 105;
	
	/** 
	 *获取理疗师未读订单消息记录
	 * */
	public static final int MASSAGER_REQ_UNREAD_ORDER_MSG = 150;
	
	/** 
	 * 理疗师开始服务按钮
	 * */
	public static final int MASSAGER_REQ_START_ORDER = 152;
	
	/** 
	 * 理疗师结束服务按钮
	 * */
	public static final int MASSAGER_REQ_FINISH_ORDER = 153;
	
	/** 
	 * 理疗师进行续单申请
	 * */
	public static final int MASSAGER_REQ_APPLY_CONTINUE = 154;

	/** 
	 * 理疗师进行续单结束
	 * */
	public static final int MASSAGER_REQ_END_CONTINUE = 155;
	
	/** 
	 * 理疗师现金支付
	 * */
	public static final int MASSAGER_REQ_PAY_ORDER_CASH = 157;
	/** 
	 * 删除理疗师
	 * */
	public static final int DELECT_THERAPISTMESSAGE = 156;
	
	
	/** 
	 * 服务更新data
	 * */
	public static final int UPDATA_MESSAGE = 151;
	/** 
	 * 新理疗项目获取优惠
	 * */
	public static final int MASSAGER_THRI_MESSAGE = 150;
	/** 
	 * 删除订单
	 * */
	public static final int MASSAGER_REQ_DEL_ORDER = 123;
	/** 
	 * 信誉等级
	 * */
	public static final int MASSAGER_CREDIT_LEVEL = 148;
	
	/** 
	 * 理疗师用户详情
	 */
	public static final int MASSAGER_USER_DRTAILS_TAG = 145;

	
	
	/** 
	 * 理疗师借用 申请发帖订单接口
	 * */
	public static final int REQ_POSTED_ORDERS = 159;
	/** 
	 * 用户端修改密码
	 * */
	public static final int CHANGE_PAY_PSW = 164;
	/** 
	 * 请求状态下的个人信息
	 * */
	public static final int REQ_UESR_INFO = 144;
    
	/** 
	 * 请求 建议 提交
	 * */
	public static final int SEND_SUGGSTION = 227;
	
	
	
	/**
	 * 请求退出登录
	 */
	public static final int EXIT_LOGIN = 162;
	
	/**
	 * 请求个性化设置开和关
	 */
	public static final int UPDATE_SYSTEM_CONFIG = 161;
	
	/**
	 * 请求时间表信息
	 */
	public static final int REQ_SCHEDULES = 163;
	
	
	/**
	 * 理疗师请求排期包接口
	 * @see [RequestMethod.APPLIYPACKAGEITEM]
	 */
	public static final int REQUEST_THR_PACKAGE = 180;
	/**
	 * 理疗师查询排期包接口
	 * @see [RequestMethod.REQUESTTHR_PACKAGE_MESSAGE]
	 */
	public static final int REQUESTTHR_PACKAGE_MESSAGE = 182;

	
	/**
	 * 理疗师请求申请接口
	 * @see [RequestMethod.APPLIYPACKAGEITEM]
	 */
	public static final int APPLIYPACKAGEITEM = 181;
	
	/**
	 * 理疗师停止接口
	 * @see [RequestMethod.STOP_PACKAGE]
	 */
	public static final int STOP_PACKAGE = 184;
	
	/**
	 * 理疗师停止请求接口
	 * @see [RequestMethod.DELECT_PACKAGE]
	 */
	public static final int DELECT_PACKAGE = 183;
	
	
	
	
	/**
	 * 理疗师获取是否绑定key
	 * @see [RequestMethod.IS_LOGIN_PHONE]
	 */
	public static final int IS_LOGIN_PHONE = 185;
	
	
	/**
	 * 主动接口刷单接口
	 * @see [RequestMethod.CARD_ORDER_MESSAGE]
	 */
	public static final int CARD_ORDER_MESSAGE = 187;
	/**
	 * 查询刷单列表
	 * @see [RequestMethod.REQ_CARD_ORDER_MESSAGE]
	 */
	public static final int REQ_CARD_ORDER_MESSAGE = 188;
	/**
	 * 刷单申请接口
	 * @see [RequestMethod.REQ_REQCHARGE_THERAPIST]
	 */
	public static final int REQ_REQCHARGE_THERAPIST = 189;
	
	/**
	 * 191 follows 189, while 190 is unassigned in this class, and the next code, USERREQ, jumps to
	 * 200.
	 */
	public static final int CANCLE_ORDERLIST = 191;
	
	
	/**
	 * 请求用户下单接口接口
	 */
	public static final int USERREQ = 200;
	
	/**
	 * 商家扫码排期
	 * @see [RequestMethod.REQUESTITEMLIST]
	 */
	public static final int REQUESTITEMLIST = 212;
	/**
	 * 查询当前订单接口
	 * @see [RequestMethod.QUERY_CURRENT_ORDER]
	 */
	public static final int QUERY_CURRENT_ORDER = 216;
	
	/**
	 * 查询待付款
	 * @see [RequestMethod.QUERY_PENDING_PAYMENT_ORDER]
	 */
	public static final int QUERY_PENDING_PAYMENT_ORDER = 217;
	
	
	/**
	 * 查询待评价订单
	 * @see [RequestMethod.QUERY_TO_EVALUTE_ORDER]
	 */
	public static final int QUERY_TO_EVALUTE_ORDER = 218;
	
	
	/**
	 * 查询已完成订单
	 * @see [RequestMethod.QUERY_FINISHED_ORDER]
	 */
	public static final int QUERY_FINISHED_ORDER = 219;
	
	
	/**
	 * 主动取消订单
	 * @see [RequestMethod.SENG_USER_CANCEL_ORDER]
	 */
	public static final int SENG_USER_CANCEL_ORDER = 220;
	
	
	/** 
	 * 用户留言 评价接口
	 * @see [RequestMethod.SEND_USER_COMMENT_ORDER]
	 */
	public static final int SEND_USER_COMMENT_ORDER = 276;
	
	
	
	/** 
	 * 发送验证码
	 * @see [RequestMethod.SEND_VERIFICATION_CODE]
	 */
	public static final int SEND_VERIFICATION_CODE = 280;
	
	/** 
	 * 验证验证码
	 * @see [RequestMethod.TEST_VERIFICATION_CODE]
	 */
	public static final int TEST_VERIFICATION_CODE = 282;
	
}
