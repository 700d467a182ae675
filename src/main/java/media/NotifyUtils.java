package media;

import okhttp3.MediaType;

/**
 * Media type helper of the upload code.
 */
public final class NotifyUtils {

    /**
     * Parses a media type such as "video/mp4".
     */
    public static MediaType parseMediaType(String mediaType) {
        return MediaType.get(mediaType);
    }
}
