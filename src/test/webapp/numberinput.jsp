<%@ taglib uri="/webcomponent" prefix="web" %>
<web:numberInput inputId="amt" mark="," accuracy="2"/>
