/*
 * Renders a date picker shown inline inside the element with the given id, through WdatePicker,
 * together with a hidden div whose id is that id plus -current. When a date is picked, the script
 * copies the picker's date string into that div. Everything is written at the end tag. The id is
 * HTML-escaped in the div attribute and JavaScript-escaped in the script strings.
 */
package com.alsabex.platform.webcomponent.datetime;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

/**
 * 内嵌日期时间选择器
 *
 */
public class InlineDateTime extends AbstractHandleTag {

    //所绑定元素id
    private String id;

    //格式
    private String format;

    //语言
    private String lang;

    String parseId() {
        return id;
    }

    String parseFormat() {
        if (format == null) {
            return "yyyy-MM-dd";
        }
        return format;
    }

    /**
     * Only cn and en are recognized, mapping to zh-cn and en; null and every other value give
     * auto. The result is always one of these three constants, which is why it is written without
     * escaping.
     */
    String parseLang() {
        if (lang == null) {
            return "auto";
        }
        if ("cn".equals(lang)) {
            return "zh-cn";
        } else if ("en".equals(lang)) {
            return "en";
        } else {
            return "auto";
        }
    }

    public int doEndTag() throws JspException {
        JspWriter out = null;
        try {
            out = this.pageContext.getOut();
            // The -current suffix here must match the one in the getElementById call below. A null
            // id yields a div named null-current.
            out.write("<div id=\"" + escapeHtml(this.parseId()) + "-current\" style=\"display:none;\"></div>");
            // format defaults to yyyy-MM-dd through parseFormat. The eCont value and the lookup in
            // onpicked use the same escaped id, so after decoding they refer to the same id as the
            // div.
            out.write("<script type=\"text/javascript\">WdatePicker({lang:'" + this.parseLang() + "',dateFmt:'" + escapeJs(this.parseFormat()) +
                    "',eCont:'" + escapeJs(this.parseId()) + "',onpicked:function(dp) {document.getElementById('" + escapeJs(this.parseId()) +
                    "-current').innerHTML=dp.cal.getDateStr() }})</script>");
        } catch (Exception e) {
            // Failures are printed and rethrown as a JspTagException with the original cause.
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

    /**
     * Replaces the five HTML-significant characters with entities, so a"b becomes a&quot;b. Each
     * character is handled once, so & in the output is never escaped again. A null value is
     * returned as null.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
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

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
