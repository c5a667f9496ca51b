/*
 * Android singleton that fills in the abstract writer's hooks: it encodes eight digits as an EAN-8
 * bit pattern, posts log lines to the main looper, and answers component lookups from a
 * class-keyed supplier map. log schedules output through postToMain, which creates the runner's
 * handler on first use, and createView needs a Context supplier registered in providers. Typeface,
 * flag and size are plain state that reset returns to their initial values.
 */
package app.barcode;

import app.logging.EventBlock;
import app.logging.LogLevel;
import app.logging.LogMarker;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class MainThreadLogger extends AbstractBarcodeWriter {
  public static volatile MainThreadLogger instance;
  /**
   * Resolves the singleton on every execute, so tasks go to whatever runner the instance holds at
   * that moment.
   */
  public static final Executor mainExecutor = new Executor() {
      @Override
      public void execute(Runnable runnable) {
          getInstance().runner.mainExecutor.execute(runnable);
      }
  };
  /**
   * At construction runner and defaultRunner refer to the same TaskRunner.
   */
  public TaskRunner runner = this.defaultRunner = new TaskRunner();
  public TaskRunner defaultRunner;
  public final Map<Class, Supplier> providers = new HashMap<>();
  public Typeface typeface;
  public boolean flag;
  public int size;
  private static final int[] LEFT_PATTERNS = {13, 25, 19, 61, 35, 49, 47, 59, 55, 11};

  public final void postToMain(Runnable runnable) {
      TaskRunner runner = this.runner;
      // Lazily creates the main-looper handler under the runner's lock
      if (runner.handler == null) {
          synchronized (runner.lock) {
              if (runner.handler == null) {
                  runner.handler = TaskRunner.createHandler(Looper.getMainLooper());
              }
          }
      }
      runner.handler.post(runnable);
  }

  /**
   * The volatile field lets the fast path skip the lock, and the second check inside it stops two
   * threads from each building an instance.
   */
  public static MainThreadLogger getInstance() {
      if (instance != null) {
          return instance;
      }
      synchronized (MainThreadLogger.class) {
          if (instance == null) {
              instance = new MainThreadLogger();
          }
      }
      return instance;
  }

  public final boolean isOnMainThread() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @Override
  public boolean[] encodeBits(String str) {
      // EAN-8: guard 101, four left-hand (odd parity) digits, guard 01010, four inverted ones, guard 101
      boolean[] code = new boolean[67];
      code[0] = code[2] = code[32] = code[34] = code[64] = code[66] = true;
      for (int i = 0; i < 8; i++) {
          // Each digit indexes LEFT_PATTERNS, and for the last four digits the XOR with 0x7F flips
          // all seven bits; str needs at least eight characters, each '0' to '9', or an index
          // exception follows, and extra characters are ignored.
          int pattern = LEFT_PATTERNS[str.charAt(i) - '0'] ^ (i < 4 ? 0 : 0x7F);
          for (int b = 0; b < 7; b++) {
              // Bits are read most significant first; right-hand digits skip five extra slots for
              // the centre guard, so digit 3 ends at 30 and digit 4 starts at 36.
              code[3 + 7 * i + (i < 4 ? 0 : 5) + b] = (pattern >> (6 - b) & 1) == 1;
          }
      }
      return code;
  }

  @Override
  public void log(LogLevel level, LogMarker marker, EventBlock block) {
      if (level == LogLevel.OFF) {
          return;
      }
      // TRACE..ERROR are Log.VERBOSE..Log.ERROR
      int priority = Log.VERBOSE + level.ordinal();
      String tag = marker != null ? marker.name() : "MainThreadLogger";
      // The message supplier is evaluated only when the main thread runs the posted task.
      postToMain(() -> Log.println(priority, tag, block.message().get()));
  }

  @Override
  public Supplier getProvider(Class cls) {
      return providers.get(cls);
  }

  @Override
  public Supplier getSetProvider(Class cls) {
      // Builds a new set on each get by calling every registered supplier and keeping the results
      // that are instances of cls.
      return () -> providers.values().stream().map(Supplier::get).filter(cls::isInstance).collect(Collectors.toSet());
  }

  @Override
  public View createView(int image) {
      ImageView view = new ImageView((Context) getInstance(Context.class));
      view.setImageResource(image);
      return view;
  }

  @Override
  public Path createPath(float x1, float y1, float x2, float y2) {
      Path path = new Path();
      path.moveTo(x1, y1);
      path.lineTo(x2, y2);
      return path;
  }

  @Override
  public void setTypeface(Typeface typeface, boolean flag) {
      this.typeface = typeface;
      this.flag = flag;
  }

  @Override
  public void setSize(int size) {
      this.size = size;
  }

  @Override
  public void reset() {
      typeface = null;
      flag = false;
      size = 0;
  }
}
