/*
 * Custom JSP tag that, at its end, writes a script block which builds a treeview options object
 * from the tag's attributes and initializes the tree on the element whose id is name once the
 * document is ready. The tree gets its data either inline from the data attribute or from a POST
 * to lazyUrl, whose JSON response is stored into the options before the tree is built. The body is
 * rendered before the script, and the output goes through writeToPage from AbstractTag.
 */
package com.alsabex.platform.webcomponent.tree;

import com.alsabex.platform.webcomponent.AbstractTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class TreeTag extends AbstractTag {
	
	private String contextMenu;
	private String data;
	private boolean lazyLoad;
	private String lazyUrl;
	private String hasSelected;
	/**
	 * These defaults are used unless the page sets them; an empty value turns the matching script
	 * option into false.
	 */
	private String theme = "bbit-tree";
	private String treeStyle = "bbit-tree-lines";
	private String errorHandler;
	
	@Override
	public int doStartTag() throws JspException {
		// The tag body is included as-is; all script output happens in doEndTag.
		return Tag.EVAL_BODY_INCLUDE;
	}
	
	@Override
	public int doEndTag() throws JspException {
		// Option strings are spliced into JavaScript source: lazyUrl, iconDir, title, hasSelected,
		// contextMenu, theme and treeStyle are wrapped in single quotes, while data, errorHandler,
		// displayDeep and the node callbacks are inserted raw as expressions.
		StringBuffer parseHtml = new StringBuffer("");
		parseHtml.append("<script>\n");
		parseHtml.append("$(document).ready(function(){\n");
		parseHtml.append("var dfop = {\n");
		// radio is checked first, so when both radio and checkBox are set the tree shows radio
		// buttons and no checkboxes.
		if(radio){
			parseHtml.append("showradio: true");
		    parseHtml.append(",\n");
		    parseHtml.append("showcheck: false");
		    parseHtml.append(",\n");
		}else if(checkBox){
			parseHtml.append("showradio: false");
		    parseHtml.append(",\n");
		    parseHtml.append("showcheck: true");
			parseHtml.append(",\n");
		}else{
			parseHtml.append("showradio: false");
		    parseHtml.append(",\n");
		    parseHtml.append("showcheck: false");
			parseHtml.append(",\n");
		}
		parseHtml.append("cascadecheck:").append(cascadeCheck);
		parseHtml.append(",\n");
		// An unset or empty handler attribute is written as the literal false instead of a
		// function expression.
		parseHtml.append("displayDeep:").append(displayDeep != null && !"".equals(displayDeep) ? displayDeep : false);
		parseHtml.append(",\n");
		parseHtml.append("oncheckboxclick:").append(nodeCheck != null && !"".equals(nodeCheck) ? nodeCheck : false);
		parseHtml.append(",\n");
		parseHtml.append("onnodeclick:").append(nodeClick != null && !"".equals(nodeClick) ? nodeClick : false);
		parseHtml.append(",\n");
		parseHtml.append("onnodedblclick:").append(nodeDbclick != null && !"".equals(nodeDbclick) ? nodeDbclick : false);
		parseHtml.append(",\n");
		parseHtml.append("onselect:").append(nodeSelect != null && !"".equals(nodeSelect) ? nodeSelect : false);
		parseHtml.append(",\n");
		parseHtml.append("parentCascadecheck:").append(parentCascadeCheck);
		parseHtml.append(",");
		// The script's theme option takes treeStyle, and className takes theme; if empty, they
		// become false.
		parseHtml.append("theme:").append(
				(treeStyle != null && !"".equals(treeStyle)) ? "'" + treeStyle + "'" : false);
		parseHtml.append(",\n");
		parseHtml.append("className:").append(
				(theme != null && !"".equals(theme)) ? "'" + theme + "'" : false);
		parseHtml.append(",\n");
		parseHtml.append("aHasSelected:").append(
				(hasSelected != null && !"".equals(hasSelected)) ? "'" + hasSelected + "'" : false);
		parseHtml.append(",\n");
		// aNeedLazy only mirrors lazyLoad; whether the data is fetched by AJAX depends on lazyUrl
		// below.
		parseHtml.append("aNeedLazy:").append(lazyLoad);
		parseHtml.append(",\n");
		parseHtml.append("contextMenu:").append(
				(getContextMenu() != null && !"".equals(getContextMenu())) ? "'" + getContextMenu() + "'" : false);
		// data wins over lazyUrl: with both set, only data is emitted and no request is made; with
		// neither, no data option is written.
		if(data != null && !"".equals(data)){
			parseHtml.append(",\n");
			parseHtml.append("data:").append(data);
		}else if(lazyUrl != null && !"".equals(lazyUrl)){
			parseHtml.append(",\n");
			parseHtml.append("url:").append("'" + lazyUrl + "'");
		}
		if(iconDir != null && !"".equals(iconDir)){
			parseHtml.append(",\n");
			parseHtml.append("cbiconpath:").append("'" + iconDir + "'");
		}
		if(getTitle() != null && !"".equals(getTitle())){
			parseHtml.append(",\n");
			parseHtml.append("title:").append("'" + getTitle() + "'");
		}
		if(getErrorHandler() != null && !"".equals(getErrorHandler())){
			parseHtml.append(",\n");
			parseHtml.append("error:").append(getErrorHandler());
		}
		parseHtml.append("\n");
		parseHtml.append("};\n");
		parseHtml.append("var initTree = function(){\n");
		// Same precedence as above; when neither data nor lazyUrl is set, initTree has an empty
		// body and treeview is not called.
		if(data != null && !"".equals(data)){
			parseHtml.append("$(\"#").append(name).append("\").treeview(dfop);\n");
		}else if(lazyUrl != null && !"".equals(lazyUrl)){
			parseHtml.append("$.ajax({\n");
			parseHtml.append("url:dfop.url,\n");
			parseHtml.append("type:'POST',\n");
			parseHtml.append("dataType:'json',\n");
			parseHtml.append("success:function(data){\n");
			// Any response with a numeric length passes, so an empty JSON array still builds an
			// empty tree; the response replaces dfop.data before treeview runs.
			parseHtml.append("if(data && data.length >= 0){\n");
			parseHtml.append("dfop.data = data;\n");
			parseHtml.append("$(\"#").append(name).append("\").treeview(dfop);\n");
			parseHtml.append("}\n");
			parseHtml.append("},\n");
			parseHtml.append("error:function(error){\n");
			// The error handler is written both as the error option and here, where it is invoked
			// with this and the error object, so it must name a function; without it, a request
			// failure shows an alert.
			if(getErrorHandler() != null && !"".equals(getErrorHandler())){
				parseHtml.append(getErrorHandler()).append(".call(this, error);").append("\n");
			}else{
				parseHtml.append("alert('error occur!');").append("\n");
			}
			parseHtml.append("}\n");
			parseHtml.append("});\n");
		}
		parseHtml.append("};\n");
		parseHtml.append("initTree();\n");
		parseHtml.append("});\n");
		parseHtml.append("</script>");
		// EVAL_PAGE lets the rest of the page be processed after the script.
		writeToPage(parseHtml.toString());
		return Tag.EVAL_PAGE;
	}
	/**
	 * checkBox and radio pick the selection control; with neither set, both showradio and
	 * showcheck are false.
	 */
	private boolean checkBox = false;
	private boolean radio = false;
	private String iconDir;//图标路径
	/**
	 * Used as an element id in a jQuery selector, so it must match the id of the container element
	 * on the page.
	 */
	private String name;
	private String nodeCheck;
	private String nodeClick;
	private String nodeDbclick;
	private String nodeSelect;
	/**
	 * Both cascade flags default to true and are written as bare booleans.
	 */
	private boolean cascadeCheck = true;
	private boolean parentCascadeCheck = true;
	/**
	 * Kept as a string and emitted raw, so any JavaScript expression text is passed to
	 * displayDeep.
	 */
	private String displayDeep;
	private String title;
	
	public boolean isCascadeCheck() {
		return cascadeCheck;
	}
	public void setCascadeCheck(boolean cascadeCheck) {
		this.cascadeCheck = cascadeCheck;
	}
	public boolean isCheckBox() {
		return checkBox;
	}
	public void setCheckBox(boolean checkBox) {
		this.checkBox = checkBox;
	}
	public String getIconDir() {
		return iconDir;
	}
	public void setIconDir(String iconDir) {
		this.iconDir = iconDir;
	}
	public boolean isLazyLoad() {
		return lazyLoad;
	}
	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}
	public String getLazyUrl() {
		return lazyUrl;
	}
	public void setLazyUrl(String lazyUrl) {
		this.lazyUrl = lazyUrl;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNodeCheck() {
		return nodeCheck;
	}
	public void setNodeCheck(String nodeCheck) {
		this.nodeCheck = nodeCheck;
	}
	public String getNodeClick() {
		return nodeClick;
	}
	public void setNodeClick(String nodeClick) {
		this.nodeClick = nodeClick;
	}
	public String getNodeDbclick() {
		return nodeDbclick;
	}
	public void setNodeDbclick(String nodeDbclick) {
		this.nodeDbclick = nodeDbclick;
	}
	public boolean isParentCascadeCheck() {
		return parentCascadeCheck;
	}
	public void setParentCascadeCheck(boolean parentCascadeCheck) {
		this.parentCascadeCheck = parentCascadeCheck;
	}
	public String getTheme() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public String getHasSelected() {
		return hasSelected;
	}
	public void setHasSelected(String hasSelected) {
		this.hasSelected = hasSelected;
	}
	public String getContextMenu() {
		return contextMenu;
	}
	public void setContextMenu(String contextMenu) {
		this.contextMenu = contextMenu;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isRadio() {
		return radio;
	}
	public void setRadio(boolean radio) {
		this.radio = radio;
	}
	public String getDisplayDeep() {
		return displayDeep;
	}
	public void setDisplayDeep(String displayDeep) {
		this.displayDeep = displayDeep;
	}
	public String getNodeSelect() {
		return nodeSelect;
	}
	public void setNodeSelect(String nodeSelect) {
		this.nodeSelect = nodeSelect;
	}
	public String getTreeStyle() {
		return treeStyle;
	}
	public void setTreeStyle(String treeStyle) {
		this.treeStyle = treeStyle;
	}
	public String getErrorHandler() {
		return errorHandler;
	}
	public void setErrorHandler(String errorHandler) {
		this.errorHandler = errorHandler;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
}
