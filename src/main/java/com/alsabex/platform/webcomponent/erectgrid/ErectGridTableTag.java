/*
 * Renders a grid set up on page element #erectId through the etGrid call, with column definitions
 * gathered from nested ErectColModel tags. doStartTag empties listCol, and each child appends one
 * object literal while the body runs. If url and erectId are both set, doEndTag joins the entries
 * into a JavaScript array, stores it in colModel, then builds and writes the script. Text options
 * are escaped into single-quoted literals, whereas numbers, flags, onContextMenu and templet go in
 * as raw JavaScript.
 */
package com.alsabex.platform.webcomponent.erectgrid;

import com.alsabex.platform.webcomponent.AbstractHandleTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

public class ErectGridTableTag extends AbstractHandleTag {
    /**
     * url and erectId have no default; doEndTag produces output only when both are non-null.
     */
    private String url = null;

    private String erectId = null;

    private String name = "myTable";

    private String wholeCss = "table1";

    private String detailCss = "td1";

    private String clickCss = "click";

    /**
     * Only the exact value 100% is quoted; any other width is inserted bare, so 600 gives width :
     * 600.
     */
    private String width = "100%";

    /**
     * rowNum, dataNum, curpage, imgHeight and imgWidth are inserted unquoted and must be
     * JavaScript numbers.
     */
    private String rowNum = "4";

    private String dataNum = "16";

    private String curpage = "1";

    private String height = "100%";

    /**
     * The three flags and altRows are written bare, so they must be true or false.
     */
    private String isCanCheckAll = "true";

    private String isCanSplit = "true";

    private String isShowMenu = "true";

    /**
     * Inserted as raw JavaScript; left null, it is written as onContextMenu : null.
     */
    private String onContextMenu = null;

    /**
     * In doEndTag, whatever is set here is replaced by the array built from listCol before the
     * script is generated; the default [] only holds until then.
     */
    private String colModel = "[]";

    private String selectType = "check";
    
    private String pager = null;
    
    private String imgHeight = "90";
    
    private String imgWidth = "90";
    
    private String altRows = "false";
    
    //对应class名
    private String altclass = "photo_list_bg";

    //标题
    private String caption = null;

    //选择框提示信息
    private String selectInfo = null;

    //自定义dom
    private String templet = null;

    /**
     * A raw list filled by the nested column tags. Its entries are StringBuffers and are appended
     * in their string form; it is cleared in doStartTag.
     */
    private List listCol = new ArrayList();

    public List getListCol() {
        return listCol;
    }

    public void setListCol(List listCol) {
        this.listCol = listCol;
    }

    /**
     * Joins entries with commas and wraps them in brackets, so entries {a} and {b} give [{a},{b}]
     * and an empty list gives [].
     */
    public StringBuffer createColModel() {
        StringBuffer colModelBuf = new StringBuffer();
        colModelBuf.append("[");
        for (int i = 0; i < listCol.size(); i++) {
            colModelBuf.append(listCol.get(i));
            // The comma is skipped only after the last entry, so no trailing comma is produced.
            if (!(i == (listCol.size() - 1))) {
                colModelBuf.append(",");
            }
        }
        colModelBuf.append("]");
        return colModelBuf;
    }

    public StringBuffer createErectGrid() {
        StringBuffer erectGrid = new StringBuffer();
        erectGrid.append("<script language=\"javascript\">");
        erectGrid.append("$().ready(function() {");
        // erectId follows # in the selector, so it is the bare element id.
        erectGrid.append("   $('#" + escapeJs(erectId) + "').etGrid ({");
        erectGrid.append("          url:'" + escapeJs(url) + "',");
        //名称
        erectGrid.append("          name:'" + escapeJs(name) + "',");
        //整体风格
        erectGrid.append("          wholeCss:'" + escapeJs(wholeCss) + "',");
        //详细风格
        erectGrid.append("          detailCss:'" + escapeJs(detailCss) + "',");
        //鼠标点击
        erectGrid.append("          clickCss : '" + escapeJs(clickCss) + "',");
        //宽度
        if (width.equals("100%")) {
            erectGrid.append("          width : '" + width + "',");
        } else {
            erectGrid.append("          width : " + width + ",");
        }
        erectGrid.append("          rowNum : " + rowNum + ",");
        erectGrid.append("          dataNum : " + dataNum + ",");
        //当前页
        erectGrid.append("          curpage: " + curpage + ",");
        //总高度
        erectGrid.append("          height: '" + escapeJs(height) + "',");
        //是否全选
        erectGrid.append("          isCanCheckAll : " + isCanCheckAll + ",");
        erectGrid.append("          isCanSplit : " + isCanSplit + ",");
        //显示菜单
        erectGrid.append("          isShowMenu : " + isShowMenu + ",");
        //右键方法
        erectGrid.append("          onContextMenu : " + onContextMenu + ",");
        //字段
        erectGrid.append("          colModel: " + colModel + ",");
        //多选还是单选
        erectGrid.append("          selectType: '" + escapeJs(selectType) + "',");
        // A non-null pager is written as # plus the escaped value, so pager p becomes '#p'; null
        // stays a bare null.
        if (pager == null) {
        	erectGrid.append("          pager: " + pager + ",");
        } else {
            erectGrid.append("          pager: '#" + escapeJs(pager) + "',");
        }
        // imgWidth, written last, carries no trailing comma, so the options object closes cleanly.
        erectGrid.append("          imgHeight:" + imgHeight + " ,");
        
        erectGrid.append("          altRows:" + altRows + " ,");
        
        erectGrid.append("          altclass:'" + escapeJs(altclass) + "' ,");
        // caption, selectInfo and templet are left out of the options when null. templet is
        // inserted as raw JavaScript, and the other two as quoted text.
        if(caption!=null){
        	erectGrid.append("          caption:'" + escapeJs(caption) + "' ,");
        }
        if(selectInfo!=null){
            erectGrid.append("          selectInfo:'" + escapeJs(selectInfo) + "' ,");
        }
        if(templet!=null){
            erectGrid.append("          templet:" + templet + " ,");
        }
        // This is the last option, so every optional entry above must keep its trailing comma.
        erectGrid.append("          imgWidth: " + imgWidth);
        erectGrid.append("          });");
        erectGrid.append("});");
        erectGrid.append("</script>");
        return erectGrid;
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

    @Override
    public int doStartTag() throws JspException {
        // Clears columns left over from an earlier use of this handler, since the container may
        // reuse it; without this the grid would repeat the old columns.
        listCol.clear();
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        if (this.url != null && this.erectId != null) {
            // Must run before createErectGrid, which reads colModel.
            this.colModel = createColModel().toString();
            String erectGrid = createErectGrid().toString();
            // The script also goes to standard output before writeToPage sends it to the page.
            System.out.println(erectGrid);
            this.writeToPage(erectGrid);
        }
        return EVAL_PAGE;
    }

    public String getClickCss() {
        return clickCss;
    }

    public void setClickCss(String clickCss) {
        this.clickCss = clickCss;
    }

    public String getColModel() {
        return colModel;
    }

    public void setColModel(String colModel) {
        this.colModel = colModel;
    }

    public String getCurpage() {
        return curpage;
    }

    public void setCurpage(String curpage) {
        this.curpage = curpage;
    }

    public String getDataNum() {
        return dataNum;
    }

    public void setDataNum(String dataNum) {
        this.dataNum = dataNum;
    }

    public String getDetailCss() {
        return detailCss;
    }

    public void setDetailCss(String detailCss) {
        this.detailCss = detailCss;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public String getIsCanCheckAll() {
        return isCanCheckAll;
    }

    public void setIsCanCheckAll(String isCanCheckAll) {
        this.isCanCheckAll = isCanCheckAll;
    }

    public String getIsCanSplit() {
        return isCanSplit;
    }

    public void setIsCanSplit(String isCanSplit) {
        this.isCanSplit = isCanSplit;
    }

    public String getIsShowMenu() {
        return isShowMenu;
    }

    public void setIsShowMenu(String isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnContextMenu() {
        return onContextMenu;
    }

    public void setOnContextMenu(String onContextMenu) {
        this.onContextMenu = onContextMenu;
    }

    public String getPager() {
        return pager;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWholeCss() {
        return wholeCss;
    }

    public void setWholeCss(String wholeCss) {
        this.wholeCss = wholeCss;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

	public String getErectId() {
		return erectId;
	}

	public void setErectId(String erectId) {
		this.erectId = erectId;
	}

    public String getAltclass() {
		return altclass;
	}

	public void setAltclass(String altclass) {
		this.altclass = altclass;
	}

	public String getAltRows() {
		return altRows;
	}

	public void setAltRows(String altRows) {
		this.altRows = altRows;
	}

    public String getCaption() {
        return caption;
    }
    public void setCaption(String caption) {
        this.caption = caption;
    }
    public String getSelectInfo() {
        return selectInfo;
    }
    public void setSelectInfo(String selectInfo) {
        this.selectInfo = selectInfo;
    }
    public String getTemplet() {
        return templet;
    }
    public void setTemplet(String templet) {
        this.templet = templet;
    }
}
