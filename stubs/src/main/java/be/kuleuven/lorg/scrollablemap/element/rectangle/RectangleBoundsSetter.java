/*
 * Stand-in for the scrollable map library's bounds setter (see ScrollableMap): fills in an
 * element's corners in map units.
 */
package be.kuleuven.lorg.scrollablemap.element.rectangle;

import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

public interface RectangleBoundsSetter {

	void setBounds(Object object, PointDouble upperLeft, PointDouble lowerRight);
}
