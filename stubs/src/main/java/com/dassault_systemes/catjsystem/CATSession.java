// Stand-in for the ENOVIA LCA client session: its properties and its environment.
package com.dassault_systemes.catjsystem;

import java.util.HashMap;
import java.util.Map;

public class CATSession
{
	private static CATSession _current = null;

	private final Map<String, Object> _properties = new HashMap<String, Object>();

	/** Host side: opens a new session and makes it the current one. */
	public static CATSession open()
	{
		_current = new CATSession();
		return _current;
	}

	public static CATSession getCurrentSession()
	{
		return (null == _current) ? open() : _current;
	}

	public Object getProperty(String name)
	{
		return _properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		_properties.put(name, value);
	}

	public void removeProperty(String name)
	{
		_properties.remove(name);
	}

	public Env getEnv()
	{
		return new Env();
	}

	/** The session's environment: the Java system properties. */
	public static class Env
	{
		public String getValue(String name, String defaultValue)
		{
			return System.getProperty(name, defaultValue);
		}
	}
}
