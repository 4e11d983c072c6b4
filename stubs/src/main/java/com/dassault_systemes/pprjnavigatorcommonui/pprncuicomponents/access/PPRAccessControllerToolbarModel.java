// Stand-in for the PPR navigator's toolbar model of an access widget: it runs the host's own commands.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access;

import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;

public class PPRAccessControllerToolbarModel
{
	private final CATDialog _widget;
	private final String _name;
	private final PPRAccessWidgetIF _accessWidget;

	public PPRAccessControllerToolbarModel(CATDialog widget, String name, PPRAccessWidgetIF accessWidget)
	{
		_widget = widget;
		_name = name;
		_accessWidget = accessWidget;
	}

	public PPRAccessWidgetIF getAccessWidget()
	{
		return _accessWidget;
	}

	/** The host's own command: the status line names it. */
	public void fireCommand(CATDialog dialog, String command)
	{
		System.out.println("status: " + _name + " command " + command);
		_widget.getSession().setProperty("StatusLine", _name + " command " + command);
	}
}
