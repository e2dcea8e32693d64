/*
 * Writes a script that, once the page is ready, binds a date-time picker through $.datetime to the
 * element with the given id. The format defaults to yyyy-MM-dd, and readOnly is reduced to true or
 * false before being written. All output happens at the end tag.
 */
package com.alsabex.platform.webcomponent.datetime;

import com.alsabex.platform.webcomponent.html.AbstractInputTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

/**
 * 日期时间选择器
 *
 */

public class DateTime extends AbstractInputTag {
	
    private static final long serialVersionUID = 1165301429597682283L;

    //所绑定元素id
    private String id;
    //默认为false，不做限制，可输入。
    private String readOnly;
    //格式
    private String format;

    //验证参数

    private String validator;
    
    /**
     * Only the exact lowercase "true" yields true; null, "TRUE", "yes" and any other value give
     * false.
     */
    String parseReadOnly() {
        if (readOnly == null) {
            return "false";
        }
        if ("false".equals(readOnly)) {
            return "false";
        }
        if ("true".equals(readOnly)) {
            return "true";
        }
        return "false";
    }

    /**
     * A null format falls back to yyyy-MM-dd; an empty string is kept as it is.
     */
    String parseFormat() {
        if (format == null) {
            return "yyyy-MM-dd";
        }
        return format;
    }

    @Override
    public int doEndTag() throws JspException {
        JspWriter out = null;
        try {
            out = this.pageContext.getOut();
            // The id and format are escaped as contents of single-quoted strings. readOnly is
            // written as true or false, and validator is inserted verbatim as a JavaScript
            // expression, so it must already be valid there. A null id prints as 'null'.
            String js = String
                    .format(
                            "<script type=\"text/javascript\">$().ready(function() {$.datetime({elId:'%1$s', format:'%2$s',readOnly: %3$s,val: %4$s});});</script>",
                            escapeJs(id), escapeJs(parseFormat()), parseReadOnly(), validator);
            // The same script also goes to standard output before it is written to the page.
            System.out.println(js);
            out.write(js);
        } catch (Exception e) {
            e.printStackTrace();
            throw new JspTagException("出错了", e);
        }
        return EVAL_PAGE;
    }

    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': case '\'': case '"': case '<': case '>':
                case '\n': case '\r': case 0x2028: case 0x2029:
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

	public String getReadOnly() {
		return readOnly;
	}

	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getValidator() {
		return validator;
	}

	public void setValidator(String validator) {
		this.validator = validator;
	}

}
