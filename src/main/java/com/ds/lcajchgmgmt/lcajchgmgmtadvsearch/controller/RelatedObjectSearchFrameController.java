/*
 * Handles the search and clear presses of a frame made of numbered related-object rows, taking the
 * row number from the last digit of the pressed control's name. A search press on the effectivity
 * row opens the effectivity definition form for the configurable object set through
 * SetConfigurableObject. A search press on any other row registers the frame's selection callback
 * and stacks the related-object criteria form for that row's type and relation. A clear press
 * empties the row's stored object and text, resets the dependent effectivity and status controls,
 * and uninstalls the frame's callbacks. Both paths broadcast empty effectivity criteria through
 * the session hookup when the configurable or effectivity row is involved.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller;

import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjsystem.CATUUID;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseController;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffDefinedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffPresetNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCARelObjectAdvSerachSelectedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;

import java.util.Hashtable;

public class RelatedObjectSearchFrameController extends LCABaseController 
{
	/**
	 * Frame that supplies row indexes, child controls and the session; when it is null, both
	 * handlers return at once.
	 */
	private RelatedObjectSearchFrame 		_frame 	= 	null;
	/**
	 * Selection notification for the most recent non-effectivity search, replaced on each such
	 * press.
	 */
	private LCARelObjectAdvSerachSelectedNotification	_notif = null;
	/**
	 * Configurable object whose UUID goes to the effectivity form; it stays null until set and is
	 * cleared again when the configurable row is cleared.
	 */
	private ENOVIDataObject _ConfigurableObj 					= null;
	
	private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.RelatedObjectSearchFrameController";
	/**
	 * Keys passed to getRelObjectIndex to find which row number plays each role.
	 */
	static final String EFFECTIVITY 						= "Effectivity";
	static final String CONFIGURABLE 						= "Configurable";
	static final String AOSTATUS 							= "AOSTATUS";
	static final String AFFECTEDOBJECT 						= "AFLAffectedObject";
	
	public RelatedObjectSearchFrameController(RelatedObjectSearchFrame frame)
	{
		_frame = frame;
	}
	
	public void SetConfigurableObject(ENOVIDataObject dataObj)
	{
		_ConfigurableObj = dataObj;
	}
	
    /**
     * Decides what to open from the row number of the pressed control; errors are traced and
     * swallowed, so a failed press leaves the dialog as it was.
     */
    public void relObjSearch (CATDialog target, CATNotification notification, Object userData)
	{
    	WSTrace _trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrameController::relObjSearch");
    	try 
    	{
    		Hashtable hshTable = new Hashtable();
    		if(null == target || null == _frame)
    		{
    			return;
    		}
    		String strName = target.getName();
    		if(null == strName)
    		{
    			return;
    		}
    		// Only the last character is kept, so a name ending in "3" gives row 3 and rows above
    		// 9 cannot be told apart; an empty name throws here and lands in the catch.
    		strName = strName.substring(strName.length()-1);
    		int iNumber;
    		iNumber = Character.digit(strName.charAt(0), 10);
    		
    		// On the status row, the combo is enabled and filled with the seven status values only
    		// while it is empty, so repeated presses add no duplicates; control then still falls
    		// through to the criteria-form branch below.
    		if(iNumber == _frame.getRelObjectIndex(AOSTATUS))
    		{
    			CATComboBox combo = (CATComboBox)_frame.getChild("combo" + _frame.getRelObjectIndex(AOSTATUS));
    			if(combo != null)
    			{
    				combo.setEnable(true);
    				String strInWork = "In Work";
    				String strAvailable = "Available";
    				String strIncorporarated = "Incorporated";
    				String strRemoved = "Removed";
    				String strObsolete = "Obsolete";
    				String strNotChecked = "Not Checked";
    				String strChecked = "Checked";
    				if(combo.getItemCount() == 0)
    				{
    					combo.addItem(strInWork);
    					combo.addItem(strAvailable);
    					combo.addItem(strIncorporarated);
    					combo.addItem(strRemoved);
    					combo.addItem(strObsolete);
    					combo.addItem(strNotChecked);
    					combo.addItem(strChecked);
    				}
    			}
    		}
    		
    		// On the effectivity row, nothing happens unless a configurable object is set; the
    		// form gets ConfigObject and CommandName encoded as key=value pairs joined by ';', and
    		// a preset notification then carries the frame's current normal values.
    		if(iNumber == _frame.getRelObjectIndex(EFFECTIVITY))
    		{
    			if(null != _ConfigurableObj)
    			{
    				hshTable.put("ConfigObject", _ConfigurableObj.getObjectUUID());
    				hshTable.put("CommandName", "CreateModForAFLProduct");
        			CATDocumentManager.getDocumentManager(_frame).stack("SearchEffDefine", ParametersServices.convertToString(hshTable, ';', '='));
        			CATHookup hookup = CATHookup.getHookup(_frame.getSession());
        			if(null != hookup)
        			{
        				NormalValueObject NVObj = _frame.GetNormalValueObj();
        				hookup.sendNotification(new LCAAdvSearchEffPresetNotification(NVObj, "", ""));
        			}
    			}
    		}
    		else
    		{
    			// A new configurable search invalidates any effectivity already chosen, so its
    			// text is blanked and empty criteria are broadcast before the new form opens.
    			if(iNumber == _frame.getRelObjectIndex(CONFIGURABLE))
    			{
    				CATTextField txtEffectivity = (CATTextField)_frame.getChild("txt" + _frame.getRelObjectIndex(EFFECTIVITY));
        			if(null != txtEffectivity)
        			{
        				txtEffectivity.setText("");
        			}
        			resetEffectivityCrieteria();
    			}
    			
    			// The notification carries the row number, so the frame's onRelObjSelected
    			// callback can tell which row the selection belongs to.
    			_notif = new LCARelObjectAdvSerachSelectedNotification(null, "ChgMgmtAdvSearch", iNumber);
            	CATHookup.getHookup(_frame.getSession()).addCallback(_notif, _frame, "onRelObjSelected", null);
            	
	    		String strForm = "chgRelatedObjectCriteriaForm";
	    		String[] relatedObjects = _frame.getRelatedObjects();
	    		String[] relations      = _frame.getRelations();
	    		hshTable.put("Type", _frame.getWebType());
				hshTable.put("SearchRowNo", Integer.toString(iNumber));
				// Both arrays are indexed by row number; a row outside their length throws and is
				// caught below.
				hshTable.put("ObjWebtype", relatedObjects[iNumber]);
				hshTable.put("ObjRelation", relations[iNumber]);
				// The frame is stored in the session under "Frame" plus a fresh UUID, and that
				// UUID is passed in the parameters so the stacked form can look the frame up;
				// without a session FrameUUID is left out.
				String strFrameUUID = (new CATUUID()).toString();
				if(null != _frame.getSession())
				{
					_frame.getSession().setProperty("Frame" + strFrameUUID, _frame);
					hshTable.put("FrameUUID", strFrameUUID);
				}
	    		CATDocumentManager.getDocumentManager(target).stack(strForm, ParametersServices.convertToString(hshTable, ';', '='));
    		}	    		
    	}
    	catch (Exception exc) 
    	{
    		_trace.printError (exc);
    	} 
    	finally 
    	{
    		_trace.endMethod();
    	}
    	
    }
    
	/**
	 * Broadcasts an effectivity-defined notification whose value wraps a null array, with type
	 * "configAdvSearch" and an empty domain; with no hookup nothing is sent.
	 */
	public void resetEffectivityCrieteria() {
    	WSTrace _trace = WSTraceMgr.startMethod( TRACE_NAME,  "RelatedObjectSearchFrameController::resetEffectivityCrieteria");
    	try 
    	{
    		CATHookup hookup = CATHookup.getHookup(_frame.getSession());
			if(null != hookup)
			{
				NormalValueObject  		       NVObj = null;
				String 						   strDomain = "";
				LCAAdvSearchEffDefinedNotification  notif = null;
				NVObj = new NormalValueObject(null);
				notif = new LCAAdvSearchEffDefinedNotification(NVObj, "configAdvSearch", strDomain);
				if(null != notif)
				{
					hookup.sendNotification(notif);
				}
			}
    	}
    	catch (Exception exc) 
    	{
    		_trace.printError (exc);
    	} 
    	finally 
    	{
    		_trace.endMethod();
    	}		
	}

	/**
	 * Resets the pressed row and the rows that depend on it, then uninstalls the frame's callbacks
	 * on every path that does not throw.
	 */
	public void onClear (CATDialog target, CATNotification notification, Object userData)
	{
    	WSTrace _trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrameController::onClear");
    	try 
    	{
    		if(null == target || null == _frame)
    		{
    			return;
    		}
    		String strName = target.getName();
    		// Unlike relObjSearch, a null name is not checked here; the resulting exception is
    		// caught and traced.
    		strName = strName.substring(strName.length()-1);
    		int iNumber;
    		iNumber = Character.digit(strName.charAt(0), 10);
    		
    		// The stored object is nulled only when the row number is below the length of
    		// getRelObjArray; any other number leaves the array untouched.
    		for(int i = 0; i < _frame.getRelObjArray().length; i++)
            {
    			if(iNumber == i)
    			{
    				_frame.getObjArray()[i] = null;
    				break;
    			}
            }
    		CATTextField txtField = (CATTextField)_frame.getChild("txt" + iNumber);
    		if(null != txtField)
    		{
    			txtField.setText("");
    		}
    		// Clearing the configurable row disables the effectivity search ("bn") and clear
    		// ("cb") buttons and forgets the configurable object, so an effectivity search does
    		// nothing until a new one is set.
    		if(iNumber == _frame.getRelObjectIndex(CONFIGURABLE))
    		{
    			CATTextField txtEffectivity = (CATTextField)_frame.getChild("txt" + _frame.getRelObjectIndex(EFFECTIVITY));
    			if(null != txtEffectivity)
    			{
    				txtEffectivity.setText("");
    			}
    			CATButton btnEffectivity = (CATButton)_frame.getChild("bn" + _frame.getRelObjectIndex(EFFECTIVITY));
    			if(null != btnEffectivity)
    			{
    				btnEffectivity.setEnable(false);
    			}
    			CATButton btnEffClear = (CATButton)_frame.getChild("cb" + _frame.getRelObjectIndex(EFFECTIVITY));
    			if(null != btnEffClear)
    			{
    				btnEffClear.setEnable(false);
    			}
    			_ConfigurableObj = null;
    		}
    		if(iNumber == _frame.getRelObjectIndex(EFFECTIVITY) ||
    		   iNumber == _frame.getRelObjectIndex(CONFIGURABLE))	
    		{
    			resetEffectivityCrieteria();
    		}
    		// Clearing the affected-object row moves the status combo back to its first item and
    		// disables it.
    		if(iNumber == _frame.getRelObjectIndex(AFFECTEDOBJECT))
    		{
    			CATComboBox combo = (CATComboBox)_frame.getChild("combo" + _frame.getRelObjectIndex(AOSTATUS));
    			if(combo != null)
    			{
    				combo.setSelection(0);
    				combo.setEnable(false);
    			}
    		}
    		_frame.uninstallCallbacks();
    	}
    	catch (Exception exc) 
    	{
    		_trace.printError (exc);
    	} 
    	finally 
    	{
    		_trace.endMethod();
    	}
		
	}
	
}
