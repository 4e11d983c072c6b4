// Stand-in for the client dialog framework's table: a key table model and the selected keys.
package com.dassault_systemes.catjdialog;

public class CATTable extends CATDialog
{
	private CATKeyTableModel _model = null;
	private String[] _selectedKeys = new String[0];
	private int _selectionMode = 0;
	private boolean _multipleSelection = true;

	public CATTable(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public CATKeyTableModel getKeyModel()
	{
		return _model;
	}

	public void setKeyModel(CATKeyTableModel model)
	{
		_model = model;
	}

	public void setSelectionMode(int mode)
	{
		_selectionMode = mode;
	}

	public void setMultipleSelection(boolean multiple)
	{
		_multipleSelection = multiple;
	}

	public String[] getSelectedKeys()
	{
		return _selectedKeys;
	}

	public void setSelectedKeys(String[] keys)
	{
		_selectedKeys = keys;
	}
}
