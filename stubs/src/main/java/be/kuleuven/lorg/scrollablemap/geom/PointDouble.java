/*
 * Stand-in for the scrollable map library's point (see ScrollableMap): a point in map units.
 */
package be.kuleuven.lorg.scrollablemap.geom;

public class PointDouble {

	public double x, y;
}
