<%@ page import="java.util.*,com.alsabex.platform.webcomponent.tree.*" %>
<%@ taglib uri="/webcomponent" prefix="web" %>
<%
    TreeNode leaf = new TreeNode();
    leaf.setId("2");
    leaf.setPid("1");
    leaf.setText("Leaf");
    leaf.setShowcheck(true);
    TreeNode root = new TreeNode();
    root.setId("1");
    root.setPid("0");
    root.setText("Root");
    root.setIsexpand(true);
    root.setHasChildren(true);
    root.setChildNodes(Collections.singletonList(leaf));
%>
<web:tree name="t1" checkBox="true" data="<%= JsonUtil.fromTreeNodes(Collections.singletonList(root)) %>"/>
<web:tree name="t2" lazyUrl="nodes.do" errorHandler="onErr"/>
