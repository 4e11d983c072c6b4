/*
 * Turns a PPRCriteria into an ENOVIA query and returns that query's XML. getXMLQueryStr calls
 * initQuery, which builds the query on first use and rebuilds it only when handed a different
 * criteria object, then caches it in _query. createQuery takes the session's logon token, a query
 * engine and the type for the criteria's type name. It then adds either quick-search attributes
 * matched against one search string or one criterion per condition, plus the first sort. Any
 * failure ends in a null query, which getXMLQueryStr passes back as null.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility;

import com.dassault_systemes.PPRNBbase.exception.CATPPRAccessError;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaSort;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.QueryUtils;
import com.dassault_systemes.pprnblcabase.utils.pprsearch.PPRAdapter;

import java.util.Vector;

public class LCAAttribQueryImpl
{
	protected CATSession _session 				= null;
	/**
	 * Adapter name used to find the search group whose quick-search attributes drive a global
	 * search.
	 */
	protected String	 _adapter				= "ENOVIA";
	protected PPRCriteria _criteria				= null;
	protected ENOVIQuery  _query				= null;
		
	public LCAAttribQueryImpl(CATSession session, PPRCriteria criteria)
	{
		_session  = session;
		_criteria = criteria;
	}
	
	public String getXMLQueryStr() throws CATPPRAccessError
	{
		initQuery(_criteria);
		if(_query == null)
		{
			return null; 
		}
		else
		{
			return _query.getQueryXml();
		}
	}

	/**
	 * Criteria are compared by reference, so an equal but distinct object still forces a rebuild;
	 * _criteria is updated only on success, so a failed first build is retried on the next call.
	 */
	protected void initQuery(PPRCriteria ppr) 
	{
		if ( _query == null ) 
		{
			// first time called
			_query = createQuery( ppr );
			
		} 
		else 
		{
			if ( _criteria != ppr ) 
			{
				_query = createQuery( ppr );
			}
		}
		if ( _query != null )
			_criteria = ppr;
	}
	
	protected ENOVIQuery createQuery(PPRCriteria ppr) 
	{
		ENOVIQuery query = null;

		try 
		{
			ENOVILogonToken logonToken		= LCAJDialogUtils.getLogonToken(_session);
			if (logonToken == null)	
			{
				return null;
			}

			String strCurrentType 			= ppr.getTypeName();
			query 							= ENOVQueryFactory.getQueryEngine(logonToken, strCurrentType);
			
			if (query == null) return null;

			query.setCaseSensitive(ppr.isCaseSensitive());

			int numConditions		= ppr.getNumConditions();

			ENOVIType currentType = ENOVTypeFactory.getTypeEngine(logonToken).getType(strCurrentType, ENOVTypeMask.QUERY_MASK);
			if (currentType == null) 
			{
				return null;
			}

			PPRCriteriaCondition pprCond;
			String condAttName, condOperator, condOperand;
			ENOVIAttribute attr;
			int currentCondition = 0;
			int searchType = ppr.getSearchType();

			// process global search conditions
			if (numConditions == 0 && ppr.getSearchString() != null) 
			{
				String search = ppr.getSearchString();
				Vector v = PPRAdapter.getAdapter( _session , _adapter).getSearchGroup( _session , ppr.getEnvironment())
						.getSearchType(ppr.getTypeName()).getQuickSearchAttributes();
				for ( int i = 0; i < v.size(); i++ ) 
				{		
					query.addCriteria((String) v.elementAt(i),search,i);
				}
			}
			else
			{
				// process conditions of advanced search
				String multiOperator = ppr.getMultiOperator();
				// The condition index advances only when the multi-operator is "OR": three
				// conditions with OR get 0, 1 and 2, while with any other operator all three get
				// 0.
				boolean isOR = "OR".equals(multiOperator);
				for (int i=0; i<numConditions; i++) 
				{
					pprCond 		= ppr.getConditionAt(i);
					condAttName 	= pprCond.getAttributeName();
					condOperator 	= pprCond.getOperator();
					condOperand 	= pprCond.getOperand();

					// If getAttribute yields null, attr.getType throws and the catch below turns
					// the whole query into null.
					attr = currentType.getAttribute(condAttName);

					condOperand 		= QueryUtils.adjustOperandValue(attr.getType(), condOperand);
					// With search type 6 the operator is only traced and the plain criterion is
					// added; every other type passes the operator along.
					if(searchType == 6)
					{
						WSTraceMgr.println("adding standard search criteria");
						WSTraceMgr.println("- condOperator = " + condOperator);
						WSTraceMgr.println("- condOperand = " + condOperand);
						query.addCriteria(attr, condOperand, currentCondition);
					}
					else
					{
						WSTraceMgr.println("adding advanced search criteria");
						WSTraceMgr.println("- condOperator = " + condOperator);
						WSTraceMgr.println("- condOperand = " + condOperand);
						QueryUtils.addAdvancedCriteria(query, attr, condOperator, condOperand, currentCondition);
					}

					if (isOR)
						currentCondition ++;
				}
			}
			// Only the first sort is applied; any further sorts are ignored.
			int numSorts = ppr.getNumSorts();
			if (numSorts > 0) 
			{
				PPRCriteriaSort sort = ppr.getSortAt(0);                
				query.setOrderBy(sort.getAttributeName(), sort.getAscending());
			}
		}
		catch ( Exception e) 
		{
			WSTraceMgr.printError(e);
			return null;
		}

		return query;
	}
	
}
