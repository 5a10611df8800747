package fileloader;

import d4.ModelLoader;
import d4.Options;

import f4.Resource;

import java.io.File;

/** A {@link ModelLoader} that creates a {@link FileResource} from a {@link File}. */
public final class FileModelLoader implements ModelLoader {
  @Override
  public final Resource buildLoadData(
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
