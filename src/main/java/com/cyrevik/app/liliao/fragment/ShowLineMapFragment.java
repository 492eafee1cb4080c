/*
 * Reuses the location-tracking map to draw searched walking or driving routes on it. Each resume
 * re-locks the camera to the device position and turns the overlay flag off. Neither route method
 * clears the map, so a route is added on top of whatever is already drawn.
 */
package com.cyrevik.app.liliao.fragment;

import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public final class ShowLineMapFragment extends MapFragment {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after the parent's onResume so these values win over any set before resuming.
		isLockToMyLocation = true;
		isShowOverlay = false;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void addInfosOverlay(WalkingRouteLine line) {
		WalkingRouteOverlay overlay = new WalkingRouteOverlay(baidumap);
		overlay.setData(line);
		overlay.addToMap();
	}

	public void addInfosOverlay(DrivingRouteLine line) {
		// Logs the step count and each step under the tag lanlong before drawing.
		Log.w("lanlong", line.getAllStep().size() + "--line size");
		for (DrivingRouteLine.DrivingStep line2 : line.getAllStep()) {
			Log.w("lanlong", line2.toString());
		}
		DrivingRouteOverlay overlay = new DrivingRouteOverlay(baidumap);
		overlay.setData(line);
		overlay.addToMap();
	}

}
