/*
 * Each test inserts through the utility into a sector no other test uses, then reads the rows back
 * through the listing calls and checks their flat string layout. A sector listing gives nine
 * strings per match: id, company, position, level, status, date, country, city, town. The full and
 * after-date listings give ten strings per match, with the sector third, so the tests walk them in
 * steps of ten.
 */
package belroLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

// runs against the MariaDB in hibernate.cfg.xml; each test keeps to sectors of its own
public class JobCvMatchArchiveUtilityTest
{
	private static Vector<String> fields(String... values)
	{
		return new Vector<String>(Arrays.asList(values));
	}
	
	private static String newSector()
	{
		// a per-call time stamp keeps each sector apart from other tests and from earlier runs
		// against the same database.
		return "Test " + System.nanoTime();
	}
	
	private static void insert(String sector, String level, String status, String date, String city)
	{
		assertTrue(JobCvMatchArchiveUtility.insertJobCvMatch(fields("Acme", sector, "Developer", level, status, date, "Turkey", city, "Center")));
	}
	
	@Test
	public void insertStoresMatch()
	{
		String sector = newSector();
		insert(sector, "University", "Graduated", "2026/03/01", "Ankara");
		
		Vector<String> rows = JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector);
		// index 0 is the generated id, so the comparison starts at 1; the date comes back with
		// dashes and a time part, so only its first ten characters are compared.
		assertEquals(fields("Acme", "Developer", "U", "G", "2026-03-01", "Turkey", "Ankara", "Center"),
			fields(rows.get(1), rows.get(2), rows.get(3), rows.get(4), rows.get(5).substring(0, 10), rows.get(6), rows.get(7), rows.get(8)));
	}
	
	@Test
	public void deleteRemovesMatch()
	{
		String sector = newSector();
		insert(sector, "U", "G", "2026/03/01", "Ankara");
		
		long id = Long.parseLong(JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector).get(0));
		assertTrue(JobCvMatchArchiveUtility.deleteJobCvMatch(id));
		assertEquals(0, JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector).size());
	}
	
	@Test
	public void updateChangesEveryField()
	{
		String sector = newSector(), moved = newSector();
		insert(sector, "U", "G", "2026/03/01", "Ankara");
		String id = JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector).get(0);
		
		assertTrue(JobCvMatchArchiveUtility.updateJobCvMatch(fields("Beta", moved, "Tester", "Master", "Student", "2026/04/15", "Greece", "Athens", "Plaka"), Long.parseLong(id)));
		assertEquals(0, JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector).size());
		Vector<String> rows = JobCvMatchArchiveUtility.getMatchArchivesOfSector(moved);
		assertEquals(fields(id, "Beta", "Tester", "M", "S", "2026-04-15", "Greece", "Athens", "Plaka"),
			fields(rows.get(0), rows.get(1), rows.get(2), rows.get(3), rows.get(4), rows.get(5).substring(0, 10), rows.get(6), rows.get(7), rows.get(8)));
	}
	
	@Test
	public void getAllListsEveryMatch()
	{
		String sector = newSector();
		insert(sector, "U", "G", "2026/03/01", "Ankara");
		String id = JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector).get(0);
		
		Vector<String> all = JobCvMatchArchiveUtility.getAllMatchArchive();
		assertEquals(0, all.size() % 10);
		// the sector sits third in each ten-field row, so two places before it is that row's id;
		// this holds because the sector text is unique and occurs nowhere earlier in the list.
		int row = all.indexOf(sector) - 2;
		assertEquals(fields(id, "Acme", sector, "Developer"), fields(all.get(row), all.get(row + 1), all.get(row + 2), all.get(row + 3)));
	}
	
	@Test
	public void sectorListsOnlyItsMatches()
	{
		String sector = newSector(), other = newSector();
		insert(sector, "U", "G", "2026/03/01", "Ankara");
		insert(other, "U", "G", "2026/03/01", "Izmir");
		
		Vector<String> rows = JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector);
		// only one match of nine fields is listed, even though another sector got a match too;
		// index 7 is its city.
		assertEquals(9, rows.size());
		assertEquals("Ankara", rows.get(7));
	}
	
	@Test
	public void afterDateListsStrictlyLaterMatches()
	{
		String sector = newSector();
		insert(sector, "U", "G", "2026/01/01", "Ankara");
		insert(sector, "U", "G", "2026/02/01", "Bursa");
		insert(sector, "U", "G", "2026/03/01", "Izmir");
		
		Vector<String> all = JobCvMatchArchiveUtility.getAllAfterDate(new Date(Date.parse("2026/02/01")));
		Vector<String> cities = new Vector<String>();
		// starting at 2 lands on each row's sector, and six places on is that row's city; the
		// match on the cut-off date itself is left out, so only the later city remains.
		for (int i = 2; i < all.size(); i += 10)
			if (all.get(i).equals(sector)) cities.add(all.get(i + 6));
		assertEquals(fields("Izmir"), cities);
	}
	
	@Test
	public void searchCountsDistinctMatchesFittingCriteria()
	{
		String sector = newSector();
		insert(sector, "U", "G", "2026/03/01", "Ankara");
		insert(sector, "M", "S", "2026/03/01", "Ankara");
		insert(sector, "U", "S", "2026/03/01", "Izmir");
		
		// level U fits the first and third matches, so the count is 2.
		assertEquals(2, JobCvMatchArchiveUtility.searchMatches(fields(sector, "null", "U", "null", "null", "null", "null")));
		// each status is a query of its own; a row found twice counts once
		assertEquals(3, JobCvMatchArchiveUtility.searchMatches(fields(sector, "null", "null", "G,S,G", "null", "null", "null")));
		// all six criteria together fit only the third match.
		assertEquals(1, JobCvMatchArchiveUtility.searchMatches(fields(sector, "Developer", "U", "S", "Turkey", "Izmir", "Center")));
	}
	
	@Test
	public void badInputAndUnknownIdsReturnFalse()
	{
		String sector = newSector();
		// an empty level has no letter to store, and the text no date cannot be read as a date;
		// both inserts are expected to fail and leave the sector empty.
		assertFalse(JobCvMatchArchiveUtility.insertJobCvMatch(fields("Acme", sector, "Developer", "", "G", "2026/03/01", "Turkey", "Ankara", "Center")));
		assertFalse(JobCvMatchArchiveUtility.insertJobCvMatch(fields("Acme", sector, "Developer", "U", "G", "no date", "Turkey", "Ankara", "Center")));
		assertEquals(0, JobCvMatchArchiveUtility.getMatchArchivesOfSector(sector).size());
		
		// no row carries the largest long id, so update and delete are both expected to report
		// false.
		assertFalse(JobCvMatchArchiveUtility.updateJobCvMatch(fields("Acme", sector, "Developer", "U", "G", "2026/03/01", "Turkey", "Ankara", "Center"), Long.MAX_VALUE));
		assertFalse(JobCvMatchArchiveUtility.deleteJobCvMatch(Long.MAX_VALUE));
	}
}
