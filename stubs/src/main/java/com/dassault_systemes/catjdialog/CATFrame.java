// Stand-in for the client dialog framework's frame: a widget that holds and places others.
package com.dassault_systemes.catjdialog;

public class CATFrame extends CATDialog
{
	public CATFrame(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public CATFrame()
	{
		this(null, null);
	}

	public void setConstraints(CATDialog child, GC constraints)
	{
		child._constraints = constraints;
	}

	public void setMessageCatalog(String catalog)
	{
		_catalog = catalog;
	}
}
