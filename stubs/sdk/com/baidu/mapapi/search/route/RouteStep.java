// Stand-in for the Baidu route search: one step of a route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class RouteStep {
    public LatLng entrance;

    public LatLng getEntrance() {
        return entrance;
    }

    @Override
    public String toString() {
        return "RouteStep{" + entrance + "}";
    }
}
