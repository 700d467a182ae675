package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Stand-in for the code scanner library's decode callback: told the decoded result of a scan.
 */
public interface DecodeCallback {

    void onDecoded(Result result);
}
