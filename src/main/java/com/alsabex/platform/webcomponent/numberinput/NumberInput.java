/*
 * Writes one script block that, on document ready, calls $.NumberInput with the configured
 * text-box id, separator mark and accuracy. Only the end tag is overridden here, so all output
 * happens when the tag closes.
 */
package com.alsabex.platform.webcomponent.numberinput;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

/**
 * 输出调用$.NumberInput的脚本, 为指定文本框绑定数字输入格式
 */
public class NumberInput extends AbstractHandleTag {

	private static final long serialVersionUID = 1165301429597682283L;
	
	static Logger logger = Logger.getLogger(NumberInput.class);
	
	/**
	 * 文本框的id
	 */
	private String inputId;
	/**
	 * 三位一分隔记号
	 */
	private String mark;
	
	/**
	 * 精度
	 */
	private String accuracy;


	public int doEndTag() throws JspException {
		
		JspWriter out = null;
		
		try {
			out = pageContext.getOut();

			// inputId and mark are placed inside single quotes, while accuracy goes in bare and
			// must be a script number. For example, inputId "price", mark "," and accuracy "2"
			// give $.NumberInput({inputId:'price', mark:',', accuracy:2}); an unset accuracy
			// becomes accuracy:null.
			String targetInput = String.format("<script type=\"text/javascript\">" +
					"$().ready(function(){" +
					"$.NumberInput({inputId:'%1$s', mark:'%2$s', accuracy:%3$s});" +
					"});" +
					"</script>", inputId, mark, accuracy);
			
			out.write(targetInput);
			
			logger.info("输出的脚本为："+targetInput);

			return BodyTagSupport.EVAL_PAGE;
		} catch (Exception e) {
			logger.error("出错了", e);
			throw new JspTagException("出错了", e);
		}
	}


	public String getInputId() {
		return inputId;
	}

	public void setInputId(String inputId) {
		this.inputId = inputId;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}
}
