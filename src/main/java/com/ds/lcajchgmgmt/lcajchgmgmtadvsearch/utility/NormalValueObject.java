/*
 * Wraps an array of NormalValueIF so notifications can carry it; the array is stored and returned
 * as given, and may be null.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility;

import com.ds.lcajconfig.lcacfgbase.objects.NormalValueIF;

public class NormalValueObject 
{
		private NormalValueIF 		_myNormalValues[] = null;
		public NormalValueObject(NormalValueIF myNormalValues[]) 
		{
			_myNormalValues = myNormalValues;
		}
	
		public NormalValueIF[] getNormalValues()
		{
			return _myNormalValues;
		}
		
}
