// Stand-in for the Baidu demo's overlay helpers: puts a marker on each step of a route.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.route.RouteStep;

import java.util.List;

abstract class RouteOverlay {
    private final BaiduMap map;

    RouteOverlay(BaiduMap map) {
        this.map = map;
    }

    abstract List<? extends RouteStep> steps();

    public void addToMap() {
        if (steps() == null) return;
        for (RouteStep step : steps()) {
            map.addOverlay(new MarkerOptions().position(step.getEntrance()));
        }
    }
}
