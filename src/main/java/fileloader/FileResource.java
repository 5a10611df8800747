/*
 * Wraps a non-null File as a Glide Resource. get returns the File, getResourceClass reports its
 * runtime class, getSize is a fixed 1, and recycle does nothing.
 */
package fileloader;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    Preconditions.checkNotNull(file);
    this.file = file;
  }

  @Override
  public final void recycle() {}

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public final Class<File> getResourceClass() {
    return (Class<File>) file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }
}
