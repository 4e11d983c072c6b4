// Stand-in for the client dialog framework's push button.
package com.dassault_systemes.catjdialog;

public class CATButton extends CATDialog
{
	public CATButton(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public CATNotification getButtonActivatedNotification()
	{
		return new CATNotification("ButtonActivated");
	}

	protected CATNotification getActionNotification()
	{
		return getButtonActivatedNotification();
	}
}
