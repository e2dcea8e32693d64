<%@ taglib uri="/webcomponent" prefix="web" %>
<web:validator name="v1" formId="f1" errorClass="err"/>
<web:validator name="v2" formId="f2" errorDisplayContainer="msgBox" errorLabelContainer="labels" submitTip="true"/>
