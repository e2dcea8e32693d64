/*
 * Builds a context menu group inside the script text held in the request attribute named by
 * paramName. doStartTag opens a group object that ends in an open items array. Nested item, split
 * line or group tags then append their own entries inside it, and doEndTag closes the array and
 * the object. Both methods only act after an enclosing root tag has put the attribute into the
 * request; otherwise they leave the request untouched.
 */
package com.alsabex.platform.webcomponent.contextmenu;

import com.alsabex.platform.webcomponent.AbstractTag;
import com.alsabex.platform.webcomponent.tree.JsonUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 组标签。
 */
public class ContextMenuGroupTag extends AbstractTag {

	private String text;
	
	/**
	 * Width written into the group entry when the page sets none.
	 */
	private int width = 150;
	
	private String icon;
	
	private String name;
	
	private String action;

	/**
	 * Request attribute key shared with the other menu tags; the values must match for every entry
	 * to land in one string.
	 */
	private String paramName = "contextMenuAttribute";
	
	public int doStartTag() throws JspException {

		// A null value means no enclosing root tag has started, so nothing is written.
		Object parseHtmlStr = pageContext.getRequest().getAttribute(paramName);
		if (parseHtmlStr != null) {
			StringBuffer parseHtml = new StringBuffer(parseHtmlStr.toString());
			parseHtml.append("{");
			if (getText() != null && !"".equals(getText()))
				parseHtml.append("text:'").append(JsonUtil.escapeJson(getText())).append("',");
			if (getIcon() != null && !"".equals(getIcon()))
				parseHtml.append("icon:'").append(JsonUtil.escapeJson(getIcon())).append("',");
			if (getName() != null && !"".equals(getName()))
				parseHtml.append("alias:'").append(JsonUtil.escapeJson(getName())).append("',");
			if (getAction() != null && !"".equals(getAction()))
				parseHtml.append("action:").append(getAction()).append(",");
			parseHtml.append("type:'group',");
			parseHtml.append("width:").append(getWidth()).append(",");
			// Left open so child entries appended after this call fall inside the group.
			parseHtml.append("items:[");
			pageContext.getRequest().setAttribute(paramName,
					parseHtml.toString());
		}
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
			parseHtml.append("]},");
			pageContext.getRequest().setAttribute(paramName,
					parseHtml.toString());
		}

		return TagSupport.EVAL_PAGE;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
