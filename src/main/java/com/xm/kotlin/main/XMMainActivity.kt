/*
 * Hosts the main screen with four checkable tabs and a fragment container, changing content with
 * one fragment transaction per tab selection. onCreate binds the tabs and selects tab 0, which
 * adds the device list fragment. setDeviceListTabSelected returns early when the requested tab is
 * already checked. Otherwise it clears all four tabs, picks an entry animation and detaches the
 * device list fragment. For id 0 it then checks the first tab and attaches or creates that
 * fragment. Other ids only clear the tabs and detach it.
 */
package com.xm.kotlin.main

import android.os.Bundle
import com.xm.kotlin.base.XMBaseActivity
import com.xm.kotlin.main.devlist.view.XMDeviceListFragment
import com.xm.ui.widget.ButtonCheck
import com.xm.ui.widget.XTitleBar
import com.xm.uilibrary.R

class XMMainActivity:XMBaseActivity<XMMainPresenter>(){

    //第一页
    private var firstTab:ButtonCheck? = null;
    //第二页
    private var secondTab:ButtonCheck? = null;
    //第三页
    private var thirdTab:ButtonCheck? = null;
    //第四页
    private var fourthTab:ButtonCheck? = null;

    /**
     * 第二页的id
     */
    private val secondTabId = 1;

    /**
     * 第三页的id
     */
    private val thirdTabId = 2;

    /**
     * 第四页的id
     */
    private val fourthTabId = 3;

    /**
     * Set in onCreate before the first tab selection, which needs it to begin a transaction.
     */
    private var fragmentManager:androidx.fragment.app.FragmentManager?=null;

    private var tabIndex = 0;//当前页的索引；0第一页，1第二页

    /**
     * Created the first time tab 0 is selected. After that it is detached and reattached, not
     * recreated.
     */
    private var deviceListFragment:XMDeviceListFragment?=null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_main);
        firstTab = findViewById(R.id.id_first_tab);
        secondTab = findViewById(R.id.id_second_tab);
        thirdTab = findViewById(R.id.id_third_tab);
        fourthTab = findViewById(R.id.id_fourth_tab);

        var titleBar :XTitleBar? = findViewById(R.id.id_title_bar);
        titleBar!!.setLeftClick(this);
        fragmentManager = supportFragmentManager;
        // 第一页的id为0
        setDeviceListTabSelected(0);
    }

    /**
     * A button value of 1 means checked here. Reselecting a checked tab returns before any
     * transaction starts.
     */
    private fun setDeviceListTabSelected(id:Int){
        if(firstTab!!.getBtnValue() == 1 && 0 == id){
            return;
        }

        if(secondTabId == id && secondTab!!.getBtnValue() == 1){
            return;
        }

        if(thirdTabId == id && thirdTab!!.getBtnValue() == 1){
            return;
        }

        if(fourthTabId == id && fourthTab!!.getBtnValue() == 1){
            return;
        }

        firstTab!!.setBtnValue(0);
        secondTab!!.setBtnValue(0);
        thirdTab!!.setBtnValue(0);
        fourthTab!!.setBtnValue(0);

        // Copies the index from before this switch, since the when block below updates tabIndex. A
        // negative value picks the right-in animation pair, otherwise the left-in pair.
        var index = tabIndex;
        var transaction = fragmentManager!!.beginTransaction();

        if (index < 0) {
            transaction.setCustomAnimations(R.anim.anim_fragment_right_in, R.anim.anim_fragment_left_out, 0, 0);
        } else {
            // 左侧移入
            transaction.setCustomAnimations(R.anim.anim_fragment_left_in, R.anim.anim_fragment_right_out, 0, 0);
        }

        // Detaching keeps the instance registered with the manager, so switching back attaches it
        // again instead of adding a second copy.
        if(deviceListFragment != null){
            transaction.detach(deviceListFragment!!);
        }

        when(id){
            0->{
                tabIndex = 0;
                firstTab!!.setBtnValue(1);

                    if(deviceListFragment == null){
                        deviceListFragment = XMDeviceListFragment();
                        transaction.add(R.id.id_main_container,deviceListFragment!!);
                    }else{
                        transaction.attach(deviceListFragment!!);
                    }

            }
        }
        // A single commit applies the animations, the detach and the add or attach together.
        transaction.commit();
    }

    override fun createPresenter(): XMMainPresenter {
        return XMMainPresenter();
    }
}
