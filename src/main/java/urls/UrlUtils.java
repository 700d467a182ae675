package urls;

/**
 * 接口地址拼接
 */
public class UrlUtils {

    /**
     * Plain concatenation, as OkHttpUtils.getHttpUrl does: baseUrl ends with "/" and path has no
     * leading slash.
     */
    public static String join(String baseUrl, String path) {
        return baseUrl + path;
    }
}
