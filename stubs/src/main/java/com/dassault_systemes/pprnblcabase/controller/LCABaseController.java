// Stand-in for the LCA base's controller of a stacked dialog: its session, its form's catalog, the status line and unstack.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

public class LCABaseController
{
	protected CATSession _session = null;
	protected CATDialog _dialog = null;

	public void onCreate(CATDialog dialog, CATNotification notif, Object data)
	{
		_session = dialog.getSession();
		_dialog = dialog;
	}

	public void init(CATDialog dialog, CATNotification notif, Object data)
	{
		// the host has nothing more to set up
	}

	/** The text of key in the form's catalog, else the default. */
	public String getStringValue(String key, String defaultValue)
	{
		return _dialog.getNLS(key, defaultValue);
	}

	public void showStatusMessage(String catalog, String key, boolean isError)
	{
		showStatus(JdgResourceManager.getStringValue(_session, catalog, key, key));
	}

	/** The status line: printed, and kept as the session's property StatusLine. */
	protected void showStatus(String text)
	{
		System.out.println("status: " + text);
		_session.setProperty("StatusLine", text);
	}

	public void unstack()
	{
		CATDocumentManager.getDocumentManager(_dialog).unstack(_dialog);
	}
}
