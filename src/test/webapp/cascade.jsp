<%@ page import="java.util.*,com.alsabex.platform.webcomponent.cascade.Option" %>
<%@ taglib uri="/webcomponent" prefix="web" %>
<%
    List<List<Option>> levels = new ArrayList<List<Option>>();
    int[][] rows = {{1, 0}, {2, 1}};
    for (int[] row : rows) {
        Option o = new Option();
        o.setText("o" + row[0]);
        o.setValue(row[0]);
        o.setFk(row[1]);
        levels.add(Collections.singletonList(o));
    }
    pageContext.setAttribute("levels", levels);
%>
<web:cascade selclass="sel" type="json" data="${levels}"/>
