/*
 * Tests of the instance generator, run end to end and directly. The first two tests run
 * GeneratorMain with an output folder, a file prefix and a count, then read the files back. One of
 * them runs it in the same JVM and one in a child JVM. The others call InstanceGenerator with a
 * seeded Random so each result can be repeated. The tests check that writing and then reading an
 * instance loses nothing. They also check the generator's placement and job rules over twenty
 * seeds, and that very small configurations still work.
 */
package asrs.generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import asrs.generator.io.InstanceReader;
import asrs.generator.io.InstanceWriter;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void generatorJobWritesInstancesWithTheConfiguredGrid() throws Exception {
		File out = new File(folder.getRoot(), "out");
		// Arguments are output folder, file prefix and count; with a count of 2 the files are
		// inst-0.txt and inst-1.txt.
		GeneratorMain.main(new String[] {out.getPath(), "inst", "2"});

		Configuration c = new Configuration();
		for (int n = 0; n < 2; n++) {
			Instance read = InstanceReader.readInstanceFromFile(new File(out, "inst-" + n + ".txt"));
			assertEquals(c.rows, read.nrOfRows);
			assertEquals(c.cols, read.nrOfCols);
		}
	}

	@Test
	public void generatorJobKeepsTheDefaultOfAKeyLeftOut() throws Exception {
		File dir = folder.newFolder("run");
		Files.write(new File(dir, "config.properties").toPath(), "rows=5\n".getBytes());
		// A child JVM with the same class path is used so that its working directory can be the
		// folder holding config.properties; it must exit with 0.
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				GeneratorMain.class.getName(), "out", "inst", "1").directory(dir).inheritIO().start();
		assertEquals(0, run.waitFor());

		Instance read = InstanceReader.readInstanceFromFile(new File(dir, "out/inst-0.txt"));
		assertEquals(5, read.nrOfRows);
		// cols is missing from the properties file, so it must keep the default Configuration's
		// value.
		assertEquals(new Configuration().cols, read.nrOfCols);
	}

	@Test
	public void writtenInstanceReadsBackEqual() throws Exception {
		Instance written = new InstanceGenerator().generateInstance(new Configuration(), new Random(3));
		File file = folder.newFile("inst.txt");
		InstanceWriter.writeInstance(written, file.getPath());
		Instance read = InstanceReader.readInstanceFromFile(file);

		assertEquals(written.nrOfRows, read.nrOfRows);
		assertEquals(written.nrOfCols, read.nrOfCols);
		assertEquals(written.nrOfLoads, read.nrOfLoads);
		assertEquals(written.nrOfZones, read.nrOfZones);
		assertArrayEquals(written.zoneNames, read.zoneNames);
		assertArrayEquals(written.zones, read.zones);
		assertArrayEquals(written.loadsInCells, read.loadsInCells);
		assertEquals(written.nrOfJobs, read.nrOfJobs);
		assertArrayEquals(written.jobLoad, read.jobLoad);
		assertArrayEquals(written.jobZone, read.jobZone);
		assertArrayEquals(written.jobPriority, read.jobPriority);
		assertArrayEquals(written.jobRelease, read.jobRelease);
		assertEquals(written.nrOfShuttles, read.nrOfShuttles);
	}

	@Test
	public void generatedInstancesKeepTheGeneratorsRules() {
		Configuration c = new Configuration();
		for (int seed = 0; seed < 20; seed++) {
			Instance i = new InstanceGenerator().generateInstance(c, new Random(seed));
			// The first row must hold IOSize cells of zone 0 followed by IOSize cells of zone 1.
			for (int col = 0; col < c.IOSize; col++) {
				assertEquals(0, i.zones[0][col]);
				assertEquals(1, i.zones[0][c.IOSize + col]);
			}
			// The load count is the fill ratio times the cell count, rounded; for example, 0.5 on
			// a 10 by 10 grid gives 50.
			assertEquals(Math.round(c.load * c.rows * c.cols), i.nrOfLoads);

			Set<Integer> placed = new HashSet<>();
			int[] zoneOfLoad = new int[i.nrOfLoads];
			for (int r = 0; r < i.nrOfRows; r++) {
				for (int col = 0; col < i.nrOfCols; col++) {
					int load = i.loadsInCells[r][col];
					// -1 marks an empty cell; every other value is a load id and also indexes
					// zoneOfLoad.
					if (load != -1) {
						assertNotEquals("load in OUT", 1, i.zones[r][col]);
						assertTrue("load in two cells", placed.add(load));
						zoneOfLoad[load] = i.zones[r][col];
					}
				}
			}
			// No id repeats, so this count check proves that every load was placed.
			assertEquals(i.nrOfLoads, placed.size());

			// roomLeft starts as the number of cells in each zone.
			int[] roomLeft = new int[i.nrOfZones];
			for (int[] row : i.zones) {
				for (int zone : row) {
					roomLeft[zone]++;
				}
			}
			for (int j = 0; j < i.nrOfJobs; j++) {
				assertNotEquals("job to its own zone", zoneOfLoad[i.jobLoad[j]], i.jobZone[j]);
				assertTrue(i.jobPriority[j] >= 1 && i.jobPriority[j] <= 5);
				// Zones above 2 count as picking zones, and jobs sent to one may not outnumber its
				// cells.
				if (i.jobZone[j] > 2) {
					assertTrue("more jobs than cells in a picking zone", --roomLeft[i.jobZone[j]] >= 0);
				}
			}
		}
	}

	@Test
	public void generatorCopesWithFewLoadsOrJobs() {
		Configuration fewLoads = new Configuration();
		fewLoads.load = 0.05;
		Configuration fewJobs = new Configuration();
		fewJobs.IOSize = 3;
		fewJobs.jobs = 1;
		for (int seed = 0; seed < 20; seed++) {
			Instance i = new InstanceGenerator().generateInstance(fewLoads, new Random(seed));
			for (int j = 0; j < i.nrOfJobs; j++) {
				// Job arrays hold 0 where no job was filled in, so a priority of at least 1 shows
				// the slot was really made.
				assertTrue("job that was never made", i.jobPriority[j] >= 1);
			}
			// This configuration only has to finish without throwing.
			new InstanceGenerator().generateInstance(fewJobs, new Random(seed));
		}
	}
}
