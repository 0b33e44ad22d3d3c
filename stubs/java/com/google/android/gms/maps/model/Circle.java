// Stand-in for Google Play services' maps Circle (not served here): a circle drawn on the map stand-in; its radius can change.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public void setRadius(double radius) {
        options.radius = radius;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }
}
