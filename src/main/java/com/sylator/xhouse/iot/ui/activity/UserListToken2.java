/*
 * Captures List<User> as a Gson TypeToken so that a JSON array can be read into a list of User; it
 * also stores the given LoginActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.User;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class UserListToken2 extends TypeToken<List<User>> {
    final LoginActivity activity;

    public UserListToken2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
