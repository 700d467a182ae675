/*
 * Parses a hex string into bytes, computes the signature over them and returns the 16-byte MAC as
 * 32 uppercase hex digits.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacSigner {
    private static final char[] HEX_CHARS_UPPER = "0123456789ABCDEF".toCharArray();

    /**
     * 客户端签名：仅使用本地密钥计算 HMAC-MD5，并输出大写十六进制。
     * @param hexData 十六进制数据
     */
    public static String hmacMd5Hex(String hexData) throws InvalidKeyException, NoSuchAlgorithmException {
        String secretKey = "YOUR_HMAC_KEY";
        byte[] hexBytes;
        // Null, empty or whitespace-only input signs an empty byte array instead of failing.
        if (hexData == null || hexData.trim().isEmpty()) {
            hexBytes = new byte[0];
        } else {
            // All whitespace is removed first, so "0a 1B" becomes "0a1B" and gives the bytes 0x0A
            // and 0x1B. An odd count of remaining digits throws.
            String clean = hexData.replaceAll("\\s", "");
            if (clean.length() % 2 != 0) {
                throw new IllegalArgumentException("16进制字符串长度必须为偶数");
            }
            hexBytes = new byte[clean.length() / 2];
            for (int i = 0; i < clean.length(); i += 2) {
                String hex = clean.substring(i, i + 2);
                try {
                    // Each pair is parsed in base 16 and narrowed to a byte, so "FF" (255) is
                    // stored as -1.
                    hexBytes[i / 2] = (byte) Integer.parseInt(hex, 16);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("非法16进制字符: " + hex, e);
                }
            }
        }

        byte[] keyBytes = secretKey.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacMD5");
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(keySpec);
        byte[] digest = mac.doFinal(hexBytes);
        if (digest == null || digest.length == 0) {
            return "";
        }
        char[] out = new char[digest.length * 2];
        for (int j = 0; j < digest.length; j++) {
            // Masking to 0..255 avoids negative indexes. For example, 0xA7 gives high nibble 10
            // and low nibble 7, which are written as "A7".
            int v = digest[j] & 0xFF;
            out[j * 2] = HEX_CHARS_UPPER[v >>> 4];
            out[j * 2 + 1] = HEX_CHARS_UPPER[v & 0x0F];
        }
        return new String(out);
    }
}
