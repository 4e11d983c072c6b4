/*
 * Hookup notification holding a NormalValueObject, a type string and a domain name. The controller
 * sends one with the frame's normal values and empty type and domain when the effectivity form is
 * opened.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications;

import com.dassault_systemes.pprnblcabase.notifications.LCAHookupNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;

public class LCAAdvSearchEffPresetNotification extends LCAHookupNotification 
	{

		private String _strDomainName = null;
		
		public LCAAdvSearchEffPresetNotification(NormalValueObject objValue, String strType,String strDomain) 
		{
			super(objValue, strType);
			_strDomainName = strDomain;
		}
		
		public String getDomain()
		{
			return _strDomainName;
		}
		
	}
