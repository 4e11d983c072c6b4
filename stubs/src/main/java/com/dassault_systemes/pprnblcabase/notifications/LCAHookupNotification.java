// Stand-in for the LCA base's hookup notification: an object sent under a type.
package com.dassault_systemes.pprnblcabase.notifications;

import com.dassault_systemes.catjdialog.CATNotification;

public class LCAHookupNotification extends CATNotification
{
	private final Object _object;

	public LCAHookupNotification(Object object, String type)
	{
		super(type);
		_object = object;
	}

	public Object getObject()
	{
		return _object;
	}
}
