// Stand-in for the LCA base's dialog utilities: logon token, server objects and document parameters.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUUID;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import standin.Server;

import java.util.Hashtable;

public class LCAJDialogUtils
{
	/** The session's logon token, made at its first use. */
	public static ENOVILogonToken getLogonToken(CATSession session)
	{
		if (null == session.getProperty("LogonToken"))
		{
			String token = new CATUUID().toString();
			session.setProperty("LogonToken", (ENOVILogonToken) () -> token);
		}
		return (ENOVILogonToken) session.getProperty("LogonToken");
	}

	public static ENOVILogonToken getLogonToken(CATDialog widget)
	{
		return getLogonToken(widget.getSession());
	}

	/** The server's object of that uuid, or null when it has none. */
	public static ENOVIDataObject getDataObject(CATSession session, String uuid)
	{
		return Server.object(uuid);
	}

	public static ENOVIDataObject getDataObject(CATSession session, String uuid, int mask)
	{
		return getDataObject(session, uuid);
	}

	/** Keeps the parameters in the session under a new id, the document of the dialog they are for. */
	public static String pushDocumentParms(CATSession session, Hashtable parameters, boolean flag)
	{
		String id = new CATUUID().toString();
		session.setProperty(id, parameters);
		return id;
	}
}
