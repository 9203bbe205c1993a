/*
 * Stand-in for the scrollable map library, which no registry serves; written here from its callers.
 * A Swing component that stretches the map bounds of its settings editor over its current size,
 * has each added collection paint itself there, and hands mouse clicks and movement on to the
 * collections. It has no pan or zoom.
 */
package be.kuleuven.lorg.scrollablemap;

import be.kuleuven.lorg.scrollablemap.element.ElementManager;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class ScrollableMap extends JComponent {

	private final SettingsEditor settings = new SettingsEditor();
	private final ElementManager elementManager = new ElementManager();
	private final List<ICollection> collections = new ArrayList<>();

	public ScrollableMap() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				for (ICollection collection : collections) {
					collection.mouseClicked(e.getX(), e.getY());
				}
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				for (ICollection collection : collections) {
					collection.mouseMoved(e.getX(), e.getY());
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public SettingsEditor getSettingsEditor() {
		return settings;
	}

	public ElementManager getElementManager() {
		return elementManager;
	}

	public void addCollection(ICollection collection) {
		collections.add(collection);
		repaint();
	}

	/**
	 * Screen x of a map x, the bounds' width being stretched over the component's width less one
	 * pixel, so that an outline drawn on the right edge still shows.
	 */
	public int toScreenX(double x) {
		return (int) Math.round((x - settings.minX) * (getWidth() - 1) / (settings.maxX - settings.minX));
	}

	/** Screen y of a map y, stretched over the component's height as toScreenX does the width. */
	public int toScreenY(double y) {
		return (int) Math.round((y - settings.minY) * (getHeight() - 1) / (settings.maxY - settings.minY));
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		if (settings.clipping) {
			int left = toScreenX(settings.minX);
			int top = toScreenY(settings.minY);
			g2.clipRect(left, top, toScreenX(settings.maxX) - left, toScreenY(settings.maxY) - top);
		}
		for (ICollection collection : collections) {
			collection.paint(g2, this);
		}
		g2.dispose();
	}
}
