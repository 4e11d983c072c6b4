// Stand-in for the client's date: year from 1900, month from 0, written as yyyy-MM-dd.
package com.dassault_systemes.catjsystem;

public class CATDate
{
	private final int _year;
	private final int _month;
	private final int _day;

	public CATDate(int year, int month, int day)
	{
		_year = year;
		_month = month;
		_day = day;
	}

	public String toString()
	{
		return String.format("%04d-%02d-%02d", _year + 1900, _month + 1, _day);
	}
}
