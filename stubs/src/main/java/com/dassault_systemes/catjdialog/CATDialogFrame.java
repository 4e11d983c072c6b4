// Stand-in for the client dialog framework's dialog frame: the top of a stacked form, with its document and toolbar.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuModel;

public class CATDialogFrame extends CATFrame
{
	public CATDialogFrame(CATDialog parent, String name)
	{
		super(parent, name);
	}

	String _document = null;
	private PPRGroupMenuModel _toolbar = null;

	public void setToolbar(PPRGroupMenuModel toolbar)
	{
		_toolbar = toolbar;
	}

	/** Host side: the toolbar set on the dialog. */
	public PPRGroupMenuModel getToolbar()
	{
		return _toolbar;
	}
}
