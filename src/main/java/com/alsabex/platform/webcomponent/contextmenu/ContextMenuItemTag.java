/*
 * Appends one menu item object to the script text in the shared request attribute when the tag
 * ends. The entry lands inside whichever root or group items array is open at that point. Nothing
 * is written if no enclosing root tag has set the attribute.
 */
package com.alsabex.platform.webcomponent.contextmenu;

import com.alsabex.platform.webcomponent.AbstractTag;
import com.alsabex.platform.webcomponent.tree.JsonUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 菜单项标签。
 */
public class ContextMenuItemTag extends AbstractTag {

	private String text;

	private String icon;

	private String name;

	private String action;

	private String paramName = "contextMenuAttribute";

	public int doStartTag() throws JspException {
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		Object parseHtmlStr = pageContext.getRequest().getAttribute(paramName);
		if (parseHtmlStr != null) {
			StringBuffer parseHtml = new StringBuffer(parseHtmlStr.toString());
			// For text Copy and action doCopy this builds {text:'Copy',action:doCopy}, and the
			// trailing comma lets the next sibling follow; the closing parent tag removes the last
			// one.
			parseHtml.append("{");
			if (getText() != null && !"".equals(getText()))
				parseHtml.append("text:'").append(JsonUtil.escapeJson(getText())).append("',");
			if (getIcon() != null && !"".equals(getIcon()))
				parseHtml.append("icon:'").append(JsonUtil.escapeJson(getIcon())).append("',");
			if (getName() != null && !"".equals(getName()))
				parseHtml.append("alias:'").append(JsonUtil.escapeJson(getName())).append("',");
			if (getAction() != null && !"".equals(getAction()))
				parseHtml.append("action:").append(getAction());
			parseHtml.append("},");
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

}
