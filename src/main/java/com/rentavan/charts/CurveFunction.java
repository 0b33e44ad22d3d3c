package com.rentavan.charts;

/**
 * Function for defining progress curves for animations.
 */
abstract class CurveFunction {
  /**
   * Computes the curve value at progress t.
   * @param t
   *            the progress on a linear scale. Should be in the range [0,1].
   * @return the value on the curve.
   */
  abstract double evaluate(double t);

  /**
   * Computes a damped oscillating weight at point t, which is zero at t=0.
   *
   * @param t
   *            the progress on the scale. Should be in the range [0,1].
   * @return the weight at t.
   */
  protected double windowWeight(double t) {
    // Zero at t = 0. The exponent and the sine both grow with t², so the oscillation quickens as
    // it fades. At t = 1, exp(-4.8368) ≈ 0.008, so the weight is within about 0.01 of 1.
    return 1.0
        - Math.exp(-4.8368 * t * t)
            * 1.154700538358503
            * Math.sin(8.37758334619968 * t * t + 1.0471975512);
  }
}
