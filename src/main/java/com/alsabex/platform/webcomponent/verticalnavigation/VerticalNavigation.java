/*
 * Renders a JSP tag that, when the tag ends, writes a script block turning the element with the
 * given id into a jQuery accordion once the page is ready. The accordion data comes from a
 * caller-supplied jsondata string used verbatim, or, when that is null, from toJson serializing
 * the nodes list. The other attributes, set through the setters before doEndTag runs, are
 * substituted into the script by position.
 */
package com.alsabex.platform.webcomponent.verticalnavigation;

import com.alsabex.platform.webcomponent.AbstractHandleTag;
import com.alsabex.platform.webcomponent.tree.JsonUtil;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

public class VerticalNavigation extends AbstractHandleTag {
	private static final long serialVersionUID = -2429422717486997389L;
	static Logger logger = Logger.getLogger(VerticalNavigation.class);
	private String id;
	private String wholeCss;
	private String fillSpace;
	private List nodes;
	private String jsondata;
	/**隐藏图标*/
	private boolean hideIcons = false;
	/**
	 * Like hideIcons, these default to false and are written into the script as the literals true
	 * or false.
	 */
	private boolean hideDiv = false;
	private boolean headerNavigation = false;
	
	/**
	 * Builds the accordion script from a template with positional placeholders and writes it to
	 * the page output.
	 */
	@Override
	public int doEndTag() throws JspException {
		JspWriter out = null;
		try {
			out = pageContext.getOut();
			String json = null;
			if (jsondata == null) {
				json = toJson();
			} else {
				json = jsondata;
			}

			StringBuilder sb = new StringBuilder();
			sb.append(
					"<script type=\"text/javascript\">$().ready(function(){$(\"#%1$s\").accordion({"
							+ "active:0,"
							+ "animated:'slide',"
							+ "autoHeight:true," + "clearStyle:false,"
							+ "collapsible:false," + "data:")
					.append("%7$s").append(",wholeCss:'%2$s'," + "event:'click',"
							+ "fillSpace:%3$s, "
							+ "header:'> li > :first-child,> :not(li):even',"
							+ "navigation:false, hideIcons:%4$s, hideDiv:%5$s, headerNavigation:%6$s});});</script>");

			// Arguments map by position: %1$s is id, %2$s wholeCss and so on, with json as %7$s.
			// Only wholeCss is quoted in the template, so fillSpace must already be a script
			// literal such as true, and a null fillSpace is written as null.
			String targetInput = String.format(sb.toString(), id, wholeCss, fillSpace, hideIcons, hideDiv, headerNavigation, json);
			out.write(targetInput);
			
			logger.info("输出的脚本为：" + targetInput);
			// EVAL_PAGE lets the rest of the page be processed.
			return EVAL_PAGE;
		} catch (Exception e) {
			// Any failure, including one from toJson, is logged and rethrown wrapped in a
			// JspTagException.
			logger.error("出错了", e);
			throw new JspTagException("出错了", e);
		}
	}

	String toJson() {
		StringBuilder sb = new StringBuilder();
		// Unchecked view: every element must be a DataNode or a ClassCastException occurs, and a
		// null list fails in the loop.
		List<DataNode> nodes = this.nodes;
		sb.append("[");
		
		for (DataNode dataNode : nodes) {
			sb.append("{");
			
			// Keys are left unquoted while values are escaped and quoted, so the output is a
			// JavaScript object literal rather than strict JSON.
			sb.append("id:\"").append(JsonUtil.escapeJson(dataNode.getId())).append("\"").append(",");
			sb.append("pid:\"").append(JsonUtil.escapeJson(dataNode.getPid())).append("\"").append(",");
			sb.append("name:\"").append(JsonUtil.escapeJson(dataNode.getName())).append("\"").append(",");
			sb.append("url:\"").append(JsonUtil.escapeJson(dataNode.getUrl())).append("\"");
			
			sb.append("}");
			sb.append(",");
		}
		/*
		 *如果有节点，则删除最后一个多余的逗号
		 */
		if (nodes.size() > 0) {
			// For example, two nodes give [{...},{...}], and an empty list gives [].
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("]");

		return sb.toString();
	}
	
	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public List getNodes() {
		return nodes;
	}


	public void setNodes(List nodes) {
		this.nodes = nodes;
	}


	public String getJsondata() {
		return jsondata;
	}


	public void setJsondata(String jsondata) {
		this.jsondata = jsondata;
	}

	public String getWholeCss() {
		return wholeCss;
	}

	public void setWholeCss(String wholeCss) {
		this.wholeCss = wholeCss;
	}
	
	public String getFillSpace() {
		return fillSpace;
	}

	public void setFillSpace(String fillSpace) {
		this.fillSpace = fillSpace;
	}
	
	public boolean getHideIcons() {
		return hideIcons;
	}

	public void setHideIcons(boolean hideIcons) {
		this.hideIcons = hideIcons;
	}
	
	public boolean getHeaderNavigation() {
		return headerNavigation;
	}

	public void setHeaderNavigation(boolean headerNavigation) {
		this.headerNavigation = headerNavigation;
	}
	
	public boolean getHideDiv() {
		return hideDiv;
	}

	public void setHideDiv(boolean hideDiv) {
		this.hideDiv = hideDiv;
	}

}
