// Stand-in for the PPR dialog's text toolbar: a model, and a notification for each command chosen.
package com.dassault_systemes.PPRNBJdialog.component;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;

public class PPRTextToolbar extends CATDialog
{
	private Object _model = null;

	public PPRTextToolbar(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public Object getModel()
	{
		return _model;
	}

	public void setModel(Object model)
	{
		_model = model;
	}

	public CATNotification getCommandNotification()
	{
		return new CATToolbarCommandNotification(null);
	}

	public void activate()
	{
		setVisibility(true);
	}

	/** Host side: the user chooses the command. */
	public void choose(String command)
	{
		fire(new CATToolbarCommandNotification(command));
	}
}
