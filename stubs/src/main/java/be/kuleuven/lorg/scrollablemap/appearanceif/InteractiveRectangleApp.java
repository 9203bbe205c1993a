/*
 * Stand-in for the scrollable map library's rectangle appearance (see ScrollableMap): paints a
 * collection whose rectangles already hold their screen corners.
 */
package be.kuleuven.lorg.scrollablemap.appearanceif;

import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;

import java.awt.Graphics2D;

public interface InteractiveRectangleApp {

	void paint(IRectangleCollection collection, Graphics2D g);
}
