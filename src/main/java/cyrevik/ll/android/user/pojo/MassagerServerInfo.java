/*
 * Serializable project info with price, duration, images, notices and a collection flag. Only
 * isCollection has accessors.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MassagerServerInfo implements Serializable {
	 public String maxImage;
	 public int isCollection;
	 public String projName;
	 public String projDesc;
	 public String projPrice;
	 public String projDuration;
	 public String projIcon;
	 public String smallIcon;
	
	 public String serviceRange;
	 public String projNotice;
	 public String projTaboo;
	 public int projId;
	public int getIsCollection() {
		return isCollection;
	}
	
	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}
	/**
	 * Builds a one-line debug text with String fields in single quotes and ints bare; null fields
	 * print as null, and smallIcon is left out.
	 */
	@Override
	public String toString() {
		return "MassagerServerInfo{isCollection=" + isCollection
				+ ", serviceRange='" + serviceRange + "', projNotice='"
				+ projNotice + "', projTaboo='" + projTaboo + "', projId="
				+ projId + ", projName='" + projName + "', projDesc='" + projDesc
				+ "', projIcon='" + projIcon + "', projPrice='" + projPrice
				+ "', projDuration='" + projDuration + "', maxImage='" + maxImage
				+ "'}";
	}
}
