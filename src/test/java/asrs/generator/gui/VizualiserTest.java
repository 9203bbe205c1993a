/*
 * Writes and reads back a generated instance, shows it in InstanceVizualiser, and paints the map
 * into an image to check cell colours. It then clicks a cell and captures what is printed.
 * System.out is swapped for a buffer and restored in finally, and the frame is disposed there too.
 */
package asrs.generator.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import asrs.generator.Configuration;
import asrs.generator.Instance;
import asrs.generator.InstanceGenerator;
import asrs.generator.io.InstanceReader;
import asrs.generator.io.InstanceWriter;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VizualiserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsTheGridAndPrintsTheClickedCell() throws Exception {
		File file = folder.newFile("inst.txt");
		InstanceWriter.writeInstance(new InstanceGenerator().generateInstance(new Configuration(), new Random(0)), file.getPath());
		Instance instance = InstanceReader.readInstanceFromFile(file);

		InstanceVizualiser frame = new InstanceVizualiser(instance);
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			// The map is expected to be the frame's first content component.
			ScrollableMap map = (ScrollableMap) frame.getContentPane().getComponent(0);
			BufferedImage image = new BufferedImage(map.getWidth(), map.getHeight(), BufferedImage.TYPE_INT_RGB);
			map.paint(image.getGraphics());
			// A point near the upper-left corner of a cell lies outside a load's disc.
			int cellWidth = map.getWidth() / instance.nrOfCols;
			assertEquals(Color.GREEN.getRGB(), image.getRGB(3, 3));
			// Column 1 of row 0 is the OUT cell, as the printed message below confirms.
			assertEquals(Color.RED.getRGB(), image.getRGB(cellWidth + 3, 3));
			// Seven picking zones give the last one id 9; it takes a picking zone colour again.
			instance.zones[0][2] = 9;
			map.paint(image.getGraphics());
			assertEquals(Color.CYAN.getRGB(), image.getRGB(2 * cellWidth + 3, 3));

			System.setOut(new PrintStream(printed, true));
			// This click lands inside row 0, column 1, the same cell checked for red.
			map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, 0, 0, cellWidth + 3, 3, 1, false));
		} finally {
			System.setOut(stdout);
			frame.dispose();
		}
		// The check runs after System.out has been restored, so a failure message still reaches
		// the console.
		assertTrue(printed.toString().contains("Clicked position: 0,1 zone: OUT"));
	}
}
