/*
 * Builds a jqGrid setup script from string tag attributes and writes it into the page in two
 * steps. doStartTag clears the column lists and writes a script that defines a global `before`
 * function when a validator is set. doEndTag joins the collected column models into colModel and
 * calls createGrid, which uses editRow, rightClick, subGrids, setTotal and setTitle to build the
 * callbacks, titles and totals. It then writes the grid call inside a jQuery ready handler.
 * Attribute values go into the script as raw text, so most must already be valid JavaScript.
 */
package com.alsabex.platform.webcomponent.datagrid;

import com.alsabex.platform.webcomponent.AbstractValidateTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

/**
 *
 * 类功能描述：封装jqgrid插件，实现grid与data一对一的jsp标签
 */
public class DataGridTag extends AbstractValidateTag {

	/**
	 * jqgrid基本属性
	 */
	private String url;// 远程请求地址

	/**
	 * An empty width, height or rowNum leaves that option out of the generated options object.
	 */
	private String width = "";// 宽度
	private String height = "";// 高度
	private String colNames = "[]";// 表头标题
	private String colModel = "[]";// 样式
	private String rowNum = "";//每页显示条数

	/**
	 * Only the exact string "true" gives rowList:[20]; any other value, null included, gives an
	 * empty rowList.
	 */
	private String pageSize="true"; // 每页大小 (true时rowList为[20]，否则rowList为空)
	private String pager="";//分页工具栏div的id
	/**
	 * Emitted only when selectInfo is set; otherwise jqGrid gets no toolbar option from this tag.
	 */
	private String toolbar="[true,\"bottom\"]";//工具栏，工具栏的位置，可选的选择bottom或者top
	private String prmNames="{page:'curpage',rows:'unitpage'}"; //设置参数(传递到服务端)名称
	private String loadComplete="function(){}"; //数据加载完成后的回调
	/**
	 * When null, the editurl option is left out and editRow adds no inline edit call.
	 */
	private String editurl = null; //编辑对应的操作地址
	private String altRows="false";//是否启用隔行变色 (添加类名称)
	private String altclass="";//隔行变色的class样式
	private String caption="";//标题
	private String autowidth="false";//自动适应父窗口大小
	private String orderType="page"; //表格数据排序方式


	/**
	 * Holds a function name, not a function body: editRow appends it as a call with (id,iRow,iCol,
	 * e).
	 */
	private String ondblClickRow=""; //双击事件
	private String onRightClickRow=""; //右击事件
	private String onSelectRow=""; //选中事件
	/**
	 * createGrid produces nothing unless both gridId and url are non-null.
	 */
	private String gridId; // div的id
	/**
	 * Id of a second grid that subGrids reloads with the selected row id on each row selection.
	 */
	private String subGrid; // 子div的id
	private String parsers="[]";
	/**
	 * Name of a script object whose displayMenu(e, e.target) the right-click wrapper calls.
	 */
	private String contextmenu =null;
	private String onCellSelect = null; //单击事件，并且可以获得相应的数据
	private String rownumbers="false"; //显示列的序列号
	/**
	 * Name of a script object with a form() method; when set, doStartTag defines `before` and
	 * editRow passes `before` to editRow, so the start tag must be written first.
	 */
	private String validator=null; //保存验证对象
	private String isFixHead="false";//是否固定表头
	/**
	 * "checkbox" turns on multiselect, "radio" turns on radioselect, and any other value adds
	 * neither.
	 */
	private String selectType="none";//checkbox   radio(另加、为空不设置)
	/**
	 * When non-null it is emitted as selectInfo, the toolbar is emitted, and the select wrapper
	 * writes the row numbers into the element with id "t_" followed by gridId.
	 */
	private String selectInfo = null ; //是否显示已选择第*选，默认不显示 ，显示并设定title
	/**
	 * Replaced in createGrid by setTotal; the footer options follow only when the result is not
	 * "[]", which means list has at least one entry.
	 */
	private String totleCol = "[]" ; //总计列配置，默认不显示
	private String isTips = "false" ;
	private String tipsClass = null ;
	
	private String afterInsertRow = "function(){}" ;
	private String beforeRequest = "function(){}" ;
	private String onSelectAll = "function(){}" ;
	private String resizeStart = "function(){}" ;
	private String resizeStop = "function(){}" ;
	
	/**
	 * Tree options are emitted only when this equals "true"; expandColClick, expandColumn and
	 * treeIcons are ignored otherwise.
	 */
	private String treeGrid ;
	private String expandColClick ;
	private String expandColumn ;
	private String treeIcons ;
	
	/**
	 * Column model fragments joined by setColModel(); doStartTag clears them, so only entries
	 * added after it count.
	 */
	private List listCol=new ArrayList();
	/**
	 * Source for setTotal; each entry supplies a name and an optional total description.
	 */
	private List<cModelTag> list=new ArrayList<cModelTag>();
	/**
	 * Column titles that setTitle turns into colNames, each one wrapped in single quotes.
	 */
	private List listall = new ArrayList();
	
	public List getList() {
		return list;
	}
	public void setList(List<cModelTag> list) {
		this.list = list;
	}
	
	/**
	 * Builds the totals array by string joining, with the comma added only before the last entry.
	 * Example: columns a and b, with b's total description "Sum", give
	 * [{name:'a'},{name:'b',value:'Sum'}]; an empty list gives [].
	 */
	public String setTotal(){
		String total = "[";
		for(int i=0;i<list.size();i++){
			cModelTag cmt = list.get(i);
			total += "{name:'"+cmt.getName()+"'";
			if(cmt.getTotalDesc()!=null){
				total+=",value:'"+cmt.getTotalDesc()+"'";
			}
			if(i<list.size()-1)
				total +="},";//各列之间添加逗号分隔拼成一个字符串
			else
				total +="}";
		}
		total += "]";
		return total;
	}
	
	/**
	 * Joins listall into a JavaScript array of quoted titles, e.g. ["Id","Name"] gives
	 * ['Id','Name']; an empty list gives [].
	 */
	public String setTitle(){
		String titles = "[";
		for(int i=0;i<listall.size();i++){
			if(i<listall.size()-1)
				titles += "'"+listall.get(i)+"',";
			else
				titles += "'"+listall.get(i)+"'";
		}
		titles += "]";
		return titles;
	}

	/**
	 * Example: gridId "g", editurl set, no validator and ondblClickRow "openDetail" give
	 * function(id,iRow,iCol, e){jQuery('#g').editRow(id, true,...,'edit');openDetail(id,iRow,iCol,
	 * e);}. The edit call needs both gridId and editurl.
	 */
	public String editRow(){
		String ondbFunc = "function(id,iRow,iCol, e){";
		if (gridId != null && editurl != null) {
			if(validator!=null){
				ondbFunc+="jQuery('#" + gridId + "').editRow(id, true,null,null,null,null,null,null,null,'edit',before);";
			}else{
			ondbFunc+="jQuery('#" + gridId + "').editRow(id, true,null,null,null,null,null,null,null,'edit');";
			}
		}
		if (!"".equals(ondblClickRow)) {
			ondbFunc += ondblClickRow+"(id,iRow,iCol, e);";
		}
		ondbFunc +="}";
		return ondbFunc;
	}
	
	/**
	 * With neither contextmenu nor onRightClickRow set, the result is an empty function that still
	 * takes the five arguments.
	 */
	public String rightClick(){
		String rightClick = "function(rid, res, rowIndex, cellIndex, e){";
		if (contextmenu!=null) {
			rightClick+=contextmenu+".displayMenu(e, e.target);";
		}
		if (!"".equals(onRightClickRow)) {
			rightClick+=onRightClickRow +"(rid, res, rowIndex, cellIndex, e);";
		}
		rightClick += "}";
		return rightClick;
	}
	
	/**
	 * Builds the onSelectRow wrapper in this order: update the selection text, reload the sub
	 * grid, then call the user's handler.
	 */
	public String subGrids(){
		String subGridJs = "";
		try {
			subGridJs += "function(ids,status) {";
			if(this.selectInfo != null){
				 subGridJs +="var udata = $('#" + gridId + "').jqGrid('getRowNums');";
				 subGridJs +="if(udata == null)"+" {"+"   udata = \"\";"+"}";
				 subGridJs +="\t$('#t_"+ gridId +"').css(\"text-align\", \"left\").html(\"已选择：\" + udata);";
			}
			if(this.subGrid!=null){
				// A null id is replaced by 0, and the sub grid is reloaded only if it already
				// holds records; a non-null id always reloads it at page 1.
				subGridJs += "\tif (ids == null) {";
				subGridJs += "\t\tids = 0;";
				subGridJs += "\t\tif (jQuery(\"#" + subGrid + "\").jqGrid('getGridParam', 'records') > 0) {";
				subGridJs += "\t\t\tjQuery(\"#" + subGrid + "\").jqGrid('setGridParam', {";
				subGridJs += "id:ids,page : 1}).trigger('reloadGrid');";
				subGridJs += "\t\t}";
				subGridJs += "\t} else {";
				subGridJs += "\t\tjQuery(\"#" + subGrid + "\").jqGrid('setGridParam', {";
				subGridJs += "id:ids,page : 1}).trigger('reloadGrid');";
				subGridJs += "\t}";
			}
			if(!"".equals(onSelectRow)){
				subGridJs += onSelectRow+"(ids,status);";
			}
			subGridJs +="}";
			return subGridJs;
		}
		finally {
			// The returned string is fixed before the finally block runs, so clearing the local
			// here does not change the result.
			subGridJs = null;
		}
	}

	/**
	 * Wraps the double-click, right-click and select callbacks in generated functions, so whatever
	 * those attributes held is only used as a function name called inside the wrappers. The
	 * wrappers are kept in locals, so a reused handler does not wrap them again. totleCol and
	 * colNames are replaced with generated values.
	 */
	public StringBuffer createGrid(){
		// The wrappers must be built before anything is appended, and setTotal and setTitle
		// overwrite the totleCol and colNames fields on every call.
		String ondblClickRow=editRow();
		String onRightClickRow=rightClick();
		String onSelectRow=subGrids();
		totleCol=setTotal();
		colNames = setTitle();
		StringBuffer gridJs =new  StringBuffer ();
		// Without both gridId and url the empty buffer is returned, and doEndTag still writes an
		// empty ready handler.
		if (gridId != null && url != null) {
			gridJs.append(" jQuery('#" + gridId + "').jqGrid({");
			gridJs.append("url:'" + url + "',");
			gridJs.append("datatype: 'json',"); //和调用的服务器端传递的数据类型保持一致
			gridJs.append("mtype: 'POST',");
			if(!"".equals(width)){
				gridJs.append("width:"+width+",");
			}
			if(!"".equals(height)){
				gridJs.append("height:"+height+",");
			}
			gridJs.append("colNames:" + colNames + ",");
			gridJs.append("colModel:"+colModel+" ,");
			if(!"".equals(rowNum)){
			gridJs.append("rowNum:"+rowNum+",");}
			gridJs.append("page:1,"); //默认显示第一页
			if("true".equals(pageSize)){
				gridJs.append("rowList:[20] ,");
			}else{
				gridJs.append("rowList:[] ,");
			}
			 if(!pager.equals("")){
				//分页div模板的id
				gridJs.append("pager:'#"+pager+"' ,");
			}
			gridJs.append("viewrecords: true,");
			gridJs.append("prmNames:"+prmNames+" ,"); //请求传递的参数为后台的变量名
			gridJs.append("afterInsertRow:"+afterInsertRow+" ,"); 
			// The server response must use these keys: rows, currpage, totalpages and
			// totalrecords.
			gridJs.append("jsonReader:{root: \"rows\",page: \"currpage\",total: \"totalpages\",records: \"totalrecords\",repeatitems : false,id: \"0\"},");  //设置后台返回参数的名字
			gridJs.append("ondblClickRow:" + ondblClickRow + " ,");
			gridJs.append("onRightClickRow:" + onRightClickRow + " ,");
			if("checkbox".equals(selectType)){
				gridJs.append("multiselect:true ,");
			}else if("radio".equals(selectType)){
				gridJs.append("radioselect:true,");
			}
			gridJs.append("parsers:"+parsers+" ,");
			gridJs.append("loadComplete:"+loadComplete+" ,");
			if (editurl != null) {
				gridJs.append("editurl:'" + editurl + "' ,");
			}
			gridJs.append("altRows:" + altRows + " ,");
			gridJs.append("altclass:'" + altclass + "' ,");
			gridJs.append(" sortorder: \"desc\",");
			gridJs.append("caption:'" + caption + "' ,");
			gridJs.append("autowidth:" + autowidth + " ,");
			gridJs.append("onSelectRow:" + onSelectRow + " ,");
			gridJs.append("beforeRequest:" + beforeRequest + " ,");
			gridJs.append("onSelectAll:" + onSelectAll + " ,");
			gridJs.append("resizeStart:" + resizeStart + " ,");
			gridJs.append("resizeStop:" + resizeStop + " ,");
			gridJs.append("rownumbers:"+rownumbers+" ,");
			gridJs.append("viewrecords : false,");
			gridJs.append("loadui:'enable',");
			
			// isFixRum is added only together with rownumbers "true"; the checkbox or radio flag
			// is chosen by selectType in both branches.
			if("true".equals(isFixHead)){
				if("true".equals(rownumbers)){
					gridJs.append("isFixRum:true,");
					if("checkbox".equals(selectType)){
						gridJs.append("isFixMilt:true,");
					}else if("radio".equals(selectType)){
						gridJs.append("isFixRadio:true,");
					}
				}else{
					if("checkbox".equals(selectType)){
						gridJs.append("isFixMilt:true,");
					}else if("radio".equals(selectType)){
						gridJs.append("isFixRadio:true,");
					}
				}
			}
			if(this.selectInfo != null ){
				gridJs.append("selectInfo:'"+this.selectInfo+"' ,");
				gridJs.append("toolbar:"+this.toolbar+" ,");
			}
			if(!"[]".equals(this.totleCol)){
				gridJs.append("totleCol:"+this.totleCol+ " ,");
				//是否在表尾显示自定义信息的标记
				gridJs.append("footerrow : true,");
				//表尾使用userData中的数据
				gridJs.append("userDataOnFooter : true,");
			}
			gridJs.append("isTips:"+this.isTips+",");
			if(tipsClass!=null&&"true".equals(isTips)){
				gridJs.append("tipsClass:'"+this.tipsClass+"' ,");
			}
			if(this.onCellSelect != null){
				gridJs.append("onCellSelect:"+onCellSelect+" ,");
			}
			if("true".equals(this.treeGrid)){
				gridJs.append("treeGrid:"+this.treeGrid+" ,");
				gridJs.append("treeGridModel:'adjacency' ,");
				if(expandColClick!=null){
					gridJs.append("ExpandColClick:"+expandColClick+" ,");
				}
				if(expandColumn!=null){
					gridJs.append("ExpandColumn:'"+expandColumn+"' ,");
				}
				if(this.treeIcons !=null){
					gridJs.append("treeIcons:"+treeIcons+" ,");
				}
			}
			// Comes last and has no trailing comma, so it closes the options object that every
			// earlier entry left open with a comma.
			gridJs.append("orderType:'"+orderType+"' ");
			gridJs.append(" });");
		}

		return gridJs;
	}

	/**
	 * 拼接grid列的样式
	 */
	public void setColModel(){
		// Overload with no arguments: it rebuilds colModel from listCol and keeps the colModel
		// attribute when listCol is empty. Example: fragments {name:'a'} and {name:'b'} give
		// [{name:'a'},{name:'b'}].
		StringBuffer colM=new StringBuffer();
		if(listCol.size()>0){
			for(int i=0;i<listCol.size();i++){
				if(i==0){
					colM.append("[");
				}
				colM.append(listCol.get(i));
				if(i==listCol.size()-1){
					colM.append("]");
				}else {
					colM.append(",");
				}
			}
			colModel=colM.toString();
		}
	}

	/*
	 * 输出验证脚本并清空列集合
	 */
	@Override
	public int doStartTag() throws JspException {
		// Runs before the body, so the `before` function exists on the page before the grid script
		// refers to it.
		StringBuffer formVerify = new StringBuffer();
		formVerify.append("<script type=\"text/javascript\">");
		if (validator != null) {
			formVerify.append("before = function(){return " +validator + ".form();}");
		}
		formVerify.append("</script>");
		// Clearing here stops columns left over from an earlier use of the same handler instance
		// from joining this grid.
		listCol.clear();
        list.clear();
        listall.clear(); //清空集合
		writeToPage(formVerify.toString());
		return EVAL_BODY_INCLUDE;
	}

	/*
	 * 根据组装的属性创建grid对象
	 */
	@Override
	public int doEndTag() throws JspException {
		// colModel has to be rebuilt before createGrid reads it.
		setColModel();
		StringBuffer dataGrid = new StringBuffer();
		StringBuffer create = createGrid();
		dataGrid.append("<script type=\"text/javascript\">");
		dataGrid.append("$().ready(function() {");
		dataGrid.append(create);
		dataGrid.append("});");
		dataGrid.append("</script>");
		// A copy of the generated script also goes to standard output.
		System.out.println(dataGrid.toString());
		writeToPage(dataGrid.toString());

		return EVAL_PAGE;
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

	public String getAutowidth() {
		return autowidth;
	}

	public void setAutowidth(String autowidth) {
		this.autowidth = autowidth;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getColModel() {
		return colModel;
	}

	/**
	 * Ignored at render time whenever listCol has entries, because setColModel() replaces it.
	 */
	public void setColModel(String colModel) {
		this.colModel = colModel;
	}

	public String getColNames() {
		return colNames;
	}

	/**
	 * Has no effect on output, because createGrid always replaces colNames with the titles from
	 * listall.
	 */
	public void setColNames(String colNames) {
		this.colNames = colNames;
	}

	public String getEditurl() {
		return editurl;
	}

	public void setEditurl(String editurl) {
		this.editurl = editurl;
	}

	public String getGridId() {
		return gridId;
	}

	public void setGridId(String gridId) {
		this.gridId = gridId;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getLoadComplete() {
		return loadComplete;
	}

	public void setLoadComplete(String loadComplete) {
		this.loadComplete = loadComplete;
	}

	public String getOndblClickRow() {
		return ondblClickRow;
	}

	/**
	 * Expects a function name, since editRow appends "(id,iRow,iCol, e);" to it; an empty string
	 * adds no call.
	 */
	public void setOndblClickRow(String ondblClickRow) {
		this.ondblClickRow = ondblClickRow;
	}

	public String getOnRightClickRow() {
		return onRightClickRow;
	}

	public void setOnRightClickRow(String onRightClickRow) {
		this.onRightClickRow = onRightClickRow;
	}

	public String getOnSelectRow() {
		return onSelectRow;
	}

	public void setOnSelectRow(String onSelectRow) {
		this.onSelectRow = onSelectRow;
		
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPager() {
		return pager;
	}

	public void setPager(String pager) {
		this.pager = pager;
	}

	public String getPrmNames() {
		return prmNames;
	}

	public void setPrmNames(String prmNames) {
		this.prmNames = prmNames;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getRowNum() {
		return rowNum;
	}

	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public String getSubGrid() {
		return subGrid;
	}

	public void setSubGrid(String subGrid) {
		this.subGrid = subGrid;
	}

	public String getToolbar() {
		return toolbar;
	}

	public void setToolbar(String toolbar) {
		this.toolbar = toolbar;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public List getListCol() {
		return listCol;
	}

	/**
	 * doStartTag clears whatever list is set here.
	 */
	public void setListCol(List listCol) {
		this.listCol = listCol;
	}

	public String getParsers() {
		return parsers;
	}

	public void setParsers(String parsers) {
		this.parsers = parsers;
	}

	public String getContextmenu() {
		return contextmenu;
	}

	public void setContextmenu(String contextmenu) {
		this.contextmenu = contextmenu;
	}

	
	public String getRownumbers() {
		return rownumbers;
	}

	public void setRownumbers(String rownumbers) {
		this.rownumbers = rownumbers;
	}
	
	public String getIsTips() {
		return isTips;
	}
	public void setIsTips(String isTips) {
		this.isTips = isTips;
	}
	public String getSelectInfo() {
		return selectInfo;
	}
	/**
	 * Also switches on the toolbar option and the selection text in the select wrapper.
	 */
	public void setSelectInfo(String selectInfo) {
		this.selectInfo = selectInfo;
	}
	public String getTipsClass() {
		return tipsClass;
	}
	public void setTipsClass(String tipsClass) {
		this.tipsClass = tipsClass;
	}
	public String getTotleCol() {
		return totleCol;
	}

	/**
	 * Overwritten by setTotal inside createGrid, so a value set here does not reach the output.
	 */
	public void setTotleCol(String totleCol) {
		this.totleCol = totleCol;
	}
	public String getOnCellSelect() {
		return onCellSelect;
	}
	public void setOnCellSelect(String onCellSelect) {
		this.onCellSelect = onCellSelect;
	}
	public List getListall() {
		return listall;
	}
	public void setListall(List listall) {
		this.listall = listall;
	}
	public String getValidator() {
		return validator;
	}
	/**
	 * The object named here must exist in the page before the start tag's script runs.
	 */
	public void setValidator(String validator) {
		this.validator = validator;
	}
	public String getIsFixHead() {
		return isFixHead;
	}
	public void setIsFixHead(String isFixHead) {
		this.isFixHead = isFixHead;
	}
	public String getSelectType() {
		return selectType;
	}
	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}
	public String getAfterInsertRow() {
		return afterInsertRow;
	}
	public void setAfterInsertRow(String afterInsertRow) {
		this.afterInsertRow = afterInsertRow;
	}
	public String getBeforeRequest() {
		return beforeRequest;
	}
	public void setBeforeRequest(String beforeRequest) {
		this.beforeRequest = beforeRequest;
	}
	public String getOnSelectAll() {
		return onSelectAll;
	}
	public void setOnSelectAll(String onSelectAll) {
		this.onSelectAll = onSelectAll;
	}
	public String getResizeStart() {
		return resizeStart;
	}
	public void setResizeStart(String resizeStart) {
		this.resizeStart = resizeStart;
	}
	public String getResizeStop() {
		return resizeStop;
	}
	public void setResizeStop(String resizeStop) {
		this.resizeStop = resizeStop;
	}
	public String getExpandColClick() {
		return expandColClick;
	}
	public void setExpandColClick(String expandColClick) {
		this.expandColClick = expandColClick;
	}
	public String getExpandColumn() {
		return expandColumn;
	}
	public void setExpandColumn(String expandColumn) {
		this.expandColumn = expandColumn;
	}
	public String getTreeGrid() {
		return treeGrid;
	}
	/**
	 * Only the exact value "true" emits the tree options, with treeGridModel fixed to 'adjacency'.
	 */
	public void setTreeGrid(String treeGrid) {
		this.treeGrid = treeGrid;
	}
	public String getTreeIcons() {
		return treeIcons;
	}
	public void setTreeIcons(String treeIcons) {
		this.treeIcons = treeIcons;
	}
	
	
}
