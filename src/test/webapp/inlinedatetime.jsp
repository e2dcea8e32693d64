<%@ taglib uri="/webcomponent" prefix="web" %>
<web:inlineDateTime id="cal" lang="cn" format="yyyy"/>
