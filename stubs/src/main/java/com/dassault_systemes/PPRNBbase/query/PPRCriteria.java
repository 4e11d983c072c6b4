// Stand-in for the PPR base's search criteria: what the host's criteria part gathers.
package com.dassault_systemes.PPRNBbase.query;

import java.util.ArrayList;
import java.util.List;

public class PPRCriteria
{
	private String _typeName = null;
	private String _adapter = "ENOVIA";
	private String _environment = "VPM";
	private String _multiOperator = "AND";
	private boolean _caseSensitive = false;
	private int _searchType = 0;
	private String _searchString = null;
	private final List<PPRCriteriaCondition> _conditions = new ArrayList<PPRCriteriaCondition>();
	private final List<PPRCriteriaSort> _sorts = new ArrayList<PPRCriteriaSort>();

	public String getTypeName()
	{
		return _typeName;
	}

	public void setTypeName(String typeName)
	{
		_typeName = typeName;
	}

	public String getAdapter()
	{
		return _adapter;
	}

	public String getEnvironment()
	{
		return _environment;
	}

	/** AND or OR: whether all the conditions must hold, or any one. */
	public String getMultiOperator()
	{
		return _multiOperator;
	}

	public void setMultiOperator(String multiOperator)
	{
		_multiOperator = multiOperator;
	}

	public boolean isCaseSensitive()
	{
		return _caseSensitive;
	}

	public int getSearchType()
	{
		return _searchType;
	}

	public String getSearchString()
	{
		return _searchString;
	}

	public void setSearchString(String searchString)
	{
		_searchString = searchString;
	}

	public int getNumConditions()
	{
		return _conditions.size();
	}

	public PPRCriteriaCondition getConditionAt(int index)
	{
		return _conditions.get(index);
	}

	public void addCondition(PPRCriteriaCondition condition)
	{
		_conditions.add(condition);
	}

	public int getNumSorts()
	{
		return _sorts.size();
	}

	public PPRCriteriaSort getSortAt(int index)
	{
		return _sorts.get(index);
	}

	public void addSort(PPRCriteriaSort sort)
	{
		_sorts.add(sort);
	}
}
