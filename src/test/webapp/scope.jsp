<%@ page import="com.alsabex.platform.webcomponent.tree.TreeTag" %>
<%
    request.setAttribute("k", "fromRequest");
    session.setAttribute("k", "fromSession");
    TreeTag tag = new TreeTag();
    tag.setPageContext(pageContext);
%>
<%= tag.getValueByProperty("k", "session") %>|<%= tag.getValueByProperty("k", "bogus") %>|<%= tag.getValueByProperty("k") %>
