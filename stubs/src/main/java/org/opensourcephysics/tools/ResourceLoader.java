/* Small replacement of the Open Source Physics library's ResourceLoader, written from this project's callers (see README). */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;

/** Finds resources on the class path, then under the search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new CopyOnWriteArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image at path, or null where no such image exists. */
  public static ImageIcon getIcon(String path) {
    String relative = path.startsWith("/") ? path.substring(1) : path;
    URL url = ResourceLoader.class.getResource("/" + relative);
    for (String base : searchPaths) {
      if (url == null) url = find(base, relative);
    }
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String base, String relative) {
    try {
      if (base.contains(":/")) {
        URL url = new URL(base + relative);
        url.openStream().close();
        return url;
      }
      File file = new File(base, relative);
      return file.isFile() ? file.toURI().toURL() : null;
    } catch (Exception missingOrRefused) { // an applet's sandbox may refuse to look
      return null;
    }
  }
}
