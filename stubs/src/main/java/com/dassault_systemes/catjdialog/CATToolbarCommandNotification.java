// Stand-in for the client dialog framework's toolbar command notification.
package com.dassault_systemes.catjdialog;

public class CATToolbarCommandNotification extends CATNotification
{
	private final String _command;

	public CATToolbarCommandNotification(String command)
	{
		super("ToolbarCommand");
		_command = command;
	}

	public String getCommand()
	{
		return _command;
	}
}
