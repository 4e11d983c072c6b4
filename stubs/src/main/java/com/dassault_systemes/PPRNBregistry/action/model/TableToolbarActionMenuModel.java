// Stand-in for the PPR registry's menu of the actions on a table's objects: it keeps what it is given.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATTable;

public class TableToolbarActionMenuModel
{
	private final Object[] _context;

	public TableToolbarActionMenuModel(CATTable table, Object actions, String adapter, String environment, String type)
	{
		_context = new Object[] { table, actions, adapter, environment, type };
	}
}
