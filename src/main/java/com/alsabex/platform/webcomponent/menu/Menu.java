/*
 * Builds one menu-binding script call per tag and hands it to the enclosing MenuInit instead of
 * writing it. The call begins with a %1$s placeholder, which MenuInit replaces with "$" when it
 * writes the collected calls. This tag therefore works only when nested directly in a MenuInit
 * whose start tag has already created the list.
 */
package com.alsabex.platform.webcomponent.menu;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

/**
 * 
 * @标签用法: 在menuInit标签内使用, 绑定至某个menu项
 * <web:menu eleid="truck" varname="a" menuItemName="truckMenuItem"/>
 * 
 *
 */
public class Menu extends AbstractHandleTag {


	private static final long serialVersionUID = 140274628972877677L;
	/**
	 * menu组件变量名
	 */
	private String varname;
	/**
	 * 关联的元素的id
	 */
	private String eleid;
	/**
	 * 菜单项变量名
	 * 脚本中引用的数据源为menuItemName_option
	 * 
	 */
	private String menuItemName;
	
	static Logger logger = Logger.getLogger(Menu.class);
	
	public int doEndTag() throws JspException {
		JspWriter out = null;
		
		try {
			out = pageContext.getOut();
			// With eleid "truck" and menuItemName "truckMenuItem" this yields
			// %1$s.bindMenuItem('truck', truckMenuItem_option); the menu item name goes in bare,
			// as a script variable.
			String targetInput = new StringBuilder("%1$s.bindMenuItem('").append(eleid).append("', ")
					.append(menuItemName).append("_option);").toString();
			
			//写到父标签中去
			MenuInit m = (MenuInit) this.getParent();
			m.getList().add(targetInput);

			return BodyTagSupport.EVAL_PAGE;
		} catch (Exception e) {
			logger.error("出错了", e);
			throw new JspTagException("出错了", e);
		}
	}


	public String getVarname() {
		return varname;
	}

	public void setVarname(String varname) {
		this.varname = varname;
	}

	public String getEleid() {
		return eleid;
	}

	public void setEleid(String eleid) {
		this.eleid = eleid;
	}

	public String getMenuItemName() {
		return menuItemName;
	}

	public void setMenuItemName(String menuItemName) {
		this.menuItemName = menuItemName;
	}
}
