// Stand-in for the LCA base's dialog controller: the parameters of its document and its messages.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

import java.util.Hashtable;

public class LCABaseDialogController extends LCABaseController
{
	/** A parameter of the table that LCAJDialogUtils.pushDocumentParms kept under this dialog's document. */
	public Object getParameter(String name)
	{
		return ((Hashtable) _session.getProperty(CATDocumentManager.getDocument(_dialog))).get(name);
	}

	/** The error message: printed, and kept as the session's property ErrorMessage. */
	public void pushErrorMessage(String key)
	{
		String text = getStringValue(key, key);
		System.err.println("error: " + text);
		_session.setProperty("ErrorMessage", text);
	}

	public void showStatusMessage(String key, boolean isError)
	{
		showStatus(getStringValue(key, key));
	}

	public ENOVILogonToken getLogonToken()
	{
		return LCAJDialogUtils.getLogonToken(_session);
	}
}
