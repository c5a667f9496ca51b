/*
 * Callback contract for receiving a count update and a plain update notice.
 */
package app.callback;

public interface UpdateListener {
  void updateCount(int count);

  void update();
}
