package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes resources from source data.
 *
 * @param <T> The type of the source data.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder can decode the given source.
   *
   * @param source The data to be decoded.
   * @param options Options for this decode.
   */
  boolean handles(@NonNull T source, @NonNull DecodeOptions options) throws IOException;

  /**
   * Decodes a resource from the source data.
   *
   * @param source The data to decode the resource from.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options Options for this decode.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull DecodeOptions options)
      throws IOException;
}
