/*
 * Creates, starts and stops a loading animation on a given view, and returns that view.
 */
package com.xm.ui.widget.dialog;

import android.view.View;

/**
 * 加载动画控制器：在加载视图上创建、开始和停止动画
 */
public interface IAnimController<T extends View> {

    void createAnim(T loadingView);

    void startAnim();

    void stopAnim();

    T getLoadingView();
}
