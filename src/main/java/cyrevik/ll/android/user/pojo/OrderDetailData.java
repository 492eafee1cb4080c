/*
 * Holds the detail of one booking order: therapist data, order id and type, one field group for
 * orderType 1 and another for orderType 2. After these come shared status, address, payment and
 * time fields. It is Serializable, so it can go into an Intent or Bundle, and every field is
 * public. The getters only return fields and cover most but not all of them; with no setters,
 * writes go through the fields.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

/**
 * 我的预约详情
 * 
 * 
 */
public class OrderDetailData implements Serializable{
	public int tid;
    public String therapistName;// 技师姓名
    
    /**
     * Separate from therapistScore below; neither is derived from the other here.
     */
    public int score;// 评价多少星了
    public String therapistMobile;// 技师电话
    
    public String orderId;//订单id
    
    /**
     * Selects which of the two field groups below holds meaningful values.
     */
    public int orderType;// 一次或者定时跟服务类型关联	
    public int isTag;//判断点击跳转 是否是一次 (1:一次; 2:定时跟服务类型关联，周卡，月卡)
    
  //orderType=1
    public String projName;//服务类型****
    public String projImage;//服务类型图片****
    public String resStartTime;//预约见技师日期
    public int amount;//一次金额
    public int isCoupons;//是否是代金券抵扣 1：使用优惠券； 0：未使用优惠券
    public int phyProjId;//项目ID,与订单类型相关  **
    public int phyDuration;//  /时长
    public String phyEndDate;//结束时间(HH:mm)
    public int phyAmount;//定时单次消费的金额
    
    //orderType=2
    public int conDuration;//与订单类型相关  时长
    public String conEndDate;//结束日期(yyyy-MM-dd)
    public String conProjName;// 与订单类型相关  
    public String conStarDate;//开始时间(yyyy-MM-dd)
    public int conAmount;// 尚未使用*******
    public int isContinued;//订单状态******
    public String therapistIconURL;//技师头像
    public String therapistSN;
    public String address;//订单的地址
    public int therapistScore;//技师评分
    public String orderTime;//订单时间
    /**
     * Kept apart from isContinued, so code reading status must pick the right one of the two
     * fields.
     */
    public int orderStatus;//订单状态
    
    public String mark;// 预约编号
    /**
     * payType and label are Strings, so codes compare as text, for example "1" rather than the int
     * 1.
     */
    public String payType;
    public String phyStarDate;
    public String label;
    /**
     * createBy, mark and score have no getter and are read through the public fields.
     */
    public int createBy;//用户id

	/**
	 * The getters are plain reads with no defaults, so a String getter returns null when its field
	 * was never set.
	 */
	public String getTherapistIconURL() {
		return therapistIconURL;
	}

	public int getOrderType() {
		return orderType;
	}

	public String getPhyEndDate() {
		return phyEndDate;
	}

	public int getConAmount() {
		return conAmount;
	}

	public String getConEndDate() {
		return conEndDate;
	}

	public String getLabel() {
		return label;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public int getPhyAmount() {
		return phyAmount;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getProjImage() {
		return projImage;
	}

	public String getAddress() {
		return address;
	}

	public String getTherapistSN() {
		return therapistSN;
	}

	public String getPayType() {
		return payType;
	}

	public int getTherapistScore() {
		return therapistScore;
	}

	public String getConProjName() {
	return conProjName;
}

public int getPhyDuration() {
	return phyDuration;
}

public int getIsContinued() {
	return isContinued;
}

public String getPhyStarDate() {
	return phyStarDate;
}

public int getAmount() {
	return amount;
}

public int getIsCoupons() {
	return isCoupons;
}

public String getTherapistName() {
	return therapistName;
}

public int getPhyProjId() {
	return phyProjId;
}

public String getProjName() {
	return projName;
}

public String getResStartTime() {
	return resStartTime;
}

public String getTherapistMobile() {
	return therapistMobile;
}

public int getTid() {
	return tid;
}

public String getOrderId() {
	return orderId;
}

public int getConDuration() {
	return conDuration;
}

public int getIsTag() {
	return isTag;
}

public String getConStarDate() {
	return conStarDate;
}

	
}
