/*
 * Emits the script that creates a VTabPanel instance and fills it with tabs from nested Tab tags.
 * The start tag opens a script block, declares a variable named by var, assigns it inside the
 * document-ready callback, and creates the list that nested Tab end tags append their add-calls to
 * while the body is included. The end tag writes each queued call with var substituted, then
 * closes the callback and the script.
 */
package com.alsabex.platform.webcomponent.tab;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

/**
 * @标签用法:
 * <web:VTabPanel tabHeadRenderer="tabHeadRenderer" tabBodyRenderer="tabBodyRenderer" autoAdaptFunc="autoAdaptFunc" var="home">
 *		<web:Tab id="email" text="邮件通用" callback="callback" url="emailList.action" args="callbackargs" />
 *		<web:Tab id="one" text="邮件通用1" callback="callback" content="这是什么内容" args="callbackargs" />
 *	</web:VTabPanel>
 */
public class VTabPanel extends AbstractHandleTag {

	private static final long serialVersionUID = -5452434885942474711L;
	
	static Logger log = Logger.getLogger(VTabPanel.class);
	
	/**
	 * 自适应函数
	 */
	private String autoAdaptFunc;
	
	/**
	 * tab头渲染函数
	 */
	private String tabHeadRenderer;
	/**
	 * tab内容渲染函数
	 */
	private String tabBodyRenderer;
	/**
	 * 标签头高度
	 */
	private String tabHeadHeight;
	/**
	 * 是否显示菜单
	 */
	private String showMenu;
	/**
	 * 变量名
	 */
	private String var;
	
	/**
	 * 存放tab的List
	 */
	private List list;
	
	public int doStartTag() throws JspException {
		JspWriter out = null;
		
		try {
			// Recreating the list here keeps tabs from an earlier use of this handler out of the
			// output.
			list = new ArrayList();
			out = pageContext.getOut();
			out.write("<script type=\"text/javascript\">var " + var + ";$().ready(function(){");
			
			// Only the renderer names are quoted; autoAdaptFunc, tabHeadHeight and showMenu are
			// inserted bare as script expressions, and an unset one becomes null. Unlike
			// HTabPanel, no tab-head template is passed.
			String str = var + " = new VTabPanel({tabHeadRenderer:'" + tabHeadRenderer + 
					"', autoAdaptFunc: " + autoAdaptFunc +
					", tabBodyRenderer:'" +tabBodyRenderer + 
					"', tabHeadHeight:" + tabHeadHeight +
					", showMenu:" + showMenu + "});";
		    out.write(str);
			log.info(str);
			return BodyTagSupport.EVAL_BODY_INCLUDE;
		} catch (Exception e) {
			log.error("出错", e);
			throw new JspTagException("出错了", e);
		}
	}
	
	public int doEndTag() throws JspException {
		JspWriter out = null;
		
		try {
			out = pageContext.getOut();
			// Each entry is a Tab format string, so with var "side", %1$s.add({...}); becomes
			// side.add({...}); entries are written in the order the tabs appear in the body.
			for (Object o : list) {
				String s = String.format((String) o, var);
				out.write(s);
				log.info(s);
			}
			out.write("});</script>");

			return BodyTagSupport.EVAL_PAGE;
		} catch (Exception e) {
			log.error("出错", e);
			throw new JspTagException("出错了", e);
		}
	}
	
	public String getTabHeadRenderer() {
		return tabHeadRenderer;
	}
	
	public void setTabHeadRenderer(String tabHeadRenderer) {
		this.tabHeadRenderer = tabHeadRenderer;
	}
	
	
	public String getTabBodyRenderer() {
		return tabBodyRenderer;
	}
	
	public void setTabBodyRenderer(String tabBodyRenderer) {
		this.tabBodyRenderer = tabBodyRenderer;
	}

	public String getShowMenu() {
		return showMenu;
	}

	public void setShowMenu(String showMenu) {
		this.showMenu = showMenu;
	}

	
	public String getTabHeadHeight() {
		return tabHeadHeight;
	}
	
	public void setTabHeadHeight(String tabHeadHeight) {
		this.tabHeadHeight = tabHeadHeight;
	}
	
	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public String getAutoAdaptFunc() {
		return autoAdaptFunc;
	}

	public void setAutoAdaptFunc(String autoAdaptFunc) {
		this.autoAdaptFunc = autoAdaptFunc;
	}
}
