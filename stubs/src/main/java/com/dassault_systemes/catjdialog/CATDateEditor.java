// Stand-in for the client dialog framework's date editor: a date or null.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATDate;

public class CATDateEditor extends CATDialog
{
	private CATDate _date = null;
	private String _format = null;

	public CATDateEditor(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public static String getEditFormat(String pattern)
	{
		return pattern;
	}

	public void setFormat(String format)
	{
		_format = format;
	}

	public CATDate getDate()
	{
		return _date;
	}

	public void setDate(CATDate date)
	{
		_date = date;
	}
}
