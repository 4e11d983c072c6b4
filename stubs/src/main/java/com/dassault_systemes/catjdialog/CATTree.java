// Stand-in for the client dialog framework's tree: a key path model and the selected key path.
package com.dassault_systemes.catjdialog;

public class CATTree extends CATDialog
{
	private Object _model = null;
	private String[] _selectedKeyPath = null;

	public CATTree(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public Object getKeyPathModel()
	{
		return _model;
	}

	public void setKeyPathModel(Object model)
	{
		_model = model;
	}

	public String[] getSelectedKeyPath()
	{
		return _selectedKeyPath;
	}

	/** Host side: the user selects the key path. */
	public void select(String... keyPath)
	{
		_selectedKeyPath = keyPath;
		act();
	}

	protected CATNotification getActionNotification()
	{
		return new CATNotification("TreeSelection");
	}
}
