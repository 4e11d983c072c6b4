// Stand-in for the client dialog framework's widget base: name, parent, children, state and callbacks.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CATDialog
{
	private final CATDialog _parent;
	private final String _name;
	private final CATSession _session;
	private final List<CATDialog> _children = new ArrayList<CATDialog>();
	private final List<Object[]> _callbacks = new ArrayList<Object[]>();
	private String _title = "";
	private boolean _enable = true;
	private boolean _visible = true;
	GC _constraints = null;
	String _catalog = null;

	/** A widget in its parent, in place of any child of that name; a widget with no parent is in the current session. */
	public CATDialog(CATDialog parent, String name)
	{
		_parent = parent;
		_name = name;
		_session = (null == parent) ? CATSession.getCurrentSession() : parent.getSession();
		if (null != parent)
		{
			parent._children.removeIf(c -> Objects.equals(c._name, name));
			parent._children.add(this);
		}
	}

	public String getName()
	{
		return _name;
	}

	public CATDialog getParent()
	{
		return _parent;
	}

	public CATSession getSession()
	{
		return _session;
	}

	public CATDialog getChild(String name)
	{
		for (CATDialog child : _children)
			if (Objects.equals(child._name, name))
				return child;
		return null;
	}

	public String getTitle()
	{
		return _title;
	}

	public void setTitle(String title)
	{
		_title = title;
	}

	public boolean isEnable()
	{
		return _enable;
	}

	public void setEnable(boolean enable)
	{
		_enable = enable;
	}

	public boolean isVisible()
	{
		return _visible;
	}

	public void setVisibility(boolean visible)
	{
		_visible = visible;
	}

	/** The text of key in the catalog of the form this widget was loaded from, else the default. */
	public String getNLS(String key, String defaultValue)
	{
		CATDialog dialog = this;
		while (null != dialog && null == dialog._catalog)
			dialog = dialog._parent;
		return JdgResourceManager.getStringValue(_session, (null == dialog) ? null : dialog._catalog, key, defaultValue);
	}

	public void addCallback(CATNotification notif, Object target, String method, Object data)
	{
		_callbacks.add(new Object[] { notif, target, method, data });
	}

	/** The notification of the widget's own action, or null when it has none. */
	protected CATNotification getActionNotification()
	{
		return null;
	}

	/** Host side: the widget's own action (a button pressed, a selection made). */
	public void act()
	{
		fire(getActionNotification());
	}

	/** Host side: calls the callbacks of this widget that take notif. */
	public void fire(CATNotification notif)
	{
		CATHookup.call(_callbacks, this, notif);
	}
}
