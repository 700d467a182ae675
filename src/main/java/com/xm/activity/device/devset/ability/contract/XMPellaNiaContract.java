/*
 * Pairs a view with a presenter for reading a device's ability set. The presenter is given a
 * device serial, reads the abilities through updatePellaNia and then serves them by index. The
 * view receives a success flag through onUpdatePellaNiaResult.
 */
package com.xm.activity.device.devset.ability.contract;

import android.app.Activity;

/**
 * 设备能力集
 */
public interface XMPellaNiaContract {

    interface IXMPellaNiaView {

        Activity getActivity();

        void onUpdatePellaNiaResult(boolean isSuccess);
    }

    interface IXMPellaNiaPresenter {

        void setDevId(String devId);

        /**
         * 从设备读取能力集
         */
        void updatePellaNia();

        int getAbilityCount();

        /**
         * @return 第index项能力，没有为null
         */
        Object getAbilityEnable(int index);
    }
}
