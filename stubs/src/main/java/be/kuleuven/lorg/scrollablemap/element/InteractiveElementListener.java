/*
 * Stand-in for the scrollable map library's element listener (see ScrollableMap): told of the
 * element under the mouse and of a clicked element.
 */
package be.kuleuven.lorg.scrollablemap.element;

public interface InteractiveElementListener {

	void elementHovered(boolean onElement, Object element);

	void elementClicked(Object element);
}
