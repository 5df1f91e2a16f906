package net.brirodor.plugins.filehandler.pdfviewer;

import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import net.brirodor.gui.widget.ModalDialog;
import net.brirodor.util.DateTool;
import net.brirodor.util.FileSizeFormat;

import org.faceless.pdf2.EncryptionHandler;
import org.faceless.pdf2.PDF;
import org.faceless.pdf2.PDFPage;
import org.faceless.pdf2.PublicKeyEncryptionHandler;
import org.faceless.pdf2.StandardEncryptionHandler;
import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;

//------------------------------------------------------------
/**
 * Dialog showing file, document and security information of a PDF
 */

public class DocumentInfoDialog extends ModalDialog
{

  private static final long serialVersionUID = 3597421978250131174L;

  /**
   * constructor
   */
  public DocumentInfoDialog( PDF document, PDFViewer viewer)
  {
    super(ModalDialog.getParentFrameOf(viewer), true );

    setTitle(getResourceString("title",null));
    JButton closeButton = createButton( "button.close", ModalDialog.class );
    
    /* Check whether the document panel is marked as having been opened with a password.
     */
    DocumentPanel dp = viewer.getActiveDocumentPanel();
    // The file may be null, for example for a document not loaded from disk; the file fields are
    // then left empty.
    File file=dp.getAssociatedFile();
    
    // Only the exact string "true" counts; a missing or different property means no user password
    // was supplied.
    boolean providedUserPassword = "true".equals(dp.getClientProperty("password"));

    // create tabbed pane and populate tabs
    JTabbedPane tabPane = new JTabbedPane( JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT );
    registerComponent( tabPane );
    addNamedTab( tabPane, createInfoPanel( document, dp.getPage(), file ), "info", true );
    // A null handler fails both instanceof tests, so unencrypted documents take the unprotected
    // branch.
    EncryptionHandler eh=document.getEncryptionHandler();
    if(eh instanceof StandardEncryptionHandler){
        addNamedTab( tabPane, createStandardEncryptionPanel(providedUserPassword, (StandardEncryptionHandler)eh), "encryption", true );
    }else if(eh instanceof PublicKeyEncryptionHandler){
        addNamedTab( tabPane, createPublicKeyEncryptionPanel(providedUserPassword, (PublicKeyEncryptionHandler)eh), "encryption", true );
    }else{
        addNamedTab( tabPane, createUnprotectedPanel(providedUserPassword, eh), "encryption", true );
    }

    tabPane.setSelectedIndex(0);

    // lay out components
    Box tabBox = Box.createHorizontalBox();
    tabBox.add( Box.createHorizontalStrut(10) );
    tabBox.add( tabPane );
    tabBox.add( Box.createHorizontalStrut(10) );
    
    Box buttonBox = Box.createHorizontalBox();
    buttonBox.add( Box.createHorizontalGlue() );
    buttonBox.add( closeButton );
    buttonBox.add( Box.createHorizontalGlue() );
    
    Box mainBox = Box.createVerticalBox();
    mainBox.add( Box.createVerticalStrut(10) );
    mainBox.add( tabBox );
    mainBox.add( Box.createVerticalStrut(10) );
    mainBox.add( buttonBox );
    mainBox.add( Box.createVerticalStrut(10) );
    getContentPane().add( mainBox );
    
    // add special functions
    setDisposeOnAction( true );
    getRootPane().setDefaultButton( closeButton );
    
    // Packing first gives the dialog its preferred size before it is sized and positioned against
    // the parent.
    pack();
    setupSizeAndPosition( getParent() );
  }
  
  /**
   * Create the single-line value field for the component with the given value.
   * The field will be non-editable, and rendered as a label
   * 
   * @param value   the initial value of the component
   */
  private JComponent createValueField( Object value )
  {
    return createValueComponent( 1, value );
  }
  
  /**
   * Create the single or multi-line value field for the component with the given value.
   * The field will be non-editable, and rendered as a label
   *
   * @param rows    the number of rows the component should have, one means a single-line field
   * @param value   the initial value of the component
   */
  private JComponent createValueComponent( int rows, Object value )
  {
    // Any row count other than 1 yields a 30-column text area, but only counts above 1 get
    // wrapping and a scroll pane.
    JTextComponent textComp = ( rows == 1 )? new JTextField() : new JTextArea( rows, 30 );
    
    // setup scroll pane if multi-line
    JComponent comp = textComp;
    if( rows > 1 )
    {
      ((JTextArea)textComp).setLineWrap( true );
      ((JTextArea)textComp).setWrapStyleWord( true );
      comp = new JScrollPane( textComp );
    }
    
    // make text component non-editable
    registerComponent( textComp );
    textComp.setBorder( null );
    textComp.setEditable( false );
    textComp.setCursor( Cursor.getPredefinedCursor( Cursor.TEXT_CURSOR ));
    
    // set initial value
    if( value != null )
    {
      String valStr;
      if( value instanceof String )
      {
        valStr = (String)value;
      }
      else if( value instanceof Date )
      {
        // The zone offset is appended straight after the seconds, with no separator.
        valStr = DateTool.format( "yyyy-MM-dd HH:mm:ssZ", (Date)value );
      }
      else
      {
        valStr = value.toString();
      }
      textComp.setText( valStr );
      // This moves the caret back to the start, so a long value is shown from its beginning rather
      // than its end.
      textComp.select( 0, 0 );
    }
    
    return comp;
  }
  
  /**
   * create component for document info tab
   */
  private JComponent createInfoPanel( PDF document, PDFPage page, File file )
  {
    // create file group
    JPanel fileGroup = createGridPanel(
        new Component[] {
            createLabel( getResourceString("label.file",null) ),
            createLabel( getResourceString("label.dir", null) ),
            createLabel( getResourceString("label.modified",null) ),
            createLabel( getResourceString("label.size",null) ) },
        new Component[] {
            createValueField( (file == null)? null : file.getName() ),
            createValueField( (file == null)? null : file.getParent() ),
            createValueField( (file == null)? null : new Date(file.lastModified()) ),
            createValueField( (file == null)? null : FileSizeFormat.formatNice(file.length()) ) },
        false );
    setGroupBorder( fileGroup, "group.file", null );
    
    // create info group
    Map info=document.getInfo();
    // Info dictionary values are passed as objects, so dates are formatted as dates and other
    // types through toString.
    JPanel infoGroup = createGridPanel(
        new Component[] {
            createLabel( getResourceString("label.title", null) ),
            createLabel( getResourceString("label.author",null) ),
            createLabel( getResourceString("label.subject",null) ),
            createLabel( getResourceString("label.keywords",null) ),
            createLabel( getResourceString("label.language",null) ),
            createLabel( getResourceString("label.created",null) ),
            createLabel( getResourceString("label.modified",null) ) },
        new Component[] {
            createValueField( info.get("Title") ),
            createValueField( info.get("Author") ),
            createValueField( info.get("Subject") ),
            createValueComponent( 3, info.get("Keywords") ),
            createValueField( document.getLocale() ),
            createValueField( info.get("CreationDate")),
            createValueField( info.get("ModDate")) },
        false );
    setGroupBorder( infoGroup, "group.info", null );
    
    // create details group
    JPanel detailsGroup = createGridPanel(
        new Component[] {
            createLabel( getResourceString("label.creator",null) ),
            createLabel( getResourceString("label.producer",null) ),
            createLabel( getResourceString("label.pdf.version",null) ),
            createLabel( getResourceString("label.page.count",null) ),
            createLabel( getResourceString("label.page.size",null) ) },
        new Component[] {
            createValueField( info.get("Creator") ),
            createValueField( info.get("Producer") ),
            createValueField( describePdfVersion(document.getPDFVersion())),
            createValueField( FileSizeFormat.formatPlain(document.getNumberOfPages(), '\'') ),
            createValueField( describePageSize(page.getWidth(), page.getHeight())) },
        false );
    setGroupBorder( detailsGroup, "group.details", null );
    
    // lay out components
    Box mainBox = Box.createVerticalBox();
    mainBox.add( Box.createVerticalStrut(10) );
    mainBox.add( fileGroup );
    mainBox.add( Box.createVerticalStrut(10) );
    mainBox.add( infoGroup );
    mainBox.add( Box.createVerticalStrut(10) );
    mainBox.add( detailsGroup );
    mainBox.add( Box.createVerticalStrut(10) );
    
    Box infoBox = Box.createHorizontalBox();
    infoBox.add( Box.createHorizontalStrut(10) );
    infoBox.add( mainBox );
    infoBox.add( Box.createHorizontalStrut(10) );
    
    return infoBox;
  }
  
  /**
   * Describes the nominal PDF version
   * @param version   the version number as returned by {@link PDF#getPDFVersion()}
   */
  private String describePdfVersion(int version) {
      // The number is the minor version, except that 8 to 10 are still 1.7 with extension levels
      // and 11 is 2.0. Other values show the unknown-version text.
      switch(version) {
      case 3: return "1.3 (Acrobat 4.x)";
      case 4: return "1.4 (Acrobat 5.x)";
      case 5: return "1.5 (Acrobat 6.x)";
      case 6: return "1.6 (Acrobat 7.x)";
      case 7: return "1.7 (Acrobat 8.x / ISO 32000-1:2008)";
      case 8: return "1.7 (Acrobat 9.x / ISO 32000-1:2008 Extension Level 3)";
      case 9: return "1.7 (Acrobat 9.1 / ISO 32000-1:2008 Extension Level 5)";
      case 10: return "1.7 (Acrobat X / ISO 32000-1:2008 Extension Level 8)";
      case 11: return "2.0 (ISO 32000-2:2012)";
      default: return getResourceString("version.unknown", null); 
      }
  }
  
  /**
   * Try to describe the page-size. Will return well-known names (eg, A4) if one
   * can be guessed, else size in inches, mm and points.
   * @param  width    the page-width in points
   * @param  height   the page-height in points
   */
  private String describePageSize(float width, float height) {
      // Rounding absorbs fractional sizes, such as 595.28 x 841.89 for A4. Using min and max lets
      // landscape pages match too.
      int w=Math.round(Math.min(width, height));  // compare independently of orientation
      int h=Math.round(Math.max(width, height));
      if(w==595 && h==842) {
          return "A4 (210x297mm)";
        }else if(w==420 && h==595) {
          return "A5 (148x210mm)";
        }else if(w==709 && h==1001) {
          return "B4 (250x353mm)";
        }else if(w==499 && h==709) {
          return "B5 (176x250mm)";
        }else if(w==612 && h==792) {
          return "Letter (8.5x11\")";
        }else if(w==612 && h==1008) {
          return "Legal (8.5x14\")";
        }else{
          /* 72 points per inch, 25.4 mm per inch:
           *  width_mm     = width_points*25.4/72 = width_points/2.83464567
           *  width_inches = width_points/72
           */
          DecimalFormat fd2=new DecimalFormat("#0.00");
          DecimalFormat fd0=new DecimalFormat("#0");
          StringBuilder sb=new StringBuilder();
          // The fallback keeps the original width and height order. For example, 500x700pt gives
          // 6.94x9.72", then 176x247mm, then 500x700pt.
          sb.append(fd2.format(width/72)).append("x").append(fd2.format(height/72)).append("\"   ");
          sb.append(fd0.format(width/2.83464567f)).append("x").append(fd0.format(height/2.83464567f)).append("mm   ");
          sb.append(fd0.format(width)).append("x").append(fd0.format(height)).append("pt");
          return sb.toString();
      }
  }
  
  private JComponent createStandardEncryptionPanel( boolean providedUserPassword, StandardEncryptionHandler seh ) {
      return createSecurityPanel(seh.getChange(), seh.getPrint(), seh.getExtract(),
              "security.password", providedUserPassword, seh.isOwnerPasswordKnown(),
              seh.getDescription());
  }
  private JComponent createPublicKeyEncryptionPanel( boolean providedUserPassword, PublicKeyEncryptionHandler pkeh ) {
      return createSecurityPanel(pkeh.getChange(), pkeh.getPrint(), pkeh.getExtract(),
              "security.certificate", providedUserPassword, false, 
              pkeh.getDescription());
  }
  private JComponent createUnprotectedPanel( boolean providedUserPassword, EncryptionHandler eh ) {
      // Passing -1 makes every permission switch fall through to its default, so an unprotected
      // document lists everything as allowed.
      return createSecurityPanel(-1, -1, -1,
              "security.unprotected", providedUserPassword, false, 
              null);
  }
  
  /**
   * create component for security info tab
   * <p>
   * Parameters of -1 are taken to mean not-set.</p>
   * 
   * @param change the permitted changes, as returned by {@link StandardEncryptionHandler#getChange()} or {@link PublicKeyEncryptionHandler#getChange}
   * @param print the permitted printing, as returned by {@link StandardEncryptionHandler#getPrint()} or {@link PublicKeyEncryptionHandler#getPrint()}
   * @param extract the permitted content extracting, as returned by {@link StandardEncryptionHandler#getExtract()} or {@link PublicKeyEncryptionHandler#getExtract()}
   * @param securityName the I18N name for the security method, such as {@code security.password}
   * @param providedUserPassword Did the user provide a (user) password to open the file?
   * @param ownerPasswordKnown is the owner password known
   * @param passInfo a description of the algorithm in use, displayed in the algorithm row
   * 
   */
  private JComponent createSecurityPanel(int change, int print, int extract, String securityName, boolean providedUserPassword, boolean ownerPasswordKnown, String passInfo) {
      JPanel settingsGroup=createGridPanel(
              new Component[] {
                      createLabel(getResourceString("label.method", null)),
                      createLabel(getResourceString("label.algorithm",null)),
                      createLabel(getResourceString("label.supplied",null))
              	},
              new Component[] {
                      createValueField(getResourceString(securityName,null)),
                      createValueField(passInfo),
                      createValueField(getResourceString("value.password."+(ownerPasswordKnown ? "owner" : (providedUserPassword ? "user" : "none") ),null))
              	},
              false);
          setGroupBorder(settingsGroup,"group.security",null);
      
      String printing="NotAllowed";
      // Only 0 and 4 are distinguished; every other value, including -1, counts as allowed
      // printing.
      switch(print){
      case 0: printing="NotAllowed"; break;
      case 4: printing="LowResolution"; break;
      default: printing="Allowed"; break;
      }
      String copying="NotAllowed";
      String copyingAcc="NotAllowed";
      // The value 512 allows only accessibility copying and leaves general copying at not allowed.
      // Any value other than 0 or 512 allows both.
      switch(extract){
      case 0: copyingAcc=copying="NotAllowed"; break;
      case 512:				copyingAcc="Allowed"; break;
      default: copyingAcc=copying="Allowed"; break;
      }
      String modification="Allowed";
      String annotation="Allowed";
      String formfill="Allowed";
      // Each case sets all three flags. The values 256 and 288 differ only in form filling, and
      // 1024 allows modification but not commenting or form filling.
      switch(change){
      case 0:				modification="NotAllowed";annotation="NotAllowed";	formfill="NotAllowed"; break;
      case 256:			modification="NotAllowed";annotation="Allowed";		formfill="Allowed"; break;
      case 288:			modification="NotAllowed";annotation="Allowed";		formfill="NotAllowed"; break;
      case 1024:			modification="Allowed";annotation="NotAllowed";		formfill="NotAllowed"; break;
      default:			modification="Allowed";annotation="Allowed";		formfill="Allowed"; break;
      }
      
      JPanel permissionGroup = createGridPanel(
          new Component[] {
                  createLabel( getResourceString("restriction.Printing",null) ),
                  createLabel( getResourceString("restriction.ChangingDocument",null) ),
                  createLabel( getResourceString("restriction.ContentCopying",null) ),
                  createLabel( getResourceString("restriction.ContentCopyingAcc",null) ),
                  createLabel( getResourceString("restriction.Commenting",null) ),
                  createLabel( getResourceString("restriction.FormFilling",null) )
          	},
          new Component[] {
                  createValueField( getResourceString("permission."+printing,null) ),
                  createValueField( getResourceString("permission."+modification,null) ),
                  createValueField( getResourceString("permission."+copying,null) ),
                  createValueField( getResourceString("permission."+copyingAcc,null) ),
                  createValueField( getResourceString("permission."+annotation,null) ),
                  createValueField( getResourceString("permission."+formfill,null) )
          	},
          false);
      setGroupBorder( permissionGroup, "group.restrictions", null );
      
      // lay out components
      Box mainBox = Box.createVerticalBox();
      mainBox.add( Box.createVerticalStrut(10) );
      mainBox.add( settingsGroup );
      mainBox.add( Box.createVerticalStrut(10) );
      mainBox.add( permissionGroup );
      mainBox.add( Box.createVerticalStrut(10) );
      
      Box owningBox = Box.createHorizontalBox();
      owningBox.add( Box.createHorizontalStrut(10) );
      owningBox.add( mainBox );
      owningBox.add( Box.createHorizontalStrut(10) );
      
      return owningBox;   
  }
  
}
