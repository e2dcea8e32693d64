/*
 * Builds one column definition per use of this nested tag and hands it to the enclosing
 * DataGridTag. doStartTag casts the parent to DataGridTag and keeps it. doEndTag turns the
 * attributes into a JavaScript object literal and adds it to the parent's column list, so
 * createCmodel needs doStartTag to have run first, because it reads the parent's editurl. The end
 * tag also records the column's title and, for a total column, a small copy carrying its name and
 * totalDesc. Text attributes are escaped into single-quoted literals, while flags, numbers and
 * option objects are written as bare JavaScript.
 */
package com.alsabex.platform.webcomponent.datagrid;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import javax.servlet.jsp.JspException;

public class cModelTag extends AbstractHandleTag { 
	
	private String name;
	private String index;
	/**
	 * Written unquoted, so it must be a JavaScript number expression; the default gives width:150.
	 */
	private String width = "150";
	private String align = "left";
	/**
	 * hidden, fixed, fixecol, resizable and sortable are written without quotes, so each must be a
	 * JavaScript literal such as true or false.
	 */
	private String hidden = "false";
	private String sorter = "text";
	/**
	 * editrules, editoptions and formatter are inserted as raw JavaScript and are left out of the
	 * column when null. formatoptions is always written, and appears as null when nothing supplies
	 * it.
	 */
	private String editrules = null;
	private String edittype = null;
	private String editoptions = null;
	private String formatter = null ;
	private String formatoptions = null;
	private String fixed = "false";
	private String fixecol = "false";
	private String formula  = null; 
	private String isTotal = "false";
	private String totalDesc = null;
	private String colTitle = "";
    private String classes = null;
	private String resizable ="false";
	private String sortable = "false";
	
	/**
	 * Set by doStartTag from the enclosing tag; createCmodel dereferences it, so it stays null
	 * until the start tag runs.
	 */
	private DataGridTag dataGrid;
	
    public String getColTitle() {
		return colTitle;
	}
	public void setColTitle(String colTitle) {
		this.colTitle = colTitle;
	}
	public String getTotalDesc() {
		return totalDesc;
	}
	public void setTotalDesc(String totalDesc) {
		this.totalDesc = totalDesc;
	}
	public String getIsTotal() {
		return this.isTotal;
	}
	public void setIsTotal(String isTotal) {
		this.isTotal = isTotal;
	}
	public String getFixecol() {
		return this.fixecol;
	}
	public void setFixecol(String fixecol) {
		this.fixecol = fixecol;
	}

	public String getFixed() {
		return this.fixed;
	}
	public void setFixed(String fixed) {
		this.fixed = fixed;
	}
	
	public String getFormula() {
		return this.formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * Formatter values are compared with their single quotes, so the attribute must be written as
	 * "'money'" or "'date'". A money column becomes a number column with a ￥ prefix, and a date
	 * column gets a default source and target format. A formatoptions value that is already set is
	 * never overwritten. The formatter is changed in place, so a second call finds 'number' and
	 * leaves it alone; the formatoptions to write are returned and the field keeps the attribute.
	 */
	private String parseFormatoptions(){
		if("'money'".equals(this.formatter)){
			this.formatter="'number'";
			if(this.formatoptions==null){
				return "{prefix : '￥'}";
			}
		}else if("'date'".equals(this.formatter)){
			if(this.formatoptions==null){
				return "{srcformat:'y-M-d h:i:s',newformat: 'Y-m-d',reformatAfterEdit:false}";
			}
		}
		return this.formatoptions;
	}
	 public StringBuffer createCmodel(){
	    	StringBuffer cModel = new StringBuffer();
	    	String formatoptions = parseFormatoptions();
	    	cModel.append("{");
	    	cModel.append("name:'"+escapeJs(this.name)+"',");
	    	cModel.append("index:'"+escapeJs(this.index)+"',");
	    	cModel.append("width:"+this.width+",");
	    	cModel.append("align:'"+escapeJs(this.align)+"',");
	    	cModel.append("hidden:"+this.hidden+",");
	    	if(this.sorter!=null){
	    		cModel.append("sorter:'"+escapeJs(this.sorter)+"',");
	    	}
	    	if(this.editrules!=null){
	    		cModel.append("editrules:"+this.editrules+",");
	    	}
	    	if(this.edittype!=null){
	    		cModel.append("edittype:'"+escapeJs(this.edittype)+"',");
	    		cModel.append("editable:true,");
	    	}
	    	// A hidden column becomes editable when the grid has an editurl. The edittype check
	    	// keeps editable:true from being written twice, since the branch above already adds
	    	// it.
	    	if(dataGrid.getEditurl()!=null&&"true".equals(hidden)&&edittype==null){
	    		cModel.append("editable:true,");
	    	}
	    	if(this.editoptions!=null){
	    		cModel.append("editoptions:"+this.editoptions+",");
	    	}
	    	if(this.formatter!=null){
	    		cModel.append("formatter:"+this.formatter+",");
	    	}
	    	cModel.append("fixed:"+this.fixed+",");
	    	cModel.append("fixecol:"+this.fixecol+",");
	    	if(this.formula!=null){
	    		cModel.append("formula:'"+escapeJs(this.formula)+"',");
	    	}
	    	if(this.classes!=null){
	    		cModel.append("classes:'"+escapeJs(this.classes)+"',");
	    	}
	    	if(this.resizable!=null){
	    		cModel.append("resizable:"+this.resizable+",");
	    	}
	    	if(this.sortable!=null){
	    		cModel.append("sortable:"+this.sortable+",");
	    	}
	    	// This last entry has no trailing comma, so the literal closes cleanly; every optional
	    	// entry above ends with a comma so that it can be followed by this one.
	    	cModel.append("formatoptions:"+formatoptions);
	    	cModel.append("}");
	    	return cModel;
	    }
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': case '\'': case '"': case '<': case '>':
				case '\n': case '\r': case 0x2028: case 0x2029:
					sb.append(String.format("\\u%04x", (int) c));
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}
	@Override
	public int doStartTag() throws JspException {
		// The cast throws ClassCastException if the direct parent is not a DataGridTag.
		dataGrid = (DataGridTag)this.getParent();
		return EVAL_BODY_INCLUDE;
	}
	@Override
	public int doEndTag() throws JspException {
		// Only the exact value "true" adds the column to the grid's totals list, as a copy of its
		// name and totalDesc, since the container may reuse this handler for the next column.
		if("true".equals(isTotal)){
			cModelTag total = new cModelTag();
			total.setName(name);
			total.setTotalDesc(totalDesc);
			dataGrid.getList().add(total);
		}
		// Every column adds its title, even one that is skipped below, so this list can be longer
		// than the column list.
		dataGrid.getListall().add(colTitle);
		// Built even when it is not kept, so the formatter rewrite still happens.
		StringBuffer colModel = createCmodel();
		// A column missing name or index produces no column definition.
		if(this.name!=null&&this.index!=null){
			dataGrid.getListCol().add(colModel);
		}
		return EVAL_PAGE;
	}

	public String getAlign() {
		return this.align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getEditoptions() {
		return this.editoptions;
	}

	public void setEditoptions(String editoptions) {
		this.editoptions = editoptions;
	}

	public String getEditrules() {
		return this.editrules;
	}

	public void setEditrules(String editrules) {
		this.editrules = editrules;
	}

	public String getEdittype() {
		return this.edittype;
	}

	public void setEdittype(String edittype) {
		this.edittype = edittype;
	}

	public String getFormatoptions() {
		return this.formatoptions;
	}

	public void setFormatoptions(String formatoptions) {
		this.formatoptions = formatoptions;
	}

	public String getFormatter() {
		return this.formatter;
	}

	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}

	public String getHidden() {
		return this.hidden;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}
	public String getIndex() {
		return this.index;
	}

	public void setIndex(String index) {
		this.index = index;
	}
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSorter() {
		return this.sorter;
	}

	public void setSorter(String sorter) {
		this.sorter = sorter;
	}

	public String getWidth() {
		return this.width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
	public String getClasses() {
		return classes;
	}
	public void setClasses(String classes) {
		this.classes = classes;
	}
	public String getResizable() {
		return resizable;
	}
	public void setResizable(String resizable) {
		this.resizable = resizable;
	}
	public String getSortable() {
		return sortable;
	}
	public void setSortable(String sortable) {
		this.sortable = sortable;
	}

}
