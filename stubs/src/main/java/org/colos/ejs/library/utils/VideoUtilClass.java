/* Plain stand-in for the EJS library's VideoUtilClass (see README): no video capture here. */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
