package com.lib.sdk.struct;

/**
 * Stand-in for the camera SDK's fish-eye frame struct (SDK_FishEyeFrame): the fish-eye data of a
 * picture or a frame.
 */
public class SDK_FishEyeFrame {
}
