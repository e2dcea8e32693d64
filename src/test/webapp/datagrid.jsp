<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="/webcomponent" prefix="web" %>
<web:dataGrid gridId="g1" url="list.do" pager="p1">
    <web:cModel name="a" index="a" colTitle="A" isTotal="true" totalDesc="SumA" formatter="'money'"/>
    <web:cModel name="b" index="b" colTitle="B" isTotal="true" totalDesc="SumB" formatter="'date'"/>
</web:dataGrid>
<web:dataGrid gridId="g2" url="list.do" pager="p2">
    <web:cModel name="a" index="a" colTitle="A" isTotal="true" totalDesc="SumA" formatter="'money'"/>
    <web:cModel name="b" index="b" colTitle="B" isTotal="true" totalDesc="SumB" formatter="'date'"/>
</web:dataGrid>
