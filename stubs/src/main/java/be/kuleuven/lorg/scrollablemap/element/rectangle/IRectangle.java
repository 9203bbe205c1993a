/*
 * Stand-in for the scrollable map library's rectangle element (see ScrollableMap): the element's
 * object and its screen corners as last painted.
 */
package be.kuleuven.lorg.scrollablemap.element.rectangle;

import java.awt.Point;

public class IRectangle {

	public Object object;
	public final Point scrMapUpperLeft = new Point();
	public final Point scrMapLowerRight = new Point();
}
