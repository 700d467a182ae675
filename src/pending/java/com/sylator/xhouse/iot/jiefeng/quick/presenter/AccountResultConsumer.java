package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import disposables.SubscriptionHandle;
import functions.ValueConsumer;

public final class AccountResultConsumer implements ValueConsumer {

    final DevQuickConnectPresenter presenter;

    public AccountResultConsumer(DevQuickConnectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Any value that is not a SubscriptionHandle throws ClassCastException here.
        SubscriptionHandle result = (SubscriptionHandle) obj;
    }
}
