package com.baidu.location;

/**
 * Stand-in for the map SDK's location listener (BDAbstractLocationListener).
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
