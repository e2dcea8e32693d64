/*
 * Appends a separator entry {type:'splitLine'}, to the shared request attribute at tag end,
 * placing it in the items array of the enclosing root or group at that position; without an
 * enclosing root tag it writes nothing.
 */
package com.alsabex.platform.webcomponent.contextmenu;

import com.alsabex.platform.webcomponent.AbstractTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 分隔线标签。
 */
public class ContextMenuSplitLineTag extends AbstractTag {

	private String paramName = "contextMenuAttribute";

	public int doStartTag() throws JspException {
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		Object parseHtmlStr = pageContext.getRequest().getAttribute(paramName);
		if (parseHtmlStr != null) {
			StringBuffer parseHtml = new StringBuffer(parseHtmlStr.toString());
			parseHtml.append("{").append("type:'splitLine'").append("},");
			pageContext.getRequest().setAttribute(paramName,
					parseHtml.toString());
		}
		return TagSupport.EVAL_PAGE;
	}

}
