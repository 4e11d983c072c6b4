// Stand-in for the LCA base's resource manager: message catalogs read from forms/[catalog].properties.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JdgResourceManager
{
	public static String getStringValue(CATSession session, String catalog, String key, String defaultValue)
	{
		Properties messages = new Properties();
		try (InputStream in = JdgResourceManager.class.getResourceAsStream("/forms/" + catalog + ".properties"))
		{
			if (null != in)
				messages.load(in);
		}
		catch (IOException e)
		{
			// no catalog: the default is used
		}
		return messages.getProperty(key, defaultValue);
	}
}
