/*
 * Phone and location helpers: call opens the dialer with a number filled in, and getAddress turns
 * a coordinate into an address string through the map SDK's reverse geocoder. The address comes
 * back later through the callback, not as a return value.
 */
package com.cyrevik.app.liliao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public final class SystemUtil {

  /* *
   * 手机拨号
   */
  public static void call(Activity context, String phoneNumber) {
    // ACTION_DIAL only shows the number in the dialer; the user still places the call.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    context.startActivity(intent);
  }

  public static interface locationCall {

    void here(double latitude, double longitude);
  }

  public static void getAddress(double lttd, double lgtd,
      final addressCall callback) {
    // Get a new instance of the Geo Coder
    GeoCoder geoCoder = GeoCoder.newInstance();
    // Only the reverse result reaches the callback; a forward result, which this method never
    // requests, would just be logged.
    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
      public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        Log.w("SystemUtil", geoCodeResult.getLocation().toString());
      }

      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult geoCodeResult) {
        callback.here(geoCodeResult.getAddress());
      }
    });
    geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
        .location(new LatLng(lttd, lgtd)));
  }

  public static interface addressCall {

    void here(String address);
  }
}
