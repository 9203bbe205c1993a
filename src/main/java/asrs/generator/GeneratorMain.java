/*
 * Command-line entry that writes a requested number of random instances. It reads the
 * configuration once, then for each index seeds a fresh Random with that index, generates an
 * instance and hands it to InstanceWriter.
 */
package asrs.generator;

import asrs.generator.io.InstanceWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Random;

public class GeneratorMain {

	public static void main(String[] args) throws FileNotFoundException {
		
		// Check input
		if (args.length != 3) {
			System.err.println("Usage: java -jar generator.jar OUTPUTFOLDER INSTANCENAME NROFINSTANCES");
			System.exit(1);
		}
		String outputFolder = args[0];
		String instanceName = args[1];
		int nrOfInstances = new Integer(args[2]);
		
		// Make folder (if needed)
		File of = new File(outputFolder+"/");
		if (!of.exists()) {
			of.mkdirs();
		}
		
		// Generate instance
		Configuration configuration = new Configuration();
		InstanceGenerator ig = new InstanceGenerator();
		
		for (int i=0; i<nrOfInstances; i++) {
			Instance instance = ig.generateInstance(configuration,new Random(i));
			String filePath = outputFolder + "/"+instanceName+"-"+i+".txt";
			InstanceWriter.writeInstance(instance, filePath);
			System.out.println("Writing file to:\t"+filePath);
		}
		System.out.println("Finished generating "+nrOfInstances+" instances.");
	}

}
