// Stand-in for the client dialog framework's key table model: rows of cells by key.
package com.dassault_systemes.catjdialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class CATKeyTableModel
{
	private final String[] _columnTitles;
	protected final Map<String, Vector> _rows = new LinkedHashMap<String, Vector>();
	private int _nextKey = 0;

	public CATKeyTableModel(String[] columnTitles)
	{
		_columnTitles = columnTitles;
	}

	public String[] getColumnTitles()
	{
		return _columnTitles;
	}

	public String[] getKeys()
	{
		return _rows.keySet().toArray(new String[0]);
	}

	public Vector getRow(String key)
	{
		return _rows.get(key);
	}

	/** Adds a row under a new key, and returns that key. */
	public String addRow(Vector row)
	{
		String key = Integer.toString(_nextKey++);
		_rows.put(key, row);
		return key;
	}

	public void deleteRow(String key)
	{
		_rows.remove(key);
	}

	public void refreshContent()
	{
	}
}
