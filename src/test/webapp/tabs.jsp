<%@ taglib uri="/webcomponent" prefix="web" %>
<web:HTabPanel var="c1"><web:Tab id="t1" text="T" url="u"/><web:Tab id="t2" text="U" content="x"/></web:HTabPanel>
<web:VTabPanel var="c2"><web:Tab id="t3" text="V" url="v"/></web:VTabPanel>
