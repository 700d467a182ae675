/*
 * Serves two roles, depending on how it is constructed: a child-item click listener for both
 * foldable adapters, and a Graph API callback for Facebook login. Clicks are routed by mType to
 * the static onChildClick of one of three parameter-list activities. host must therefore be an
 * instance of the activity that mType selects, or the cast throws ClassCastException. The Graph
 * callback casts host to LoginActivity, so that role works only when the listener is constructed
 * with a LoginActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.ui.adapter.FoldableChild13Adapter$OnChildItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.FoldableTwoLayerAdapter1$OnChildItemClickListener;

import org.json.JSONObject;

/**
 * 统一监听器：
 * 1) FoldableTwoLayerAdapter1$OnChildItemClickListener + FoldableChild13Adapter$OnChildItemClickListener
 *    — 子项点击，按 mType 分发到各自 hostActivity 的 onChildClick()
 * 2) GraphRequest$GraphJSONObjectCallback — 第三方登录成功回调
 */
public final class ChildClickAndFacebookListener implements FoldableTwoLayerAdapter1$OnChildItemClickListener,
        FoldableChild13Adapter$OnChildItemClickListener, GraphRequest.GraphJSONObjectCallback {

    public final int mType;
    public final BaseActivity host;

    // mType == 0: BleParametersCNSetListActivity.onChildClick
    // mType == 1: BleParametersSetList13Activity.onChildClick
    // 其他: BleParametersSetListActivity.onChildClick
    public ChildClickAndFacebookListener(BaseActivity host, int mType) {
        this.mType = mType;
        this.host = host;
    }

    @Override
    public void onChildClick(ChildItem childItem) {
        switch (mType) {
            case 0:
                BleParametersCNSetListActivity.onChildClick((BleParametersCNSetListActivity) host, childItem);
                break;
            case 1:
                BleParametersSetList13Activity.onChildClick((BleParametersSetList13Activity) host, childItem);
                break;
            // Any mType other than 0 or 1, such as 2, lands here.
            default:
                BleParametersSetListActivity.onChildClick((BleParametersSetListActivity) host, childItem);
                break;
        }
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        LoginActivity self = (LoginActivity) host;

        String WXLOGIN = self.WXLOGIN;

        String userId = null;
        String name = null;
        String email = null;
        try {
            userId = object.getString("id");
            name = object.getString("name");
            // A missing email becomes an empty string. A missing id or name makes getString throw
            // JSONException, which is caught below, so startThirdLogin is not called.
            if (object.has("email")) {
                email = object.getString("email");
            } else {
                email = "";
            }
            self.startThirdLogin("FACE_BOOK", userId, name, "email",
                    email, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
