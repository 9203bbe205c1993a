/*
 * Stand-in for the scrollable map library's element manager (see ScrollableMap): makes collections
 * of interactive rectangles, one for each given object.
 */
package be.kuleuven.lorg.scrollablemap.element;

import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;

import java.util.List;

public class ElementManager {

	/** The last argument is not used by this stand-in; its only caller passes null. */
	public IRectangleCollection createInteractiveRectangles(List<?> objects, RectangleBoundsSetter boundsSetter,
			InteractiveRectangleApp app, InteractiveElementListener listener, Object unused) {
		return new IRectangleCollection(objects, boundsSetter, app, listener);
	}
}
