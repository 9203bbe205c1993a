/*
 * Stand-in for the scrollable map library's rectangle collection (see ScrollableMap). On each paint
 * the bounds setter gives every element's corners in map units, the map turns them into screen
 * corners and the app paints the collection; clicks and movement are matched to those corners.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class IRectangleCollection implements ICollection {

	public final List<IRectangle> elements = new ArrayList<>();
	private final RectangleBoundsSetter boundsSetter;
	private final InteractiveRectangleApp app;
	private final InteractiveElementListener listener;

	public IRectangleCollection(List<?> objects, RectangleBoundsSetter boundsSetter, InteractiveRectangleApp app,
			InteractiveElementListener listener) {
		for (Object object : objects) {
			IRectangle rectangle = new IRectangle();
			rectangle.object = object;
			elements.add(rectangle);
		}
		this.boundsSetter = boundsSetter;
		this.app = app;
		this.listener = listener;
	}

	@Override
	public void paint(Graphics2D g, ScrollableMap map) {
		PointDouble upperLeft = new PointDouble();
		PointDouble lowerRight = new PointDouble();
		for (IRectangle r : elements) {
			boundsSetter.setBounds(r.object, upperLeft, lowerRight);
			r.scrMapUpperLeft.setLocation(map.toScreenX(upperLeft.x), map.toScreenY(upperLeft.y));
			r.scrMapLowerRight.setLocation(map.toScreenX(lowerRight.x), map.toScreenY(lowerRight.y));
		}
		app.paint(this, g);
	}

	@Override
	public void mouseClicked(int x, int y) {
		IRectangle r = rectangleAt(x, y);
		if (r != null) {
			listener.elementClicked(r.object);
		}
	}

	@Override
	public void mouseMoved(int x, int y) {
		IRectangle r = rectangleAt(x, y);
		listener.elementHovered(r != null, r == null ? null : r.object);
	}

	/** The rectangle whose screen corners, as last painted, hold the point; null if none does. */
	private IRectangle rectangleAt(int x, int y) {
		for (IRectangle r : elements) {
			if (x >= r.scrMapUpperLeft.x && x < r.scrMapLowerRight.x && y >= r.scrMapUpperLeft.y && y < r.scrMapLowerRight.y) {
				return r;
			}
		}
		return null;
	}
}
