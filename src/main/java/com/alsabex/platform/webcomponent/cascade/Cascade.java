/*
 * Emits a script block at the end of the tag that starts a jQuery Cascade plugin on select
 * elements found by class. toHtml turns the data list of option groups into a JavaScript array
 * literal. doEndTag puts that literal, the selector and the submit type into one formatted script
 * string and writes it to the page.
 */
package com.alsabex.platform.webcomponent.cascade;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

public class Cascade extends AbstractHandleTag {
    private static final long serialVersionUID = 1165301429597682283L;
    /**
     * Static, so one logger is shared by every instance of this tag.
     */
    static Logger logger = Logger.getLogger(Cascade.class);

    private String selclass;//select 元素的样式，[唯一性，定位元素]
    private List data; //级联数组上的数据数组
    private String type;//级联结果的提交方式

    //转化数组为json字符串
    String toHtml() {
        // The raw data list is used unchecked as groups of Option. A wrong element type surfaces
        // as ClassCastException inside the loops, which doEndTag turns into JspTagException.
        List<List<Option>> list = data;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (List<Option> d : list) {
            sb.append("[");
            for (Option o : d) {
                sb.append("{");
                sb.append("text:'").append(o.getText()).append("',");
                // value and fk are appended without quotes, unlike text; one group holding text A,
                // value 1, fk 0 gives [[{text:'A',value:1,fk:0}]].
                sb.append("value:").append(o.getValue()).append(",");
                sb.append("fk:").append(o.getFk());
                sb.append("},");
            }
            //去掉末尾多余的逗号
            if (sb.charAt(sb.length() - 1) == ',') {
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("],");
        }
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int doEndTag() throws JspException {
        JspWriter out = null;
        try {
            out = pageContext.getOut();
            // selclass becomes the class selector $('.x'), so it must be a bare class name. type
            // is placed inside single quotes, and data goes in as the array that toHtml builds.
            String targetInput = String.format("<script type=\"text/javascript\">" +
                    "$().ready(function(){$.fn.Cascade({sel:%1$s,type:'%2$s',data:%3$s});});" +
                    "</script>", "$('." + selclass + "')", type, toHtml());
            out.write(targetInput);
            logger.info("输出的脚本为：" + targetInput);
            // EVAL_PAGE lets the rest of the JSP page run after this tag.
            return EVAL_PAGE;
        } catch (Exception e) {
            // Any failure, including a null data list reaching the loop, is logged and rethrown as
            // JspTagException, so no partial script is returned.
            logger.error("出错了", e);
            throw new JspTagException("出错了", e);
        }
    }

    public String getSelclass() {
        return selclass;
    }

    public void setSelclass(String selclass) {
        this.selclass = selclass;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
