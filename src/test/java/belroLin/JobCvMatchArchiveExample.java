/*
 * Inserts two matches, then reads the sector listing and uses the ids from it to update one match
 * and delete the other. The listing has to come after the inserts, because the ids exist only once
 * the rows are stored.
 */
package belroLin;

import java.util.Arrays;
import java.util.Vector;

// a short caller of the library: inserts two matches, lists, counts, updates and deletes them
public class JobCvMatchArchiveExample
{
	public static void main(String[] args)
	{
		// a time-stamped sector keeps this run's rows apart from earlier runs, so the listing and
		// the count see only these two matches.
		String sector = "Example " + System.currentTimeMillis();
		
		System.out.println("insert: " + JobCvMatchArchiveUtility.insertJobCvMatch(new Vector<String>(Arrays.asList(
			"Acme", sector, "Developer", "University", "Graduated", "2026/03/01", "Turkey", "Ankara", "Cankaya"))));
		System.out.println("insert: " + JobCvMatchArchiveUtility.insertJobCvMatch(new Vector<String>(Arrays.asList(
			"Beta", sector, "Tester", "Master", "Student", "2026/04/15", "Turkey", "Izmir", "Bornova"))));
		
		Vector<String> rows = JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector);
		System.out.println("sector: " + rows);
		
		// the seven criteria go in the order sector, position, level, status, country, city, town;
		// the text null leaves a criterion open, and G,S asks for either status.
		System.out.println("count: " + JobCvMatchArchiveUtility.searchMatches(new Vector<String>(Arrays.asList(
			sector, "null", "null", "G,S", "Turkey", "null", "null"))));
		
		long first = Long.parseLong(rows.get(0));
		System.out.println("update: " + JobCvMatchArchiveUtility.updateJobCvMatch(new Vector<String>(Arrays.asList(
			"Acme", sector, "Lead Developer", "Master", "Graduated", "2026/05/01", "Turkey", "Ankara", "Cankaya")), first));
		// each sector row has nine fields, so index 9 is the id at the start of the second row.
		System.out.println("delete: " + JobCvMatchArchiveUtility.deleteJobCvMatch(Long.parseLong(rows.get(9))));
		System.out.println("sector: " + JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector));
	}
}
