/*
 * Robolectric tests of the shared MainThreadLogger singleton, covering EAN-8 rendering with and
 * without a margin hint, deferral of tasks and logging to the main looper, per-level backend
 * checks, provider lookup, and view and path creation.
 */
package app.barcode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.backend.BackendLogger;
import app.encoding.*;
import app.logging.*;

import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainThreadLoggerTest {
  private final MainThreadLogger logger = MainThreadLogger.getInstance();

  private String row(Map hints) {
    // Reads row 199 as a string with one 0 or 1 per column.
    var grid = logger.encode("12345670", BarcodeType.EAN_8, hints);
    String row = "";
    for (int x = 0; x < grid.width; x++) {
      row += grid.get(x, 199) ? "1" : "0";
    }
    return row;
  }

  @Test
  public void encodesEan8Bars() {
    // 1234 left-hand, 5670 right-hand, in guards
    String ean = "101" + "0011001001001101111010100011" + "01010" + "1001110101000010001001110010" + "101";
    // With no hints, the 67 modules are drawn two pixels wide between 33 blank columns per side,
    // 200 columns in all.
    assertEquals("0".repeat(33) + ean.replace("0", "00").replace("1", "11") + "0".repeat(33), row(Map.of()));
    // A MARGIN of 200 gives one pixel per module with 100 blank columns per side, 267 columns in
    // all.
    assertEquals("0".repeat(100) + ean + "0".repeat(100), row(Map.of(EncodeOption.MARGIN, 200)));
    assertThrows(IllegalArgumentException.class, () -> logger.encode("", BarcodeType.EAN_8, Map.of()));
    // A non-numeric margin surfaces as NumberFormatException rather than being ignored.
    assertThrows(NumberFormatException.class, () -> row(Map.of(EncodeOption.MARGIN, "wide")));
  }

  @Test
  public void runsTasksAndLogsOnTheMainThread() throws Exception {
    List<Thread> ran = new Vector<>();
    Thread other = new Thread(() -> {
      // Adds null, because the worker thread is not the main thread.
      ran.add(logger.isOnMainThread() ? Thread.currentThread() : null);
      MainThreadLogger.mainExecutor.execute(() -> ran.add(Thread.currentThread()));
      logger.postToMain(() -> ran.add(Thread.currentThread()));
      logger.logError(() -> "failed");
      logger.logWarn(() -> "slow");
      logger.logTrace(() -> "step");
      logger.log(LogLevel.OFF, null, new WarnEventBlock(() -> "off"));
    });
    other.start();
    other.join();
    // Nothing is logged yet, because the worker's logging calls were also queued to the main
    // looper.
    assertTrue(ShadowLog.getLogsForTag("MainThreadLogger").isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    // Idling runs the queued work on the test thread, which acts as the main thread.
    assertEquals(Arrays.asList(null, Thread.currentThread(), Thread.currentThread()), ran);
    String logs = "";
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainThreadLogger")) {
      logs += item.type + item.msg + " ";
    }
    // Types 6, 5 and 2 are Android's ERROR, WARN and VERBOSE priorities; the OFF call logged
    // nothing.
    assertEquals("6failed 5slow 2step ", logs);
  }

  @Test
  public void asksTheBackendByLevel() {
    List<String> asked = new ArrayList<>();
    BackendLogger backend = (BackendLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {BackendLogger.class}, (proxy, method, args) -> asked.add(method.getName() + " " + args[0]));
    for (LogLevel level : LogLevel.values()) {
      // Each level except OFF asks its own is...Enabled method, while OFF returns false without
      // querying.
      assertEquals(level != LogLevel.OFF, logger.isLoggable(backend, level, new LogMarker("m")));
    }
    // A null marker reaches the backend as null.
    assertTrue(logger.isLoggable(backend, LogLevel.ERROR, null));
    assertEquals("[isTraceEnabled m, isDebugEnabled m, isInfoEnabled m, isWarnEnabled m, isErrorEnabled m, "
        + "isErrorEnabled null]", asked.toString());
  }

  @Test
  public void looksUpComponentsAndMakesViews() {
    logger.providers.put(Integer.class, () -> 7);
    logger.providers.put(Long.class, () -> 8L);
    logger.providers.put(Context.class, RuntimeEnvironment::getApplication);
    assertEquals(7, logger.getInstance(Integer.class));
    assertNull(logger.getInstance(Double.class));
    // Collects the Integer and Long providers' values under Number and leaves out the Context one.
    assertEquals(Set.of(7, 8L), logger.getSet(Number.class));
    var view = (ImageView) logger.createView(android.R.drawable.ic_delete);
    assertEquals(android.R.drawable.ic_delete, shadowOf(view.getDrawable()).getCreatedFromResId());
    RectF bounds = new RectF();
    // The bounds come out as (1,2)-(30,40), so the arguments are left, top, right, bottom rather
    // than sizes.
    logger.createPath(1, 2, 30, 40).computeBounds(bounds, true);
    assertEquals(new RectF(1, 2, 30, 40), bounds);
  }
}
