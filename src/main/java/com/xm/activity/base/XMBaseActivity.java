/*
 * Base class for screens that pair with a presenter. onCreate asks the subclass for its presenter
 * and then hands it the intent's "devId" extra. The wait dialog is the shared LoadingDialog,
 * opened through getInstance and closed through its static instance field; onDestroy closes it
 * before the activity goes away.
 */
package com.xm.activity.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ui.widget.dialog.LoadingDialog;

/**
 * 界面基类：创建Presenter（设备序列号取自Intent的"devId"），提供等待对话框和提示
 */
public abstract class XMBaseActivity<T extends XMBasePresenter> extends AppCompatActivity {

    public T presenter;

    /**
     * 创建当前界面的Presenter
     */
    public abstract T getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        String devId = getIntent().getStringExtra("devId");
        // getPresenter may return null and the extra may be missing; in either case the
        // presenter's devId is not set.
        if (presenter != null && devId != null) {
            presenter.setDevId(devId);
        }
    }

    @Override
    public void onDestroy() {
        hideWaitDialog();
        super.onDestroy();
    }

    public void showWaitDialog() {
        LoadingDialog.getInstance(this).show();
    }

    public void hideWaitDialog() {
        // Only an existing instance is dismissed, so this also runs when no dialog was ever
        // created.
        if (LoadingDialog.instance != null) {
            LoadingDialog.instance.dismiss();
        }
    }

    /**
     * @param length Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public void showToast(String message, int length) {
        Toast.makeText(this, message, length).show();
    }
}
