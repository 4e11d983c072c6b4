// Stand-in for the client dialog framework's label.
package com.dassault_systemes.catjdialog;

public class CATLabel extends CATDialog
{
	public CATLabel(CATDialog parent, String name)
	{
		super(parent, name);
	}
}
