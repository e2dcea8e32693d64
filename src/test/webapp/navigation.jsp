<%@ page import="java.util.*,com.alsabex.platform.webcomponent.verticalnavigation.DataNode" %>
<%@ taglib uri="/webcomponent" prefix="web" %>
<%
    DataNode home = new DataNode();
    home.setId("1");
    home.setPid("0");
    home.setName("Home");
    home.setUrl("/home");
    pageContext.setAttribute("navNodes", Arrays.asList(home));
%>
<web:verticalNavigation id="nav" wholeCss="menu" fillSpace="true" nodes="${navNodes}"/>
<web:verticalNavigation id="nav2" wholeCss="menu" fillSpace="false" hideIcons="true" jsondata="[{id:'9'}]"/>
