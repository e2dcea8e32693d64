/*
 * Holds client-side validation settings for tag subclasses as plain string bean properties. Most
 * rules come as a pair: the rule's own value and the message shown when it fails, while
 * customFunction has no message partner. Nothing in this class reads, parses or checks these
 * values; they are only stored and returned through the getters. A property that is never set
 * stays null.
 */
package com.alsabex.platform.webcomponent;

/**
 * 客户端验证类
 */
public abstract class AbstractValidateTag extends AbstractTag {
    //必填验证
    private String required;
    /**
     * Paired with required; the value is kept exactly as given, so an empty attribute is stored as
     * an empty string rather than null.
     */
    private String requiredMsg;

    //邮箱验证
    private String email;
    private String emailMsg;

    //日期验证
    private String date;
    private String dateMsg;

    //数字验证
    private String number;
    private String numberMsg;

    //整数验证
    private String digits;
    private String digitsMsg;

    //信用卡验证
    private String creditcard;
    private String creditcardMsg;

    //相等验证
    private String equalTo;
    private String equalToMsg;

    /**
     * Another value-and-message pair; what accept checks is decided by whatever reads getAccept,
     * not by anything in this class.
     */
    private String accept;
    private String acceptMsg;
    //最大长度验证
    private String maxlength;
    /**
     * Bounds such as maxlength are Strings, so "20" is stored as text and never converted or
     * range-checked here; a non-numeric value passes through unchanged.
     */
    private String maxlengthMsg;
    //最小长度验证
    private String minlength;
    private String minlengthMsg;
    //长度范围验证
    private String range;
    /**
     * range is a single string, so both ends must be encoded in one value by whoever sets it; this
     * class never splits or validates it.
     */
    private String rangeMsg;
    //数值范围验证 max
    private String max;
    /**
     * max and min, with their messages, are separate properties from maxlength and minlength, so
     * setting one never changes the other.
     */
    private String maxMsg;
    //数值范围验证 min
    private String min;
    private String minMsg;
    //自定义验证函数
    private String customFunction;

    //非空字符串验证
    private String string;
    /**
     * stringMsg pairs with the property named string, whose accessors are getString and setString.
     */
    private String stringMsg;

    //字节长度验证
    private String byteRangeLength;
    /**
     * The three byte-length rules are separate properties from the character-length ones above, so
     * setting byteMaxLength leaves maxlength untouched.
     */
    private String byteRangeLengthMsg;

    //字节最小长度验证
    private String byteMinLength;
    private String byteMinLengthMsg;

    //字节最大长度验证
    private String byteMaxLength;
    private String byteMaxLengthMsg;

    //利用正则表达式自定义验证
    private String customReg;
    /**
     * customRegMsg goes with customReg, whose pattern is stored as raw text and is neither
     * compiled nor checked here.
     */
    private String customRegMsg;

    //IP验证
    private String ip;
    private String ipMsg;

    //移动电话验证
    private String mobile;
    private String mobileMsg;

    //固定电话验证
    private String telephone;
    private String telephoneMsg;

    //手机，固定电话，传真验证
    private String phone;
    private String phoneMsg;

    //邮政编码验证
    private String zipCode;
    private String zipCodeMsg;

    /**
     * Accessors follow JavaBeans naming (getX and setX for field x), which is how a JSP container
     * maps a tag attribute to a setter; renaming a method breaks that mapping.
     */
    public String getAccept() {
        return accept;
    }

    /**
     * Setters store the argument as is, with no trimming, null check or defaulting.
     */
    public void setAccept(String accept) {
        this.accept = accept;
    }

    public String getAcceptMsg() {
        return acceptMsg;
    }

    public void setAcceptMsg(String acceptMsg) {
        this.acceptMsg = acceptMsg;
    }

    public String getByteMaxLength() {
        return byteMaxLength;
    }

    public void setByteMaxLength(String byteMaxLength) {
        this.byteMaxLength = byteMaxLength;
    }

    public String getByteMaxLengthMsg() {
        return byteMaxLengthMsg;
    }

    public void setByteMaxLengthMsg(String byteMaxLengthMsg) {
        this.byteMaxLengthMsg = byteMaxLengthMsg;
    }

    public String getByteMinLength() {
        return byteMinLength;
    }

    public void setByteMinLength(String byteMinLength) {
        this.byteMinLength = byteMinLength;
    }

    public String getByteMinLengthMsg() {
        return byteMinLengthMsg;
    }

    public void setByteMinLengthMsg(String byteMinLengthMsg) {
        this.byteMinLengthMsg = byteMinLengthMsg;
    }

    public String getByteRangeLength() {
        return byteRangeLength;
    }

    public void setByteRangeLength(String byteRangeLength) {
        this.byteRangeLength = byteRangeLength;
    }

    public String getByteRangeLengthMsg() {
        return byteRangeLengthMsg;
    }

    public void setByteRangeLengthMsg(String byteRangeLengthMsg) {
        this.byteRangeLengthMsg = byteRangeLengthMsg;
    }

    public String getCreditcard() {
        return creditcard;
    }

    public void setCreditcard(String creditcard) {
        this.creditcard = creditcard;
    }

    public String getCreditcardMsg() {
        return creditcardMsg;
    }

    public void setCreditcardMsg(String creditcardMsg) {
        this.creditcardMsg = creditcardMsg;
    }

    /**
     * customFunction is the only rule property with no matching message property, so there is no
     * getCustomFunctionMsg.
     */
    public String getCustomFunction() {
        return customFunction;
    }

    public void setCustomFunction(String customFunction) {
        this.customFunction = customFunction;
    }

    public String getCustomReg() {
        return customReg;
    }

    public void setCustomReg(String customReg) {
        this.customReg = customReg;
    }

    public String getCustomRegMsg() {
        return customRegMsg;
    }

    public void setCustomRegMsg(String customRegMsg) {
        this.customRegMsg = customRegMsg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateMsg() {
        return dateMsg;
    }

    public void setDateMsg(String dateMsg) {
        this.dateMsg = dateMsg;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getDigitsMsg() {
        return digitsMsg;
    }

    public void setDigitsMsg(String digitsMsg) {
        this.digitsMsg = digitsMsg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailMsg() {
        return emailMsg;
    }

    public void setEmailMsg(String emailMsg) {
        this.emailMsg = emailMsg;
    }

    public String getEqualTo() {
        return equalTo;
    }

    public void setEqualTo(String equalTo) {
        this.equalTo = equalTo;
    }

    public String getEqualToMsg() {
        return equalToMsg;
    }

    public void setEqualToMsg(String equalToMsg) {
        this.equalToMsg = equalToMsg;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpMsg() {
        return ipMsg;
    }

    public void setIpMsg(String ipMsg) {
        this.ipMsg = ipMsg;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    /**
     * The lowercase l in getMaxlength matches the field name, so the property is maxlength, not
     * maxLength, unlike byteMaxLength.
     */
    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public String getMaxlengthMsg() {
        return maxlengthMsg;
    }

    public void setMaxlengthMsg(String maxlengthMsg) {
        this.maxlengthMsg = maxlengthMsg;
    }

    public String getMaxMsg() {
        return maxMsg;
    }

    public void setMaxMsg(String maxMsg) {
        this.maxMsg = maxMsg;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    /**
     * Same lowercase spelling as maxlength, so the property here is minlength.
     */
    public String getMinlength() {
        return minlength;
    }

    public void setMinlength(String minlength) {
        this.minlength = minlength;
    }

    public String getMinlengthMsg() {
        return minlengthMsg;
    }

    public void setMinlengthMsg(String minlengthMsg) {
        this.minlengthMsg = minlengthMsg;
    }

    public String getMinMsg() {
        return minMsg;
    }

    public void setMinMsg(String minMsg) {
        this.minMsg = minMsg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileMsg() {
        return mobileMsg;
    }

    public void setMobileMsg(String mobileMsg) {
        this.mobileMsg = mobileMsg;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberMsg() {
        return numberMsg;
    }

    public void setNumberMsg(String numberMsg) {
        this.numberMsg = numberMsg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(String phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRangeMsg() {
        return rangeMsg;
    }

    public void setRangeMsg(String rangeMsg) {
        this.rangeMsg = rangeMsg;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getRequiredMsg() {
        return requiredMsg;
    }

    public void setRequiredMsg(String requiredMsg) {
        this.requiredMsg = requiredMsg;
    }

    /**
     * getString is an ordinary getter for the field named string, not a conversion of the object
     * to text.
     */
    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getStringMsg() {
        return stringMsg;
    }

    public void setStringMsg(String stringMsg) {
        this.stringMsg = stringMsg;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephoneMsg() {
        return telephoneMsg;
    }

    public void setTelephoneMsg(String telephoneMsg) {
        this.telephoneMsg = telephoneMsg;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getZipCodeMsg() {
        return zipCodeMsg;
    }

    public void setZipCodeMsg(String zipCodeMsg) {
        this.zipCodeMsg = zipCodeMsg;
    }
}
