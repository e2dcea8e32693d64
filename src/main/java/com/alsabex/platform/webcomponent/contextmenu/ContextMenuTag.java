/*
 * Emits the script that creates a context menu. doStartTag opens the options object and stores it
 * in the request attribute. Nested group, item and split line tags append entries to that string,
 * and doEndTag closes it and hands the whole script to writeToPage. Unlike the child tags, the
 * start always sets the attribute, replacing any earlier value in the request.
 */
package com.alsabex.platform.webcomponent.contextmenu;

import com.alsabex.platform.webcomponent.AbstractTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 菜单根标签。
 */
public class ContextMenuTag extends AbstractTag {

	/**
	 * Names the script variable holding the menu and, with an _option suffix, its options object;
	 * it is also written as the alias.
	 */
	private String name = "cmroot";// 默认名称

	private int width = 150;
	
	private String onShow;

	private String onContextMenu;

	private String paramName = "contextMenuAttribute";

	private String theme = "b-m-mpanel";
	
	public int doStartTag() throws JspException {
		// With the defaults this produces <script>var
		// cmroot_option={alias:'cmroot',width:150,theme:'b-m-mpanel',items:[
		StringBuffer parseHtml = new StringBuffer("");
		parseHtml.append("<script>").append(
				"var ").append(getName() + "_option").append("={");
		parseHtml.append("alias:'").append(getName()).append("',").append(
				"width:").append(getWidth()).append(",").append("theme:'").append(getTheme()).append("',");
		// onShow and onContextMenu go in unquoted, as script expressions, and only when non-empty.
		if(this.getOnShow()!=null && !"".equals(this.getOnShow())){
			parseHtml.append("onShow:").append(getOnShow()).append(",");
		}
		if(this.getOnContextMenu()!=null && !"".equals(this.getOnContextMenu())){
			parseHtml.append("onContextMenu:").append(getOnContextMenu()).append(",");
		}
		parseHtml.append("items:[");
		pageContext.getRequest().setAttribute(paramName, parseHtml.toString());
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		Object parseHtmlStr = pageContext.getRequest().getAttribute(paramName);
		if (parseHtmlStr != null) {
			StringBuffer parseHtml = new StringBuffer(parseHtmlStr.toString());
			// 如果前面有子对象则要除去结尾的","
			if (parseHtmlStr.toString().endsWith(",")) {
				parseHtml = new StringBuffer(parseHtmlStr.toString().substring(
						0, parseHtmlStr.toString().length() - 1));
			}
			// Closes the options object, declares the variable, and on document ready assigns it
			// the result of $.fn.contextmenu called with the options.
			parseHtml.append("]};").append("\n").append("var ").append(getName()).append(";").append(
					"\n").append("$(document).ready(function(){").append("\n").append(getName()).append(" = $.fn.contextmenu(").append(
					getName() + "_option").append(");").append("\n").append("});").append("\n").append(
					"</script>");
			writeToPage(parseHtml.toString());
		}

		return TagSupport.EVAL_PAGE;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOnContextMenu() {
		return onContextMenu;
	}

	public void setOnContextMenu(String onContextMenu) {
		this.onContextMenu = onContextMenu;
	}

	public String getOnShow() {
		return onShow;
	}

	public void setOnShow(String onShow) {
		this.onShow = onShow;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}
	
}
