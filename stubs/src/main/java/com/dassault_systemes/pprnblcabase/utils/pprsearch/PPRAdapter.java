// Stand-in for the PPR navigator's search adapter: the quick-search attributes of the server's types.
package com.dassault_systemes.pprnblcabase.utils.pprsearch;

import com.dassault_systemes.catjsystem.CATSession;
import standin.Server;

import java.util.Vector;

public class PPRAdapter
{
	private String _type = null;

	public static PPRAdapter getAdapter(CATSession session, String adapter)
	{
		return new PPRAdapter();
	}

	public PPRAdapter getSearchGroup(CATSession session, String environment)
	{
		return this;
	}

	public PPRAdapter getSearchType(String type)
	{
		_type = type;
		return this;
	}

	public Vector getQuickSearchAttributes()
	{
		return new Vector(Server.list("type." + _type + ".quicksearch"));
	}
}
