package fileloader;

import app.ads.AppUtils;

import f4.Resource;

import java.io.File;

public final class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    AppUtils.requireNonNull(file);
    this.file = file;
  }

  @Override
  public final void recycle() {}

  @Override
  public final int getSize() {
    // Fixed size of one, whatever the file's length on disk.
    return 1;
  }

  @Override
  public final Class<File> getResourceClass() {
    // Runtime class of the stored file, so a File subclass reports its own class.
    return (Class<File>) file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }
}
