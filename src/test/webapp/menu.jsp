<%@ taglib uri="/webcomponent" prefix="web" %>
<web:menuInit varname="truck"><web:menu eleid="box" varname="truck" menuItemName="truckMenuItem"/><web:menu eleid="car" varname="truck" menuItemName="carMenuItem"/></web:menuInit>
