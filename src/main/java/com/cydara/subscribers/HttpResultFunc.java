/*
 * Runs on each reply in a request chain: it may throw to turn the reply into an error, may update
 * HttpRegistrant's login state, and then passes the same object on unchanged.
 */
package com.cydara.subscribers;

import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginGResult;
import com.cydara.http.HttpRegistrant;
import com.cydara.utils.ApiException;
import com.cydara.utils.HttpUtils;

import io.reactivex.functions.Function;

/**
 * 检查服务器返回的 error_code：需要重新发送的错误码变成 ApiException（由 ProgressSubscriber 重试），
 * 其余结果原样交给订阅者。
 * type 0：普通请求；1：登录请求，成功后保存 UserID、SessionID；2：退出登录，成功后清除登录状态。
 */
public class HttpResultFunc<T> implements Function<T, T> {

    private final int type;

    public HttpResultFunc(int type) {
        this.type = type;
    }

    @Override
    public T apply(T t) throws Exception {
        // Replies that aren't HttpResult skip every check, the login bookkeeping too.
        if (!(t instanceof HttpResult)) {
            return t;
        }
        String errorCode = ((HttpResult) t).getError_code();
        // The resend check runs first, so a reply with a resend code never changes the login
        // state.
        if (HttpUtils.whetherReSend(errorCode)) {
            throw new ApiException(errorCode);
        }
        // Written this way round, a null error code fails the test instead of throwing.
        if ("0".equals(errorCode)) {
            // When type is 1 but the reply isn't a LoginGResult, nothing is saved.
            if (type == 1 && t instanceof LoginGResult) {
                LoginGResult loginResult = (LoginGResult) t;
                HttpRegistrant.getInstance().saveUserIdAndSessionId(loginResult.getUserID(), loginResult.getSessionID());
                HttpRegistrant.getInstance().saveIsToLogin(true);
            } else if (type == 2) {
                HttpRegistrant.getInstance().saveIsToLogin(false);
            }
        }
        return t;
    }
}
