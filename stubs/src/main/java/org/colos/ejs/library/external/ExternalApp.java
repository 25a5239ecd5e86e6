/* Plain stand-in for the EJS library's ExternalApp (see README): no external application is connected to this model. */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
