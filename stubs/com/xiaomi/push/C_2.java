package com.xiaomi.push;

import java.lang.reflect.Method;

/**
 * Stand-in for the push SDK's reflection helper: j calls the public no-argument method named
 * method on target.
 */
public class C_2 {

    public static Object j(Object target, String method) throws Exception {
        Method m = target.getClass().getMethod(method);
        return m.invoke(target);
    }
}
