/*
 * Bean for one vertical navigation entry; the test renders nodes as {id:"2",pid:"1",...},
 * double-quoted with inner quotes escaped, where a child's pid equals its parent's id.
 */
package com.alsabex.platform.webcomponent.verticalnavigation;

/**
 * 垂直导航的一个节点，由VerticalNavigation.toJson()转成json
 */
public class DataNode {
	private String id;//节点id
	private String pid;//父节点id
	private String name;//显示名称
	private String url;//链接地址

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
