// Stand-in for the configuration module's effectivity table model: rows of normal values, and the current domain.
package com.ds.lcajconfig.lcacfgbase.model;

import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.vpm.idl_interfaces.VPM_Config.NormalValue;
import com.ds.lcajconfig.lcacfgbase.objects.NormalValueIF;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class CfgTableModel extends CATKeyTableModel
{
	private final Map<String, NormalValueIF> _values = new LinkedHashMap<String, NormalValueIF>();
	private String _currentDomain = null;

	public CfgTableModel(String[] columnTitles)
	{
		super(columnTitles);
	}

	/** Appends the values; null adds nothing. */
	public void setData(NormalValueIF[] values)
	{
		if (null == values)
			return;
		for (NormalValueIF value : values)
			_values.put(addRow(row(value)), value);
	}

	public void deleteNV(String key)
	{
		deleteRow(key);
		_values.remove(key);
	}

	public NormalValueIF getSelectedNV(String key)
	{
		return _values.get(key);
	}

	public void setSelectedNV(String key, NormalValueIF value)
	{
		_values.put(key, value);
		_rows.put(key, row(value));
	}

	public NormalValueIF[] getNormalValues()
	{
		return _values.values().toArray(new NormalValueIF[0]);
	}

	public String getCurrentDomain()
	{
		return _currentDomain;
	}

	public void setCurrentDomain(String domain)
	{
		_currentDomain = domain;
	}

	private static Vector row(NormalValueIF value)
	{
		NormalValue normalValue = value.createNormalValue();
		return new Vector(Arrays.asList(normalValue.start, normalValue.end, normalValue.specs));
	}
}
