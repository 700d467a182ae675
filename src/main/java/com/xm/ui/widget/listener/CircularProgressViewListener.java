package com.xm.ui.widget.listener;

/**
 * 圆形进度的回调
 */
public interface CircularProgressViewListener {

    /**
     * 进度动画结束
     */
    void onProgressUpdateEnd(float currentProgress);
}
