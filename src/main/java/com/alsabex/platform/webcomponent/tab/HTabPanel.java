/*
 * Emits the script that creates a horizontal tab panel and fills it with the tabs declared by
 * nested Tab tags. The start tag opens a script block, declares a variable named by var, assigns
 * it a new HTabPanel inside the document-ready callback, and creates an empty list. Nested Tab end
 * tags run while the body is included and append add-calls to that list. The end tag then writes
 * each call with var substituted, and closes the callback and the script.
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
 * <web:HTabPanel tabHeadRenderer="tabHeadRenderer" tabBodyRenderer="tabBodyRenderer" autoAdaptFunc="autoAdaptFunc" var="home">
 *		<web:Tab id="email" text="邮件通用" callback="callback" url="emailList.action" args="callbackargs" />
 *		<web:Tab id="one" text="邮件通用1" callback="callback" content="这是什么内容" args="callbackargs" />
 *	</web:HTabPanel>
 */
public class HTabPanel extends AbstractHandleTag {

	private static final long serialVersionUID = -5452434885942474711L;
	
	static Logger log = Logger.getLogger(HTabPanel.class);
	
	/**
	 * tab头渲染函数
	 */
	private String tabHeadRenderer;
	/**
	 * tab内容渲染函数
	 */
	private String tabBodyRenderer;
	/**
	 * tab自适应函数
	 */
	private String autoAdaptFunc;
	/**
	 * 标签头宽度
	 */
	private String tabHeadWidth;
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
			// Declaring the variable before the ready callback makes the panel reachable from
			// other page scripts once the callback has assigned it.
			out.write("<script type=\"text/javascript\">var " + var + ";$().ready(function(){");
			
		    // The two renderer names are quoted as strings, while autoAdaptFunc, tabHeadWidth and
		    // showMenu are inserted bare. They must therefore be valid script expressions such as
		    // a function name, a number or true, and an unset one becomes null. The tab-head
		    // markup is a fixed template.
		    String str = var + " = new HTabPanel({tabHeadRenderer:'" + tabHeadRenderer + 
		    		"', tabBodyRenderer:'" +tabBodyRenderer + 
		    		"', tabHeadTemplate:'<li class=\"tabHead menubg\"><span class=\"tabHeadLeft\"></span>" +
		    		"<span class=\"tabHeadLeft_left\"></span>" +
		    		"<span class=\"tabHeadText tabHeadbg\"></span>" +
		    		"<span class=\"tabHeadClose tabHeadClosephoto\"></span><span class=\"tabHeadright tabHeadRightphoto\"></span></li>', " +
		    		"autoAdaptFunc:" + autoAdaptFunc + 
		    		", tabHeadWidth:" + tabHeadWidth +
					", showMenu:" + showMenu + "});";
		    out.write(str);
			log.info(str);
			return BodyTagSupport.EVAL_BODY_INCLUDE;
		} catch (Exception e) {
			log.error("出错了", e);
			throw new JspTagException("出错了", e);
		}
	}
	
	public int doEndTag() throws JspException {
		JspWriter out = null;
		
		try {
			out = pageContext.getOut();
			for (Object o : list) {
				// Entries are Tab format strings starting with %1$s, so with var "home" each
				// becomes home.add({...}); they are written in the order the tabs appear in the
				// body.
				String s = String.format((String) o, var);
				out.write(s);
				log.info(s);
			}
			out.write("});</script>");

			return BodyTagSupport.EVAL_PAGE;
		} catch (Exception e) {
			log.error("出错了", e);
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
	
	public String getTabHeadWidth() {
		return tabHeadWidth;
	}
	
	public void setTabHeadWidth(String tabHeadWidth) {
		this.tabHeadWidth = tabHeadWidth;
	}

	public String getShowMenu() {
		return showMenu;
	}

	public void setShowMenu(String showMenu) {
		this.showMenu = showMenu;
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
