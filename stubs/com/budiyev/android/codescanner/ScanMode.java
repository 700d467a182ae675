package com.budiyev.android.codescanner;

/**
 * Stand-in for the code scanner library's scan mode: one code per preview, continuous, or preview
 * only.
 */
public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
