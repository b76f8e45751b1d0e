/*
 * One row per archived match, stored through Hibernate from its JPA annotations. The database
 * issues the id, and the setters fill the other nine fields. Their order here matches the nine
 * strings that the utility's insert and update calls take: company, sector, position, the two
 * one-letter education codes, approval date and three place names.
 */
package independentTablesPack;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

// an archived job-cv match
@Entity
public class JobCvMatchArchive
{
	/**
	 * identity generation leaves this value to the database on insert; with no setter it is read
	 * only, and it is the id the update and delete calls take.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long jcmId;
	
	private String companyName;
	private String companySector;
	private String jobPosition;
	
	/**
	 * each holds one letter; the tests pass whole words such as University and expect only the
	 * first letter, U, back.
	 */
	private char educationLevelOfJobSeeker;
	private char educationStatusOfJobSeeker;
	
	/**
	 * java.util.Date carries a time part, so the tests compare only the first ten characters of
	 * its text.
	 */
	private Date approvalDate;
	
	private String workPlaceCountry;
	private String workPlaceCity;
	private String workPlaceTown;
	
	public long getJcmId()
	{
		return jcmId;
	}
	
	public String getCompanyName()
	{
		return companyName;
	}
	
	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}
	
	public String getCompanySector()
	{
		return companySector;
	}
	
	public void setCompanySector(String companySector)
	{
		this.companySector = companySector;
	}
	
	public String getJobPosition()
	{
		return jobPosition;
	}
	
	public void setJobPosition(String jobPosition)
	{
		this.jobPosition = jobPosition;
	}
	
	public char getEducationLevelOfJobSeeker()
	{
		return educationLevelOfJobSeeker;
	}
	
	public void setEducationLevelOfJobSeeker(char educationLevelOfJobSeeker)
	{
		this.educationLevelOfJobSeeker = educationLevelOfJobSeeker;
	}
	
	public char getEducationStatusOfJobSeeker()
	{
		return educationStatusOfJobSeeker;
	}
	
	public void setEducationStatusOfJobSeeker(char educationStatusOfJobSeeker)
	{
		this.educationStatusOfJobSeeker = educationStatusOfJobSeeker;
	}
	
	public Date getApprovalDate()
	{
		return approvalDate;
	}
	
	public void setApprovalDate(Date approvalDate)
	{
		this.approvalDate = approvalDate;
	}
	
	public String getWorkPlaceCountry()
	{
		return workPlaceCountry;
	}
	
	public void setWorkPlaceCountry(String workPlaceCountry)
	{
		this.workPlaceCountry = workPlaceCountry;
	}
	
	public String getWorkPlaceCity()
	{
		return workPlaceCity;
	}
	
	public void setWorkPlaceCity(String workPlaceCity)
	{
		this.workPlaceCity = workPlaceCity;
	}
	
	public String getWorkPlaceTown()
	{
		return workPlaceTown;
	}
	
	public void setWorkPlaceTown(String workPlaceTown)
	{
		this.workPlaceTown = workPlaceTown;
	}
}
