// Stand-in for the PPR base's parameter services: a table written as text and read back.
package com.dassault_systemes.PPRNBbase.utils;

import java.util.Hashtable;
import java.util.Map;

public class ParametersServices
{
	public static String convertToString(Hashtable table, char separator, char equals)
	{
		StringBuilder text = new StringBuilder();
		for (Object entry : table.entrySet())
			text.append(text.length() > 0 ? "" + separator : "").append(((Map.Entry) entry).getKey()).append(equals)
					.append(((Map.Entry) entry).getValue());
		return text.toString();
	}

	public static Hashtable extractParameters(String text, char separator, char equals)
	{
		Hashtable table = new Hashtable();
		for (String pair : (null == text) ? new String[0] : text.split(java.util.regex.Pattern.quote("" + separator)))
		{
			int at = pair.indexOf(equals);
			if (at > 0)
				table.put(pair.substring(0, at), pair.substring(at + 1));
		}
		return table;
	}

	public static Hashtable extractParameters(String text)
	{
		return extractParameters(text, ';', '=');
	}
}
