package app.barcode;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadLogger extends AbstractBarcodeWriter {
  public static volatile MainThreadLogger instance;
  /**
   * Each call fetches the singleton, creating it on first use.
   */
  public static final Executor mainExecutor = new Executor() {
      @Override
      public final void execute(Runnable runnable) {
          MainThreadLogger.getInstance().handler.mainHandler.execute(runnable);
      }
  };
  /**
   * At construction handler and mainHandler refer to the same TaskRunner.
   */
  public TaskRunner handler = this.mainHandler = new TaskRunner();
  public TaskRunner mainHandler;
  public final void postToMain(Runnable runnable) {
      TaskRunner handler2 = this.handler;
      // Lazily creates the main-looper handler under the runner's lock
      if (handler2.instance == null) {
          synchronized (handler2.handler) {
              if (handler2.instance == null) {
                  handler2.instance = TaskRunner.getInstance(Looper.getMainLooper());
              }
          }
      }
      handler2.instance.post(runnable);
  }

  /**
   * Double-checked locking; instance is volatile so other threads see it fully built.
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

  /**
   * True only on the main looper's thread.
   */
  public final boolean isOnMainThread2() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}
