package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's geocode result (GeoCodeResult).
 */
public class GeoCodeResult extends SearchResult {
}
