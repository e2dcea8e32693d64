/*
 * Column tag nested in ErectGridTableTag. At its end tag it renders its attributes as a JavaScript
 * object literal and appends that to the parent's column list, so columns keep their order on the
 * page.
 */
package com.alsabex.platform.webcomponent.erectgrid;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import javax.servlet.jsp.JspException;

public class ErectColModel extends AbstractHandleTag {
	
	private String name;
	private String desc;
	private String align = "center";
	/**
	 * editoptions and formatoptions are inserted as raw JavaScript, so a null value appears as
	 * null.
	 */
	private String editoptions;
	private String formatter;
	private String formatoptions;
	
	
	public StringBuffer createCmodel(){
    	StringBuffer cModel = new StringBuffer();
    	cModel.append("{");
    	cModel.append("name:'"+escapeJs(this.name)+"',");
    	cModel.append("align:'"+escapeJs(this.align)+"',");
		if (this.desc==null) {
			cModel.append("desc:"+this.desc+",");
		} else {
			cModel.append("desc:'"+escapeJs(this.desc)+"',");
		}
    	cModel.append("editoptions:"+this.editoptions+",");
    	if(this.formatter==null){
    		cModel.append("formatter:"+this.formatter+",");
    	}else{
    		// Unlike the data grid column, formatter here is written as a quoted string, not as a
    		// JavaScript expression.
    		cModel.append("formatter:'"+escapeJs(this.formatter)+"',");
    	}
    	cModel.append("formatoptions:"+this.formatoptions);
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
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		// The parent is looked up only at the end tag; a direct parent of another type makes the
		// cast throw ClassCastException.
		ErectGridTableTag erectGrid = (ErectGridTableTag)this.getParent();
		StringBuffer colModel = createCmodel();
		erectGrid.getListCol().add(colModel);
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
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
