/*
 * Base class for Kotlin screens. onCreate builds the presenter, gives it the intent's "devId" and
 * marks it CREATE. Later callbacks move lifeCycle to START on resume, STOP on stop and DESTROY
 * after destroy. The class also shows and hides the shared loading dialog and closes the screen on
 * the title bar's left button. Other screens are opened with the current device serial attached.
 */
package com.xm.kotlin.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lib.FunSDK
import com.xm.ui.widget.XTitleBar
import com.xm.ui.widget.dialog.LoadingDialog

/**
 * 界面基类：创建Presenter（设备序列号取自Intent的"devId"），提供等待对话框、提示、翻译和跳转；
 * 标题栏左键关闭界面
 */
abstract class XMBaseActivity<T : XMBasePresenter<*>> : AppCompatActivity(), XTitleBar.OnLeftClickListener {

    var presenter: T? = null

    /**
     * 创建当前界面的Presenter
     */
    abstract fun createPresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // createPresenter returns a non-null T, so the !! holds here. devId becomes null when the
        // intent has no "devId" extra.
        presenter!!.devId = intent.getStringExtra("devId")
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.CREATE
    }

    override fun onResume() {
        super.onResume()
        // A screen resumed after onStop is set back to START, so lifeCycle can move between STOP
        // and START many times.
        presenter?.lifeCycle = XMBasePresenter.LIFE_CYCLE.START
    }

    override fun onStop() {
        super.onStop()
        presenter?.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
    }

    override fun onDestroy() {
        hideWaitDialog()
        super.onDestroy()
        // Set after super.onDestroy, so the presenter sees DESTROY only once the activity's own
        // teardown has run.
        presenter?.lifeCycle = XMBasePresenter.LIFE_CYCLE.DESTROY
    }

    override fun onLeftclick() {
        finish()
    }

    fun getScreenWidth(): Int {
        return resources.displayMetrics.widthPixels
    }

    fun showWaitDialog() {
        LoadingDialog.getInstance(this).show()
    }

    fun hideWaitDialog() {
        LoadingDialog.instance?.dismiss()
    }

    fun showToast(message: String, length: Int) {
        Toast.makeText(this, message, length).show()
    }

    /**
     * 按语言表翻译
     */
    fun translation(str: String): String {
        return FunSDK.TS(str)
    }

    /**
     * startActivity跳转，bundle放在key下，并带上当前设备序列号
     */
    fun turnToActivity(goToActivity: Class<*>, key: String, bundle: Bundle) {
        val intent = Intent(this, goToActivity)
        intent.putExtra(key, bundle)
        // Null when there is no presenter or it holds no device; the target activity then reads
        // null for "devId".
        intent.putExtra("devId", presenter?.devId)
        startActivity(intent)
    }
}
