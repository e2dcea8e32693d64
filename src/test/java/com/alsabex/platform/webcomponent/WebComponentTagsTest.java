package com.alsabex.platform.webcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alsabex.platform.webcomponent.tree.JsonUtil;
import com.alsabex.platform.webcomponent.tree.TreeNode;

/**
 * 在嵌入的Tomcat 9中渲染src/test/webapp下的JSP，检查各标签写出的脚本
 */
public class WebComponentTagsTest {

	private static Tomcat tomcat;
	private static int port;

	@BeforeClass
	public static void startTomcat() throws Exception {
		tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(0);
		tomcat.getConnector().setProperty("address", "127.0.0.1");
		tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
		tomcat.start();
		port = tomcat.getConnector().getLocalPort();
	}

	@AfterClass
	public static void stopTomcat() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	private static String render(String page) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + page).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}

	@Test
	public void cascadePassesItsOptionsAsData() throws Exception {
		assertTrue(render("cascade.jsp").contains("$().ready(function(){$.fn.Cascade({sel:$('.sel'),type:'json',"
				+ "data:[[{text:'o1',value:1,fk:0}],[{text:'o2',value:2,fk:1}]]});});</script>"));
	}

	@Test
	public void contextMenuNestsGroupItemsAndSplitLine() throws Exception {
		String html = render("contextmenu.jsp");
		assertTrue(html.contains("var cm_option={alias:'cm',width:120,theme:'b-m-mpanel',onShow:onShow,"
				+ "items:[{text:'G',alias:'g',action:onG,type:'group',width:150,items:[{text:'I',action:onI},{text:'K',action:onK}]},"
				+ "{type:'splitLine'},{text:'J',icon:'j.png',action:onJ}]};\nvar cm;\n$(document).ready(function(){\n"
				+ "cm = $.fn.contextmenu(cm_option);\n});\n</script>"));
		// 文字里的单引号不能截断脚本字符串
		assertTrue(html.contains("items:[{text:'Tom\\u0027s',type:'group',width:150,items:[{text:'Don\\u0027t',action:onD}]}]};"));
	}

	@Test
	public void dataGridCollectsItsColumns() throws Exception {
		String html = render("datagrid.jsp");
		assertTrue(html.contains(" jQuery('#g1').jqGrid({url:'list.do',datatype: 'json',mtype: 'POST',colNames:['A','B'],"
				+ "colModel:[{name:'a',index:'a',width:150,align:'left',hidden:false,sorter:'text',formatter:'number',"
				+ "fixed:false,fixecol:false,resizable:false,sortable:false,formatoptions:{prefix : '￥'}},"
				+ "{name:'b',index:'b',width:150,align:'left',hidden:false,sorter:'text',formatter:'date',"
				+ "fixed:false,fixecol:false,resizable:false,sortable:false,"
				+ "formatoptions:{srcformat:'y-M-d h:i:s',newformat: 'Y-m-d',reformatAfterEdit:false}}] ,"));
		assertTrue(html.contains("pager:'#p1' ,"));
		assertTrue(html.contains("ondblClickRow:function(id,iRow,iCol, e){} ,"
				+ "onRightClickRow:function(rid, res, rowIndex, cellIndex, e){} ,"));
		assertTrue(html.contains("onSelectRow:function(ids,status) {} ,"));
		assertTrue(html.contains("totleCol:[{name:'a',value:'SumA'},{name:'b',value:'SumB'}] ,footerrow : true,"));
	}

	@Test
	public void reusedGridAndColumnHandlersWriteTheSameScript() throws Exception {
		String first = render("datagrid.jsp");
		String second = render("datagrid.jsp");
		assertEquals(first, second);
		String secondGrid = second.substring(second.indexOf("jQuery('#g2')"));
		assertEquals(first.substring(first.indexOf("jQuery('#g1')"), first.indexOf("orderType")),
				secondGrid.substring(0, secondGrid.indexOf("orderType")).replace("g2", "g1").replace("p2", "p1"));
	}

	@Test
	public void dateTimeWritesItsDefaultsAndItsAttributes() throws Exception {
		String html = render("datetime.jsp");
		assertTrue(html.contains("$.datetime({elId:'d1', format:'yyyy-MM-dd',readOnly: false,val: null});"));
		assertTrue(html.contains("$.datetime({elId:'d2', format:'HH:mm',readOnly: true,val: v});"));
	}

	@Test
	public void inlineDateTimeWritesItsPicker() throws Exception {
		assertTrue(render("inlinedatetime.jsp").contains("<div id=\"cal-current\" style=\"display:none;\"></div>"
				+ "<script type=\"text/javascript\">WdatePicker({lang:'zh-cn',dateFmt:'yyyy',eCont:'cal',onpicked:function(dp) "
				+ "{document.getElementById('cal-current').innerHTML=dp.cal.getDateStr() }})</script>"));
	}

	@Test
	public void erectGridCollectsItsColumns() throws Exception {
		String html = render("erectgrid.jsp");
		assertTrue(html.contains("$('#pics').etGrid ({          url:'photos.do',"));
		assertTrue(html.contains("width : 800,"));
		assertTrue(html.contains("colModel: [{name:'img',align:'center',desc:'Pic',editoptions:null,formatter:null,formatoptions:null},"
				+ "{name:'title',align:'center',desc:null,editoptions:null,formatter:'link',formatoptions:null}],"));
	}

	@Test
	public void menuInitBindsEachMenu() throws Exception {
		assertTrue(render("menu.jsp").contains("<script type=\"text/javascript\">$().ready(function(){$.menu();"
				+ "$.bindMenuItem('box', truckMenuItem_option);$.bindMenuItem('car', carMenuItem_option);});</script>"));
	}

	@Test
	public void numberInputBindsItsInput() throws Exception {
		assertTrue(render("numberinput.jsp").contains("$.NumberInput({inputId:'amt', mark:',', accuracy:2});"));
	}

	@Test
	public void hTabPanelAddsItsTabsAfterAClosedStatement() throws Exception {
		assertTrue(render("tabs.jsp").contains("autoAdaptFunc:null, tabHeadWidth:null, showMenu:null});"
				+ "c1.add({id:'t1', lazy:false, text:'T',closeAble:null, url:'u',highlight:true, callback:null, callbackargs:null});"
				+ "c1.add({id:'t2', lazy:false, text:'U',closeAble:null, content:'x',highlight:true, callback:null, callbackargs:null});"
				+ "});</script>"));
	}

	@Test
	public void vTabPanelAddsItsTabsAfterAClosedStatement() throws Exception {
		assertTrue(render("tabs.jsp").contains("<script type=\"text/javascript\">var c2;$().ready(function(){"
				+ "c2 = new VTabPanel({tabHeadRenderer:'null', autoAdaptFunc: null, tabBodyRenderer:'null', tabHeadHeight:null, showMenu:null});"
				+ "c2.add({id:'t3', lazy:false, text:'V',closeAble:null, url:'v',highlight:true, callback:null, callbackargs:null});"
				+ "});</script>"));
	}

	@Test
	public void treeBuildsFromInlineDataOrLoadsFromLazyUrl() throws Exception {
		String html = render("tree.jsp");
		String inline = html.substring(0, html.indexOf("</script>"));
		assertTrue(inline.contains("showradio: false,\nshowcheck: true,\n"));
		assertTrue(inline.contains(",\ndata:[{\"id\":\"1\",\"pid\":\"0\",\"text\":\"Root\",\"isexpand\":true,\"hasChildren\":true,"
				+ "\"ChildNodes\":[{\"id\":\"2\",\"pid\":\"1\",\"text\":\"Leaf\",\"showcheck\":true,\"ChildNodes\":[]}]}]\n};\n"
				+ "var initTree = function(){\n$(\"#t1\").treeview(dfop);\n};\ninitTree();\n"));
		String lazy = html.substring(html.indexOf("</script>"));
		assertTrue(lazy.contains(",\nurl:'nodes.do',\nerror:onErr\n};\n"));
		assertTrue(lazy.contains("$.ajax({\nurl:dfop.url,\ntype:'POST',\ndataType:'json',\nsuccess:function(data){\n"
				+ "if(data && data.length >= 0){\ndfop.data = data;\n$(\"#t2\").treeview(dfop);\n}\n},\n"
				+ "error:function(error){\nonErr.call(this, error);\n}\n});\n"));
	}

	@Test
	public void jsonUtilEscapesValuesAndHandlesNoNodes() {
		assertEquals("[]", JsonUtil.fromTreeNodes(null));
		assertEquals("[]", JsonUtil.fromTreeNodes(Collections.<TreeNode>emptyList()));
		TreeNode a = new TreeNode();
		a.setId("a\"<");
		a.setValue("");
		TreeNode b = new TreeNode();
		b.setId("b");
		b.setPid("a");
		assertEquals("[{\"id\":\"a\\\"\\u003c\",\"pid\":\"null\",\"ChildNodes\":[]},{\"id\":\"b\",\"pid\":\"a\",\"ChildNodes\":[]}]",
				JsonUtil.fromTreeNodes(Arrays.asList(a, b)));
	}

	@Test
	public void validatorWritesItsOptions() throws Exception {
		String html = render("validator.jsp");
		assertTrue(html.contains("var v1;\n$(document).ready(function(){\nv1 = $('#f1').validate({\ncontainer:$([]),\n"
				+ "errorClass:'err',\nsubmitTip:false\n});\nwindow.onresize = function(){"));
		String second = html.substring(html.indexOf("var v2;"));
		assertTrue(second.contains("v2 = $('#f2').validate({\ncontainer:$('#msgBox')\n,\n"
				+ "errorLabelContainer:$('#labels'),\nsubmitTip:true\n});\n});\n</script>"));
	}

	@Test
	public void verticalNavigationWritesNodesOrJsondata() throws Exception {
		String html = render("navigation.jsp");
		assertTrue(html.contains("$(\"#nav\").accordion({active:0,animated:'slide',autoHeight:true,clearStyle:false,collapsible:false,"
				+ "data:[{id:\"1\",pid:\"0\",name:\"Home\",url:\"/home\"},{id:\"2\",pid:\"1\",name:\"Say \\\"hi\\\"\",url:\"/docs/a%20b\"}],wholeCss:'menu',event:'click',fillSpace:true, "));
		assertTrue(html.contains("hideIcons:false, hideDiv:false, headerNavigation:false});});</script>"));
		assertTrue(html.contains("$(\"#nav2\").accordion({active:0,animated:'slide',autoHeight:true,clearStyle:false,collapsible:false,"
				+ "data:[{id:'9',url:'/a%20b'}],wholeCss:'menu',event:'click',fillSpace:false, "));
		assertTrue(html.contains("hideIcons:true, hideDiv:false, headerNavigation:false});});</script>"));
	}

	@Test
	public void getValueByPropertyReadsTheNamedScopeAndFallsBackToRequest() throws Exception {
		assertTrue(render("scope.jsp").contains("fromSession|fromRequest|fromRequest"));
	}
}
