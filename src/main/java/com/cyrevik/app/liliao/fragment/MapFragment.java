/*
 * Hosts a Baidu map built in code, shows the device position from a location client and pans the
 * camera to it. onCreateView builds the MapView, registers this fragment for map-status changes
 * and configures the LocationClient, which onPause and onResume use, so it must run first. Each
 * fix updates the my-location layer and, while locked or until the first fix, animates to it at
 * lastZoom, which map-status changes keep current. addInfosOverlay replaces everything drawn with
 * a single marker rendered from a view.
 */
package com.cyrevik.app.liliao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cyrevik.app.liliao.AppConfig;
import com.cyrevik.app.liliao.view.CircleImage;

public class MapFragment extends Fragment implements BDLocationListener,
		BaiduMap.OnMapStatusChangeListener {

	protected MapView mapView = null;
	protected BaiduMap baidumap = null;

	protected boolean isShowOverlay = false;

	/**
	 * When true every fix recenters the map; when false only the first fix does, through
	 * hadLocationMe.
	 */
	protected boolean isLockToMyLocation = true;

	/**
	 * Set after the first camera move, so with the lock off later fixes update only the location
	 * layer.
	 */
	protected boolean hadLocationMe = false;

	/**
	 * Becomes true on the first non-null fix received while the map exists and is not reset in
	 * this class.
	 */
	public boolean isgetLocation = false;

	public MapView getMapView() {
		return mapView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mapView = new MapView(getActivity());
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		// removeViewAt shifts the later children down, so the second call removes the child first
		// at index 3, not 2.
		mapView.removeViewAt(1);
		mapView.removeViewAt(2);

		baidumap = mapView.getMap();
		baidumap.setOnMapStatusChangeListener(this);
		initMyLocation();
		return mapView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Location updates stop while paused; onResume re-enables the layer and restarts the
		// client only if it is stopped.
		baidumap.setMyLocationEnabled(false);
		mLocationClient.stop();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		baidumap.setMyLocationEnabled(true);
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		mapView.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Clearing baidumap makes late location callbacks and addInfosOverlay return without
		// touching the map.
		mapView = null;
		baidumap = null;
	}

	public void configMyLocation(boolean isLockToMyLocation) {
		this.isLockToMyLocation = isLockToMyLocation;
	}

	private LocationClient mLocationClient;
	private MyLocationData locData;
	private LatLng ll;

	private void initMyLocation() {
		mLocationClient = new LocationClient(getActivity());
		mLocationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// The scan span from AppConfig sets the interval between periodic fixes.
		option.setScanSpan(AppConfig.LOCSCANSPAN);
		mLocationClient.setLocOption(option);
	}

	public boolean getisGetlocation() {
		return isgetLocation;
	}

	public MyLocationData getLocation() {
		return locData;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null && baidumap != null) {
			isgetLocation = true;
			// Heading is fixed at 0 and the accuracy circle uses the fix radius.
			locData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(0)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();

			baidumap.setMyLocationData(locData);
			if (isLockToMyLocation || !hadLocationMe) {
				ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate msu = null;
				synchronized (lastZoom) {
					// The camera keeps the user's current zoom instead of resetting it on each
					// fix.
					msu = MapStatusUpdateFactory.newLatLngZoom(ll, lastZoom);
					try {
						// A NullPointerException during the animation is logged so one failed move
						// does not end the callback.
						baidumap.animateMapStatus(msu);
					} catch (NullPointerException ex) {
						ex.printStackTrace();
					}
				}
				hadLocationMe = true;

			}
		}

	}

	// 可放大缩小地图层级
	private Float lastZoom = 16f;

	@Override
	public void onMapStatusChange(MapStatus mapstatus) {
		// Zoom is stored only while both the new and stored levels are above 7; otherwise it
		// becomes 8, e.g. zoom 12 over 16 stores 12, zoom 5 stores 8, then zoom 10 over 8 stores
		// 10.
		if (mapstatus.zoom > 7f && lastZoom > 7f) {
			synchronized (lastZoom) {
				if (mapstatus.zoom != lastZoom) {
					lastZoom = mapstatus.zoom;
				}
			}
		} else {
			// 只能设置为8级
			synchronized (lastZoom) {
				lastZoom = 8f;
			}
		}
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus arg0) {
	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
	}

	OverlayView overlayView = null;

	/**
	 * Clearing first keeps at most one marker; the view is drawn to a bitmap and placed at zIndex
	 * 5.
	 */
	public void addInfosOverlay(View view, LatLng ll) {
		if (baidumap == null || view == null) {
			return;
		}
		baidumap.clear();
		BitmapDescriptor mIconMaker = BitmapDescriptorFactory.fromView(view);
		OverlayOptions overlayOptions = new MarkerOptions().position(ll)
				.icon(mIconMaker).zIndex(5);
		baidumap.addOverlay(overlayOptions);
	}

	class OverlayView {
		View root;
		TextView nameView4;
		CircleImage headview;
		RatingBar ratingBar;
		TextView snView;
	}

}
