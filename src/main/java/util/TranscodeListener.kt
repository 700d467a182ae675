package util

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import com.sylator.xhouse.iot.ui.activity.VideoUploader

/** Hands the transcoded video at [destPath] to the uploader once the export has completed. */
class TranscodeListener(private val uploader: VideoUploader, private val destPath: String) : Transformer.Listener {

    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        uploader.uploadCompressedVideo(destPath)
    }
}
