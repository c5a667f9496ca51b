package app.barcode;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskRunner {
  public volatile Handler instance;
  public final Object handler = new Object();
  public final Executor mainHandler = runnable -> getInstance(Looper.getMainLooper()).post(runnable);

  public static Handler getInstance(Looper looper) {
    return new Handler(looper);
  }
}
