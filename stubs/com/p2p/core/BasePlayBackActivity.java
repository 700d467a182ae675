package com.p2p.core;

/**
 * Stand-in for the P2P camera SDK's playback screen base (BasePlayBackActivity): a video screen
 * that plays a record file.
 */
public abstract class BasePlayBackActivity extends BaseP2PviewActivity {
}
