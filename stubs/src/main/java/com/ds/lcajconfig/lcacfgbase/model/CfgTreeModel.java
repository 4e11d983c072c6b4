// Stand-in for the configuration module's tree model: key paths of root, stage or category, milestone or specification.
package com.ds.lcajconfig.lcacfgbase.model;

import com.ds.lcajconfig.lcacfgbase.objects.CatagorySpecEff;
import com.ds.lcajconfig.lcacfgbase.objects.ProgramMileStoneEff;

import java.util.ArrayList;
import java.util.List;

public class CfgTreeModel
{
	private final String _root;
	private final List<String[]> _keyPaths = new ArrayList<String[]>();

	public CfgTreeModel(String root)
	{
		_root = root;
	}

	public CfgTreeModel(String root, String title, Object icons)
	{
		this(root);
	}

	public void removeCfgNodes()
	{
		_keyPaths.clear();
	}

	public void addCfgNodes(ProgramMileStoneEff[] milestones)
	{
		for (ProgramMileStoneEff milestone : milestones)
			_keyPaths.add(new String[] { _root, milestone.getStage(), milestone.getMilestone() });
	}

	public void addCfgNodes(CatagorySpecEff[] specs)
	{
		for (CatagorySpecEff spec : specs)
			_keyPaths.add(new String[] { _root, spec.getCategory(), spec.getSpecification() });
	}

	/** Host side: the key paths of the leaves. */
	public List<String[]> getKeyPaths()
	{
		return _keyPaths;
	}
}
