/*
 * Stand-in for the scrollable map library's collection type (see ScrollableMap): what the map
 * paints and passes mouse events to, in screen coordinates.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;

import java.awt.Graphics2D;

public interface ICollection {

	void paint(Graphics2D g, ScrollableMap map);

	void mouseClicked(int x, int y);

	void mouseMoved(int x, int y);
}
