package cyrevik.ll.android.user.pojo;

public class MassageNowOrderData {
	
	public String orderId;
    public int tid;//padai's id
	public int orderStatus;//按摩师状态
	
    public String resStartTime;
    public int amount;
    
    public String therapistIconURL;
    public String projImage;
    public String therapistName;
    public int therapistScore;
    public String therapistSN;
    public String therapistMobile;
    
    public int isCoupons;  //是否使用优惠券　0，否；１，是
	public String address;
	/**
	 * label and payType hold numeric codes as strings, so compare them as text, for example "1".
	 */
	public String label; //标签类型　１，一口价；　２，合作价
	public String payType; //支付类型　１，支付宝；　２，微信;3,钱包支付
	
	/**
	 * orderType chooses which group below is filled: 1 uses the phy fields and 2 the con fields.
	 */
	public int orderType;//1:一次２：包段
	//orderType=1
	 public int phyProjId;//项目id:（一次）
	 public String projName;//项目名称 （一次）
	 public String phyStarDate;//开始日期（一次），prescribedDate(包段）
	 public String phyEndDate;//结束时间（一次）
	 public int phyDuration;//时长（一次）
	 public int phyAmount;//预约的次数（一次）
	 public String orderTime;
	 
	 //orderType=2
	 public int conAmount;//包段金额（周卡、月卡都传这个）：（包段）
	 public String conProjName;//包段的名字（包段）
	 public int conDuration;//包段的时长（包段）
	 public String conStarDate;//开始时间（包段）
	 public String  conEndDate;//结束时间 （包段）
	 public int isContinued;//return 预约状态（1 ：执行中 所有都是;2:已成功;3:已完成;4:已取消）
	 public int isTag;//判断点击跳转 是否是一次 (0:一次; 1:定时 2:，周卡，月卡)
	 
	 
}
