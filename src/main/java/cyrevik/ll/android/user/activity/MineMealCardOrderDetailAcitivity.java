/*
 * Screen that, once its layout is set, asks DataDriver for the detail of the package-card order
 * named by the "orderId" extra, and shows any failure text as a toast.
 */
package cyrevik.ll.android.user.activity;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MineMealCardDetailInfo;

public class MineMealCardOrderDetailAcitivity extends BaseActivity {
  @Override protected int tellMeLayout() {
    return R.layout.activity_mine_card_detail;
  }

  @Override protected void initViews() {
    // The launching intent must carry extras holding an "orderId" string. Without extras,
    // getExtras() returns null and this line throws.
    DataDriver.reqPackageCardOrderDetail(getIntent().getExtras().getString("orderId"), new GenericDataHasFailureCallBack<MineMealCardDetailInfo>() {
      @Override public void finish(MineMealCardDetailInfo mineMealCardDetailInfo) {
      }

      @Override public void fail(String alertInfo) {
        showToast(alertInfo);
      }
    });
  }

  @Override public boolean isShowToolBar() {
    return false;
  }
}
