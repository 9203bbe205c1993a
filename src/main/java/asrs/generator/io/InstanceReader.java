/*
 * Rebuilds an Instance from the semicolon-delimited text that InstanceWriter produces, reading it
 * line by line in a fixed order. The header counts come first because they size the zone and load
 * grids and the per-job arrays. A missing line raises a Scanner exception, and a short or
 * non-numeric field raises an index or number-format exception.
 */
package asrs.generator.io;

import asrs.generator.Instance;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class InstanceReader {

	public static Instance readInstanceFromFile(File file) throws FileNotFoundException {
		Instance instance = new Instance();
		Scanner inputFromFile = new Scanner(file);
		
		String nextLine;
		
		nextLine = inputFromFile.nextLine();
		// Each header line has the form key;value, and only the text after the first semicolon is
		// parsed, so the key itself is never checked.
		nextLine = nextLine.split(";")[1];
		instance.nrOfRows = new Integer(nextLine);
		
		nextLine = inputFromFile.nextLine();
		nextLine = nextLine.split(";")[1];
		instance.nrOfCols = new Integer(nextLine);
		
		nextLine = inputFromFile.nextLine();
		nextLine = nextLine.split(";")[1];
		instance.nrOfLoads = new Integer(nextLine);
		
		nextLine = inputFromFile.nextLine();
		nextLine = nextLine.split(";")[1];
		instance.nrOfZones = new Integer(nextLine);
		
		nextLine = inputFromFile.nextLine();
		nextLine = nextLine.split(";")[1];
		// The list was written with Arrays.toString, so brackets are stripped and it is split at
		// ", "; for example "[A, B]" becomes {"A", "B"}.
		instance.zoneNames = nextLine.replace("[", "").replace("]", "").split(", ");

		// The writer's "\nzones;" produces a blank line followed by the heading, and both are
		// skipped before the grid rows.
		nextLine = inputFromFile.nextLine(); // empty line
		nextLine = inputFromFile.nextLine(); // "zones" line
		
		instance.zones = new int[instance.nrOfRows][instance.nrOfCols];
		for (int i = 0; i < instance.nrOfRows; i++) {
			nextLine = inputFromFile.nextLine();
			// The trailing space the writer leaves on each row yields only a trailing empty
			// string, which split discards.
			String[] zonesInNextLine = nextLine.split(" ");
			for (int j = 0; j < instance.nrOfCols; j++) {
				instance.zones[i][j] = new Integer(zonesInNextLine[j]);
			}
		}
		
		nextLine = inputFromFile.nextLine(); // empty line
		nextLine = inputFromFile.nextLine(); // "loads" line
		
		instance.loadsInCells = new int[instance.nrOfRows][instance.nrOfCols];
		for (int i = 0; i < instance.nrOfRows; i++) {
			nextLine = inputFromFile.nextLine();
			String[] loadsInNextLine = nextLine.split(" ");
			for (int j = 0; j < instance.nrOfCols; j++) {
				instance.loadsInCells[i][j] = new Integer(loadsInNextLine[j]);
			}
		}

		// No blank line precedes this header because the writer prints none after the loads grid.
		nextLine = inputFromFile.nextLine();
		nextLine = nextLine.split(";")[1];
		instance.nrOfJobs = new Integer(nextLine);
		
		nextLine = inputFromFile.nextLine();
		instance.jobLoad = new int[instance.nrOfJobs];
		String[] jobLoadString = nextLine.split(";");
		// For example "jobLoad;[3, 0, 7]" becomes "3,0,7" and then {3, 0, 7}; only the first
		// nrOfJobs entries are read.
		String[] jobLoadForEachJob = jobLoadString[1].replace("[", "").replace("]", "").replace(" ", "").split(",");
		for (int i = 0; i < instance.nrOfJobs; i++) {
			instance.jobLoad[i] = new Integer(jobLoadForEachJob[i].trim());
		}
		
		nextLine = inputFromFile.nextLine();
		instance.jobZone = new int[instance.nrOfJobs];
		String[] jobZoneString = nextLine.split(";");
		String[] jobZoneForEachJob = jobZoneString[1].replace("[", "").replace("]", "").replace(" ", "").split(",");
		for (int i = 0; i < instance.nrOfJobs; i++) {
			instance.jobZone[i] = new Integer(jobZoneForEachJob[i].trim());
		}
		
		nextLine = inputFromFile.nextLine();
		instance.jobPriority = new int[instance.nrOfJobs];
		String[] jobPriorityString = nextLine.split(";");
		String[] jobPriorityForEachJob = jobPriorityString[1].replace("[", "").replace("]", "").replace(" ", "").split(",");
		for (int i = 0; i < instance.nrOfJobs; i++) {
			instance.jobPriority[i] = new Integer(jobPriorityForEachJob[i].trim());
		}
		

		nextLine = inputFromFile.nextLine();
		// files written by InstanceWriter contain a "jobRelease" line before "nrOfShuttles"
		if (nextLine.startsWith("jobRelease;")) {
			instance.jobRelease = new int[instance.nrOfJobs];
			String[] jobReleaseForEachJob = nextLine.split(";")[1].replace("[", "").replace("]", "").replace(" ", "").split(",");
			for (int i = 0; i < instance.nrOfJobs; i++) {
				instance.jobRelease[i] = new Integer(jobReleaseForEachJob[i].trim());
			}
			nextLine = inputFromFile.nextLine();
		}
		nextLine = nextLine.split(";")[1];
		instance.nrOfShuttles = new Integer(nextLine);
		
		inputFromFile.close();
		return instance;
	}

}
