// Stand-in for the client dialog framework's combo box: its items and its selection.
package com.dassault_systemes.catjdialog;

import java.util.ArrayList;
import java.util.List;

public class CATComboBox extends CATDialog
{
	private final List<String> _items = new ArrayList<String>();
	private int _selection = -1;

	public CATComboBox(CATDialog parent, String name)
	{
		super(parent, name);
	}

	public void addItem(String item)
	{
		_items.add(item);
		if (_selection < 0)
			_selection = 0;
	}

	public int getItemCount()
	{
		return _items.size();
	}

	/** Host side: the items. */
	public List<String> getItems()
	{
		return _items;
	}

	public String getSelection()
	{
		return (_selection < 0) ? null : _items.get(_selection);
	}

	public void setSelection(int index)
	{
		_selection = index;
	}

	/** Host side: the user chooses the item. */
	public void select(String item)
	{
		setSelection(_items.indexOf(item));
		act();
	}

	public CATNotification getComboActivatedNotification()
	{
		return new CATNotification("ComboActivated");
	}

	protected CATNotification getActionNotification()
	{
		return getComboActivatedNotification();
	}
}
