// Stand-in for the configuration module's program milestone: a stage and a milestone.
package com.ds.lcajconfig.lcacfgbase.objects;

public class ProgramMileStoneEff
{
	private final String _stage;
	private final String _milestone;

	public ProgramMileStoneEff(String stage, String milestone)
	{
		_stage = stage;
		_milestone = milestone;
	}

	public String getStage()
	{
		return _stage;
	}

	public String getMilestone()
	{
		return _milestone;
	}
}
