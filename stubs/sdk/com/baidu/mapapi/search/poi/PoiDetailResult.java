// Stand-in for the Baidu search SDK: a place's detail (never asked for in this app).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
