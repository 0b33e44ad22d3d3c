package com.rentavan.charts;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 
 * A driver that runs a progress object, as part of an animation. An
 * animation consists of the following:
 * <ul>
 * <li>A callback that is notified on an animation start, and an animation end.
 * <li>A progress object to be updated for every notification.
 * </ul>
 * The notification order should be:
 * <ul>
 * <li>Start the animation.
 * <li>Notify the callback on the start of an animation.
 * <li>Notify the callback with the progress object on every frame.
 * <li>Notify the callback on the end of an animation, once the progress
 * object is finished.
 * <li>The animation has then finished - and the driver is available for use for
 * another animation.
 * </ul>
 * Frames are posted to a Handler on the main looper.
 */
class AnimationDriver implements Runnable {
  /**
   * Bound to the main looper, so frames and callbacks run on the main thread.
   */
  private final Handler handler;

  private boolean running = false;
  private long lastFrameTime;
  private AnimationCallback callback;
  private AnimationProgress target;

  /**
   * Interface for the animation callback.
   * <p/>
   * The order of notification is onStart, zero or more calls to onUpdate,
   * and then onEnd or onCancel depending on what happened.
   */
  interface AnimationCallback {
    /**
     * Notification of the start of the animation.
     */
    void onStart();

    /**
     * Notification when an update on the input p needs to take place.
     *
     * @param p
     *            the object being modified by the driver.
     */
    void onUpdate(AnimationProgress p);

    /**
     * Notification of the end of the animation.
     */
    void onEnd();

    /**
     * Notification the animation was cancelled.
     */
    void onCancel();
  }

  public AnimationDriver() {
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Start the animation.
   */
  void start() {
    if (callback != null) {
      // Backdated by 17 ms so the first frame, run immediately below, advances by about one frame
      // instead of zero.
      lastFrameTime = SystemClock.uptimeMillis()
          - 17L;
      callback.onStart();
      // Set after onStart so that run() proceeds. Without a callback, start does nothing.
      running = true;
      run();
    }
  }

  /**
   * A target must be set before start, since run uses it unchecked.
   */
  void setTarget(AnimationProgress target) {
    this.target = target;
  }

  /**
   * Set the delegate for notification.
   *
   * @param callback
   *            the callback to notify.
   */
  void setCallback(AnimationCallback callback) {
    this.callback = callback;
  }

  /**
   * Abort the animation.
   */
  void stop() {
    // Any pending frame is removed even if not running. onCancel is called only while running.
    handler.removeCallbacks(this);
    if (running) {
      running = false;
      callback.onCancel();
    }
  }

  /**
   * Returns without advancing once stopped or if no callback is set.
   */
  @Override
  public void run() {
    // Did something cancel the animation?
    if (!running || callback == null)
      return;

    // Move the animation forwards.
    long currentTime = SystemClock.uptimeMillis();
    // Seconds since the previous frame, e.g. 16 ms gives 0.016.
    double elapsedTime = (currentTime - lastFrameTime) / 1000.0;
    lastFrameTime = currentTime;
    target.advance(elapsedTime);

    // Notify progress.
    callback.onUpdate(target);

    // Stop? Or continue?
    if (target.isFinished()) {
      // Stop.
      running = false;
      // running is cleared before onEnd, so a stop() from within onEnd does not also call
      // onCancel.
      callback.onEnd();
    } else {
      // Continue.
      handler.post(this);
    }
  }
}
