package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller;

import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffDefinedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCARelObjectAdvSerachSelectedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;

import java.util.Vector;

/**
 * RelatedObjectSearchFrame is the frame which renders for the advance search
 * dialog for related objects. This class renders a frame similar to the
 * relationship frame for a web type in SSC.
 *
 *
 */

public class RelatedObjectSearchFrame extends CATFrame {

  /**
   * Name for tracing.
   */
  private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.RelatedObjectSearchFrame";

  /**
   * Resource file for the titles of this frame.
   */
  private static final String MSG_FILE = "relObjFrame";

  /**
   * The represented type.
   */
  private ENOVWebType _webType = null;
  /**
   * List of searchable related objects.
   */
  private String[] _relatedObjects = null;

  /**
   * List of searchable relations.
   */
  private String[] _relations = null;

  /**
   * The controller of this frame.
   */
  private RelatedObjectSearchFrameController _rosController = null;

  /**
   * array of searched related objects.
   */
  public ENOVIDataObject[] _objArray = null;

  /**
   * Current effectivity domain name..
   */
  private String _strCurrentEffDomain = "";

  static final String EFFECTIVITY = "Effectivity"; // Effectivity
  static final String CONFIGURABLE = "Configurable"; // Configurable object
  static final String MOD = "Modification"; // Modification
  static final String COMMONMOD = "CommonMod"; // Common modification
  static final String AOSTATUS = "AOSTATUS"; // Affected object status
  /**
   * These names are compared against the searchable related object list and also form the resource
   * keys "Title." plus the name.
   */
  static final String AFFECTEDOBJECT = "AFLAffectedObject"; //Affected Object
  /**
   * Normal Value Object.
   */

  private NormalValueObject _normalValueObject = null;

  /**
   * The RelatedObjectSearchFrame constructor
   *
   * @param parent
   *          The CATWebPartFrame on which this frame is built.<br>
   *          <b>Legal values:</b> not null.
   * @param webType
   *          The selected web type.<br>
   *          <b>Legal values:</b> not null.
   */

  public RelatedObjectSearchFrame(CATWebPartFrame parent, String webType) {
    super(parent, "RelatedObjectSearchFrame");

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::RelatedObjectSearchFrame");

    // Use a try/finally to always end the method trace.
    try {

      // With a null or unresolved web type, every field stays null and no controls or callbacks
      // are created; the getters then return null.
      if (null != webType) {
        // Retrieve the web type.
        _webType = ENOVWebType.getWebType(webType);

        // Avoid NPE.
        if ((null != _webType) && (null != _webType.getRels())) {
          // Retrieve the searchable objects.
          if (getSession().getEnv().getValue("R17_COMMON_MOD", "FALSE").equals("FALSE")) {
            // Unless R17_COMMON_MOD equals "FALSE" exactly, CommonMod and Modification rows are
            // kept and rendered as editable text fields. The comparison is case-sensitive, so
            // "false" keeps them too. The constructor has no catch, so an exception here escapes
            // to the creator after the trace ends.
            String[] strObjects = _webType.getRels().getSearchableRelatedObjects();
            Vector vHideRelation = new Vector();

            for (int i = 0; i < strObjects.length; i++)
            {
              if(!strObjects[i].equals(COMMONMOD) && !strObjects[i].equals(MOD))
              {
                vHideRelation.add(strObjects[i]);

              }
            }
            // Copies the filtered names into an array of exactly the kept size; row indexes
            // everywhere refer to this filtered order.
            _relatedObjects = new String[vHideRelation.size()];
            vHideRelation.toArray(_relatedObjects);
          }
          else{

            _relatedObjects = _webType.getRels().getSearchableRelatedObjects();
          }

          // _objArray runs parallel to _relatedObjects: slot i holds the object chosen for row i
          // and stays null until one is chosen.
          if (null != _relatedObjects)
            _objArray = new ENOVIDataObject[_relatedObjects.length];

          // Retrieve the searchable relations.
          _relations = _webType.getRels().getSearchableRelations();

          // Create the frame controller.
          _rosController = new RelatedObjectSearchFrameController(this);

          // Set the panel resource bundle.
          setMessageCatalog("RelatedObjectSearchFrame");

          // render the complete webtype frame.
          renderFrame();
        }
      }
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }
  }

  /**
   * Get the relation Name Index
   *
   * @param strRelName
   *          The relation name'.<br>
   *          <b>Legal values:</b> not null.
   * @return The index value if found.
   */
  public int getRelObjectIndex(String strRelName) {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::getRelObjectIndex");

    // Use a try/finally to always end the method trace.
    try {
      // get the relation array length.
      int arrLength = _relatedObjects.length;
      // This is a linear search by exact name. It returns -1 when the name is absent and also when
      // the search throws, for example on a null name.
      for (int j = 0; j < arrLength; j++) {
        if (strRelName.equals(_relatedObjects[j]))
          return j;
      }
      return -1;
    }

    // Something went wrong.
    catch (Exception e) {

      // Trace the exception.
      trace.printError(e);
      return -1;
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }

  }

  /**
   * Renders the frame.
   */
  private void renderFrame() {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::renderFrame");
    ;

    // Use a try/finally to always end the method trace.
    try {

      // Child names are the prefix plus the row index ("lb", "txt", "bn", "cb", "combo", "fr").
      // getChild lookups elsewhere depend on this scheme, so prefixes must not change.
      CATComboBox combo = null;
      CATTextField field = null;
      CATLabel label = null;
      CATFrame frame = null;
      CATButton buttonSearch = null;
      CATButton buttonClear = null;

      // Loop on the array of relatedObjects
      for (int count = 0; count < _relatedObjects.length; count++) {
        // render the controls only if the relation name is not common contet.
        if (!_relatedObjects[count].equals(COMMONMOD) && !_relatedObjects[count].equals(MOD)) {
          // The AOSTATUS row has a disabled combo instead of a field and buttons. onRelObjSelected
          // enables it once an AFLAffectedObject is chosen.
          if (_relatedObjects[count].equals(AOSTATUS)) {
            label = new CATLabel(this, "lb" + count);
            label.setTitle(JdgResourceManager.getStringValue(getSession(), MSG_FILE, "Title." + AOSTATUS, AOSTATUS));

            combo = new CATComboBox(this, "combo" + count);

            combo.setEnable(false);
            String strBlank = "";
            String strInWork ="In Work";
            String strAvailable = "Available";
            String strIncorporated = "Incorporated";
            String strRemoved = "Removed";
            String strObsolete = "Obsolete";
            String strNotChecked = "Not Checked";
            String strChecked = "Checked";

            // These literal, unlocalized values are returned as-is by getSearchText for AOSTATUS.
            combo.addItem(strBlank);
            combo.addItem(strInWork);
            combo.addItem(strAvailable);
            combo.addItem(strIncorporated);
            combo.addItem(strRemoved);
            combo.addItem(strObsolete);
            combo.addItem(strNotChecked);
            combo.addItem(strChecked);

            // place the label and combo.
            setConstraints(label, new GC(0, count, 1, 1, 1, 2));
            setConstraints(combo, new GC(1, count, 1, 1, 1, 2));
            // Add the dummy frame to space all the rows equally in the wizard
            // page.
            frame = new CATFrame(this, "fr" + Integer.toString(count));
            setConstraints(frame, new GC(2, count, 1, 1, 1, 3));
          }
          else {
          // create the labels, buttons and text fields.
          label = new CATLabel(this, "lb" + Integer.toString(count));
          label.setTitle(JdgResourceManager.getStringValue(getSession(), MSG_FILE, "Title." + _relatedObjects[count], _relatedObjects[count]));

          // The field is read-only; it is filled by the selection and effectivity callbacks.
          field = new CATTextField(this, "txt" + Integer.toString(count));
          field.setEnable(false);

          buttonSearch = new CATButton(this, "bn" + Integer.toString(count));
          buttonClear = new CATButton(this, "cb" + Integer.toString(count));

          // The Effectivity row defines instead of searching, and its button stays disabled until
          // a Configurable object is selected.
          if (_relatedObjects[count].equals(EFFECTIVITY)) {
            buttonSearch.setTitle(JdgResourceManager.getStringValue(getSession(), MSG_FILE,
                "Title.Define", "Define"));
            buttonSearch.setEnable(false);

          } else {
            buttonSearch
                .setTitle(JdgResourceManager.getStringValue(getSession(), MSG_FILE, "Title.Search", "Search"));
          }

          buttonClear.setTitle(JdgResourceManager.getStringValue(getSession(), MSG_FILE, "Title.Clear", "Clear"));

          // _rosController must already exist here; the constructor creates it before calling
          // renderFrame.
          buttonSearch.addCallback(buttonSearch.getButtonActivatedNotification(), _rosController, "relObjSearch", null);

          buttonClear.addCallback(buttonClear.getButtonActivatedNotification(), _rosController, "onClear", null);

          // Add a dummy frame to space all the rows equally in the wizard
          // page.
          frame = new CATFrame(this, "fr" + Integer.toString(count));

          // place all the buttons..
          setConstraints(label, new GC(0, count, 1, 1, 1, 2));
          setConstraints(field, new GC(1, count, 1, 1, 1, 2));
          setConstraints(buttonSearch, new GC(2, count, 1, 1, 1, 2));
          setConstraints(buttonClear, new GC(3, count, 1, 1, 1, 2));

          setConstraints(frame, new GC(4, count, 1, 1, 1, 3));
          }
        }
        else {
          // CommonMod and Modification rows reach this branch only when they were not filtered
          // out; their text is typed in directly and has no buttons.
          label = new CATLabel(this, "lb" + Integer.toString(count));
          label.setTitle(JdgResourceManager.getStringValue(getSession(), MSG_FILE, "Title." + _relatedObjects[count], _relatedObjects[count]));

          field = new CATTextField(this, "txt" + Integer.toString(count));

          field.setEnable(true);
          // place the labels..
          setConstraints(label, new GC(0, count, 1, 1, 1, 2));
          setConstraints(field, new GC(1, count, 1, 1, 1, 2));
        }
      }
      // The name "configAdvSearch" selects which effectivity notifications reach
      // onEffectivityDefined. uninstallCallbacks removes only the onRelObjSelected callback, so
      // this one stays registered.
      LCAAdvSearchEffDefinedNotification lcaAdvSearchEffDefinedNotification = new LCAAdvSearchEffDefinedNotification(null,
          "configAdvSearch", "");
      CATHookup hookup = CATHookup.getHookup(getSession());
      hookup.addCallback(lcaAdvSearchEffDefinedNotification, this, "onEffectivityDefined", null);
    }

    // Something went wrong.
    catch (Exception e) {

      // Trace the exception.
      trace.printError(e);
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }
  }

  /**
   * Get the Normal Value object.
   */
  public NormalValueObject GetNormalValueObj() {
    return _normalValueObject;
  }

  /**
   * Callback associated with the "onEffectivityDefined" event.
   *
   * @param dialog
   *          The dialog on which is raised the notification.<br>
   *          <b>Legal values:</b> not null.
   * @param notif
   *          The notification.<br>
   *          <b>Legal values:</b> not null.
   * @param data
   *          The user data associated with the registration callback.<br>
   *          <b>Legal values:</b> not used for this event.
   */
  public void onEffectivityDefined(CATDialog dialog, CATNotification notif, Object data) {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::onEffectivityDefined");

    // Use a try/finally to always end the method trace.
    try {
      // The domain is shown in the Effectivity row's field, and the value object is kept for
      // GetNormalValueObj. There is no catch, so a failed cast propagates.
      LCAAdvSearchEffDefinedNotification effDefinedNotif = (LCAAdvSearchEffDefinedNotification) notif;
      if (null != effDefinedNotif) {
        // Get effectivity query domain name.
        _strCurrentEffDomain = effDefinedNotif.getDomain();
        // Get Normal Value Object.
        _normalValueObject = (NormalValueObject) effDefinedNotif.getObject();
        // Set the effectivity name in the text fild.
        CATTextField txtField = (CATTextField) getChild("txt" + Integer.toString(getRelObjectIndex(EFFECTIVITY)));

        if (null != txtField)
          txtField.setText(_strCurrentEffDomain);
      }
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }
  }

  /**
   * Callback associated with the related object selected event.
   *
   * @param dialog
   *          The dialog on which is raised the notification.<br>
   *          <b>Legal values:</b> not null.
   * @param notif
   *          The notification.<br>
   *          <b>Legal values:</b> not null.
   * @param data
   *          The user data associated with the registration callback.<br>
   *          <b>Legal values:</b> not used for this event.
   */
  public void onRelObjSelected(CATDialog dialog, CATNotification notif, Object data) {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::onRelObjSelected");

    // Use a try/finally to always end the method trace.
    try {

      // The search button id is the row index sent by the criteria form. Whatever the notification
      // carries, the listener is removed at the end, so a later selection arrives only if the
      // callback is registered again.
      LCARelObjectAdvSerachSelectedNotification objSerachSelectedNotif = (LCARelObjectAdvSerachSelectedNotification) notif;

      if (null != objSerachSelectedNotif) {
        // get the button Id.
        int iSearchButtonId = objSerachSelectedNotif.getSearchButtonId();

        // get the related object.
        ENOVIDataObject relObject = (ENOVIDataObject) objSerachSelectedNotif.getObject();

        // Avoid NPE.
        if (null != relObject) {
          // This stores relObject at index iSearchButtonId only when 0 <= id <
          // _relatedObjects.length. For example, id 2 with 3 rows fills _objArray[2], while id 5
          // stores nothing but the text-field update below still runs.
          for (int i = 0; i < _relatedObjects.length; i++) {
            if (iSearchButtonId == i) {
              _objArray[i] = relObject;
              break;
            }
          }

          // The object is reloaded by UUID for its name and for the controller. _objArray keeps
          // the object exactly as delivered by the notification.
          ENOVIDataObject dataObject = LCAJDialogUtils.getDataObject(getSession(), relObject.getObjectUUID());
          // Choosing the Configurable object enables the Effectivity "Define" button, which stays
          // disabled until then.
          if (iSearchButtonId == getRelObjectIndex(CONFIGURABLE)) {
            _rosController.SetConfigurableObject(dataObject);

            CATButton effectivityButton = (CATButton) getChild("bn" + Integer.toString(getRelObjectIndex(EFFECTIVITY)));
            if (null != effectivityButton)
              effectivityButton.setEnable(true);
          }
          // Choosing the affected object also goes to SetConfigurableObject and enables the
          // AOSTATUS combo.
          if (iSearchButtonId == getRelObjectIndex(AFFECTEDOBJECT)) {
            _rosController.SetConfigurableObject(dataObject);

            CATComboBox aostatusCombo = (CATComboBox) getChild("combo" + Integer.toString(getRelObjectIndex(AOSTATUS)));
            if (null != aostatusCombo)
              aostatusCombo.setEnable(true);
          }

          if (null != dataObject) {
            // getName
            String strObjName = dataObject.getObjectName();

            // Set the related object name in the textfield.
            CATTextField txtField = (CATTextField) getChild("txt" + Integer.toString(iSearchButtonId));

            if (null != txtField)
              txtField.setText(strObjName);
          }
        }
      }
      // Uninstall all the callbacks.
      uninstallCallbacks();
    }

    // Something went wrong.
    catch (Exception e) {

      // Trace the exception.
      trace.printError(e);
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }
  }

  /**
   * Uninstall all the callbacks.
   */
  public void uninstallCallbacks() {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::uninstallCallbacks");
    ;

    // Use a try/finally to always end the method trace.
    try {

      CATHookup hookup = CATHookup.getHookup(getSession());
      // uninstall all the callbacks added to the parent frame.
      if (null != hookup) {
        // This uses the same name "ChgMgmtAdvSearch" as the notification sent by the criteria
        // form; the null object and row 0 are placeholders.
        hookup.removeCallback(new LCARelObjectAdvSerachSelectedNotification(null, "ChgMgmtAdvSearch", 0), this, "onRelObjSelected", null);
      }
    }

    // Something went wrong.
    catch (Exception e) {

      // Trace the exception.
      trace.printError(e);
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }
  }

  /**
   * Get the Array of related objects.
   *
   * @return The related Object array.
   */
  public ENOVIDataObject[] getObjArray() {
    // This returns the internal array itself; entries for rows with no selection are null.
    return _objArray;
  }

  /**
   * Get the Array of related object names.
   *
   * @return The list of searchable related object names.
   */
  public String[] getRelObjArray() {
    // This returns the same internal array as getRelatedObjects.
    return _relatedObjects;
  }

  /**
   * Get the Searchable objects.
   *
   * @return The list of searchable related objects.
   */
  public String[] getRelatedObjects() {
    return _relatedObjects;
  }

  /**
   * Get the Searchable relations.
   *
   * @return The list of searchable relations.
   */
  public String[] getRelations() {
    return _relations;
  }

  /**
   * Get the search string to be displayed in relation combos on search frame.
   *
   * @param strRelName
   *          The related object name.<br>
   *          <b>Legal values:</b> not null.
   * @return The search string.
   */
  public String getSearchText(String strRelName) {
    String strSearchString = null;
    // AOSTATUS reads the combo selection; every other row reads its text field. The result is null
    // when no matching field exists.
    if (strRelName != null && strRelName.equals(AOSTATUS)) {
      CATComboBox aostatusCombo = (CATComboBox) getChild("combo" + Integer.toString(getRelObjectIndex(strRelName)));
      strSearchString = aostatusCombo.getSelection();
    }
    else {
    // Get the related object name to be displayed in the relation combo.
    CATTextField txtField = (CATTextField) getChild("txt" + Integer.toString(getRelObjectIndex(strRelName)));

    if (null != txtField)
      strSearchString = txtField.getText();
    }
    return strSearchString;
  }

  /**
   * Return the real webType for dialog building
   *
   * @return The real webType.
   */
  public String getWebType() {
    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectSearchFrame::getWebType");
    ;

    // Use a try/finally to always end the method trace.
    try {
      // The result is null when the constructor got a null or unresolved web type.
      if (null == _webType)
        return null;
      else
        return _webType.getNoun();
    }

    // Something went wrong.
    catch (Exception e) {

      // Trace the exception.
      trace.printError(e);
      return null;
    }

    // End the method trace.
    finally {
      trace.endMethod();
    }
  }
}
