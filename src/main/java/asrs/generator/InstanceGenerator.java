/*
 * Builds a random instance in stages that all fill one shared Instance: a grid of zone ids, loads
 * scattered over that grid, jobs that move those loads, and the shuttle count. The zone grid must
 * exist before loads are placed. The per-category load lists and per-zone cell counts built along
 * the way decide which jobs can be made. The grid, loads, targets, priorities and release dates
 * all come from the caller's Random.
 */
package asrs.generator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class InstanceGenerator {

	private final int maxPriority=5; // Maximum priority of jobs

	/**
	 * Generates an instance based upon the given configuration
	 * 
	 * This instance consists of:
	 * 
	 * 1) warehouse consisting of rows, colums and zones:
	 *  - Several rows
	 *  - Several columns
	 *  - Zones
	 *  	- IN zone
	 *  	- OUT zone
	 *  	- STOR zone
	 *  	- P-zones
	 *  
	 * 2) A set of jobs which consists of:
	 * - Load
	 * - Release date (r)
	 * - Target zone
	 * - Priority
	 * 
	 */
	public Instance generateInstance(Configuration c, Random rr) {
		
		// 1) WAREHOUSE
		Instance i = new Instance();
		int row = i.nrOfRows = c.rows;
		int col = i.nrOfCols = c.cols;
		
		/********************************************************************
		 * WAREHOUSE
		 ********************************************************************/
		
		// At least 2 rows and columns
		if (row<2) {
			System.err.println("There should be at least 2 rows.");
			System.exit(1);
		}
		if (col<2) {
			System.err.println("There should be at least 2 columns.");
			System.exit(1);
		}
		
		// At least 2*IOSize columns
		if (2*c.IOSize>col) {
			// IN and OUT each take IOSize cells side by side in row 0, so together they need
			// 2*IOSize columns; for example, IOSize 3 needs at least 6.
			System.err.println("There should be at least "+(2*c.IOSize)+" columns given the current IOSize.");
			System.exit(1);
		}		
		
		
		// Define zones
		i.nrOfZones = 3+c.nrOfPickingZones;
		// Picking zone z gets id 3+z, so 2 picking zones give 5 zones named IN, OUT, STOR, PICK0
		// and PICK1.
		i.zoneNames = new String[i.nrOfZones];
		i.zoneNames[0] = "IN";
		i.zoneNames[1] = "OUT";
		i.zoneNames[2] = "STOR";
		for (int z=0; z<c.nrOfPickingZones; z++) {
			i.zoneNames[3+z] = "PICK"+z;
		}
		
		// Define zones per cell
		i.zones = new int[row][col];
		for (int r=0; r<row; r++) {
			for (int cl=0; cl<col; cl++) {
				i.zones[r][cl] = 2; // Set all cells STOR
			}
		}
		// Row 0 columns 0..IOSize-1 become IN and the next IOSize columns become OUT. With IOSize
		// 1 that makes cell (0,0) IN and (0,1) OUT, and every other cell stays STOR.
		for (int ci=0; ci<c.IOSize; ci++) {
			i.zones[0][ci] = 0;	// Set IO in
		}		
		for (int ci=0; ci<c.IOSize; ci++) {
			i.zones[0][c.IOSize+ci] = 1; // Set IO out
		}
		
		// Place picking zones (PZx) (NOT rectangles)
		for (int z=0; z<c.nrOfPickingZones; z++) {
			boolean placed = false;
			while (!placed) {
				// Each attempt draws a width from 1 to maxZoneSize-1 (1..3 for the default 4), a
				// start column below col-zoneSize and any row, so the run fits in one row. The run
				// is accepted only if all its cells are still STOR, which keeps zones off IN, OUT
				// and each other. nextInt needs a positive bound, so maxZoneSize must be at least
				// 2.
				int zoneSize = 1+rr.nextInt(c.maxZoneSize-1);
				int startCol = rr.nextInt(col-zoneSize);
				int startRow = rr.nextInt(row);
				// Check if we can place this zone here
				// Check if only STOR zones here
				placed=true;
				for (int cl=startCol; cl<(startCol+zoneSize); cl++) {
					if (i.zones[startRow][cl] != 2) {
						placed=false;
						break;
					}						
				}
				// If can be placed
				if (placed) {
					for (int cl=startCol; cl<(startCol+zoneSize); cl++) {
						i.zones[startRow][cl] = 3+z;
					}
				}
			}
		}
		
		// Count cells per zone
		int[] cellsPerZone = new int[i.nrOfZones];
		// These per-zone cell counts later serve as the remaining capacity of each target zone.
		for (int r=0; r<row; r++) {
			for (int cl=0; cl<col; cl++) {
				cellsPerZone[i.zones[r][cl]]++;
			}
		}
	
		
		
		/********************************************************************
		 * LOADS
		 ********************************************************************/

		// Place loads
		i.loadsInCells = new int[row][col];
		// The load count is the rounded fraction of all cells; for example, 0.5*10*10 gives 50.
		// Every cell except OUT is a candidate, and all cells start empty (-1).
		int nrOfPlacedLoads = i.nrOfLoads = (int) Math.round(c.load*row*col);
		List<int[]> cells = new LinkedList<>();
		for (int r=0; r<row; r++) {
			for (int cl=0; cl<col; cl++) {
				i.loadsInCells[r][cl] = -1;
				if (i.zones[r][cl]!=1) {
					// Can place load here (if chance)
					cells.add(new int[] {r,cl});
				}
			}
		}
		// Store indices of loads per zone category
		List<Integer> loadsInInZone = new LinkedList<>(); // In IN Zone
		List<Integer> otherLoads = new LinkedList<>(); // Not in IN or STOR Zone
		List<Integer> loadsInStorZone = new LinkedList<>(); // In STOR Zone
		
		// Fill cells with loads
		int[][] loadCell = new int[nrOfPlacedLoads][];
		// Each load takes a uniformly chosen remaining cell, which is then removed from the list
		// so no cell holds two loads. The load is filed by the zone of that cell, and its
		// coordinates are kept in loadCell for the job stage.
		for (int loadIndex=0; loadIndex<nrOfPlacedLoads; loadIndex++) {
			int cellIndex = rr.nextInt(cells.size());
			int[] cellCoord = cells.remove(cellIndex);
			i.loadsInCells[cellCoord[0]][cellCoord[1]] = loadIndex;
			
			// Store reference
			if (i.zones[cellCoord[0]][cellCoord[1]]==0) {
				loadsInInZone.add(loadIndex);
			}else if (i.zones[cellCoord[0]][cellCoord[1]]==2){
				loadsInStorZone.add(loadIndex);
			}else{
				otherLoads.add(loadIndex);
			}
	
			loadCell[loadIndex] = new int[] {cellCoord[0], cellCoord[1]};
					
		}
		
		/********************************************************************
		 * JOBS
		 ********************************************************************/
		i.nrOfJobs = c.jobs;
		i.jobLoad = new int[c.jobs]; // [JobIndex] = Load
		i.jobPriority = new int[c.jobs]; // [JobIndex] = Priority
		i.jobZone = new int[c.jobs]; // [JobIndex] = Zone
		i.jobRelease = new int[c.jobs]; // [JobIndex] = arrivalTime

		// Jobs for loads in IN zone
		int curJobIndex=0;
		// Every load in IN gets a job bringing it to STOR, with a priority from 1 to maxPriority;
		// these jobs fill the first slots of the arrays, as many as c.jobs allows.
		for (int loadIndex:loadsInInZone) {
			if (curJobIndex==c.jobs) {
				break;
			}
			// Create job for this load
			int p = 1+rr.nextInt(maxPriority);
			// Store job
			i.jobLoad[curJobIndex] = loadIndex;
			i.jobPriority[curJobIndex] = p;
			i.jobZone[curJobIndex] = 2; // Should be deposited to STOR zone
			curJobIndex++;
		}

		// Jobs for loads in OTHER zone
		for (int loadIndex:otherLoads) {
			// Loads in picking zones are also sent back to STOR, but this pass stops as soon as
			// c.jobs jobs exist.
			if (curJobIndex==c.jobs) {
				break;
			}
			// Create job for this load
			int p = 1+rr.nextInt(maxPriority);

			// Store job and continue
			i.jobLoad[curJobIndex] = loadIndex;
			i.jobPriority[curJobIndex] = p;
			i.jobZone[curJobIndex] = 2; // Should be deposited to STOR zone
			curJobIndex++;

		}
		

		// Create jobs for next jobs
		List<Integer> jobZones = new ArrayList<>();
		// Candidate targets are every zone id except IN, that is 1 to nrOfZones-1.
		for (int z=1; z< i.nrOfZones; z++) {
			jobZones.add(z);
		}

		while (curJobIndex<c.jobs) {
			// Select load from STOR
			if (loadsInStorZone.isEmpty()) {
				System.err.println("WARNING! less than "+c.jobs+" jobs generated.");
				break;
			}
			int loadIndex = loadsInStorZone.remove(rr.nextInt(loadsInStorZone.size()));
			// Create job for this load
			int p = 1+rr.nextInt(maxPriority);
			// Target zone
			int zone = jobZones.get(rr.nextInt(jobZones.size()));
			
			// Each chosen STOR load is removed from its list, so it gets only one job. A STOR load
			// may not target its own zone, so a draw of STOR is repeated over the zones with room
			// left until it differs.
			int[] coord=loadCell[loadIndex];
			// Ensure we do not create job to the zone this load is currently in
			while (zone == i.zones[coord[0]][coord[1]]) {
				zone = jobZones.get(rr.nextInt(jobZones.size()));
			}
							
			// A job into a non-OUT zone uses up one of that zone's cells. Once the count reaches
			// 0, the zone leaves jobZones and neither draw picks it again; OUT is never
			// counted.
			if (zone!=1) {
				// Not OUT ZONE
				cellsPerZone[zone]--;
				if (cellsPerZone[zone]==0) {
					jobZones.remove(new Integer(zone));
					if (jobZones.isEmpty()) {
						System.err.println("WARNING! less than "+c.jobs+" jobs generated.");
						break;
					}
				}
			}
			// Store job and continue
			i.jobLoad[curJobIndex] = loadIndex;
			i.jobPriority[curJobIndex] = p;
			i.jobZone[curJobIndex] = zone;
			curJobIndex++;
		}
		// After a warning the instance holds only the jobs that were made.
		i.nrOfJobs = curJobIndex;
		
		// Set release dates of jobs
		for (int ji=0; ji<c.jobs; ji++) {
			// Release date
			i.jobRelease[ji] = -getPoisson(c.lambdaRelease, rr);
		}
		
		
		
		/********************************************************************
		 * SHUTTLES
		 ********************************************************************/
		
		i.nrOfShuttles = c.shuttles;
		
		/********************************************************************
		 * Finished
		 ********************************************************************/
		
		return i;
		
	}
	
	/**
	 * Counts how many uniform factors it takes for their product to fall to e^-lambda or below,
	 * minus one, which gives a Poisson draw with mean lambda (5 by default). The factors come from
	 * the generator's Random. The caller negates the result, so each jobRelease is 0 or less.
	 */
	public static int getPoisson(double lambda, Random rr) {
		  double L = Math.exp(-lambda);
		  double p = 1.0;
		  int k = 0;

		  do {
		    k++;
		    p *= rr.nextDouble();
		  } while (p > L);

		  return k - 1;
		}

}
