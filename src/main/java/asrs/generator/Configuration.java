/*
 * Holds the generator's parameters, starting from the field defaults and, on construction,
 * overwriting them from config.properties in the working directory while echoing each value to
 * standard output. The fields are package-private, so InstanceGenerator reads them directly once
 * the constructor has run.
 */
package asrs.generator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configuration {
	int rows=10; // Total number of rows
	int cols=10; // Total number of columns
	int IOSize=1; // Number of IO cells
	int shuttles=2; // Number of shuttles
	double load=0.5; // Fraction of cells loaded
	int jobs=10; // Number of jobs to process
	int nrOfPickingZones = 2; // Number of PICKING ZONES
	int maxZoneSize = 4; // Maximum width of zones
	int lambdaRelease = 5; // Mean of the Poisson distribution used for release dates
	
	public Configuration() {
		loadFromFile();
	}
	
	/**
	 * Keys are read in a fixed order, and a key left out keeps its default. If the file cannot be
	 * opened or read, the IOException is only printed, so every field keeps its default and
	 * generation goes on with those values.
	 */
	private void loadFromFile() {
		Properties prop = new Properties();
		InputStream in = null;
		try {
			System.out.println("Loading properties file.");
			in = new FileInputStream("config.properties");
			prop.load(in);
			rows = new Integer(prop.getProperty("rows", ""+rows));
			System.out.println("rows="+rows);
			cols = new Integer(prop.getProperty("cols", ""+cols));
			System.out.println("cols="+cols);
			IOSize = new Integer(prop.getProperty("IOSize", ""+IOSize));
			System.out.println("IOSize="+IOSize);
			shuttles = new Integer(prop.getProperty("shuttles", ""+shuttles));
			System.out.println("shuttles="+shuttles);
			load = new Double(prop.getProperty("load", ""+load));
			System.out.println("load="+load);
			jobs = new Integer(prop.getProperty("jobs", ""+jobs));
			System.out.println("jobs="+jobs);
			nrOfPickingZones = new Integer(prop.getProperty("nrOfPickingZones", ""+nrOfPickingZones));
			System.out.println("nrOfPickingZones="+nrOfPickingZones);
			maxZoneSize = new Integer(prop.getProperty("maxZoneSize", ""+maxZoneSize));
			System.out.println("maxZoneSize="+maxZoneSize);
			lambdaRelease = new Integer(prop.getProperty("lambdaRelease", ""+lambdaRelease));
			System.out.println("lambdaRelease="+lambdaRelease);
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			// The stream is closed whether or not loading succeeded; in stays null when the file
			// could not be opened, so there is nothing to close then.
			if (in!=null) {
				try {
					in.close();					
				}catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		
	}
}
