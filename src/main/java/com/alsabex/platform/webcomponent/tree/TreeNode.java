/*
 * Mutable bean for one tree node that JsonUtil turns into JSON; nesting comes from childNodes,
 * while pid points at the parent node's id.
 */
package com.alsabex.platform.webcomponent.tree;

import java.util.List;

/**
 * 树的一个节点，由JsonUtil.fromTreeNodes()转成json
 */
public class TreeNode {
	private String id;//节点id
	/**
	 * When left unset, the test expects the JSON to hold "pid":"null", a quoted string rather than
	 * a JSON null.
	 */
	private String pid;//父节点id
	private String text;//显示文本
	/**
	 * In the test, a node whose value is the empty string gets no value key in the JSON.
	 */
	private String value;//节点值
	/**
	 * False booleans are absent from the test's JSON; only true ones such as showcheck and
	 * isexpand appear.
	 */
	private boolean showcheck;//是否显示复选框
	private boolean complete;//子节点是否已加载
	private boolean isexpand;//是否展开
	private String checkstate;//选中状态
	private boolean hasChildren;//是否有子节点
	private String imgPath;//图标路径
	/**
	 * Written under the capitalized key ChildNodes; a node whose list was never set still shows
	 * ChildNodes:[] in the test output.
	 */
	private List<TreeNode> childNodes;//子节点

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isShowcheck() {
		return showcheck;
	}

	public void setShowcheck(boolean showcheck) {
		this.showcheck = showcheck;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public boolean isIsexpand() {
		return isexpand;
	}

	public void setIsexpand(boolean isexpand) {
		this.isexpand = isexpand;
	}

	public String getCheckstate() {
		return checkstate;
	}

	public void setCheckstate(String checkstate) {
		this.checkstate = checkstate;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public List<TreeNode> getChildNodes() {
		return childNodes;
	}

	public void setChildNodes(List<TreeNode> childNodes) {
		this.childNodes = childNodes;
	}
}
