/*
 * Reacts to a finished response by reading the media info from its first part. It then asks the
 * stored VideoUploader to upload the compressed video at outputPath.
 */
package util;

import com.sylator.xhouse.iot.ui.activity.VideoUploader;

import media.MediaInfo;
import response.ResponseBody;
import response.ResponseData;
import response.ResponsePart;
import response.ResponseResult;

public final class ResultDispatcher {
    final ResultCallback callback;
    final String outputPath;
    public ResultDispatcher(VideoUploader videoUploadCompleteDispatcher, String outputPath) {
        this.callback = videoUploadCompleteDispatcher;
        this.outputPath = outputPath;
    }

    public void deliverResult(ResponseData data, ResponseResult result) {
        // Precondition: data has at least one part, and that part has a first body. An empty list
        // throws before the upload starts.
        MediaInfo mediaInfo = ((ResponseBody) ((ResponsePart) data.bodies.get(0)).bodies.get(0)).info;
        new io.reactivex.internal.operators.observable.S_2(result);
        ((VideoUploader) callback).uploadCompressedVideo(outputPath);
    }
}
