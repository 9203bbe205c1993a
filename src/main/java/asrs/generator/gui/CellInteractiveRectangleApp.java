/*
 * Paints the warehouse grid on the scrollable map. Each rectangle carries an int[]{row, col}; the
 * zone id of that cell picks its fill colour, and a load in the cell, if any, is drawn on top.
 */
package asrs.generator.gui;

import asrs.generator.Instance;

import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

public class CellInteractiveRectangleApp implements InteractiveRectangleApp{

	Instance instance;
	/**
	 * Indexed by zone id: IN green, OUT red, STOR white, then picking zones from cyan onward,
	 * starting over at cyan after magenta.
	 */
	Color[] colors = {Color.GREEN, Color.RED, Color.WHITE, Color.CYAN, Color.BLUE, Color.YELLOW, Color.ORANGE, Color.GRAY, Color.MAGENTA};
	public CellInteractiveRectangleApp(Instance i) {
		this.instance=i;
	}
	
	@Override
	public void paint(IRectangleCollection collection, Graphics2D g) {
		// The double cast reinterprets the untyped element list as rectangles. Screen width and
		// height are the lower-right corner minus the upper-left corner.
		for (IRectangle r : (List<IRectangle>) (List) collection.elements) {
			// Determine color
			int[] obj = (int[]) r.object;
			int cl = instance.zones[obj[0]][obj[1]];
			
			g.setColor(cl < colors.length ? colors[cl] : colors[3 + (cl - 3) % (colors.length - 3)]);			
			g.fillRect(r.scrMapUpperLeft.x, r.scrMapUpperLeft.y, r.scrMapLowerRight.x - r.scrMapUpperLeft.x, r.scrMapLowerRight.y - r.scrMapUpperLeft.y);

			g.setColor(Color.black);
			g.drawRect(r.scrMapUpperLeft.x, r.scrMapUpperLeft.y, r.scrMapLowerRight.x - r.scrMapUpperLeft.x, r.scrMapLowerRight.y - r.scrMapUpperLeft.y);
			
			// A cell holding a load gets a dark grey disc with its load index written in white,
			// starting at the cell centre.
			if (instance.loadsInCells[obj[0]][obj[1]]!=-1) {
				g.setColor(Color.darkGray);
				g.fillOval(r.scrMapUpperLeft.x, r.scrMapUpperLeft.y, r.scrMapLowerRight.x - r.scrMapUpperLeft.x, r.scrMapLowerRight.y - r.scrMapUpperLeft.y);
				g.setColor(Color.white);
				g.drawString(""+instance.loadsInCells[obj[0]][obj[1]], r.scrMapUpperLeft.x+(r.scrMapLowerRight.x - r.scrMapUpperLeft.x)/2, r.scrMapUpperLeft.y+(r.scrMapLowerRight.y - r.scrMapUpperLeft.y)/2);
			}

		}
	}

}
