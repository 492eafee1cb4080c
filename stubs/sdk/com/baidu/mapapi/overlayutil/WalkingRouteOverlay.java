// Stand-in for the Baidu demo's overlay helpers: a walking route on the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.RouteStep;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

public class WalkingRouteOverlay extends RouteOverlay {
    private WalkingRouteLine line;

    public WalkingRouteOverlay(BaiduMap map) {
        super(map);
    }

    public void setData(WalkingRouteLine line) {
        this.line = line;
    }

    @Override
    List<? extends RouteStep> steps() {
        return line == null ? null : line.getAllStep();
    }
}
