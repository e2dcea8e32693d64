<%@ taglib uri="/webcomponent" prefix="web" %>
<web:erectGrid url="photos.do" erectId="pics" width="800"><web:erectColModel name="img" desc="Pic"/><web:erectColModel name="title" formatter="link"/></web:erectGrid>
