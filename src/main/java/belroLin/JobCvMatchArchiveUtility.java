package belroLin;

import globalPack.SessionUtility;

import independentTablesPack.JobCvMatchArchive;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Property;

/**
 * Static helpers for JobCvMatchArchive rows: each method opens its own transaction on the
 * factory's current session, does one insert, delete, update, listing or count, and commits.
 * Writes return a success flag, listings return flat string vectors, and the count returns a
 * number.
 */
public class JobCvMatchArchiveUtility
{
	// insert job-cv match into the system
	public static boolean insertJobCvMatch (Vector<String> input)
	{
		JobCvMatchArchive match = new JobCvMatchArchive();
		boolean done = false;
		
		Session session = null;
		
		try
		{					
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
			
			match.setCompanyName (input.get(0));
			match.setCompanySector(input.get(1));
			match.setJobPosition(input.get(2));
			
			// Only the first character of the level and status strings is kept. An empty string
			// throws StringIndexOutOfBoundsException, so the method returns false.
			match.setEducationLevelOfJobSeeker (input.get(3).charAt(0));
			match.setEducationStatusOfJobSeeker (input.get(4).charAt(0));
			
			// Date.parse turns the text into milliseconds since the epoch. Text it cannot parse
			// raises IllegalArgumentException and the insert is rolled back.
			match.setApprovalDate(new Date (Date.parse(input.get(5))));
			
			match.setWorkPlaceCountry(input.get(6));
			match.setWorkPlaceCity(input.get(7));
			match.setWorkPlaceTown(input.get(8));
			
			session.save(match);
			
			session.getTransaction().commit();
			done = true;
		}
		
		catch (Exception exp)
		{
			System.out.println ("belroLin.insertJobCvMatchArchiveUtility");
			System.out.println (exp.getLocalizedMessage());
			session.getTransaction().rollback();
			session.close();
		}
		
		finally
		{
			// Returning from finally discards any exception raised inside the catch block as well,
			// so callers only ever receive true or false.
			if (done) return true;
			else return false;
		}
	}
	
	// delete job-cv match off the system
	public static boolean deleteJobCvMatch (long pKey)
	{
		boolean done = false;
		Session session = null;
		
		try
		{					
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
			
			// get queries the database right away and yields null when no row has this key.
			JobCvMatchArchive match = session.get(JobCvMatchArchive.class, pKey);
			session.delete(match);
			
			session.getTransaction().commit();
			done = true;
		}
		
		catch (Exception exp)
		{
			System.out.println ("belroLin.deleteJobCvMatchArchive");
			System.out.println (exp.getLocalizedMessage());
			session.getTransaction().rollback();
			session.close();
		}
		
		finally
		{
			if (done) return true;
			else return false;
		}
	}
	
	// update job-cv match 's information
	public static boolean updateJobCvMatch (Vector<String> input, long arcId)
	{
		Session session = null;
		boolean done = false;
		
		try
		{					
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
			
			// load returns a proxy without querying. A missing row only shows up when the first
			// setter touches it, which throws, and the method then returns false.
			JobCvMatchArchive row = session.load(JobCvMatchArchive.class, arcId);
			
			// set new properties
			row.setCompanyName(input.get(0));
			row.setCompanySector(input.get(1));
			row.setJobPosition(input.get(2));
			row.setEducationLevelOfJobSeeker(input.get(3).charAt(0));
			row.setEducationStatusOfJobSeeker(input.get(4).charAt(0));
			row.setApprovalDate(new Date (Date.parse(input.get(5))));
			row.setWorkPlaceCountry(input.get(6));
			row.setWorkPlaceCity(input.get(7));
			row.setWorkPlaceTown(input.get(8));
			
			// row is already attached to this session, so its changes are written when the
			// transaction commits.
			session.update(row);
			
			session.getTransaction().commit();
			done = true;
		}
		
		catch (Exception exp)
		{
			System.out.println ("belroLin.updateJobCvMatchArchive");
			System.out.println (exp.getLocalizedMessage());
			
			session.getTransaction().rollback();
			session.close();
		}
		
		finally
		{
			if (done) return true;
			else return false;
		}		
	}
	
	// get all matches done in system
	public static Vector<String> getAllMatchArchive()
	{
		// The result is flat, with ten strings per row: id, name, sector, position, level, status,
		// date, country, city, town. Callers must read it in groups of ten.
		Vector <String> result = new Vector<String>();
		Session session = null;
		
		try
		{					
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
			
			// constructing HQL sentence
			String hql = "FROM JobCvMatchArchive";
			Query query = session.createQuery(hql);
			
			// Hibernate's iterate fetches the identifiers first and then loads each entity as the
			// loop reaches it.
			Iterator i = query.iterate();
			
			while (i.hasNext())
			{
				JobCvMatchArchive match = (JobCvMatchArchive) i.next();
				result.add(String.valueOf(match.getJcmId()));
				
				// info of the match
				result.add(match.getCompanyName());
				result.add(match.getCompanySector());
				result.add(match.getJobPosition());
				
				result.add(String.valueOf(match.getEducationLevelOfJobSeeker()));
				result.add(String.valueOf(match.getEducationStatusOfJobSeeker()));
				
				// String.valueOf gives the Date's toString text, or "null" when no approval date
				// is stored.
				result.add(String.valueOf (match.getApprovalDate()));
				
				result.add(match.getWorkPlaceCountry());
				result.add(match.getWorkPlaceCity());
				result.add(match.getWorkPlaceTown());
			}
			
			session.getTransaction().commit();
		}
		
		catch (Exception exp)
		{
			if (session.isOpen()) session.getTransaction().rollback();
			if (session.isOpen()) session.close();
			// On failure "error" is appended after any rows already collected, so callers must
			// check the last element.
			result.add("error");
			System.out.println(exp.getLocalizedMessage());
		}
		
		return result;
	}
	
	// get all matches belonging to a sector
	public static Vector<String> getMatchArchivesOfSector(String sector)
	{
		// Rows here have nine strings each, because the sector is omitted since it equals the
		// argument.
		Vector <String> result = new Vector<String>();
		Session session = null;
		
		try
		{					
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
			
			// constructing HQL sentence
			String hql = "FROM JobCvMatchArchive";
			Query query = session.createQuery(hql);
			
			Iterator i = query.iterate();
			
			while (i.hasNext())
			{
				JobCvMatchArchive match = (JobCvMatchArchive) i.next();
				
				// The filtering happens in Java over every row rather than in the query. A row
				// with no sector throws, and the method returns with "error" appended.
				if (match.getCompanySector().equals(sector))
				{
					result.add(String.valueOf(match.getJcmId()));
					
					// info of the match
					result.add(match.getCompanyName());
					result.add(match.getJobPosition());
					
					result.add(String.valueOf(match.getEducationLevelOfJobSeeker()));
					result.add(String.valueOf(match.getEducationStatusOfJobSeeker()));
					
					result.add(String.valueOf (match.getApprovalDate()));
					
					result.add(match.getWorkPlaceCountry());
					result.add(match.getWorkPlaceCity());
					result.add(match.getWorkPlaceTown());
				}				
			}
			
			session.getTransaction().commit();
		}
		
		catch (Exception exp)
		{
			if (session.isOpen()) session.getTransaction().rollback();
			if (session.isOpen()) session.close();
			result.add("error");
			System.out.println(exp.getLocalizedMessage());
		}
		
		return result;
	}
	
	// get all matches approved after a specified date
	public static Vector<String> getAllAfterDate (Date day)
	{
		Session session = null;
		Vector <String> result = new Vector<String> ();
		
		try
		{
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
						
			// constructing HQL sentence
			String hql = "FROM JobCvMatchArchive";
			Query query = session.createQuery(hql);
			
			Iterator it = query.iterate();
			
			while (it.hasNext())
			{
				JobCvMatchArchive row = (JobCvMatchArchive) it.next();
				Date d = row.getApprovalDate();
				
				// after is strict, so a row approved at exactly the instant day is excluded. A row
				// with no approval date throws and ends the listing with "error".
				if (d.after(day))
				{
					result.add(String.valueOf(row.getJcmId()));
					result.add(row.getCompanyName());
					result.add(row.getCompanySector());
					
					result.add(row.getJobPosition());
					result.add(String.valueOf(row.getEducationLevelOfJobSeeker()));
					result.add(String.valueOf(row.getEducationStatusOfJobSeeker()));
					
					// Unlike the other listings, toString is called directly, so a missing date
					// throws here instead of producing "null".
					result.add(row.getApprovalDate().toString());
					
					result.add(row.getWorkPlaceCountry());
					result.add(row.getWorkPlaceCity());
					result.add(row.getWorkPlaceTown());
				}				
			}
			
			session.getTransaction().commit();
			
		}
		
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			result.add("error");
			
			if (session.isConnected())
			{
				session.getTransaction().rollback();
				session.close();
			}
		}
		
		return result;
	}
	
	// counts the distinct matches fitting the criterias
	public static int searchMatches (Vector<String> criterias)	
	{
		// Criteria indexes are 0 sector, 1 position, 2 education level, 3 education status, 4
		// country, 5 city, 6 town. The literal string "null" turns that filter off.
		Session session = null;
		Vector <Long> matches = new Vector <Long>();
		
		try
		{
			session = SessionUtility.getSessionFactory().getCurrentSession();
			session.beginTransaction();
			
			// education status may hold several comma separated values
			String[] keys = criterias.get(3).split(",");
			
			for (int j=0;j < keys.length; j++)
			{
				// create a criteria for matches
				Criteria crt = session.createCriteria(JobCvMatchArchive.class);				
				
				// add criterias
				if (!criterias.get(0).equals("null"))
				{ 
					Property sectorCrt = Property.forName("companySector");
					crt.add(sectorCrt.eq(criterias.get(0)));
				}
				
				if (!criterias.get(1).equals("null"))
				{
					Property positionCrt = Property.forName("jobPosition");
					crt.add(positionCrt.eq(criterias.get(1)));
				}
				
				if (!criterias.get(2).equals("null"))
				{
					Property eduLevelCrt = Property.forName("educationLevelOfJobSeeker");
					// Only the first character of the level criterion is compared.
					crt.add(eduLevelCrt.eq(criterias.get(2).charAt(0)));
				}
				
				if (!criterias.get(3).equals("null"))
				{
					Property eduStatusCrt = Property.forName("educationStatusOfJobSeeker");
					// keys[j] is used rather than the whole criterion, so each pass matches one
					// status value. An empty key, as in "A,,B", throws and the method returns -1.
					crt.add(eduStatusCrt.eq(keys[j].charAt(0)));					
				}
				
				if (!criterias.get(4).equals("null"))
				{
					Property country = Property.forName("workPlaceCountry");
					crt.add(country.eq(criterias.get(4)));	
				}
				
				if (!criterias.get(5).equals("null"))
				{
					Property city = Property.forName("workPlaceCity");
					crt.add(city.eq(criterias.get(5)));
				}
				
				if (!criterias.get(6).equals("null"))
				{
					Property town = Property.forName("workPlaceTown");
					crt.add(town.eq(criterias.get(6)));
				}
				
				List matchList = crt.list();
				Iterator i = matchList.iterator();
				
				while (i.hasNext())
				{
					JobCvMatchArchive match = (JobCvMatchArchive) i.next();
					// The queries for different status keys cannot return the same row twice, but
					// this check ensures that each id is counted only once overall.
					if (exists(match.getJcmId(), matches)) continue;
					matches.add(match.getJcmId());
				}	
			}
			
			session.getTransaction().commit();
		}
		
		catch (Exception ex)
		{
			if (session.isOpen())
			{
				session.getTransaction().rollback();
				session.close();
			}
			
			System.out.println(ex.getMessage());
			// -1 marks failure, which keeps it distinct from a successful count of zero.
			return -1;
		}
		
		// The number of distinct ids gathered across all status keys.
		return matches.size();
	}
	
	// determines whether the match id is already in the list
	private static boolean exists (long id, Vector <Long> list)
	{
		for (int i = 0; i < list.size(); i++)
		{
			// list.get(i) is unboxed to long, so the ids are compared by value rather than by Long
			// reference.
			if (id == list.get(i))
				return true;
		}
		
		return false;
	}
}
