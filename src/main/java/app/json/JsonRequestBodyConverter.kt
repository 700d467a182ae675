/*
 * Serializes a value to JSON with a Gson TypeAdapter into an in-memory buffer and returns the
 * bytes as a request body labelled with the shared UTF-8 JSON media type.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.ByteString
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T> constructor(
  val gson: Gson,
  val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
  @Throws(IOException::class)
  override fun convert(value: T): RequestBody {
      val buffer = Buffer()
      val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
      val jsonWriter = gson.newJsonWriter(writer)
      adapter.write(jsonWriter, value)
      // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
      // could miss characters still held by the writer.
      jsonWriter.close()
      val content: ByteString = buffer.readByteString()
      return content.toRequestBody(MEDIA_TYPE)
  }

  companion object {
      val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
      val UTF_8: Charset = Charset.forName("UTF-8")
  }
}
