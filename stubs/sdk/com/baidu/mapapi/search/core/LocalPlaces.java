// Stand-in for the Baidu search service: the small built-in place list that replaces it.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocalPlaces {
    /** name, address, city, latitude, longitude (bd09ll) */
    private static final Object[][] PLACES = {
            {"深圳市民中心", "深圳市福田区福中三路", "深圳市", 22.5491, 114.0661},
            {"莲花山公园", "深圳市福田区红荔路6030号", "深圳市", 22.5615, 114.0626},
            {"华强北商业街", "深圳市福田区华强北路", "深圳市", 22.5478, 114.0920},
            {"福田口岸", "深圳市福田区福强路", "深圳市", 22.5239, 114.0758},
            {"东门老街", "深圳市罗湖区东门中路", "深圳市", 22.5519, 114.1239},
            {"深圳火车站", "深圳市罗湖区人民南路", "深圳市", 22.5384, 114.1242},
            {"世界之窗", "深圳市南山区深南大道9037号", "深圳市", 22.5405, 113.9797},
            {"海岸城购物中心", "深圳市南山区文心五路33号", "深圳市", 22.5230, 113.9440},
            {"深圳大学", "深圳市南山区南海大道3688号", "深圳市", 22.5388, 113.9424},
            {"深圳湾公园", "深圳市南山区滨海大道", "深圳市", 22.5186, 113.9520},
            {"深圳北站", "深圳市龙华区民治街道致远中路", "深圳市", 22.6155, 114.0358},
            {"深圳宝安国际机场", "深圳市宝安区航站四路", "深圳市", 22.6335, 113.8213},
            {"大梅沙海滨公园", "深圳市盐田区盐梅路", "深圳市", 22.6003, 114.3110},
    };

    private static PoiInfo toPoi(Object[] p) {
        PoiInfo info = new PoiInfo();
        info.name = (String) p[0];
        info.address = (String) p[1];
        info.city = (String) p[2];
        info.location = new LatLng((Double) p[3], (Double) p[4]);
        return info;
    }

    /** Places of the city (either name may carry "市") whose name or address holds the keyword. */
    public static List<PoiInfo> search(String city, String keyword) {
        // Baidu searches online; here only thirteen fixed entries match, by substring, and a null
        // or empty keyword finds none.
        List<PoiInfo> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return found;
        String c = city == null ? "" : city.replace("市", "");
        for (Object[] p : PLACES) {
            String name = (String) p[0];
            String address = (String) p[1];
            if (((String) p[2]).contains(c) && (name.contains(keyword) || address.contains(keyword))) {
                found.add(toPoi(p));
            }
        }
        return found;
    }

    /** The place closest to the point. */
    public static PoiInfo nearest(LatLng point) {
        // Unlike Baidu's geocoder, which names the point itself, this picks the fixed entry
        // nearest in squared degrees, however far.
        Object[] best = PLACES[0];
        double bestD = Double.MAX_VALUE;
        for (Object[] p : PLACES) {
            double dLat = (Double) p[3] - point.latitude;
            double dLng = (Double) p[4] - point.longitude;
            double d = dLat * dLat + dLng * dLng;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return toPoi(best);
    }
}
