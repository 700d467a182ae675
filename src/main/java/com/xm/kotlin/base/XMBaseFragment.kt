/*
 * Base Fragment that binds each page to a presenter, copies the fragment lifecycle into that
 * presenter, and offers loading dialogs, toasts, translation and activity navigation. The
 * presenter comes from createPresenter while the fragment is being built, with SimplePresenter
 * used when that returns null; onAttach repeats this only if the field is still null. Lifecycle
 * callbacks write CREATE, START, STOP or DESTROY into presenter.lifeCycle. Dialog, toast,
 * translation and the key-and-bundle navigation overload hand the work to the host when it is an
 * XMBaseActivity, and otherwise do it locally.
 */
package com.xm.kotlin.base

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.lib.FunSDK
import com.manager.XMFunSDKManager
import com.manager.device.DeviceManager
import com.utils.StatusBarUtils
import com.utils.XUtils
import com.xm.ui.widget.dialog.LoadingDialog
import com.xm.ui.widget.icseelogoview.animcontroller.ICSeeLogoAnimController

import pl.droidsonroids.gif.GifImageView
import com.xm.uilibrary.R

/**
 * Subclasses supply createPresenter and must assign rootLayout before onCreateView runs, because
 * that method returns rootLayout as the fragment's view.
 */
abstract class XMBaseFragment<T : XMBasePresenter<*>> : Fragment() {
    /**
     * 根布局
     */
    var rootLayout: View? = null

    // 宿主不是XMBaseActivity时使用的等待dialog
    private var loadingDialog: LoadingDialog? = null

    /**
     * 屏幕宽
     */
    var screenWidth = 0

    /**
     * 屏幕高
     */
    var screenHeight = 0

    /**
     * [T] 当前页面绑定的Presenter对象。
     */
    var presenter: T? = null

    /**
     * This runs during superclass construction, before subclass property initializers, so
     * createPresenter is called here before subclass fields hold their values.
     */
    init {
        if (presenter == null) {
            presenter = createPresenter()
            if (presenter == null) {
                presenter = SimplePresenter() as T
            }
        }
    }

    /**
     * 创建对应的presenter。如果不能创建成功presenter，请返回null
     *
     * @return [T]/null 当前Fragment绑定的T
     */
    abstract fun createPresenter(): T?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Acts only as a fallback: if init already set a presenter, nothing changes here.
        if (presenter == null) {
            presenter = createPresenter()
            if (presenter == null) {
                presenter = SimplePresenter() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen size is read once per creation from the host activity and kept in these fields.
        screenWidth = XUtils.getScreenWidth(activity)
        screenHeight = XUtils.getScreenHeight(activity)
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.CREATE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Status bar styling runs only when the SDK manager enables it; any exception is printed
        // and ignored so view creation still goes on.
        if (XMFunSDKManager.instance.isXMStatusBar) {
            try {
                StatusBarUtils.setLightStatusBar(activity, true)
                StatusBarUtils.transparentStatusBar(activity)
                StatusBarUtils.setRootView(rootLayout as ViewGroup)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //通过根布局调用翻译
        XUtils.translateLayoutLanguage(rootLayout as ViewGroup)
        // The returned view is whatever the subclass stored in rootLayout before calling super.
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.DESTROY
    }

    override fun onPause() {
        super.onPause()
        // Both onPause and onStop write STOP, so the presenter already reports STOP once the page
        // is paused.
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
    }

    open override fun onResume() {
        super.onResume()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.START
    }

    override fun onStop() {
        super.onStop()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
        // Hiding here keeps a loading dialog from staying up after the page is no longer visible.
        hideLoadingDlg()
    }

    fun showLoadingDlg() {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            activity.showWaitDialog()
        } else {
            // NoClassDefFoundError is caught so that a class missing at runtime leaves the page
            // without a dialog instead of crashing it.
            try {
                val gifImageView = GifImageView(context)
                ICSeeLogoAnimController().createAnim(gifImageView)
                // The instance is kept in loadingDialog so that hideLoadingDlg can later dismiss
                // the same dialog.
                loadingDialog = LoadingDialog.getInstance(context)
                loadingDialog!!.setPromptTextColor(getResources().getColor(R.color.c6))
                loadingDialog!!.setCancelable(true)
                loadingDialog!!.show(getActivity()!!.getString(R.string.loading))
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
            }
        }
    }

    fun hideLoadingDlg() {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            activity.hideWaitDialog()
        } else if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    fun showToast(message: String, length: Int) {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            (activity as XMBaseActivity<*>).showToast(message, length)
        } else {
            // When the fragment is detached the context is null and the toast is skipped.
            if (getContext() != null) {
                Toast.makeText(getContext(), message, length).show()
            }
        }
    }

    fun translation(str: String): String {
        if (activity is XMBaseActivity<*>) {
            return (activity as XMBaseActivity<*>).translation(str)
        }
        // Without an XMBaseActivity host, FunSDK.TS does the translation.
        return FunSDK.TS(str)
    }

    /**
     * Default presenter when createPresenter returns null; it takes its manager from
     * DeviceManager.getInstance.
     */
    class SimplePresenter : XMBasePresenter<DeviceManager>() {
        public override fun createManager(): DeviceManager {
            return DeviceManager.getInstance()
        }
    }

    fun turnToActivity(goToActivity: Class<*>, view: View?) {
        val intent = Intent(context, goToActivity)
        if (presenter != null) {
            // The presenter's devId is passed on so the target activity works with the same
            // device.
            intent.putExtra("devId", presenter!!.devId)
        }
        if (view != null) {
            // The view's transition name and the shared-element name are both the target class's
            // simple name, so the two sides of the transition match.
            view.transitionName = goToActivity.simpleName
            startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    getActivity(),
                    view,
                    goToActivity.simpleName
                ).toBundle()
            )
        } else {
            startActivity(intent)
        }
    }

    /**
     * startActivity跳转
     * @param goToActivity
     */
    fun turnToActivity(goToActivity: Class<*>) {
        val intent = Intent(context, goToActivity)
        if (presenter != null) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    /**
     * startActivity跳转,可设置bundle
     * @param goToActivity
     * @param bundle
     */
    fun turnToActivity(goToActivity: Class<*>, bundle: Bundle) {
        val intent = Intent(context, goToActivity)
        // The bundle's entries are merged straight into the intent; devId is put afterwards, so it
        // replaces any devId in the bundle.
        intent.putExtras(bundle)
        if (presenter != null) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    /**
     * startActivity跳转,可设置bundle name+bundle key
     *
     * @param goToActivity
     * @param key
     * @param bundle
     */
    fun turnToActivity(goToActivity: Class<*>, key: String, bundle: Bundle) {
        // With an XMBaseActivity host, the host builds and starts the intent, and this method adds
        // no devId.
        if (activity is XMBaseActivity<*>) {
            (activity as XMBaseActivity<*>).turnToActivity(goToActivity, key, bundle)
        } else {
            val intent = Intent(context, goToActivity)
            // Here the whole bundle is stored as one extra under key instead of being merged.
            intent.putExtra(key, bundle)
            if (presenter != null) {
                intent.putExtra("devId", presenter!!.devId)
            }
            startActivity(intent)
        }
    }

    /**
     * startActivity跳转,带多个参数。数组内部所有参数类型为Object数组
     * 如果obj使用Int，相当于java的int，String当java的string, boolean相当于java的boolean
     * @param goToActivity
     * @param objs
     */
    fun turnToActivity(goToActivity: Class<*>, objs: Array<Array<Any?>>?) {
        val intent = Intent(activity, goToActivity)
        if (objs != null && objs.size > 0) {
            // Each entry is [key, value] with a String key. Values that are not Int, String,
            // Boolean, Double or Float are skipped. Example: arrayOf(arrayOf("channel", 2),
            // arrayOf("flag", true)) puts the int 2 under "channel" and true under "flag".
            for (obj in objs) {
                if (obj[1] is Int) {
                    intent.putExtra(obj[0] as String, obj[1] as Int)
                } else if (obj[1] is String) {
                    intent.putExtra(obj[0] as String, obj[1] as String)
                } else if (obj[1] is Boolean) {
                    intent.putExtra(obj[0] as String, obj[1] as Boolean)
                } else if (obj[1] is Double) {
                    intent.putExtra(obj[0] as String, obj[1] as Double)
                } else if (obj[1] is Float) {
                    intent.putExtra(obj[0] as String, obj[1] as Float)
                }
            }
        }
        if (presenter != null) {
            // devId is added after the pairs, so it replaces any "devId" entry given in objs.
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }
}
