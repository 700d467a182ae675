package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.User;

import java.util.List;

import json.JsonTypeToken;

class UserListToken extends JsonTypeToken<List<User>> {

    final LoginActivity outer;

    public UserListToken(LoginActivity outer) {
        this.outer = outer;
    }
}
