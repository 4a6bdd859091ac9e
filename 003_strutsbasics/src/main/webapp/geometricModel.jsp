<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Quader</title></head>
<body>
	<s:form action="GeometricModel">
		<s:textfield name="a" label="a"/>
		<s:textfield name="b" label="b"/>
		<s:textfield name="c" label="c"/>
		<s:submit value="Berechnen"/>
	</s:form>
	<p>Volumen: <span id="volumen"><s:property value="volumen"/></span></p>
	<p>Oberfläche: <span id="oberflaeche"><s:property value="oberflaeche"/></span></p>
	<h2>Historie (<span id="anzahl"><s:property value="historieGesamt.size"/></span> Einträge)</h2>
	<table>
		<tr><th>a</th><th>b</th><th>c</th></tr>
		<s:iterator value="historieGesamt.iterator" var="eintrag">
			<tr class="historie"><td><s:property value="#eintrag.a"/></td><td><s:property value="#eintrag.b"/></td><td><s:property value="#eintrag.c"/></td></tr>
		</s:iterator>
	</table>
</body>
</html>
