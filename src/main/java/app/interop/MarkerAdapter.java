/*
 * Converts a log marker to the backend's string marker by taking its name.
 */
package app.interop;

import app.logging.LogMarker;

public class MarkerAdapter {
  public static String toBackendMarker(LogMarker marker) {
    return marker.name();
  }
}
