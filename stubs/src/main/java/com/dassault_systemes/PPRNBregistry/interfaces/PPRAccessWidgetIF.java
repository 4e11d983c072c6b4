// Stand-in for the PPR registry's access widget: the part that holds the search criteria.
package com.dassault_systemes.PPRNBregistry.interfaces;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;

public interface PPRAccessWidgetIF
{
	PPRCriteria getCriteria();
}
