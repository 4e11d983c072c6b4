// Stand-in for the client dialog framework's web part frame.
package com.dassault_systemes.catjdialog;

public class CATWebPartFrame extends CATFrame
{
	public CATWebPartFrame(CATDialog parent, String name)
	{
		super(parent, name);
	}
}
