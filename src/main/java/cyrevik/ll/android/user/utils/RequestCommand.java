/*
 * Holds integer command codes, written in hex, one for each request type: order queries by state,
 * cancelling an order, merchant search, reading and deleting messages, feedback, avatar and
 * profile changes, and order comments. Every value here is distinct, but the codes do not form one
 * run: 0xd8 to 0xdc, then 0xe3, 0xea to 0xec, 0xf0, 0xf1, 0xf4 and 0x114.
 */
package cyrevik.ll.android.user.utils;

public class RequestCommand {

    /**
     * 用户当前订单命令值
     */
    public static final int QUERY_CURRENT_ORDER = 0xd8;


    /**
     * 用户查询待付款订单命令值
     */
    public static final int QUERY_PENDING_PAYMENT_ORDER = 0xd9;

    /**
     * 用户查询待评论服务命令值
     */
    public static final int QUERY_TO_EVALUTE_ORDER = 0xda;

    /**
     * 用户查询已完成订单命令值
     */
    public static final int QUERY_FINISHED_ORDER = 0xdb;

    /**
     * 买家端发送取消订单的命令值
     */
    public static final int SENG_USER_CANCEL_ORDER = 0xdc;

    /**
     * 查询商家
     */
    public static final int SERACH_THERPIST_BY_NAME = 0xea;

    /**
     * 买家端查询用户消息
     * */
    public static final int  GET_MINE_MESSAGE_COMMAND = 0xeb;

    /**
     * 买家端删除用户消息
     * */
    public static final int  DELETE_MINE_MESSAGE_COMMAND = 0xec;

    /**
     * 买家端意见反馈
     * */
    public static final int COMMIT_USER_SUGGEST_COMMAND = 0xe3;

    /**
     * 修改头像命令值
     */
    public static final int CHANGE_USER_HEAD_COMMAND = 0xf1;
    /**
     * 查询个人信息
     */
    public static final int QUERY_MINE_DETAILS_INFO_COMMAND = 0xf0;

    /**
     * 修改个人用户信息(买家端)
     */
    public static final int UPDATE_USER_INFO_COMMAND = 0xf4;
    /**
     * 用户评论点餐/单点/打包/外卖服务命令值
     */
    public static final int SEND_USER_COMMENT_ORDER = 0x114;
}
