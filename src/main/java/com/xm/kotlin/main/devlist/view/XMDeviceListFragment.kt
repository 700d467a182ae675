/*
 * Shows the devices held by DevDataCenter as a plain text list inside a FrameLayout, built once
 * each time the view is created. The layout is stored in rootLayout, and the base onCreateView's
 * result is what this method returns.
 */
package com.xm.kotlin.main.devlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import com.manager.db.DevDataCenter
import com.xm.kotlin.base.XMBaseFragment

/**
 * 设备列表：每行为设备名称（没有名称时为序列号）
 */
class XMDeviceListFragment : XMBaseFragment<XMBaseFragment.SimplePresenter>() {

    override fun createPresenter(): XMBaseFragment.SimplePresenter? {
        return XMBaseFragment.SimplePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        val listView = ListView(inflater.context)
        val names = ArrayList<String>()
        for (devId in DevDataCenter.getInstance().getDevList()) {
            val devInfo = DevDataCenter.getInstance().getDevInfo(devId)
            val name = devInfo?.getDevName()
            // A device with no info, or with a null or empty name, shows its serial. For example,
            // info named "Door" shows Door, while missing info shows the serial itself.
            names.add(if (name.isNullOrEmpty()) devId else name)
        }
        listView.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, names)
        layout.addView(listView)
        // Assigned before the super call so the base fragment's onCreateView can see it.
        rootLayout = layout
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
