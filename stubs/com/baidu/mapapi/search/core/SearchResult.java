package com.baidu.mapapi.search.core;

/**
 * Stand-in for the map SDK's search result base (SearchResult).
 */
public class SearchResult {

    /**
     * How a search ended.
     */
    public enum ERRORNO {
        NO_ERROR,
        NETWORK_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
