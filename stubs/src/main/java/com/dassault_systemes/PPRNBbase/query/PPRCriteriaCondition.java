// Stand-in for the PPR base's criteria condition: attribute, operator and operand.
package com.dassault_systemes.PPRNBbase.query;

public class PPRCriteriaCondition
{
	private final String _attributeName;
	private final String _operator;
	private final String _operand;

	public PPRCriteriaCondition(String attributeName, String operator, String operand)
	{
		_attributeName = attributeName;
		_operator = operator;
		_operand = operand;
	}

	public String getAttributeName()
	{
		return _attributeName;
	}

	public String getOperator()
	{
		return _operator;
	}

	public String getOperand()
	{
		return _operand;
	}
}
