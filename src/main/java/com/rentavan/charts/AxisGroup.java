package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages an ordered set of axes that are in a common group together.
 * Axes can be moved to the front or the back of the group, or removed.
 */
class AxisGroup {
  private final String name;
  /**
   * Order is significant: index 0 is the front.
   */
  Axis<?, ?>[] axes = new Axis<?, ?>[0];

  AxisGroup(String name) {
    this.name = name;
  }

  private void addAllExcept(List<Axis<?, ?>> destination, Axis<?, ?> exception) {
    for (int i = 0; i < axes.length; i++) {
      // Compared by identity, so every occurrence of the axis is skipped.
      if (exception != axes[i]) {
        destination.add(axes[i]);
      }
    }
  }

  Axis<?, ?> getFirstAxis() {
    if (axes.length != 0) {
      return axes[0];
    } else {
      // Null when the group is empty.
      return null;
    }
  }

  /**
   * The axis is placed first even if it was not in the group, so this can also add it.
   */
  void moveToFront(Axis<?, ?> axis) {
    List<Axis<?, ?>> newOrdering = new ArrayList<Axis<?, ?>>();
    newOrdering.add(axis);
    addAllExcept(newOrdering, axis);
    // A new array replaces axes rather than the old one being changed in place.
    axes = new Axis<?, ?>[0];
    axes = newOrdering.toArray(axes);
  }

  void moveToBack(Axis<?, ?> axis) {
    List<Axis<?, ?>> newOrdering = new ArrayList<Axis<?, ?>>();
    addAllExcept(newOrdering, axis);
    newOrdering.add(axis);
    axes = new Axis<?, ?>[0];
    axes = newOrdering.toArray(axes);
  }

  boolean hasAxes() {
    return axes.length > 0;
  }

  void removeAxis(Axis<?, ?> axisToRemove) {
    List<Axis<?, ?>> newAxes = new ArrayList<Axis<?, ?>>();
    addAllExcept(newAxes, axisToRemove);
    axes = new Axis<?, ?>[0];
    axes = newAxes.toArray(axes);    
  }
}
