/*
 * Turns one tab's attributes into a call that adds the tab to its panel, and queues that call in
 * the directly enclosing HTabPanel or VTabPanel rather than writing it. The call starts with a
 * %1$s placeholder that the panel's end tag fills with the panel variable name. Text values pass
 * through escapeJs before going into single-quoted literals, while lazy, closeAble, highlight,
 * callback and args are inserted as raw script.
 */
package com.alsabex.platform.webcomponent.tab;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

/**
 * @标签用法:
 * <web:HTabPanel tabHeadRenderer="tabHeadRenderer" tabBodyRenderer="tabBodyRenderer" autoAdaptFunc="autoAdaptFunc" var="home">
 *		<web:Tab id="email" text="邮件通用" callback="callback" url="emailList.action" args="callbackargs" />
 *		<web:Tab id="one" text="邮件通用1" callback="callback" content="这是什么内容" args="callbackargs" />
 *	</web:HTabPanel>
 */
public class Tab extends AbstractHandleTag {

	static Logger log = Logger.getLogger(VTabPanel.class);
	
	private static final long serialVersionUID = -6718138802294555744L;
	/** 
	 * tab对象id
	 */
	private String id;
	/**
	 * 头的文本
	 */
	private String text;
	/**
	 * 是否可以关闭tab
	 */
	private String closeAble;
	/**
	 * 访问的url
	 */
	private String url;
	/**
	 * 文本内容
	 */
	private String content;
	/**
	 * 变量名
	 */
	private String var;
	/**
	 * 回调函数
	 */
	private String callback;
	/**
	 * 回调函数参数
	 */
	private String args;
	/**
	 * 是否延迟加载
	 */
	private String lazy = "false";
	/**
	 * 是否高亮
	 */
	private String highlight = "true";
	
	/**
	 * A url, when set, takes precedence and content is ignored; with neither set, escapeJs returns
	 * null and the concatenation yields content:'null'.
	 */
	String generateURL() {
		if (url != null) {
			return "url:'" + escapeJs(url) + "'";
		} else return "content:'" + escapeJs(content) + "'";
	}
	
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			case '&': sb.append("\\u0026"); break;
			case '%': sb.append("\\u0025"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public int doEndTag() throws JspException {
		JspWriter out = null;
		
		try {
			out = pageContext.getOut();
		    // lazy and highlight default to false and true, while an unset closeAble, callback or
		    // args appears as null; id "email" yields %1$s.add({id:'email', lazy:false, ...});.
		    String str = "%1$s.add({id:'" + escapeJs(id) + 
		    					"', lazy:" + lazy +
		    					", text:'" + escapeJs(text) + 
					    		"',closeAble:" + closeAble +
					    		", " + generateURL() + 
					    		",highlight:" + highlight +
					    		", callback:" + callback +
					    		", callbackargs:" +args + "});";
		    
		    //写到父标签中去
			if(getParent() instanceof HTabPanel){
				HTabPanel h = (HTabPanel) this.getParent();
				h.getList().add(str);
			}else{
				VTabPanel v = (VTabPanel) this.getParent();
				v.getList().add(str);
			}

			return BodyTagSupport.EVAL_PAGE;
		} catch (Exception e) {
			log.error("出错", e);
			throw new JspTagException("出错了", e);
		}
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getCloseAble() {
		return closeAble;
	}
	public void setCloseAble(String closeAble) {
		this.closeAble = closeAble;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getVar() {
		return var;
	}
	public void setVar(String var) {
		this.var = var;
	}
	public String getCallback() {
		return callback;
	}
	public void setCallback(String callback) {
		this.callback = callback;
	}
	
	public String getArgs() {
		return args;
	}
	
	public void setArgs(String args) {
		this.args = args;
	}
	
	public String getLazy() {
		return lazy;
	}
	
	public void setLazy(String lazy) {
		this.lazy = lazy;
	}
	
	public String getHighlight() {
		return highlight;
	}
	
	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}
}
