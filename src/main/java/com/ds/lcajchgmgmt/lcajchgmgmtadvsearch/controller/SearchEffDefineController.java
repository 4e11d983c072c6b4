/*
 * Drives a dialog where the user builds effectivity criteria for an advanced search and returns
 * them through a notification. onCreate reads the ConfigObject UUID from the dialog's document
 * parameters, loads that object and calls buildUI, which creates the effectivity table model, the
 * specification table model and the domain list. The search handlers fill the milestone and
 * specification trees, and tree selections copy values into the edit fields or the specification
 * table. onAdd turns the edit fields into a NormalValueIF through NVFactory and either appends it
 * or replaces the row chosen by onEditRow, with isInEditMode and strEditRow carrying that choice
 * between the two calls. onOK wraps the table's values in a NormalValueObject, sends them with the
 * current domain, and closes the dialog.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller;

import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.PPRNBregistry.admin.PPRInfoFormatPrefs;
import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATTree;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseController;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffDefinedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffPresetNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;
import com.ds.lcajconfig.lcacfgbase.model.CfgTableModel;
import com.ds.lcajconfig.lcacfgbase.model.CfgTreeModel;
import com.ds.lcajconfig.lcacfgbase.model.SimpleTableModel;
import com.ds.lcajconfig.lcacfgbase.objects.CatagorySpecEff;
import com.ds.lcajconfig.lcacfgbase.objects.InvalidEffectivityException;
import com.ds.lcajconfig.lcacfgbase.objects.NVFactory;
import com.ds.lcajconfig.lcacfgbase.objects.NormalValueIF;
import com.ds.lcajconfig.lcacfgbase.objects.ProgramMileStoneEff;
import com.ds.lcajconfig.lcacfgbase.objects.RegisterNVClasses;
import com.ds.lcajconfig.lcacfgbase.services.CfgDataConversion;
import com.ds.lcajconfig.lcacfgbase.services.CfgModServices;

import java.util.StringTokenizer;
import java.util.Vector;

public class SearchEffDefineController extends LCABaseController
{

	public CATComboBox			_domainsCombo;
	public CATButton			_btnAdd;
	public CATButton			_btnClear;
	public CATTextField			_tfSRange;
	public CATTextField			_tfSMileStone;
	public CATTree				_trSMileStone;
	public CATTextField			_tfERange;
	public CATTextField			_tfEMileStone;
	public CATTree				_trEMileStone;
	public CATButton			_btnRemove;
	public CATTree				_trSps;
	public CATTable				_tblSps;
	/**
	 * One-column model behind _tblSps; each row is a Vector whose element 0 is a
	 * "category|specification" string built in onSpecTreeSelect and joined by onAdd.
	 */
	public SimpleTableModel		_stmSpec;
	public CATDateEditor		_deStart;
	public CATDateEditor		_deEnd;
	public CATTable				_effTables;
	private static final String	MSG_FILE		= "SearchEffDefine";
    private static final String TRACE_NAME 		= "LCAJChgMgmt.LCAChgMgmtCmds.Controller.SearchEffDefineController";

	/**
	 * Holds one row per effectivity; the keys selected in _effTables identify rows for deleteNV,
	 * getSelectedNV and setSelectedNV. It exists only after buildUI has run.
	 */
	private CfgTableModel		_effModel;
	/**
	 * Created on the first milestone search for each side and then reused; later searches only
	 * replace its nodes.
	 */
	private CfgTreeModel		_startMileStoneTreeModel	= null;
	private CfgTreeModel		_endMileStoneTreeModel	= null;
	private CfgTreeModel		_specTreeModel			= null;
	/**
	 * Key of the row loaded by onEditRow; it is non-null only while isInEditMode is true, and
	 * onAdd and onClear reset both together.
	 */
	private String				strEditRow				= null;
	private boolean				isInEditMode			= false;
	/**
	 * Domain names loaded into _domainsCombo by buildUI.
	 */
	private String[]			domains;
	/**
	 * reference to the configurable object like patformproduct, references, model, etc
	 */
	private ENOVIDataObject				configObject			= null;
	
	/**
	 * Normal values preset through the preset notification
	 */
	private NormalValueObject	 _normalValueObject = null;

    /**
     * Creates a new <code>SearchEffDefineController</code> instance.
     * @param parent CATDialog
     * @param name String
     */
    public SearchEffDefineController(CATDialog parent, String name)
    {
        // Only traces entry and exit; unlike the no-argument constructor it registers no preset
        // callback.
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"SearchEffDefineController::SearchEffDefineController"
                                            );
        
        trace.endMethod();
    }

	public SearchEffDefineController() {
		super();
		// The instance is used as the notification type to match when registering, so the hookup
		// calls PreSetEffectivity by name when a preset notification is sent.
		LCAAdvSearchEffPresetNotification presetNotify = new LCAAdvSearchEffPresetNotification(null, "", "");
		CATHookup.getHookup(CATSession.getCurrentSession()).addCallback(
			presetNotify, this, "PreSetEffectivity", null);
	}

	public void PreSetEffectivity(CATDialog dialog, CATNotification notif,
		Object data) {
		
		 WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::PreSetEffectivity");

		// A missing notification or a missing payload leaves the table unchanged. _effModel must
		// already have been created by buildUI when this runs.
		LCAAdvSearchEffPresetNotification notifPrset = (LCAAdvSearchEffPresetNotification)notif;
		if(null == notifPrset) {
			return;
		}
		_normalValueObject = (NormalValueObject)notifPrset.getObject();
		if(null == _normalValueObject) {
			return;
		}
		// The preset values go through the same setData call that onAdd uses for new rows.
		_effModel.setData(_normalValueObject.getNormalValues());
	}

	  /**
	    * Invoked when this controller is created.
	    * 
	    * <p>
	    * This initializes the configurable object and member variables and builds the
	    * tables of this dialog.
	    * 
	    */

	    public void onCreate(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::onCreate");
	        
	        try {
	            super.onCreate(dialog, notif, data);
	            
	            init(dialog, notif, data);
	            
	            // The document parameters are parsed as ';'-separated name=value pairs, and only
	            // ConfigObject is read.
	            String objectUUID = (String)ParametersServices.extractParameters(
	                                                                CATDocumentManager.getDocument(dialog), ';', '=')
	                                                                .get("ConfigObject");
	            // With no UUID the method stops before buildUI, so the table models and the domain
	            // list are never created.
	            if((null == objectUUID) || (objectUUID.length() == 0)) {
	            	trace.printError("Configurable Object for EffectivityDefine is Null.");
		            showStatusMessage(MSG_FILE, 
		                "Msg.configurableObjectIsNull", false);
	            	return;
	            }
	            configObject =
				LCAJDialogUtils.getDataObject(_session, objectUUID,
						ENOVTypeMask.READ_MASK);
	            // The instance is not kept; it is created only for what its constructor does,
	            // before any NVFactory use in onAdd or onEditRow.
	            new RegisterNVClasses();
	            
	            buildUI();
	        }
	        catch (Exception e) {
	            trace.printError(e);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
	    
	    /**
	     * Searches for milestones matching the pattern contained in the <code>_tfSMileStone</code>
	     * or <code>_tfEMileStone</code> if the sender of the notification is equal to <code>btnSSearch</code> or
	     * <code>btnESearch</code>, respectively.
	     * <p>
	     * The results will then be set in the appropriate tree, based on the search pattern, and added to 
	     * the tree.
	     * @param  dialog CATDialog
	     * @param  notif  CATNotification
	     * @param  data   Object
	     */
	    public void searchMileStones(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::searchMileStones");
	        try {
				ENOVILogonToken enovLogonToken = LCAJDialogUtils
						.getLogonToken(CATSession.getCurrentSession());
	            /* get the program id from the configurable object */
	            String objectUUID = "";
	            if(null != configObject) {
	            	objectUUID = configObject.getObjectUUID();
	            }
	            // Without a configurable object the UUID stays empty and is still converted and
	            // passed to the search.
	            byte[] objectUUIDBytes = CfgDataConversion.hexToBytes(objectUUID);
	            
	            String mileStoneName = "", start = null;

	            
	            // The sender's name selects the side: btnSSearch reads the start field and fills
	            // the start tree, btnESearch reads the end field and fills the end tree.
	            if(dialog.getName().equals("btnSSearch")) { //Start MileStone Search 
	                mileStoneName = _tfSMileStone.getText().trim();
	                start = "start";
	            }
	            else if(dialog.getName().equals("btnESearch")) { //End MileStone Search 
	                mileStoneName = _tfEMileStone.getText().trim();
	                start = "end";
	            }
	            
	            // An empty field searches all milestones. In the call below, '*' typed by the user
	            // is replaced with '%', so "Gate*" is sent as "Gate%".
	            if(mileStoneName.equals("")) { //Set search  criteria to all milestones.
	                mileStoneName = "%";
	            }
	            
	            /* Search all milestones. */
				ProgramMileStoneEff[] mileStones = CfgDataConversion.convertMilestones(
	                                                                                    CfgModServices.getMilestones(enovLogonToken, objectUUIDBytes, 
	                                                                                                                  mileStoneName.replace('*','%'), 2));
	            if(start.equals("start")) { 
	                // The tree model is created and bound to the tree only once; each later search
	                // clears its nodes and adds the new results, so the tree shows only the latest
	                // search.
	                if(_startMileStoneTreeModel == null) { 
	                    _startMileStoneTreeModel = new CfgTreeModel(
	                                                                JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
	                                                                             "ProgramMilestoneStart", "Program Milestone Start)"));
	                    _trSMileStone.setKeyPathModel(_startMileStoneTreeModel);
	                }
					_startMileStoneTreeModel.removeCfgNodes();
	                _startMileStoneTreeModel.addCfgNodes(mileStones);
	            }
	            else  {
	                if(start.equals("end")) { 
	                    if(_endMileStoneTreeModel == null) { 
	                        _endMileStoneTreeModel = new CfgTreeModel(
	                                                                  JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
	                                  														"ProgramMilestoneEnd", 
								                                                           "Program Milestone End"));
	                        _trEMileStone.setKeyPathModel(_endMileStoneTreeModel);
	                    }
						_endMileStoneTreeModel.removeCfgNodes();
	                    _endMileStoneTreeModel.addCfgNodes(mileStones);
	                }
	            }
	        }
	        catch (Exception e) {
	            trace.printError("Failed to search for the milestones." + e);
	            showStatusMessage(MSG_FILE, 
	                "Msg.msSearchFailure", false);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
	    
	    /**
	     * Clear Effectivity range, but first check the processing mode
	     * If we are add ADD mode then just clear the range/milestone etc.  If we are in EDIT mode then
	     * do as follows:
	     * 1.  clear all text fields
	     * 2.  change the button names back
	     * 3.  switch back to add so the next press of the ADD button will add a range
	     * @param  dialog  CATDialog
	     * @param  notif   CATNotification
	     * @param  data    Object
	     */
	    public void onClear(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::onClear");
	        
	        try {
	        	//Change button names back to previous condition
	        	if(isInEditMode) {
	        		_btnAdd.setTitle(getStringValue("add", "Add"));
	            	_btnClear.setTitle(getStringValue("clear", "Clear"));
	            	strEditRow = null;
	            	isInEditMode = false;
	        	}
		        // Runs in both modes and also empties the specification table.
		        clearTextFields();
	        } catch (Exception e) {
	            trace.printError(e);
	        } finally {
	            trace.endMethod();
	        }   
	    }

	    /**
	     * Removes the selected row from the effectivity table.
	     * Nothing is removed unless exactly one row is selected.
	     * @param  dialog CATDialog
	     * @param  notif  CATNotification
	     * @param  data   Object
	     */
	    public void onClearRow(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::onClearRow");

	        try {
	        	// buildUI turns off multiple selection on this table, so the check for exactly one
	        	// key covers the only case that can occur.
	        	String selectedRow[] = _effTables.getSelectedKeys();
	            
	        	if(selectedRow != null && selectedRow.length == 1) {
	        		_effModel.deleteNV(selectedRow[0]);
	            }
	        }
	        catch (Exception e) {
	            trace.printError(e);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
		/**
		 * Loads the selected row of the effectivity table into the edit fields and
		 * switches the dialog to EDIT mode, renaming the Add and Clear buttons.
		 * Nothing happens unless exactly one row is selected.
		 * @param  dialog  CATDialog
		 * @param  notif   CATNotification
		 * @param  data    Object
		 */
	    public void onEditRow(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::onEditRow");

	        try {
	        	// Both are null until buildUI has run, for example when onCreate found no
	        	// configurable object.
	        	if(_effModel == null || _effTables == null)
					return;
				String selectedRow[] = _effTables.getSelectedKeys();
				if( selectedRow != null && selectedRow.length == 1){
					// The key is kept so that the next onAdd calls setSelectedNV for this row
					// instead of appending.
					strEditRow = selectedRow[0];
					isInEditMode = true;
		        	_btnAdd.setTitle(getStringValue("save", "Save"));
		        	_btnClear.setTitle(getStringValue("cancel", "Cancel"));
	                // Fills the date, range or milestone fields according to the form of the
	                // stored start value.
	                setValuesToEdit(_effModel.getSelectedNV(selectedRow[0]));
	                
				}
	        }
	        catch (Exception e) {
	            trace.printError(e);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
		
	    /**
	     * Fetches every specification of the configurable object with the "%" pattern and shows
	     * them in _trSps, creating and binding the tree model on the first call.
	     */
	    public void searchSpecs(CATDialog dialog, CATNotification notif, Object data)
	    {
			WSTrace trace =
				WSTraceMgr
						.startMethod(TRACE_NAME,
								"SearchEffDefineController::searchSpecs");
	        try {
	            CATSession session = CATSession.getCurrentSession();
	            session.getEnv();
				ENOVILogonToken enovLogonToken = LCAJDialogUtils
						.getLogonToken(session);
			    /* get the program id from the configurable object */
			    String objectUUID = "";
			    if(null != configObject) {
			    	objectUUID = configObject.getObjectUUID();
			    }
		        byte[] objectUUIDBytes = CfgDataConversion.hexToBytes(objectUUID);
	            /* Search for all specifications. */
				CatagorySpecEff[] taxonomies = CfgDataConversion.convertSpecs(
                                               			CfgModServices.getSpecifications(
	                                                 enovLogonToken, objectUUIDBytes, "%"));
	            if(_specTreeModel == null) { 
	                /* INITIALIZE The taxonomy tree */
	                _specTreeModel = new CfgTreeModel("Category Specification", 
	                                             getStringValue("CategorySpecification", "Category Specification"),
	                                             null);
	                
	                _trSps.setKeyPathModel(_specTreeModel);
	            }
				// Existing nodes are removed first, so repeated searches do not duplicate entries.
				_specTreeModel.removeCfgNodes();
	            _specTreeModel.addCfgNodes(taxonomies);
	        }
	        catch (Exception e) {
				trace.printError("Failed to search for the specifications."
						+ e);
	            showStatusMessage(MSG_FILE, 
	                "Msg.spSearchFailure", false);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
	    
	    /**
	     * Deletes the single selected row of the specification table; with no selection nothing
	     * changes.
	     */
	    public void removeSpecs(CATDialog dialog, CATNotification notif, Object data)
	    {
		    WSTrace trace =
			    WSTraceMgr
					    .startMethod(TRACE_NAME,
							    "SearchEffDefineController::removeSpecs");

	        try {
				String selectedRow[] = _tblSps.getSelectedKeys();
				if(selectedRow != null && selectedRow.length == 1) {
					_stmSpec.deleteRow(selectedRow[0]);
				}
	        }
	        catch (Exception e) {
				trace.printError("Failed to remove specifications."
						+ e);
	            showStatusMessage(MSG_FILE, 
	                "Msg.spRemoveFailure", false);
	        }
	        finally {
	            trace.endMethod();
	        }

	    }
	    
	    /**
	     * Closes the dialog without sending the effectivity notification, so nothing entered here
	     * reaches the caller.
	     */
	    public void onCancel(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,"SearchEffDefineController::onCancel");
	        
	        try {
	            unstack();
	        }
	        catch (Exception e) {
	            trace.printError(e);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
	    
	    public void onClose(CATDialog dialog, CATNotification notif, Object data)
	    {
	    }
	    
	    /**
	     * Called to add effectivity to the effectivity table.
	     * @param  dialog CATDialog
	     * @param  notif  CATNotification
	     * @param  data   Object
	     */
	    public void onAdd(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::onAdd");
	        
	        try {
				String start = "", end = "";
				NormalValueIF normalValueIF = null;
				NVFactory nvFactory = new NVFactory();
				/*
				 * With specifications, only one kind of value (date, range or milestone) may be entered
				 */
				if(_stmSpec.getData() !=null && _stmSpec.getData().size() >0){
					if((null != _deStart.getDate() || null != _deEnd.getDate())
						&& (( null !=_tfSRange.getText() && _tfSRange.getText().length() > 0)
						||null !=_tfERange.getText() && _tfERange.getText().length() > 0))
					{
						// The plain Exception thrown below is caught by the generic catch, which
						// shows Msg.addEffFailure after Msg.invalidEffFailure.
						System.out.println("Invalid combination Cannot have Spec, Date, Range");
				    	showStatusMessage(MSG_FILE, 
			    	        "Msg.invalidEffFailure", false);
						throw new Exception("Invalid combination, Cannot have Spec, Date, Range");
					}
					if((( null !=_tfSRange.getText() && _tfSRange.getText().length() > 0)
						||null !=_tfERange.getText() && _tfERange.getText().length() > 0)
						&& ((null != _tfSMileStone.getText() 
						&& _tfSMileStone.getText().length() > 0)
						|| (null != _tfEMileStone.getText() 
						&& _tfEMileStone.getText().length() > 0)))
					{
						System.out.println("Invalid combination Cannot have Spec + Range, Milestone");
				    	showStatusMessage(MSG_FILE, 
			    	        "Msg.invalidEffFailure", false);
						throw new Exception("Invalid combination, Cannot have Spec + Range, Milestone");
					}
					if((null != _deStart.getDate() || null != _deEnd.getDate())
						&& ((null != _tfSMileStone.getText() 
						&& _tfSMileStone.getText().length() > 0)
						|| ( null != _tfEMileStone.getText() 
						&& _tfEMileStone.getText().length() > 0)))
					{
						System.out.println("Invalid combination Cannot have Spec, Date, Milestone");
				    	showStatusMessage(MSG_FILE, 
			    	        "Msg.invalidEffFailure", false);
						throw new Exception("Invalid combination, Cannot have Spec, Date, Milestone");

					}
				}
				
				// Each side must use at most one of date, range or milestone; if two are filled on
				// one side the result is null. Without specifications a start date with an end
				// range still passes here, because each side is checked alone.
				start =
						getValueAndCheckForExclusivity(
								_deStart.getDate() == null ? "" : _deStart.getDate().toString(), 
								_tfSRange.getText(),
								_tfSMileStone.getText());
				end = getValueAndCheckForExclusivity(
						_deEnd.getDate() == null ? "" : _deEnd.getDate().toString(), 
						_tfERange.getText(),
						_tfEMileStone.getText());
	            // Joins element 0 of each specification row with commas, for example rows "A|B"
	            // and "C|D" give "A|B,C|D"; with no rows the string stays empty.
	            Vector v = _stmSpec.getData();
	            String specsToApply = "";
	            for(int i = 0; i < v.size(); i++) {
	                Vector vv = (Vector)v.elementAt(i);
	                if(vv != null && vv.size() > 0) {
	                    String s = (String)vv.elementAt(0);
	                    if(i > 0)
	                        specsToApply += ",";
	                    specsToApply += s;
	                }
	            }
	            // A null start is only traced and is still passed to the factory.
	            if(start == null)
					trace
							.println("Start value of the effectivity expression is null.");
	            
	            normalValueIF = nvFactory.getNV(start, end, specsToApply);
	            if (normalValueIF != null) {
					ENOVILogonToken enovLogonToken = LCAJDialogUtils
							.getLogonToken(CATSession.getCurrentSession());
	                String objectUUID = "";
	                if(null != configObject) {
	                    objectUUID = configObject.getObjectUUID();
	                }
					// When the object's own validity check fails, the value is passed to
					// CfgModServices.validateNormalValue; an InvalidEffectivityException raised
					// anywhere in this try shows Msg.invalidEffFailure.
					if (!normalValueIF.checkValidity(enovLogonToken,
							CfgDataConversion.hexToBytes(objectUUID))) {
	                    CfgModServices.validateNormalValue(normalValueIF.createNormalValue(), configObject);
	                }
	                // The domain is taken from the combo at add time, so each row keeps the domain
	                // selected when it was added.
	                normalValueIF.setDomain(_domainsCombo.getSelection());
					
					//check to see wether we are in EDIT MODE
					if(isInEditMode) {
						_btnAdd.setTitle(getStringValue("add", "Add"));
			        	_btnClear.setTitle(getStringValue("clear", "Clear"));
			        	_effModel.setSelectedNV(strEditRow, normalValueIF);
						isInEditMode = false;
						strEditRow = null;
					} else {	
						NormalValueIF[] normalValues = new NormalValueIF[1];
						normalValues[0] = normalValueIF;
						_effModel.setData(normalValues);
					}
					// The fields are cleared only on success; on any failure they keep their
					// contents so the user can correct them.
					clearTextFields();	            } else {
					trace
							.println("Couldn't obtain a NormalValue and its type");
					throw new Exception(
							"Couldn't understand the NormalValue type");
				}
	        }
	        catch (InvalidEffectivityException ex) {
				trace.printError("Effectivities entered are not valid.  Please check again.");
	            showStatusMessage(MSG_FILE, 
	                "Msg.invalidEffFailure", false);
	        }		
	        catch (Exception e) {
				trace.printError("Failed to add effectivity to the table.");
	            showStatusMessage(MSG_FILE, 
	                "Msg.addEffFailure", false);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }

		/**
		 * The OK button fires the LCAAdvSearchEffDefinedNotification, which contains
		 * the normal values of the effectivity table, and closes the dialog.
		@param  dialog CATDialog
		@param  notif  CATNotification
		@param  data   Object
		 */		
	    public void onOK(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace =
	            WSTraceMgr.startMethod(TRACE_NAME,
	                                   "SearchEffDefineController::onOK");

	        try {
				// Both the domain and the values are read from the table model, so they reflect
				// every add, edit and removal made in this dialog.
				String				strDomainName = _effModel.getCurrentDomain();
				NormalValueIF[]		valueList	  = _effModel.getNormalValues();
				 NormalValueObject obj = new NormalValueObject(valueList);
				 if (null == obj) {
					return;
				}
				 
				 // The notification is sent and the dialog closed only when the session has a
				 // hookup; otherwise the dialog stays open.
				 CATHookup hookup = CATHookup.getHookup(_session);
					if (null != hookup) {
						LCAAdvSearchEffDefinedNotification notifEffDefined =
							new LCAAdvSearchEffDefinedNotification(obj, "configAdvSearch", strDomainName);
						if(null != notifEffDefined) {
							hookup.sendNotification(notifEffDefined);
						}
						unstack();
					}
					
	        }
	        catch (Exception e) {
				trace.printError("Failed to complete the requested action.");
	            showStatusMessage(MSG_FILE, 
	                "Msg.actionFailure", false);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }

		public void onDomainComboActivate(CATDialog dialog, CATNotification notif, Object data)
		{
			WSTrace trace =
				WSTraceMgr.startMethod(TRACE_NAME,
									   "SearchEffDefineController::onDomainComboActivated");
			try {
				// Registered by buildUI on the combo's activation notification; it keeps the
				// model's current domain in step with the combo, which onOK later reads back.
				_effModel.setCurrentDomain(_domainsCombo.getSelection());
			}
			catch (Exception e) 
			{
				trace.printError(e);
			}
			finally {
				trace.endMethod();
			}
		}

		
	    public void onDocumentChanged(CATDialog dialog, CATNotification notif, Object data)
	    {
	        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
	                                               "SearchEffDefineController::onDocumentChanged");
	        try {
	            // Reloads the configurable object from the new document's ConfigObject parameter.
	            // Unlike onCreate, there is no check for a missing UUID and the one-argument
	            // extractParameters form is used.
	            configObject = LCAJDialogUtils.getDataObject(_session, (String)ParametersServices.extractParameters(
	                                                    CATDocumentManager.getDocument(dialog)).get("ConfigObject"), ENOVTypeMask.READ_MASK);
	        }
	        catch (Exception e) {
	            trace.printError(e);
	        }
	        finally {
	            trace.endMethod();
	        }
	    }
    
	
	    public void onSMSTreeSelect(CATDialog dialog, CATNotification notif, Object data)
	    {
	    	WSTrace trace =
				WSTraceMgr
						.startMethod(TRACE_NAME,
								"SearchEffDefineController::onSMSTreeSelect");
	        try {
			    String keyPath[] = _trSMileStone.getSelectedKeyPath();
			    /* the keypath length is 3, program-->Stage-->Milestone */
			    if(keyPath != null && keyPath.length == 3) {
        	        // The text is "stage.milestone", for example a key path {"P","S1","M2"} gives
        	        // "S1.M2"; selecting a program or stage node gives a shorter path and is
        	        // ignored.
        	        _tfSMileStone.setText(keyPath[1] + "." + keyPath[2]);
			    }
			}
			catch (Exception e) {
			    trace.printError(e);
			}
			finally {
			    trace.endMethod();
			}
	    }
	        
	    public void onEMSTreeSelect(CATDialog dialog, CATNotification notif, Object data)
	    {
	    	WSTrace trace =
				WSTraceMgr
						.startMethod(TRACE_NAME,
								"SearchEffDefineController::onEMSTreeSelect");
	        try {
		        String keyPath[] = _trEMileStone.getSelectedKeyPath();
			    /* the keypath length is 3, program-->Stage-->Milestone */
		        if(keyPath != null && keyPath.length == 3) {
			  	    // Mirrors onSMSTreeSelect for the end side, writing "stage.milestone" into
			  	    // _tfEMileStone.
			  	    _tfEMileStone.setText(keyPath[1] + "." + keyPath[2]);
				}
		    }
		    catch (Exception e) {
			    trace.printError(e);
		    }
		    finally {
		        trace.endMethod();
		    }
	    }
	    
	    public void onSpecTreeSelect(CATDialog dialog, CATNotification notif, Object data)
	    {
	    	WSTrace trace =
				WSTraceMgr
						.startMethod(TRACE_NAME,
								"SearchEffDefineController::onSpecTreeSelect");
	        try {
			    String keyPath[] = _trSps.getSelectedKeyPath();
			    // Only leaf selections with a three-element key path are taken; the row value is
			    // elements 1 and 2 joined by '|', for example {"R","Color","Red"} gives
			    // "Color|Red".
			    if(keyPath != null && keyPath.length == 3) {
					Vector v = _stmSpec.getData();
					/* skip specifications that are already in the table */
					for (int i = 0; i < v.size(); i++) {
						Vector vv = (Vector) v.elementAt(i);
						if (vv != null && vv.size() > 0) {
							String s = (String) vv.elementAt(0);
							if( s.equals(keyPath[1]+"|"+keyPath[2]))
								return;
						}
							
					}
                    // The dates and ranges are saved before refreshContent and restored after it
                    // so they survive the refresh; the milestone fields are not saved.
                    CATDate sDate = _deStart.getDate();
                    CATDate eDate = _deEnd.getDate();
                    String  sRange = _tfSRange.getText();
                    String  eRange = _tfERange.getText();
	                _stmSpec.refreshContent(); 
	                _deStart.setDate(sDate);
					_deEnd.setDate(eDate);
					_tfSRange.setText(sRange);
					_tfERange.setText(eRange);
					Vector a = new Vector();
					a.addElement(keyPath[1]+"|"+keyPath[2]);
					_stmSpec.addRow(a);
		  	    }
        
		    }
		    catch (Exception e) {
			    trace.printError(e);
		    }
		    finally {
		        trace.endMethod();
		    }
	    }

	    
	    private void buildUI()
		{
			WSTrace trace =
				WSTraceMgr.startMethod(TRACE_NAME,
									   "SearchEffDefineController::buildUI");
			try {
				//Setting the Domains Combo box
				_domainsCombo.addCallback(_domainsCombo.getComboActivatedNotification(), this, "onDomainComboActivate", _domainsCombo);
				domains = CfgModServices.getListOfDomains();
				// Items are added before _effModel takes the combo's selection below, so the model
				// starts with the domain the combo shows.
				for(int i=0; i<domains.length; i++) {
					_domainsCombo.addItem(domains[i]);
				}

				//Setting the normal value range tables
	            /* initialize the table and its column */
				String columnTitles[] =
				{
					getStringValue("startValue", "Start Value"),
					getStringValue("endValue", "End Value"),
					getStringValue("specifications", "Specifications")
				};
				
				// Both date editors use the edit format derived from the session's date format
				// preference, so dates shown and typed follow that preference.
				String editFormat = CATDateEditor.getEditFormat(
						PPRInfoFormatPrefs.getDateFormatPattern(_session));
				_deStart.setFormat(editFormat);
				_deEnd.setFormat(editFormat);
				/* Initialize our effectivity table */
				_effModel = new CfgTableModel(columnTitles);
				if(null == _effModel) {
					trace.printError("Failed to create CfgTableModel");
					return;
				}
				// Single selection here is what lets onClearRow and onEditRow act on the one
				// selected key; the empty key array starts the table with nothing selected.
				_effTables.setKeyModel(_effModel);
				_effTables.setSelectionMode(1);
				_effTables.setMultipleSelection(false);
				_effTables.setSelectedKeys(new String[0]);
				_effModel.setCurrentDomain(_domainsCombo.getSelection());
	            //Create the Specifications Table
				String columnTitles1[] = {""};
				// The specification table has one column with an empty title.
				_stmSpec = new SimpleTableModel(columnTitles1); 
				_tblSps.setKeyModel(_stmSpec);
				_tblSps.setSelectionMode(1);
				_tblSps.setMultipleSelection(false);
				_tblSps.setSelectedKeys(new String[0]);
				
			}	catch(Exception e) {
				// Any failure here is only traced and printed, so onCreate goes on with whichever
				// models were created before it.
				trace.printError("");
				e.printStackTrace();
			}	finally {
				trace.endMethod();
			}
		}

		/**
		 * This method looks at all of the string values and checks wether ony one has
		 * a value, if so then it returns that value, otherwise it returns null
		 * @param  startValue   String
		 * @param  rangeValue   String
		 * @param  mileStoneValue   String
		 * @return   String
		 */
		private String getValueAndCheckForExclusivity(
			String startValue, String rangeValue, String mileStoneValue) 
		{
			// Values are checked in the order date, range, milestone, and null or empty strings
			// count as not set. Examples: ("", "5", null) gives "5"; ("", "5", "S1.M2") gives null
			// on the second hit; all empty gives null.
			String				validValue	= null;
			//populate an array and look for values
			String[]			checkValues	=
			{
				startValue,
				rangeValue,
				mileStoneValue
			};
			int					nCount		= 0;

			for (int loopPtr = 0; loopPtr < checkValues.length; loopPtr++) {
				if (checkValues[loopPtr] != null
					&& checkValues[loopPtr].length() > 0) {
					if (nCount > 0) {
						validValue = null;
						return validValue;
					}
					validValue = checkValues[loopPtr];
					//keep track of how many we find, if more than 1 found then return null
					nCount++;
				}
			}
			return validValue;
		}
  
		/**
		 * This method takes the value and populates the text fields
		 * @param  nvIF   NormalValue
		 */
		private void setValuesToEdit(NormalValueIF nvIF) {
			// nv[0] and nv[1] are the start and end values taken from the stored value; the form
			// of nv[0] alone decides which fields are filled.
			NVFactory nvFactory = new NVFactory();
			String nv[] = nvFactory.retrieveValuesFromNVIF(nvIF);
			int i = 0;
			try {
				// A start that parses as an integer puts both values in the range fields; nv[1] is
				// written as text without being parsed.
				i = Integer.parseInt(nv[0]);
				_tfSRange.setText(nv[0]);
				_tfERange.setText(nv[1]);
			} catch (NumberFormatException e) {
				/* just continue: we could not parse the integer. just take all the values as a text
				 * and put the values in the specific fields.
				 */
				if (-1 != nv[0].lastIndexOf('-')) {
					int[][] date = new int[2][3];
					CATDate[] dates = new CATDate[2];
					StringTokenizer[] sToken = new StringTokenizer[2];
					for (int ii = 0; ii < 2; ii++) {
						sToken[ii] = new StringTokenizer(nv[ii], "-");
						if (null != sToken[ii]) {
							for (int jj = 0; jj < 3; jj++) {
								date[ii][jj] = Integer.parseInt(sToken[ii].nextToken());
							}
						}
						// Month is 0-based in CATDate
						dates[ii] = new CATDate(date[ii][0] - 1900, date[ii][1] - 1, date[ii][2]);
					}
					_deStart.setDate(dates[0]);
					_deEnd.setDate(dates[1]);
				} else {
					// Any other start is taken as a milestone, the "stage.milestone" text written
					// by the tree selection handlers.
					_tfSMileStone.setText(nv[0]);
					_tfEMileStone.setText(nv[1]);
				}
			}
		}
		
		
		/**
		 * This method clears all of the fields on the dialog
		 */
		private void clearTextFields() {
			_deStart.setDate(null);
			_deEnd.setDate(null);
			_tfSRange.setText("");
			_tfERange.setText("");
			_tfSMileStone.setText("");
			_tfEMileStone.setText("");
	        // The specification rows are cleared as well, and the table is refreshed so the
	        // emptied model shows at once; the check skips this before buildUI has set the model.
	        if(_tblSps != null && _tblSps.getKeyModel() != null) { 
	            ((SimpleTableModel) (_tblSps.getKeyModel())).clearRows();
	            (_tblSps.getKeyModel()).refreshContent();
	        }
		}
}
