<%@ taglib uri="/webcomponent" prefix="web" %>
<web:contextMenu name="cm" width="120" onShow="onShow"><web:contextMenuGroup text="G" name="g" action="onG"><web:contextMenuItem text="I" action="onI"/><web:contextMenuItem text="K" action="onK"/></web:contextMenuGroup><web:contextMenuSplitLine/><web:contextMenuItem text="J" icon="j.png" action="onJ"/></web:contextMenu>
<web:contextMenu name="cm2"><web:contextMenuGroup text="Tom's"><web:contextMenuItem text="Don't" action="onD"/></web:contextMenuGroup></web:contextMenu>
