// Stand-in for the chart library's animation progress (not served by any registry).
package com.rentavan.charts;

abstract class AnimationProgress {

    double elapsedTime;
    double duration;

    void advance(double seconds) {
        elapsedTime += seconds;
    }

    boolean isFinished() {
        return elapsedTime >= duration;
    }

    double getElapsedTime() {
        return elapsedTime;
    }

    double getDuration() {
        return duration;
    }
}
