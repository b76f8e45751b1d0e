package globalPack;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class SessionUtility
{
	// one session factory for the program, built from hibernate.cfg.xml
	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();
	
	public static SessionFactory getSessionFactory()
	{
		return sessionFactory;
	}
}
