/*
 * Custom JSP tag that emits a script declaring a page-level variable named by name. When the
 * document is ready, the script assigns to that variable the result of calling validate on the
 * form whose id is formId, with options built from the tag's attributes. The body is rendered
 * first, and the script is written at the end through writeToPage.
 */
package com.alsabex.platform.webcomponent.validator;

import com.alsabex.platform.webcomponent.AbstractTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class ValidatorTag extends AbstractTag {
	
	private String errorClass;
	
	private String errorContainer;
	
	private String errorDisplayContainer;
	
	private String errorElement;
	
	private String errorLabelContainer;
	
	private String formId;
	
	private String name;
	
	private String wrapper;
	
	private String tipClass;
	
	/**
	 * Always written to the options, as true or false.
	 */
	private boolean submitTip = false;
	
	public int doStartTag() throws JspException {
		return Tag.EVAL_BODY_INCLUDE;
	}
	
	/**
	 * name and formId are written unchecked into the script, so name must be a valid JavaScript
	 * identifier and formId an element id.
	 */
	public int doEndTag() throws JspException {
		StringBuffer parseHtml = new StringBuffer("");
		parseHtml.append("<script>\n");
		// Declared outside the ready callback so other page scripts can reach the validator object
		// through this variable after the page has loaded.
		parseHtml.append("var ").append(getName()).append(";\n");
		parseHtml.append("$(document).ready(function(){\n");
		parseHtml.append(getName()).append(" = $('#").append(getFormId()).append("').validate({\n");
		
		// container is always the first option, which lets every later option start with a comma.
		// A value equal to document.body in any letter case is inserted as an expression, and any
		// other value as an id selector; for example, msgBox gives $('#msgBox'), and unset gives
		// the empty set $([]).
		if(errorDisplayContainer != null && !"".equals(errorDisplayContainer)){
			parseHtml.append("container:$(").append(("document.body".equals(getErrorDisplayContainer().toLowerCase()) ? getErrorDisplayContainer() : ("'#" + getErrorDisplayContainer() + "'"))).append(")\n");
		}else{
			parseHtml.append("container:$([])");
		}
		
		if(errorClass != null && !"".equals(errorClass)){
			parseHtml.append(",\n");
			parseHtml.append("errorClass:'").append(errorClass).append("'");
		}
		
		if(tipClass != null && !"".equals(tipClass)){
			parseHtml.append(",\n");
			parseHtml.append("tipClass:'").append(tipClass).append("'");
		}
		
		if(errorElement != null && !"".equals(errorElement)){
			parseHtml.append(",\n");
			parseHtml.append("errorElement:'").append(errorElement).append("'");
		}
		
		// errorContainer and errorLabelContainer are taken as element ids and wrapped in
		// $('#...').
		if(errorContainer != null && !"".equals(errorContainer)){
			parseHtml.append(",\n");
			parseHtml.append("errorContainer:$('#").append(errorContainer).append("')");
		}
		
		if(errorLabelContainer != null && !"".equals(errorLabelContainer)){
			parseHtml.append(",\n");
			parseHtml.append("errorLabelContainer:$('#").append(errorLabelContainer).append("')");
		}
		
		if(wrapper != null && !"".equals(wrapper)){
			parseHtml.append(",\n");
			parseHtml.append("wrapper:'").append(wrapper).append("'");
		}
		
		parseHtml.append(",\n");
		parseHtml.append("submitTip:").append(submitTip);
		
		parseHtml.append("\n");
		parseHtml.append("});\n");
		
		// The resize hook is added only when no label container is set; it replaces
		// window.onresize and calls windowResize only if the page defines it.
		if(errorLabelContainer == null || "".equals(errorLabelContainer)){
			parseHtml.append("window.onresize = function(){").append("\n");
			parseHtml.append("if(typeof(windowResize) != 'undefined'){").append("\n");
			parseHtml.append("windowResize();").append("\n");
			parseHtml.append("}").append("\n");
			parseHtml.append("};").append("\n");
		}
		
		parseHtml.append("});\n");
		parseHtml.append("</script>\n");
		writeToPage(parseHtml.toString());
		return Tag.EVAL_PAGE;
	}
	
	public String getErrorLabelContainer() {
		return errorLabelContainer;
	}

	public void setErrorLabelContainer(String errorLabelContainer) {
		this.errorLabelContainer = errorLabelContainer;
	}

	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getErrorClass() {
		return errorClass;
	}
	public void setErrorClass(String errorClass) {
		this.errorClass = errorClass;
	}
	public String getErrorContainer() {
		return errorContainer;
	}
	public void setErrorContainer(String errorContainer) {
		this.errorContainer = errorContainer;
	}
	public String getErrorDisplayContainer() {
		return errorDisplayContainer;
	}
	public void setErrorDisplayContainer(String errorDisplayContainer) {
		this.errorDisplayContainer = errorDisplayContainer;
	}
	public String getErrorElement() {
		return errorElement;
	}
	public void setErrorElement(String errorElement) {
		this.errorElement = errorElement;
	}
	public String getWrapper() {
		return wrapper;
	}
	public void setWrapper(String wrapper) {
		this.wrapper = wrapper;
	}
	public String getTipClass() {
		return tipClass;
	}
	public void setTipClass(String tipClass) {
		this.tipClass = tipClass;
	}
	public boolean isSubmitTip() {
		return submitTip;
	}
	public void setSubmitTip(boolean submitTip) {
		this.submitTip = submitTip;
	}
	
}
