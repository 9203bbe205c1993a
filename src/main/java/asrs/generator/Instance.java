/*
 * Data record of one generated instance, filled by InstanceGenerator and read by the visualiser.
 * Zone ids are 0 IN, 1 OUT, 2 STOR and 3 onward for picking zones, and -1 in loadsInCells marks an
 * empty cell.
 */
package asrs.generator;

public class Instance {

	
	public int nrOfRows; // Number of rows
	public int nrOfCols; // Number of columns	
	public int nrOfLoads; // Number of loads
	
	public int nrOfZones; // Number of zones (3 fixed, the others picking zones)
	public String[] zoneNames;
	public int[][] zones; // [row][col]
	
	public int[][] loadsInCells; // [row][col] = -1, loadIndex
	
	public int nrOfJobs; // Number of jobs
	public int[] jobLoad; // [JobIndex] = Load
	public int[] jobZone; // [JobIndex] = Zone
	public int[] jobPriority; // [JobIndex] = Priority
	public int[] jobRelease; // [JobIndex] = arrivalTime
	
	public int nrOfShuttles; // Number of shuttles
}
