/*
 * Delivers the province names and, keyed by province name, each province's city list in a single
 * call.
 */
package com.lg.common.callback;

import java.util.List;
import java.util.Map;

/**
 * 省市数据: 省份列表, 以及省份对应的城市列表
 */
public interface OnRegionCallBack {

    void onRegion(List<String> provinces, Map<String, List<String>> citys);
}
