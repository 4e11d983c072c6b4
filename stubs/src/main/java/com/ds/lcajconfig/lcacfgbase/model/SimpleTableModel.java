// Stand-in for the configuration module's simple table model: rows as vectors.
package com.ds.lcajconfig.lcacfgbase.model;

import com.dassault_systemes.catjdialog.CATKeyTableModel;

import java.util.Vector;

public class SimpleTableModel extends CATKeyTableModel
{
	public SimpleTableModel(String[] columnTitles)
	{
		super(columnTitles);
	}

	public Vector getData()
	{
		return new Vector(_rows.values());
	}

	public void clearRows()
	{
		_rows.clear();
	}
}
