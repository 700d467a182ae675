package com.yanzhenjie.permission;

import java.util.List;

/**
 * Stand-in for the permission library's callback (Action): told of the permissions granted or
 * denied.
 */
public interface Action {

    void onAction(List<String> permissions);
}
