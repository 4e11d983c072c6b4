/*
 * Hookup notification that tags a selection with the number of the search row that started it. The
 * controller creates one with a null data object and type "ChgMgmtAdvSearch" for each
 * related-object search.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.notifications.LCAHookupNotification;

public class LCARelObjectAdvSerachSelectedNotification extends LCAHookupNotification 
{

	private int 						_searchButtonId;
	
	public LCARelObjectAdvSerachSelectedNotification(ENOVIDataObject objValue, String strType,int iSearchButtonId) 
	{
		super(objValue, strType);
		_searchButtonId = iSearchButtonId;
	}
	public int getSearchButtonId()
	{
		return _searchButtonId;
	}
	
}
