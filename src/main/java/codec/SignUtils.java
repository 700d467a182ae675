package codec;

import com.cydara.utils.SignUtil;

/**
 * The "signature" field a BLE camera asks for in its handshake: the SHA-256 digest of the device
 * password as lowercase hex.
 */
public abstract class SignUtils {

    public static String sign(String password) {
        return SignUtil.shaEnc256(password);
    }

    public static String createSignature(String password) {
        return sign(password);
    }
}
