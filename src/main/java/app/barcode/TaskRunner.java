/*
 * Holds a volatile handler slot, a lock object, and an executor that posts each runnable through a
 * new Handler on the main looper.
 */
package app.barcode;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskRunner {
  public volatile Handler handler;
  public final Object lock = new Object();
  public final Executor mainExecutor = runnable -> createHandler(Looper.getMainLooper()).post(runnable);

  public static Handler createHandler(Looper looper) {
    return new Handler(looper);
  }
}
