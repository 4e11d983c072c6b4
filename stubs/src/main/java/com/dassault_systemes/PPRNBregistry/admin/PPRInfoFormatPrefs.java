// Stand-in for the PPR registry's format preferences.
package com.dassault_systemes.PPRNBregistry.admin;

import com.dassault_systemes.catjsystem.CATSession;

public class PPRInfoFormatPrefs
{
	public static String getDateFormatPattern(CATSession session)
	{
		return "yyyy-MM-dd";
	}
}
