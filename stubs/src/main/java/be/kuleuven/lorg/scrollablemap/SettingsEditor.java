/*
 * Stand-in for the scrollable map library's settings editor (see ScrollableMap): the map's area in
 * map units and whether painting is clipped to it.
 */
package be.kuleuven.lorg.scrollablemap;

public class SettingsEditor {

	double minX, minY, maxX = 1, maxY = 1;
	boolean clipping;

	public void setBounds(double minX, double minY, double maxX, double maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public void setClipping(boolean clipping) {
		this.clipping = clipping;
	}
}
