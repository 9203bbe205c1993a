/*
 * Opens a window showing an instance as a grid of cells. One int[]{row, col} per cell is handed to
 * the map's element manager, together with a bounds setter that lays it out and
 * CellInteractiveRectangleApp, which paints it. The frame itself listens for element events and
 * prints the zone of a clicked cell.
 */
package asrs.generator.gui;

import asrs.generator.Instance;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.element.ElementManager;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

public class InstanceVizualiser extends JFrame implements InteractiveElementListener{

	private ScrollableMap map;
	private ElementManager elementManager;
	
	private int defaultCellSize = 10; // Initial size
	private Instance instance;
	
	public InstanceVizualiser(Instance instance) {
		this.instance=instance;
		
		setSize(1000,700);		
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		List<int[]> cells = new LinkedList<>();
		
		for (int r=0; r<instance.nrOfRows; r++){
			for (int c=0; c<instance.nrOfCols; c++) {
				cells.add(new int[] {r,c});
			}
		}
		
		map = new ScrollableMap();
		// The map bounds match the grid in map units: cols*10 wide and rows*10 high at the default
		// cell size.
		map.getSettingsEditor().setBounds(0.0,0.0,instance.nrOfCols*defaultCellSize,instance.nrOfRows*defaultCellSize);
		map.getSettingsEditor().setClipping(false);
		
		elementManager = map.getElementManager();
		RectangleBoundsSetter bs = new RectangleBoundsSetter() {
			@Override
			public void setBounds(Object object, PointDouble upperLeft, PointDouble lowerRight) {
				int[] coord = (int[]) object;
				upperLeft.x = coord[1]*defaultCellSize;
				upperLeft.y = coord[0]*defaultCellSize;
				lowerRight.x = (coord[1]*defaultCellSize)+defaultCellSize;
				lowerRight.y = (coord[0]*defaultCellSize)+defaultCellSize;
			}
		};
		
		ICollection collection = elementManager.createInteractiveRectangles(cells, bs, new CellInteractiveRectangleApp(instance), this, null);
		map.addCollection(collection);
		
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(map, BorderLayout.CENTER);
		setVisible(true);


		
	}

	@Override
	public void elementHovered(boolean onElement, Object element) {
		// Ignore
	}

	@Override
	public void elementClicked(Object element) {
		// The element is expected to be one of the int[]{row, col} objects added in the
		// constructor; its zone id is turned into a name through zoneNames.
		int[] coord = (int[]) element;
		System.out.println("Clicked position: "+coord[0] +","+coord[1] + " zone: "+instance.zoneNames[instance.zones[coord[0]][coord[1]]]);		
	}
	

}
