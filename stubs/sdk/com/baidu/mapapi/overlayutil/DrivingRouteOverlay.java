// Stand-in for the Baidu demo's overlay helpers: a driving route on the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.RouteStep;

import java.util.List;

public class DrivingRouteOverlay extends RouteOverlay {
    private DrivingRouteLine line;

    public DrivingRouteOverlay(BaiduMap map) {
        super(map);
    }

    public void setData(DrivingRouteLine line) {
        this.line = line;
    }

    @Override
    List<? extends RouteStep> steps() {
        return line == null ? null : line.getAllStep();
    }
}
