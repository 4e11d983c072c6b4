// Stand-in for the PPR registry's group of menus on a dialog's toolbar.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATDialogFrame;

import java.util.LinkedHashMap;
import java.util.Map;

public class PPRGroupMenuModel
{
	private final CATDialogFrame _frame;
	private final Map<String, Object> _menus = new LinkedHashMap<String, Object>();

	public PPRGroupMenuModel(CATDialogFrame frame)
	{
		_frame = frame;
	}

	public void registerMenuModel(String name, Object model)
	{
		_menus.put(name, model);
	}

	/** Registers the menu, whose chosen commands go to listener.method. */
	public void registerMenuModel(String name, Object model, Object listener, String method, Object data)
	{
		registerMenuModel(name, model);
		_frame.addCallback(new PPRGroupMenuNotification(name, null), listener, method, data);
	}

	/** Host side: the user chooses the command in the menu. */
	public void choose(String menu, String command)
	{
		_frame.fire(new PPRGroupMenuNotification(menu, command));
	}
}
