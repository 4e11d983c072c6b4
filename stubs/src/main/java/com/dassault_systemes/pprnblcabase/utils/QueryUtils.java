// Stand-in for the LCA base's query utilities.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

public class QueryUtils
{
	/** The operand as the attribute's type takes it: trimmed, but for strings. */
	public static String adjustOperandValue(String attributeType, String operand)
	{
		return "String".equals(attributeType) ? operand : operand.trim();
	}

	public static void addAdvancedCriteria(ENOVIQuery query, ENOVIAttribute attribute, String operator, String operand, int group)
	{
		query.addCriteria(attribute, operator, operand, group);
	}
}
