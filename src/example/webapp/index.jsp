<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.*" %>
<%@ page import="com.alsabex.platform.webcomponent.cascade.Option" %>
<%@ page import="com.alsabex.platform.webcomponent.tree.*" %>
<%@ page import="com.alsabex.platform.webcomponent.verticalnavigation.DataNode" %>
<%@ taglib uri="/webcomponent" prefix="web" %>
<%
    // 级联下拉框：每一级一个Option列表，fk指向上一级的value
    List<List<Option>> areas = new ArrayList<List<Option>>();
    String[][][] levels = {{{"华东", "1", "0"}, {"华北", "2", "0"}},
            {{"上海", "11", "1"}, {"南京", "12", "1"}, {"北京", "21", "2"}}};
    for (String[][] level : levels) {
        List<Option> options = new ArrayList<Option>();
        for (String[] row : level) {
            Option option = new Option();
            option.setText(row[0]);
            option.setValue(Integer.parseInt(row[1]));
            option.setFk(Integer.parseInt(row[2]));
            options.add(option);
        }
        areas.add(options);
    }
    request.setAttribute("areas", areas);

    // 垂直导航的节点
    List<DataNode> navNodes = new ArrayList<DataNode>();
    String[][] navRows = {{"1", "0", "系统管理", "#"}, {"2", "1", "用户管理", "user.jsp"}, {"3", "1", "角色管理", "role.jsp"}};
    for (String[] row : navRows) {
        DataNode node = new DataNode();
        node.setId(row[0]);
        node.setPid(row[1]);
        node.setName(row[2]);
        node.setUrl(row[3]);
        navNodes.add(node);
    }
    request.setAttribute("navNodes", navNodes);

    // 树：一个根节点和两个子节点，转成json作为tree的data
    TreeNode root = new TreeNode();
    root.setId("1");
    root.setPid("0");
    root.setText("全部部门");
    root.setIsexpand(true);
    root.setHasChildren(true);
    root.setComplete(true);
    List<TreeNode> children = new ArrayList<TreeNode>();
    for (String[] row : new String[][] {{"11", "研发部"}, {"12", "市场部"}}) {
        TreeNode child = new TreeNode();
        child.setId(row[0]);
        child.setPid("1");
        child.setText(row[1]);
        child.setValue(row[0]);
        child.setShowcheck(true);
        child.setComplete(true);
        children.add(child);
    }
    root.setChildNodes(children);
    String treeData = JsonUtil.fromTreeNodes(Collections.singletonList(root));
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>webcomponent 示例</title>
<%-- 标签写出的脚本调用jQuery及其插件（$.fn.Cascade、jqGrid、etGrid、treeview、validate、accordion、
     WdatePicker、$.datetime、$.menu、$.NumberInput、HTabPanel、VTabPanel、$.fn.contextmenu），
     使用的页面自己引入这些脚本，本库不带。 --%>
</head>
<body>

<h3>cascade</h3>
<select class="sel"></select><select class="sel"></select>
<web:cascade selclass="sel" type="json" data="${areas}"/>

<h3>contextMenu</h3>
<web:contextMenu name="gridMenu" width="160">
    <web:contextMenuItem text="新增" icon="add.png" name="add" action="onAdd"/>
    <web:contextMenuSplitLine/>
    <web:contextMenuGroup text="导出" name="export">
        <web:contextMenuItem text="Excel" name="excel" action="onExcel"/>
        <web:contextMenuItem text="PDF" name="pdf" action="onPdf"/>
    </web:contextMenuGroup>
</web:contextMenu>

<h3>dataGrid</h3>
<table id="userGrid"></table><div id="userPager"></div>
<web:dataGrid gridId="userGrid" url="userList.action" pager="userPager" rowNum="20" caption="用户" contextmenu="gridMenu" selectType="checkbox">
    <web:cModel name="id" index="id" colTitle="编号" width="60" hidden="true"/>
    <web:cModel name="name" index="name" colTitle="姓名"/>
    <web:cModel name="salary" index="salary" colTitle="工资" formatter="'money'" isTotal="true" totalDesc="合计"/>
    <web:cModel name="birthday" index="birthday" colTitle="生日" formatter="'date'"/>
</web:dataGrid>

<h3>dateTime / inlineDateTime</h3>
<input id="startDate" type="text"/>
<web:dateTime id="startDate"/>
<web:inlineDateTime id="calendar" lang="cn"/>

<h3>erectGrid</h3>
<div id="photos"></div><div id="photoPager"></div>
<web:erectGrid url="photoList.action" erectId="photos" pager="photoPager" caption="相册">
    <web:erectColModel name="photo" desc="照片"/>
    <web:erectColModel name="title" desc="标题"/>
</web:erectGrid>

<h3>menuInit / menu</h3>
<div id="truck">车辆</div>
<web:menuInit varname="truck">
    <web:menu eleid="truck" varname="truck" menuItemName="truckMenuItem"/>
</web:menuInit>

<h3>numberInput</h3>
<input id="amount" type="text"/>
<web:numberInput inputId="amount" mark="," accuracy="2"/>

<h3>HTabPanel / VTabPanel / Tab</h3>
<web:HTabPanel tabHeadRenderer="tabHeadRenderer" tabBodyRenderer="tabBodyRenderer" autoAdaptFunc="autoAdaptFunc" var="home">
    <web:Tab id="email" text="邮件通用" callback="callback" url="emailList.action" args="callbackargs"/>
    <web:Tab id="one" text="邮件通用1" callback="callback" content="这是什么内容" args="callbackargs"/>
</web:HTabPanel>
<web:VTabPanel tabHeadRenderer="vTabHeadRenderer" tabBodyRenderer="vTabBodyRenderer" var="side">
    <web:Tab id="notice" text="公告" url="noticeList.action"/>
</web:VTabPanel>

<h3>tree</h3>
<div id="deptTree"></div>
<web:tree name="deptTree" checkBox="true" data="<%= treeData %>"/>
<div id="lazyTree"></div>
<web:tree name="lazyTree" lazyUrl="treeNodes.action" lazyLoad="true"/>

<h3>validator</h3>
<form id="userForm"><input name="name"/></form>
<web:validator name="userValidator" formId="userForm" errorClass="error"/>

<h3>verticalNavigation</h3>
<ul id="nav"></ul>
<web:verticalNavigation id="nav" wholeCss="nav" fillSpace="true" nodes="${navNodes}"/>

</body>
</html>
