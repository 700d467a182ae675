package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.User;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class UserListToken extends TypeToken<List<User>> {

    final LoginActivity outer;

    public UserListToken(LoginActivity outer) {
        this.outer = outer;
    }
}
