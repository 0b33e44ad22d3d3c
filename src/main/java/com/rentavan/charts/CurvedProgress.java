package com.rentavan.charts;

/**
 * Progress for a curved animation. The curve is defined by a
 * CurveFunction.
 */
class CurvedProgress extends AnimationProgress {
  private CurveFunction curve;

  public CurvedProgress() {
    curve = new DefaultCurve();
  }

  /**
   * Sets the curve function.
   */
  void setCurve(CurveFunction curve) {
    // Null restores the default curve, so curve is never null.
    if (curve != null) {
      this.curve = curve;
    } else {
      this.curve = new DefaultCurve();
    }
  }

  double progress() {
    // Clamped to 0 before the start and to 1 after the duration. In between, the curve gets t in
    // [0,1], e.g. 0.25 s of 1 s evaluates at 0.25.
    if (getElapsedTime() < 0.0)
      return 0.0;
    else if (getElapsedTime() > getDuration())
      return 1.0;
    else
      return curve.evaluate(getElapsedTime() / getDuration());
  }
}
