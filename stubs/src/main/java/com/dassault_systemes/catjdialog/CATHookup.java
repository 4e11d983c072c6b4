// Stand-in for the client dialog framework's hookup: one per session, it passes notifications to their callbacks.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CATHookup
{
	private final List<Object[]> _callbacks = new ArrayList<Object[]>();

	public static CATHookup getHookup(CATSession session)
	{
		CATHookup hookup = (CATHookup) session.getProperty("CATHookup");
		if (null == hookup)
		{
			hookup = new CATHookup();
			session.setProperty("CATHookup", hookup);
		}
		return hookup;
	}

	public void addCallback(CATNotification notif, Object target, String method, Object data)
	{
		_callbacks.add(new Object[] { notif, target, method, data });
	}

	public void removeCallback(CATNotification notif, Object target, String method, Object data)
	{
		_callbacks.removeIf(c -> ((CATNotification) c[0]).matches(notif) && (c[1] == target) && c[2].equals(method));
	}

	public void sendNotification(CATNotification notif)
	{
		call(_callbacks, null, notif);
	}

	/** Calls target.method(widget, notif, data) for each callback that takes notif, over a copy of the list. */
	static void call(List<Object[]> callbacks, CATDialog widget, CATNotification notif)
	{
		for (Object[] c : new ArrayList<Object[]>(callbacks))
		{
			if (!((CATNotification) c[0]).matches(notif))
				continue;
			try
			{
				c[1].getClass().getMethod((String) c[2], CATDialog.class, CATNotification.class, Object.class)
						.invoke(c[1], widget, notif, c[3]);
			}
			catch (InvocationTargetException e)
			{
				WSTraceMgr.printError(e.getCause());
			}
			catch (ReflectiveOperationException e)
			{
				WSTraceMgr.printError(e);
			}
		}
	}
}
