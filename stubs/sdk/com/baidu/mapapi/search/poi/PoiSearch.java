// Stand-in for the Baidu place search: searches the built-in place list (LocalPlaces) by city and keyword, answering on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.LocalPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = LocalPlaces.search(option.city, option.keyword);
        // Not Baidu's online search: the fixed list is paged here, pageNum counting from 0, and a
        // page past the end gives null.
        int from = option.pageNum * option.pageCapacity;
        ArrayList<PoiInfo> page = null;
        if (from < found.size()) {
            page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        }
        final PoiResult result = new PoiResult(page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
