package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's geocoder (GeoCoder): no map server is asked; a reverse geocode answers
 * at once that nothing was found.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            listener.onGetReverseGeoCodeResult(result);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
