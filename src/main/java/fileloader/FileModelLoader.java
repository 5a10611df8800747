package fileloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/** A {@link ResourceDecoder} that creates a {@link FileResource} from a {@link File}. */
public final class FileModelLoader implements ResourceDecoder {
  @Override
  public final Resource decode(
      Object o,
      int width,
      int height,
      Options options) {
    // Width, height and options are ignored; a non-File argument fails this cast with
    // ClassCastException.
    File file = (File) o;
    return new FileResource(file);
  }

  @Override
  public final boolean handles(
      Object o, Options options) {
    File file = (File) o;
    // Reports true for every File.
    return true;
  }
}
