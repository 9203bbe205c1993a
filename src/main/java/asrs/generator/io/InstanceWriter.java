/*
 * Serialises an Instance to a text file in the exact order InstanceReader consumes it: one
 * key;value line per scalar or array, and one space-separated line per grid row.
 */
package asrs.generator.io;

import asrs.generator.Instance;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Arrays;

public class InstanceWriter {

	public static void writeInstance(Instance instance, String path) throws FileNotFoundException {
		// Creating the PrintWriter on the path makes a new file or truncates an existing one.
		PrintWriter outputToFile = new PrintWriter(new File(path));
		
		outputToFile.println("nrOfRows;" + instance.nrOfRows);
		outputToFile.println("nrOfCols;" + instance.nrOfCols);
		outputToFile.println("nrOfLoads;" + instance.nrOfLoads);
		outputToFile.println("nrOfZones;" + instance.nrOfZones);
		outputToFile.println("zoneNames;" + Arrays.toString(instance.zoneNames));
		// The leading newline gives the blank line that the reader skips before each grid heading.
		outputToFile.println("\nzones;");
		for (int i = 0; i < instance.nrOfRows; i++) {
			for (int j = 0; j < instance.nrOfCols; j++) {
				outputToFile.print(instance.zones[i][j] + " ");
			}
			outputToFile.println();
		}
		outputToFile.println("\nloads;");
		for (int i = 0; i < instance.nrOfRows; i++) {
			for (int j = 0; j < instance.nrOfCols; j++) {
				outputToFile.print(instance.loadsInCells[i][j] + " ");
			}
			outputToFile.println();
		}
		outputToFile.println("nrOfJobs;" + instance.nrOfJobs);
		outputToFile.println("jobLoad;" + Arrays.toString(instance.jobLoad));
		outputToFile.println("jobZone;" + Arrays.toString(instance.jobZone));
		outputToFile.println("jobPriority;" + Arrays.toString(instance.jobPriority));
		outputToFile.println("jobRelease;" + Arrays.toString(instance.jobRelease));
		outputToFile.println("nrOfShuttles;" + instance.nrOfShuttles);
		
		// Closing flushes the buffered output; without it the file could be left incomplete.
		outputToFile.close();
	}

}
