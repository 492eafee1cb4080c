// Stand-in for the Baidu map SDK: the map widget, a plain view (no tiles) with the SDK's child slots (surface, logo, zoom, scale).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final View zoomControls;
    private final View scaleControl;

    public MapView(Context context) {
        super(context);
        map = new BaiduMap(this);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
        addView(surface);
        addView(new View(context)); // logo
        zoomControls = new View(context);
        addView(zoomControls);
        scaleControl = new View(context);
        addView(scaleControl);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
