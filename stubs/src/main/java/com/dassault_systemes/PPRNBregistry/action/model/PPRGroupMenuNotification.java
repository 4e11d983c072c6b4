// Stand-in for the PPR registry's notification of a command chosen in a registered menu.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATNotification;

public class PPRGroupMenuNotification extends CATNotification
{
	private final String _command;

	public PPRGroupMenuNotification(String menu, String command)
	{
		super(menu);
		_command = command;
	}

	public String getCommand()
	{
		return _command;
	}
}
