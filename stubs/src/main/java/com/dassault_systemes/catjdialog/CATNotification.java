// Stand-in for the client dialog framework's notification: its class and type say which callbacks take it.
package com.dassault_systemes.catjdialog;

import java.util.Objects;

public class CATNotification
{
	private final String _type;

	public CATNotification(String type)
	{
		_type = type;
	}

	/** Whether a callback added with this notification takes the notification n. */
	boolean matches(CATNotification n)
	{
		return (null != n) && (n.getClass() == getClass()) && Objects.equals(_type, n._type);
	}
}
