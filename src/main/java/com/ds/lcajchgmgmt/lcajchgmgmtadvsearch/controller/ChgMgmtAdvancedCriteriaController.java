/*
 * Extends an advanced-search criteria form for change management. activate builds a related-object
 * search frame for the criteria's type, and it gives the advanced-search toolbar a
 * PPRAccessControllerToolbarModel whose commands come back to onToolbarCommandNotification. It
 * also listens on the session hookup for an effectivity notification, whose domain and normal
 * values it keeps in two fields. For "GetRes" and "_AD_0", getSearchResults gathers the
 * related-object picks and criteria into a Hashtable. It parks the criteria in the session under a
 * fresh UUID key, and getSIDLSearchResults turns everything into parameters of the
 * "GetRelObjectCmd" app command, with getXMLQuery adding the criteria's conditions. The found
 * objects are either stacked as a "chgMgmtSearchResults" document or counted in a label, and
 * onClose clears the effectivity state.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller;

import com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar;
import com.dassault_systemes.PPRNBbase.exception.CATPPRAccessError;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUUID;
import com.dassault_systemes.enovstreamutils.BObjectKeyStreamerLT;
import com.dassault_systemes.enovstreamutils.NormalValueSeqStreamerLT;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObjectFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVITypeModel;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.search.criteria.PPRAdvancedCriteriaController;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.vpm.idl_interfaces.VPM_Config.NormalValue;
import com.dassault_systemes.vpm.idl_interfaces.VPM_NlsProductTypes.BObjectKey;
import com.dassault_systemes.vpm.idl_interfaces.VPM_ProductTypes.XNode;
import com.dassault_systemes.vpm.infrastructure.ENOVAppCommandFactory;
import com.dassault_systemes.vpm.infrastructure.ENOVIAppCommand;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffDefinedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.LCAAttribQueryImpl;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;
import com.ds.lcajconfig.lcacfgbase.objects.NormalValueIF;
import com.ds.lcajconfig.lcacfgbase.services.CfgDataConversion;

import java.text.MessageFormat;
import java.util.Hashtable;

public class ChgMgmtAdvancedCriteriaController extends PPRAdvancedCriteriaController 
{
	private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.ChgMgmtAdvancedCriteriaController";
	
	// UI attributes
	public CATWebPartFrame _wpfRelatedObjectSearch;
	
	/**
	 * Created and registered in activate, so each activation registers a new instance on the
	 * session hookup.
	 */
	private LCAAdvSearchEffDefinedNotification _configNotif 	= null;
	/**
	 * Set by onEffectivityDefined and cleared by activate and onClose; getSIDLSearchResults reads
	 * it only when a Configurable object was also passed.
	 */
	private NormalValueObject _normalValueObject 				= null;
	/**
	 * Effectivity domain from the last notification; an empty or null value means no effectivity
	 * is sent to the search command.
	 */
	private String _strCurrentEffDomain							= null;

	/**
	 * Relation names with their own handling in getSIDLSearchResults: Effectivity is skipped in
	 * the relation loop and sent from the stored normal values, and Configurable is sent as a
	 * BObjectKey instead of an object name.
	 */
	private static final String EFFECTIVITY 	= "Effectivity";
	private static final String CONFIGURABLE 	= "Configurable";
	
	/**
	 * Role keys shared with getSearchResults. MOD and COMMONMOD carry typed search text rather
	 * than a picked object and reach the command under SEARCHMODNAME. AOSTATUS carries state text.
	 */
	static final String MOD						= "Modification";
	static final String COMMONMOD				= "CommonMod";
	static final String SEARCHMODNAME			= "SearchModificationName"; // Modification or CommonMod
	static final String AOSTATUS				= "AOSTATUS";
	static final String AFFECTEDOBJECT			= "AFLAffectedObject";
	
	public ChgMgmtAdvancedCriteriaController(CATDialog oDlg, String strName)
	{
		// Binds this controller to the form named "chgMgmtAdvancedCriteriaForm".
		super(oDlg, strName, "chgMgmtAdvancedCriteriaForm");
	}

	public ChgMgmtAdvancedCriteriaController()
	{
		super();
	}
	
	public void activate() 
    {
        WSTrace oTraceMethod = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtAdvancedCriteriaController::activate"); 
        
        try
        {
            
        	// The base activation runs first, so getCriteria and getParent below see the
        	// initialised form.
        	super.activate();
        	CATTabPage oTab = null;
            PPRTextToolbar oTToolbar = null;
            PPRCriteria oCriteria = getCriteria();
            // The related-object frame is built only when a criteria exists; later lookups of the
            // "RelatedObjectSearchFrame" child return null otherwise and those paths return early.
            if (null != oCriteria) {
               new RelatedObjectSearchFrame(_wpfRelatedObjectSearch, oCriteria.getTypeName()); 
            }
            // The grandparent is cast to a tab page, and the toolbar is looked up under it at the
            // path "AdvancedSearch" then "Toolbar1".
            if (null != getParent())
               oTab =  (CATTabPage) getParent().getParent();
            if (null != oTab){
               oTToolbar = (PPRTextToolbar)oTab.getChild("AdvancedSearch").getChild("Toolbar1");
            }

            // The instanceof test installs the access model only once, so repeated activations do
            // not add a second command callback to the same toolbar.
            if ( (null != oTToolbar) && 
                 (!(oTToolbar.getModel() instanceof PPRAccessControllerToolbarModel)))
            {
                PPRAccessControllerToolbarModel oToolbarModel = new PPRAccessControllerToolbarModel( oTToolbar, "AdvancedSearch", this );
                oTToolbar.setModel(oToolbarModel);
                // The model is passed as user data, and onToolbarCommandNotification casts oUser
                // back to it.
                oTToolbar.addCallback(oTToolbar.getCommandNotification(), this, "onToolbarCommandNotification", oToolbarModel);
                oTToolbar.activate();
            }

			// Listen for the notification that carries the defined effectivity.
			_configNotif = new LCAAdvSearchEffDefinedNotification(null, "configAdvSearch", "");
			// Registered on the session-wide hookup, so a "configAdvSearch" notification sent in
			// this session calls onEffectivityDefined.
			CATHookup.getHookup( _frame.getSession() ).addCallback ( _configNotif, this, "onEffectivityDefined", null);
			// Reset so an effectivity chosen during an earlier activation is not applied to the
			// new search.
			_normalValueObject = null;
			_strCurrentEffDomain = null;
          
        }
        catch (Exception e)
        {
        	oTraceMethod.printError(e);
        }
        finally
        {
            oTraceMethod.endMethod();
        }
	}
	
	/**
	 * The domain is stored before the payload is cast. If the payload is not a NormalValueObject,
	 * the domain is updated, the old normal values stay, and the cast error is only traced.
	 */
	public void onEffectivityDefined( CATDialog oDlg, CATNotification oNot, Object oUser)
	{
	 	WSTrace oTrace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::onEffectivityDefined");
	 	try
	 	{
	 		LCAAdvSearchEffDefinedNotification oEffNotif = (LCAAdvSearchEffDefinedNotification) oNot;
	 		if( null != oEffNotif )
	 		{
	 			_strCurrentEffDomain = oEffNotif.getDomain();
	 			_normalValueObject = (NormalValueObject) oEffNotif.getObject();
	 		}
	 	}
	 	catch( Exception ex )
	 	{
	 		oTrace.printError(ex);
	 	}
	 	finally
	 	{
	 		oTrace.endMethod();
	 	}	
	}
	

    
    /**
     * Routes toolbar commands. "GetRes" shows results in a new document, "_AD_0" shows a count,
     * and any other id is handed back to the toolbar model.
     */
    public void onToolbarCommandNotification(CATDialog oDlg, CATNotification oNot, Object oUser)
    {
    	WSTrace oTraceMethod = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtAdvancedCriteriaController::onToolbarCommandNotification");
        try
        {
        	String strCmdId = ((CATToolbarCommandNotification) oNot).getCommand();
        if ( _trace.isTracing(1) ) _trace.traceText("ChgMgmtAdvancedCriteriaController.onToolbarCommandNotification " + strCmdId);

         PPRAccessControllerToolbarModel oToolBarModel = (PPRAccessControllerToolbarModel) oUser;
         if( null != oToolBarModel )
         {
			// The count label is hidden for every command; only displaySearchCount makes it
			// visible again.
			_wpfCount.setVisibility(false);
			
       	 	PPRAccessWidgetIF oAccessWidget = oToolBarModel.getAccessWidget();
			// The search runs before the command id is checked, so it runs for every command,
			// including those passed on to fireCommand.
			ENOVIDataObject[] oDataObjects = getSearchResults(oDlg, oAccessWidget);
			// Results are shown only when the widget yields a criteria, because the type, adapter
			// and environment come from it.
			if ("GetRes".equals(strCmdId))
			{		
		               PPRCriteria oCriteria = null;

		               if (oAccessWidget != null){
		                  oCriteria = oAccessWidget.getCriteria();
		               }
		               if (null != oCriteria){
			                  displaySearchResults(oDataObjects, oCriteria.getTypeName(), oCriteria.getAdapter(), oCriteria.getEnvironment());
		               }
			}
			else if ("_AD_0".equals(strCmdId)){
				// oAccessWidget is not null-checked here; the count tolerates a null result array
				// and reports 0.
				displaySearchCount(oDataObjects,oAccessWidget.getCriteria());
			}
			else{
			    oToolBarModel.fireCommand(oDlg, strCmdId);
		    } 
         }	
        }
        catch (Exception e)
        {	
       	 oTraceMethod.printError(e);
        }
        finally
        {
        	oTraceMethod.endMethod();
        }
    }

    /**
     * Returns null when there is no access widget, no related-object frame, or neither picks nor
     * criteria. Otherwise it returns whatever getSIDLSearchResults finds.
     */
    private ENOVIDataObject[] getSearchResults(CATDialog oDlg, PPRAccessWidgetIF oAccessWidget) {
        WSTrace oTraceMethod = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtAdvancedCriteriaController::getSearchResults");
        try
        {
         if (oAccessWidget == null)
     	    return null;
     	 PPRCriteria oCriteria = oAccessWidget.getCriteria();
     	    
         if ( _trace.isTracing(1) ) _trace.traceText("ChgMgmtAdvancedCriteriaController.getSearchResults criteria=" + oCriteria);
         
	     if (null == _wpfRelatedObjectSearch)
		    return null;
	     RelatedObjectSearchFrame oRelatedObjectSearchFrame = (RelatedObjectSearchFrame) _wpfRelatedObjectSearch.getChild("RelatedObjectSearchFrame");
	     if (null == oRelatedObjectSearchFrame)
	    	 return null;
	     // The two arrays are read as parallel by index: role i belongs to object i. The loop is
	     // bounded by the object array, so the role array must be at least as long.
	     ENOVIDataObject[] oRelatedObjects = oRelatedObjectSearchFrame.getObjArray();
         String[] relRles = oRelatedObjectSearchFrame.getRelatedObjects();
         Hashtable parameters = new Hashtable(); 
          
         for(int i=0;i< oRelatedObjects.length;i++){
	    	String relRle = relRles[i];
	    	 
	        // Modification roles send the frame's search text instead of a picked object's UUID.
	        if (relRle.equals(ChgMgmtAdvancedCriteriaController.COMMONMOD) || relRle.equals(ChgMgmtAdvancedCriteriaController.MOD) )
	        { // Special case
	        		String modName = oRelatedObjectSearchFrame.getSearchText(relRles[i]);
	      	    	// Hashtable rejects null values, so a null search text here or for AOSTATUS
	      	    	// throws, and the catch below returns null.
	      	    	parameters.put(relRles[i], modName);
	        } else {
	        	String token = relRles[i];
	        	if (token.equals(AOSTATUS)) {
	        		String state_text = oRelatedObjectSearchFrame.getSearchText(token);
	        		parameters.put(relRles[i], state_text);
	        	}
	        	else {
	        		// Other roles are added only when an object was picked; an empty slot leaves
	        		// the key out of the table.
	        		if (null != oRelatedObjects[i])
	        			parameters.put(relRles[i], oRelatedObjects[i].getObjectUUID() );
	        	}
	        }
         }
	       
         // With no picks and no criteria there is nothing to search. With a criteria the search
         // goes on, even with no picks.
         if(parameters.size() == 0)
         {
            if(oCriteria == null)
              return null;
         }
	        
         if(oCriteria != null)
         {
	            // Each search gets its own session key "Criteria" plus a new UUID, so the stored
	            // criteria cannot clash with another search's.
	            String criteriaUUID = new CATUUID().toString();
	            String typeName = oCriteria.getTypeName();
	            String adapter= oCriteria.getAdapter();
	            String envrmnt = oCriteria.getEnvironment();
	            String multiOperator = oCriteria.getMultiOperator();
	            parameters.put("Function",multiOperator);
	            parameters.put("TypeName",typeName);
	            parameters.put("Adapter",adapter);
	            parameters.put("Environment",envrmnt);
	            // The criteria is stored only when a session exists, and CriteriaUUID is added
	            // only then. getXMLQuery reads it back through oDlg's session, so that must be
	            // this same session.
	            if(null != _frame && null != _frame.getSession())
	            {
	                _frame.getSession().setProperty("Criteria" + criteriaUUID, oCriteria);
	                parameters.put("CriteriaUUID", criteriaUUID);
	            }
         }
           
	     ENOVIDataObject[] objDOs_under_criteria = getSIDLSearchResults(oDlg, parameters);
	     // The session entry is removed right after the search. getSIDLSearchResults catches its
	     // own exceptions, so this cleanup runs even when the search fails.
	     if(parameters.containsKey("CriteriaUUID"))
	        _frame.getSession().removeProperty("Criteria" + parameters.get("CriteriaUUID"));
	     return objDOs_under_criteria;
     }
    
    catch (Exception exp) {
      	 oTraceMethod.printError(exp);
        
        return null;
    }
    finally
    {
      	 oTraceMethod.endMethod();
    }   
    }   
    
/**
* Method : displaySearchCount: display the number of objects found in the search
*/

 private void displaySearchCount(ENOVIDataObject[] objDO, PPRCriteria criteria){
	 // Shows how many objects were found, with 0 when the array is null.
	 WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"ChgMgmtAdvancedCriteriaController::displaySearchCount");
	 try{
		 int length = 0;

		 if (null != objDO) {
			 length = objDO.length;
		 }
		    
		 Object[] arguments = new Object[1];
		 String len = Integer.toString(length);
		 arguments[0] = len;
	        

		_wpfCount.setVisibility(true);
		// Only {0} is supplied, so MessageFormat leaves "{1}" as literal text. With 3 results the
		// default gives "3 object(s) found matching {1}.".
		String match_case_nls = _lblCount.getNLS("ResOK", "{0} object(s) found matching {1}."); 
				
		 String msg = MessageFormat.format(match_case_nls, arguments);
		 // If the localized text holds the marker "|If No Condition Added|" at index 2 or later,
		 // only the text before it is shown. A marker at index 0 or 1 is treated as absent.
		 int len1 = msg.indexOf("|If No Condition Added|");
		 if(len1 >1 ){
			 String substr = msg.substring(0, len1);
			 _lblCount.setTitle(substr);
		 } else
			 _lblCount.setTitle(MessageFormat.format(_lblCount.getNLS("ResOK", "{0} object(s) found matching {1}."), arguments));
	}//End of try block
	catch (Exception exp) {
		trace.printError(exp);
	}
	finally{
		trace.endMethod();
	}
 }

    
   /**
	 * Runs the app command "GetRelObjectCmd" with the given search parameters
	 * and returns the objects it finds, or null on failure.
	 */
	public ENOVIDataObject[] getSIDLSearchResults(CATDialog oDlg, Hashtable oSearchParams) {

	  WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtAdvancedCriteriaController::getSearchResults");

	  try {
	    // The type engine gives the EZQUERY view of the searched type, which supplies the modeler
	    // name and the type name for the command.
	    ENOVITypeModel iTypeModel = ENOVTypeFactory.getTypeEngine(LCAJDialogUtils.getLogonToken(oDlg));
	    
	    String strSearchTypeName = (String) oSearchParams.get("TypeName");
	    // The web type's searchable relations decide which table keys are read. Keys from
	    // getSearchResults that are not in this list are ignored, and a null list ends the search
	    // with null.
	    String[] oRelaventSearchableRels = ENOVWebType.getWebType(strSearchTypeName).getRels().getSearchableRelatedObjects();
	    ENOVIType crObjectType = iTypeModel.getType(strSearchTypeName, ENOVTypeMask.EZQUERY_MASK);
	    if (null == crObjectType || null == oRelaventSearchableRels)
	      return null;
	 
	    String strsrc = crObjectType.getModelerName();
	    String parent_type = crObjectType.getName();
	    
	    String strQueryType = null;
	    // Action and Action_Routing_Package types are queried as "ENOVIA_AFLAction", while
	    // DerivedType below still carries the real type name.
	    if (ENOVWebType.getWebType(strSearchTypeName).isA("Action") ||
	    		ENOVWebType.getWebType(strSearchTypeName).isA("Action_Routing_Package")) 
	    	strQueryType = "ENOVIA_AFLAction";
	    else
	    	strQueryType = parent_type;
	    
	    CATSession mySession = oDlg.getSession();
	    ENOVIAppCommand appCmd = ENOVAppCommandFactory.createCommand("GetRelObjectCmd",
	    		LCAJDialogUtils.getLogonToken(mySession).getSessionToken());

		// setConfig records whether a Configurable key was set; the effectivity block below
		// requires it.
		boolean setConfig = false;
		String bIsEffSetFlag = "FALSE";
	    
	    for(int i=0;i<oRelaventSearchableRels.length;i++)
	    {
	    	// The status text goes to the command as read from the table, under the AOSTATUS key.
	    	if (oRelaventSearchableRels[i].equals(AOSTATUS)) {
		        String state_text = (String) oSearchParams.get(oRelaventSearchableRels[i]);
      	    	appCmd.setParameter(AOSTATUS, state_text);
				continue;
	    	}

			// Effectivity is never read from the table; it comes from the stored notification
			// values after the loop.
			if (oRelaventSearchableRels[i].equals(EFFECTIVITY) ){
				continue;
			}
	    	  
	        String relRle = oRelaventSearchableRels[i];
	        // Both modification roles write the same SEARCHMODNAME parameter, so if both are
	        // listed, the later one in the relation list wins.
	        if (relRle.equals(ChgMgmtAdvancedCriteriaController.COMMONMOD) || relRle.equals(ChgMgmtAdvancedCriteriaController.MOD) )
	        { // Special case
	        		String modName = (String) oSearchParams.get(oRelaventSearchableRels[i]);
	      	    	appCmd.setParameter(SEARCHMODNAME, modName);
	        } else {
		        // Other relations hold a UUID, which is read back into an object with READ_MASK. A
		        // missing UUID or an unreadable object leaves the parameter unset.
		        String reluuid = (String) oSearchParams.get(oRelaventSearchableRels[i]);
		        if (null != reluuid) {
		    	    ENOVIDataObject iDataObject = LCAJDialogUtils.getDataObject(oDlg.getSession(), reluuid, ENOVTypeMask.READ_MASK);
		    	    if(null != iDataObject) {
	    	      	   // Configurable is passed as a BObjectKey built from the object's UUID.
		        	   if ( oRelaventSearchableRels[i].equals(CONFIGURABLE) ) {
		        		   BObjectKey boKey = null;
		        		   // The hex UUID is turned into bytes; an empty byte array or a null key
		        		   // leaves Configurable unset and setConfig false.
		        		   byte[] bytesUUID = CfgDataConversion.hexToBytes(iDataObject.getObjectUUID());
		        	       if( bytesUUID.length > 0 )
		        	       {
		        	     	  boKey = CfgDataConversion.getBObjectKeyForUuid( bytesUUID );
		        	     	  if( null != boKey )
		        	     	  {
			              	    	appCmd.setParameter(oRelaventSearchableRels[i], new BObjectKeyStreamerLT( boKey ));
			              	    	setConfig = true;
		        	     	  }
		        	       }
		        	   }
		        	   else{
		    	    	   appCmd.setParameter(oRelaventSearchableRels[i], iDataObject.getObjectName());
		        	   }
		    	    }    
	        	}
	        }
	    }

	    // Effectivity is sent only when the domain is non-empty, normal values exist and a
	    // Configurable key was set. IS_EFF_SET is "TRUE" only then and "FALSE" in every other
	    // case.
	    if(null != _strCurrentEffDomain && _strCurrentEffDomain.length() > 0) {
	    	if( _normalValueObject != null) {
				if( setConfig ) {
					appCmd.setParameter("DOMAIN_NAME", _strCurrentEffDomain);

					NormalValueIF[] setNormalValues = _normalValueObject.getNormalValues();
					int len = setNormalValues.length;
                	// Each stored NormalValueIF is converted to the IDL NormalValue that the
                	// sequence streamer carries.
                	NormalValue[] aNormalValues = new NormalValue[len];
                	for( int i=0; i<len; i++ ) {
                		aNormalValues[i] = setNormalValues[i].createNormalValue();
                	}
                	appCmd.setParameter(EFFECTIVITY, new NormalValueSeqStreamerLT( aNormalValues ) );
    				bIsEffSetFlag = "TRUE";
				}
	    	}
	    } 

		appCmd.setParameter("IS_EFF_SET", bIsEffSetFlag);

 	    // Function is the criteria's multi-operator, or null when getSearchResults had no
 	    // criteria.
 	    String strFunction = (String) oSearchParams.get("Function");
	    appCmd.setParameter("Type",strQueryType);
	    appCmd.setParameter("DerivedType",parent_type);
	    appCmd.setParameter("Name","NOT USED");
	    appCmd.setParameter("Modeler",strsrc);
	    appCmd.setParameter("Function",strFunction);
	    
	    /**
	     * XMLQuery parameter is set only
	     * if the criteria has conditions
	     */
	    String xmlQuery = getXMLQuery(oDlg,oSearchParams);
	    // getXMLQuery returns null when the criteria has no conditions, and the parameter is then
	    // left out.
	    if(null != xmlQuery)
	    	appCmd.setParameter("XMLQuery", xmlQuery);
	    
	    // A failed command execution yields null, not an empty array.
	    if(false == appCmd.execute())
	    	return null;
	    
	    // Each XNode under "objects" becomes a data object; a single failed conversion discards
	    // the whole result and returns null.
	    XNode[] oXNodes = appCmd.getXNodeSeqResult("objects");
	    int numObjs = oXNodes.length;
	    ENOVIDataObject objDO[] = new ENOVIDataObject[numObjs];
	    ENOVILogonToken token = LCAJDialogUtils.getLogonToken(mySession);
	    for (int i = 0; i < numObjs; i++)
	    {
	      ENOVIDataObject objPart = ENOVDataObjectFactory.getENOVIDataObject(oXNodes[i], token);
	      if (null == objPart)
	    	  return null;
	     
	      objDO[i] = objPart;
	   }
	    return objDO;
	 
	  } catch (Exception exp) {
	        trace.printError(exp);
	      return null;
	   } finally {
	        trace.endMethod();
	   
	   }
	}
	
	  /**
     * Builds the XML query from the stored criteria
     * if it has at least one condition
     * @param oDlg
     * @param oSearchParams
     * @return XML query string
     */
    public String getXMLQuery(CATDialog oDlg, Hashtable oSearchParams) throws CATPPRAccessError{
    	String XML = null;
    	int numberOfConditions = 0;
    	try{
    		// Without a CriteriaUUID entry the key becomes "Criterianull". If no criteria is
    		// stored under it, getNumConditions throws, and that is not caught here but in
    		// getSIDLSearchResults.
    		String criteriaUUID = (String)oSearchParams.get("CriteriaUUID");
    	    PPRCriteria criteria = (PPRCriteria)oDlg.getSession().getProperty("Criteria" + criteriaUUID);
    	    numberOfConditions = criteria.getNumConditions();

    	    if (numberOfConditions > 0){
    	    	LCAAttribQueryImpl query = new LCAAttribQueryImpl(oDlg.getSession(), criteria);
    			XML = query.getXMLQueryStr();
    	    }
    	}catch(CATPPRAccessError exp){
    		// Only CATPPRAccessError is caught; it is printed and rethrown to the caller.
    		exp.printStackTrace();
    		throw exp;
    	}
    	
    	return XML;
    }


    private void displaySearchResults(ENOVIDataObject[] oDataObjects, String strTypeName, String adapter, String environment)
    {

        WSTrace oTraceMethod = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtAdvancedCriteriaController::displaySearchResults");
        try
        {	
     	   // Nothing is shown when the related-object frame is absent.
     	   RelatedObjectSearchFrame oRelatedObjectSearchFrame = (RelatedObjectSearchFrame) _wpfRelatedObjectSearch.getChild("RelatedObjectSearchFrame");
     	   if( null != oRelatedObjectSearchFrame )
     	   {
     		CATDocumentManager oDocMgr = CATDocumentManager.getDocumentManager( _frame ); 
     		Hashtable parms = new Hashtable();
                // A null result becomes an empty array, so the results document always receives an
                // array under "Results".
                if (null == oDataObjects)
                	oDataObjects = new ENOVIDataObject[0];
                parms.put("Results",oDataObjects);
                parms.put("TypeName",strTypeName);
                parms.put("Adapter",adapter);
                parms.put("Environment",environment);
                
                // The parameters are pushed to the session, and the returned id is what the
                // stacked "chgMgmtSearchResults" document is opened with.
                String strID = LCAJDialogUtils.pushDocumentParms(_frame.getSession(),parms, false);
     			// The frame's callbacks are removed before the results document is stacked.
     			oRelatedObjectSearchFrame.uninstallCallbacks(); 
     		   
     			oDocMgr.stack("chgMgmtSearchResults", strID);	   
     	   }
        }
        catch (Exception e)
        {
        	  	oTraceMethod.printError(e);
        }
        finally
        {
        	oTraceMethod.endMethod();
        }
    }
     

    /**
     * All the work, including super.onClose, happens only when _wpfRelatedObjectSearch is set;
     * otherwise the method only traces.
     */
    public void onClose(CATDialog oDlg, CATNotification oNot, Object oUser)
    {
       WSTrace oTraceMethod = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtAdvancedCriteriaController::onClose");
       try
       {
          if (null != _wpfRelatedObjectSearch)
          {
          	// Clears the effectivity state so a later search in the same session does not reuse
          	// it.
          	_normalValueObject = null;
          	_strCurrentEffDomain = null;
       	    
       	   RelatedObjectSearchFrame oRelatedObjectSearchFrame = (RelatedObjectSearchFrame) _wpfRelatedObjectSearch.getChild("RelatedObjectSearchFrame");
       	   if( null != oRelatedObjectSearchFrame )
       	   {
       	    oRelatedObjectSearchFrame.uninstallCallbacks();
       	   }
         super.onClose(oDlg, oNot, oUser);
            
          }
       }
       catch (Exception exp)
       {
       	oTraceMethod.printError(exp);
       }
       finally
       {
       	oTraceMethod.endMethod();
       }
    } 
   
 
}
