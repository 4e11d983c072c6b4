// Stand-in for the client dialog framework's tab page.
package com.dassault_systemes.catjdialog;

public class CATTabPage extends CATFrame
{
	public CATTabPage(CATDialog parent, String name)
	{
		super(parent, name);
	}
}
