package cyrevik.ll.android.user.pojo;

/**
 * 我的基本信息
 */
@Deprecated
public class QueryMineInfoResponse extends BaseResponse {

}
