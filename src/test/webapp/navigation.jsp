<%@ page import="java.util.*,com.alsabex.platform.webcomponent.verticalnavigation.DataNode" %>
<%@ taglib uri="/webcomponent" prefix="web" %>
<%
    DataNode home = new DataNode();
    home.setId("1");
    home.setPid("0");
    home.setName("Home");
    home.setUrl("/home");
    DataNode docs = new DataNode();
    docs.setId("2");
    docs.setPid("1");
    docs.setName("Say \"hi\"");
    docs.setUrl("/docs/a%20b");
    pageContext.setAttribute("navNodes", Arrays.asList(home, docs));
%>
<web:verticalNavigation id="nav" wholeCss="menu" fillSpace="true" nodes="${navNodes}"/>
<web:verticalNavigation id="nav2" wholeCss="menu" fillSpace="false" hideIcons="true" jsondata="[{id:'9',url:'/a%20b'}]"/>
