/*
 * One project item: name, two price fields (double proPrice, int projPrice), ids, image, sales
 * count and coupon flag.
 */
package cyrevik.ll.android.user.pojo;

public class MassageItemData {
			public String projName;
			public double proPrice;
			public int therapistProjectid;
			public int phyProjId;
			public String smallDescImage;
			public int saleNum;//已经销售的个数
			public int projPrice;
			public int isCoupons;
}
