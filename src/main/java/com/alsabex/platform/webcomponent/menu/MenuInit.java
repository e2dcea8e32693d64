/*
 * Writes the opening of a script block that calls $.menu() on document ready. Nested Menu tags add
 * their binding calls to a list, and at the end tag each collected call is written, followed by
 * the close of the ready function and the script. The list is recreated on every start tag, so
 * calls from one use never carry over to the next.
 */
package com.alsabex.platform.webcomponent.menu;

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
 * 		<bd:menuInit varname="truck">
 *			<bd:menu eleid="visitorTaBox" varname="truck" menuItemName="truckMenuItem"/>
 *		</bd:menuInit>
 */
public class MenuInit extends AbstractHandleTag {

	private static final long serialVersionUID = 3386473035201856247L;
	static Logger log = Logger.getLogger(MenuInit.class);
	/**
	 * menu组件变量名
	 */
	private String varname;
	/**
	 * 存放子menu标签生成的脚本的List
	 */
	private List list;
	
	public int doStartTag() throws JspException {
		JspWriter out = null;
		
		try {
			list = new ArrayList();
			out = pageContext.getOut();
			String str = "<script type=\"text/javascript\">$().ready(function(){$.menu();";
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
			List<String> l = list;
			for (String s : l) {
				// Each entry carries a %1$s placeholder that becomes "$", so
				// %1$s.bindMenuItem(...) turns into $.bindMenuItem(...); any other % in an entry
				// is also read as a format specifier.
				s = String.format(s, "$");
				out.write(s);
				log.info(s);
			}
			String targetInput = "});</script>";
			out.write(targetInput);
			
			log.info("输出的脚本为："+targetInput);

			return BodyTagSupport.EVAL_PAGE;
		} catch (Exception e) {
			log.error("出错了", e);
			throw new JspTagException("出错了", e);
		}
	}
	
	public String getVarname() {
		return varname;
	}
	public void setVarname(String varname) {
		this.varname = varname;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

}
