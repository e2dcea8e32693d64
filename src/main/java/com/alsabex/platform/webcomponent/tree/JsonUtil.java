/*
 * Turns a list of TreeNode objects into a JSON array string by recursing into each node's child
 * list, escaping every string value through escapeJson. Boolean flags appear only when true, and
 * optional text fields only when non-empty, so a reader must treat a missing key as false or
 * absent.
 */
package com.alsabex.platform.webcomponent.tree;

import java.util.Iterator;
import java.util.List;

public class JsonUtil {
	
	/**
	 * Each node is written with a leading comma, and the first comma is cut off at the end. A null
	 * or empty list gives [], and one leaf with id a and pid 0 gives
	 * [{"id":"a","pid":"0","ChildNodes":[]}].
	 */
	public static String fromTreeNodes(List<TreeNode> treeNodes){
		String left = "[";
		String right = "]";
		StringBuffer jsonStr = new StringBuffer("");
		if(treeNodes != null && !treeNodes.isEmpty()){	
			for(Iterator<TreeNode> it = treeNodes.iterator(); it.hasNext();){
				TreeNode treeNode = it.next();
				jsonStr.append(",{");
				jsonStr.append("\"id\":\"").append(escapeJson(treeNode.getId())).append("\",");
				jsonStr.append("\"pid\":\"").append(escapeJson(treeNode.getPid())).append("\"");
				if(treeNode.getText() != null && !"".equals(treeNode.getText())){
					jsonStr.append(",");
					jsonStr.append("\"text\":\"").append(escapeJson(treeNode.getText())).append("\"");
				}
				if(treeNode.getValue() != null && !"".equals(treeNode.getValue())){
					jsonStr.append(",");
					jsonStr.append("\"value\":\"").append(escapeJson(treeNode.getValue())).append("\"");
				}
				if(treeNode.isShowcheck()){
					jsonStr.append(",");
					jsonStr.append("\"showcheck\":").append(treeNode.isShowcheck());
				}
				if(treeNode.isComplete()){
					jsonStr.append(",");
					jsonStr.append("\"complete\":").append(treeNode.isComplete());
				}
				if(treeNode.isIsexpand()){
					jsonStr.append(",");
					jsonStr.append("\"isexpand\":").append(treeNode.isIsexpand());
				}
				if(treeNode.getCheckstate() != null && !"".equals(treeNode.getCheckstate())){
					jsonStr.append(",");
					jsonStr.append("\"checkstate\":\"").append(escapeJson(treeNode.getCheckstate())).append("\"");
				}
				if(treeNode.isHasChildren()){
					jsonStr.append(",");
					jsonStr.append("\"hasChildren\":").append(treeNode.isHasChildren());
				}
				if(treeNode.getImgPath() != null && !"".equals(treeNode.getImgPath())){
					jsonStr.append(",");
					jsonStr.append("\"imgPath\":\"").append(escapeJson(treeNode.getImgPath())).append("\"");
				}
				jsonStr.append(",");
				// ChildNodes is always written; a node without children recurses on its null or
				// empty list and gets [].
				String currentStr = fromTreeNodes(treeNode.getChildNodes());
				jsonStr.append("\"ChildNodes\":").append(currentStr).append("}");	
			}
		}
		return left + ("".equals(jsonStr.toString()) ? jsonStr.toString() : jsonStr.substring(1)) + right;
	}
	
	public static String escapeJson(Object value){
		String str = String.valueOf(value);
		StringBuffer sb = new StringBuffer(str.length());
		for(int i = 0; i < str.length(); i++){
			char c = str.charAt(i);
			if(c == '"' || c == '\\'){
				sb.append('\\').append(c);
			}else if(c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029'){
				sb.append(String.format("\\u%04x", (int) c));
			}else{
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
