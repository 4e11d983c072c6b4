// Stand-in for the client dialog framework's document manager: the session's stack of dialogs, built from form files.
package com.dassault_systemes.catjdialog;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;

public class CATDocumentManager
{
	private final List<CATDialogFrame> _stack = new ArrayList<CATDialogFrame>();

	public static CATDocumentManager getDocumentManager(CATDialog widget)
	{
		CATDocumentManager manager = (CATDocumentManager) widget.getSession().getProperty("CATDocumentManager");
		if (null == manager)
		{
			manager = new CATDocumentManager();
			widget.getSession().setProperty("CATDocumentManager", manager);
		}
		return manager;
	}

	/** The document of the stacked dialog that the widget is in. */
	public static String getDocument(CATDialog widget)
	{
		CATDialogFrame frame = frameOf(widget);
		return (null == frame) ? null : frame._document;
	}

	/** The stacked dialog that the widget is in, or null. */
	private static CATDialogFrame frameOf(CATDialog widget)
	{
		while (null != widget && !(widget instanceof CATDialogFrame))
			widget = widget.getParent();
		return (CATDialogFrame) widget;
	}

	/** Builds the form's dialog on top of the stack, then creates its controller. */
	public void stack(String form, String document) throws Exception
	{
		CATDialogFrame frame = new CATDialogFrame(null, form);
		frame._document = document;
		_stack.add(frame);
		Object controller = load(form, frame, null);
		for (String method : new String[] { "onCreate", "onDocumentChanged" })
		{
			try
			{
				controller.getClass().getMethod(method, CATDialog.class, CATNotification.class, Object.class)
						.invoke(controller, frame, null, null);
			}
			catch (NoSuchMethodException e)
			{
				// the controller has no such method
			}
		}
	}

	/** Pops the stacked dialog that the widget is in. */
	public void unstack(CATDialog widget)
	{
		_stack.remove(frameOf(widget));
	}

	/** Host side: the dialog on top, or null. */
	public CATDialogFrame getTop()
	{
		return _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
	}

	/**
	 * Reads forms/[form].xml, builds its widgets into the dialog, sets the controller's fields named like them
	 * and adds their callbacks. With no controller given, the one the form names is created.
	 */
	public static Object load(String form, CATDialog into, Object controller) throws Exception
	{
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(CATDocumentManager.class.getResourceAsStream("/forms/" + form + ".xml")).getDocumentElement();
		if (null == controller)
			controller = Class.forName(root.getAttribute("controller")).getConstructor().newInstance();
		into._catalog = form;
		bind(controller, "_dialogFrame", into);
		build(root, into, controller);
		return controller;
	}

	private static void build(Element element, CATDialog parent, Object controller) throws Exception
	{
		for (Node node = element.getFirstChild(); null != node; node = node.getNextSibling())
		{
			if (!(node instanceof Element))
				continue;
			Element e = (Element) node;
			CATDialog widget = (CATDialog) Class.forName("com.dassault_systemes.catjdialog." + e.getTagName())
					.getConstructor(CATDialog.class, String.class).newInstance(parent, e.getAttribute("name"));
			bind(controller, e.getAttribute("name"), widget);
			if (e.hasAttribute("callback"))
				widget.addCallback(widget.getActionNotification(), controller, e.getAttribute("callback"), null);
			build(e, widget, controller);
		}
	}

	private static void bind(Object controller, String field, Object widget) throws IllegalAccessException
	{
		try
		{
			controller.getClass().getField(field).set(controller, widget);
		}
		catch (NoSuchFieldException e)
		{
			// the controller has no field for this widget
		}
	}
}
