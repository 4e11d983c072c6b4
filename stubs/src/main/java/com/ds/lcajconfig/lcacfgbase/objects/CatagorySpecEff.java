// Stand-in for the configuration module's specification: a category and a specification.
package com.ds.lcajconfig.lcacfgbase.objects;

public class CatagorySpecEff
{
	private final String _category;
	private final String _specification;

	public CatagorySpecEff(String category, String specification)
	{
		_category = category;
		_specification = specification;
	}

	public String getCategory()
	{
		return _category;
	}

	public String getSpecification()
	{
		return _specification;
	}
}
