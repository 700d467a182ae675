/*
 * RxJava Consumer for DevQuickConnectPresenter that casts each received value to
 * SubscriptionHandle and does nothing more. A value of another type makes the cast throw
 * ClassCastException.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import disposables.SubscriptionHandle;
import io.reactivex.functions.Consumer;

public final class AccountResultConsumer implements Consumer {

    final DevQuickConnectPresenter presenter;

    public AccountResultConsumer(DevQuickConnectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        SubscriptionHandle result = (SubscriptionHandle) obj;
    }
}
