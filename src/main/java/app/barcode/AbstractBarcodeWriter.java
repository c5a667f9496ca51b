/*
 * Turns a string into a barcode bitmap and offers logging and component-lookup helpers on top of
 * abstract hooks. encode takes the bar pattern from encodeBits, reads the margin from the hints or
 * from getDefaultMargin, and draws each true bit as a full-height stripe. The log helpers forward
 * to log with a null marker, and isLoggable maps a level's ordinal onto a backend logger's enabled
 * checks.
 */
package app.barcode;

import app.backend.BackendLogger;
import app.components.ComponentLookup;
import app.encoding.BarcodeEncoder;
import app.encoding.BarcodeType;
import app.encoding.EncodeOption;
import app.errors.UnmatchedBranchException;
import app.functions.MessageSupplier;
import app.interop.MarkerAdapter;
import app.logging.ErrorEventBlock;
import app.logging.LevelLogger;
import app.logging.LogLevel;
import app.logging.LogMarker;
import app.logging.TraceEventBlock;
import app.logging.WarnEventBlock;
import app.matrix.BitGrid;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import java.util.Map;
import java.util.Set;

public abstract class AbstractBarcodeWriter implements BarcodeEncoder, ComponentLookup, LevelLogger {
  @Override
  public void logError(MessageSupplier message) {
    log(LogLevel.ERROR, null, new ErrorEventBlock(message));
  }

  @Override
  public BitGrid encode(String str, BarcodeType format, Map hints) {

    int margin;
    if (str.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    // The hint may be any object, but its toString must parse as an int or parseInt throws
    // NumberFormatException.
    if (hints.containsKey(EncodeOption.MARGIN)) {
      margin = Integer.parseInt(hints.get(EncodeOption.MARGIN).toString());
    } else {
      margin = getDefaultMargin();
    }
    boolean[] code = encodeBits(str);
    int length = code.length;
    // Example with a 67-bit code and margin 10: fullWidth 77, width max(200, 77) = 200, scale 200
    // / 77 = 2, offset (200 - 134) / 2 = 33; since width is never below fullWidth, scale is at
    // least 1.
    int fullWidth = margin + length;
    int width = Math.max(200, fullWidth);
    int height = 200;
    int scale = width / fullWidth;
    // Left offset that centres the scaled bars in the output
    int offset = (width - (length * scale)) / 2;
    BitGrid output = new BitGrid(width, height);
    int i = 0;
    // Each bit moves offset one scale step; a true bit fills a stripe scale pixels wide over the
    // whole 200-pixel height.
    while (i < length) {
      if (code[i]) {
        output.setRegion(offset, 0, scale, height);
      }
      i++;
      offset += scale;
    }
    return output;
  }

  @Override
  public void logWarn(MessageSupplier message) {
    log(LogLevel.WARN, null, new WarnEventBlock(message));
  }

  @Override
  public void logTrace(MessageSupplier message) {
    log(LogLevel.TRACE, null, new TraceEventBlock(message));
  }

  @Override
  public Set getSet(Class cls) {
    return (Set) getSetProvider(cls).get();
  }

  @Override
  public Object getInstance(Class cls) {
    var provider = getProvider(cls);
    // Returns null when no supplier is registered for cls.
    return provider == null ? null : provider.get();
  }

  public abstract boolean isOnMainThread();

  public abstract View createView(int image);

  /**
   * Ordinals 0 to 4 pick the trace, debug, info, warn and error check in that order, each given
   * the converted marker or null; ordinal 5 leaves enabled false and any other ordinal throws.
   */
  public boolean isLoggable(BackendLogger underlyingLogger, LogLevel level, LogMarker marker) {
    boolean enabled = false;
    int ordinal = level.ordinal();
    if (ordinal == 0) {
      return underlyingLogger.isTraceEnabled(marker != null ? MarkerAdapter.toBackendMarker(marker) : null);
    }
    if (ordinal == 1) {
      return underlyingLogger.isDebugEnabled(marker != null ? MarkerAdapter.toBackendMarker(marker) : null);
    }
    if (ordinal == 2) {
      return underlyingLogger.isInfoEnabled(marker != null ? MarkerAdapter.toBackendMarker(marker) : null);
    }
    if (ordinal == 3) {
      return underlyingLogger.isWarnEnabled(marker != null ? MarkerAdapter.toBackendMarker(marker) : null);
    }
    if (ordinal == 4) {
      enabled = underlyingLogger.isErrorEnabled(marker != null ? MarkerAdapter.toBackendMarker(marker) : null);
    } else if (ordinal != 5) {
      throw new UnmatchedBranchException();
    }
    // Ordinal 5 never logs
    return enabled;
  }

  public abstract boolean[] encodeBits(String str);

  public abstract Path createPath(float x1, float y1, float x2, float y2);

  public int getDefaultMargin() {
    return 10;
  }

  public abstract void setTypeface(Typeface typeface, boolean flag);

  public abstract void reset();

  public abstract void setSize(int size);
}
