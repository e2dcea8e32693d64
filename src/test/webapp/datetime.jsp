<%@ taglib uri="/webcomponent" prefix="web" %>
<web:dateTime id="d1"/>
<web:dateTime id="d2" format="HH:mm" readOnly="true" validator="v"/>
