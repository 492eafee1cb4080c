// Stand-in for the Baidu location SDK: reports one fixed location (Shenzhen centre) when started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The fix this machine reports: the Shenzhen civic centre, in bd09ll. */
    public static final double LATITUDE = 22.549100;
    public static final double LONGITUDE = 114.066100;
    public static final String ADDRESS = "广东省深圳市福田区福中三路市民中心";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts locating; the listeners get the fix on the main thread, as the SDK does. */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = new BDLocation(LATITUDE, LONGITUDE, 30f,
                        option.isNeedAddress ? ADDRESS : null);
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
