// Stand-in for the PPR navigator's advanced criteria: a frame holding its form's widgets and the search criteria.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.search.criteria;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class PPRAdvancedCriteriaController extends CATFrame implements PPRAccessWidgetIF
{
	public CATWebPartFrame _wpfCount;
	public CATLabel _lblCount;
	protected CATDialog _frame = this;
	protected WSTrace _trace = new WSTrace("PPRAdvancedCriteriaController");
	private final PPRCriteria _criteria = new PPRCriteria();

	/** Loads the form's widgets into this frame. */
	public PPRAdvancedCriteriaController(CATDialog parent, String name, String form)
	{
		super(parent, name);
		try
		{
			CATDocumentManager.load(form, this, this);
		}
		catch (Exception e)
		{
			WSTraceMgr.printError(e);
		}
	}

	public PPRAdvancedCriteriaController()
	{
		super();
	}

	public PPRCriteria getCriteria()
	{
		return _criteria;
	}

	public void activate()
	{
		setVisibility(true);
	}

	/** Closes the advanced search. */
	public void onClose(CATDialog dialog, CATNotification notif, Object data)
	{
		setVisibility(false);
	}
}
