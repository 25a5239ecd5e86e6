/* Small replacement of the EJS library's TranslatorUtilClass, written from this project's callers (see README). */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Translates the view's strings; this model ships no translations, so the default comes back. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }

  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }
}
