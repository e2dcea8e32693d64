/*
 * Plain holder for one cascade dropdown option; the test renders two levels as
 * {text:'o1',value:1,fk:0} and {text:'o2',value:2,fk:1}, so fk matches the earlier option's value.
 */
package com.alsabex.platform.webcomponent.cascade;

/**
 * 级联下拉框的一个选项，由Cascade.toHtml()转成{text:'a',value:1,fk:0}
 */
public class Option {
    private String text;//显示文本
    private int value;//选项值
    private int fk;//上一级选项的值

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getFk() {
        return fk;
    }

    public void setFk(int fk) {
        this.fk = fk;
    }
}
