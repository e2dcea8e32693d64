/*
 * Base for JSP body tags that read page-context attributes by scope name and print HTML to the
 * page. A scope-word map built at construction turns "page", "request", "session" and
 * "application" into PageContext scope constants. Both lookup methods go through that map and fall
 * back to request scope. writeToPage turns write failures into JspException.
 */
package com.alsabex.platform.webcomponent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

public abstract class AbstractTag extends BodyTagSupport {
    //定义范围标识
    public AbstractTag(){
        // Field initializers run before this constructor body, so scopeMap already exists here
        // even though it is declared further down.
        scopeMap.put("page", PageContext.PAGE_SCOPE);
        scopeMap.put("request", PageContext.REQUEST_SCOPE);
        scopeMap.put("session", PageContext.SESSION_SCOPE);
        scopeMap.put("application", PageContext.APPLICATION_SCOPE);
    }
    Logger log = Logger.getLogger(AbstractTag.class);
    Map<String, Integer> scopeMap = new HashMap<String, Integer>(0);
    /**
     * A null or empty name skips the lookup and returns null; otherwise the attribute is read from
     * request scope only.
     */
    public Object getValueByProperty(String name) throws JspException {
        Object value = null;
        if (name != null && !"".equals(name)) {
            //如果属性未指定范围，则默认指定为request
            value = pageContext.getAttribute(name, scopeMap.get("request"));
        }
        return value;
    }
    public Object getValueByProperty(String name, String scope) throws JspException {
        Object value = null;
        if (name != null && !"".equals(name)) {
            //如果属性未指定范围，则默认指定为request
            Integer scopeInt = scopeMap.get(scope);
            // An unknown scope word falls back to request, so "Session" with a capital S reads
            // request scope. A null scope does the same, because HashMap.get(null) returns null
            // here.
            if (scopeInt == null) {
                value = pageContext.getAttribute(name, scopeMap.get("request"));
            } else {
                value = pageContext.getAttribute(name, scopeInt);
            }
        }
        return value;
    }

    public void writeToPage(String html) throws JspException {
        try {
            pageContext.getOut().println(html);
        }catch (IOException e){
            // The failure is logged at info level and then rethrown wrapped, so callers still see
            // it as a JspException.
            log.info(e.getMessage());
            throw new JspException(e); 
        }
    }
}
