package callback;

import com.manager.device.bind.qrcode.presenter.QRConfigResultManager;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the QR pairing query: the body goes to the presenter's parser, and a failed request is
 * reported as QR_CONFIG_ERROR_NETWORK unless the presenter cancelled it.
 */
public final class AccessToken implements Callback {

    final QRConfigResultManager manager;

    public AccessToken(QRConfigResultManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Object body = response.body();
            String data = body instanceof ResponseBody ? ((ResponseBody) body).string() : (body == null ? null : body.toString());
            manager.parseResultData(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (manager.wifiSetListener != null) {
                manager.wifiSetListener.onDevWiFiSetState(QRConfigResultManager.QR_CONFIG_ERROR_PARSE_DATA);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        if (manager.wifiSetListener != null) {
            manager.wifiSetListener.onDevWiFiSetState(QRConfigResultManager.QR_CONFIG_ERROR_NETWORK);
        }
    }
}
