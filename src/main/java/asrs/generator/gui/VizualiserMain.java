/*
 * Takes one instance file path, reads it through InstanceReader and opens an InstanceVizualiser
 * window on the result; any other number of arguments exits with status 1.
 */
package asrs.generator.gui;

import asrs.generator.Instance;
import asrs.generator.io.InstanceReader;

import java.io.File;
import java.io.FileNotFoundException;

public class VizualiserMain {

	public static void main(String[] args) throws FileNotFoundException {
		// Check input
		if (args.length != 1) {
			System.err.println("Usage: java -jar vizualiser.jar INSTANCEFILEPATH");
			System.exit(1);
		}
		String instanceFilePath = args[0];

		Instance instance = InstanceReader.readInstanceFromFile(new File(instanceFilePath));
		
		new InstanceVizualiser(instance);
	}

}
