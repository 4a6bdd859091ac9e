<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="jakarta.tags.core" %>
<!DOCTYPE html>
<html>
<head><title>Quader</title></head>
<body>
	<form action="servlet/GeometricModelServlet" method="post">
		a: <input type="text" name="a"/><br/>
		b: <input type="text" name="b"/><br/>
		c: <input type="text" name="c"/><br/>
		<input type="submit" value="Berechnen"/>
	</form>
	<c:if test="${Volumen != null}">
		<p>Volumen: <span id="volumen">${Volumen}</span></p>
		<p>Oberfläche: <span id="oberflaeche">${Oberflaeche}</span></p>
	</c:if>
	<h2>Historie</h2>
	<table>
		<tr><th>a</th><th>b</th><th>c</th></tr>
		<c:forEach items="${historie.iterator}" var="seitenlaengen">
			<tr class="historie"><td>${seitenlaengen.a}</td><td>${seitenlaengen.b}</td><td>${seitenlaengen.c}</td></tr>
		</c:forEach>
	</table>
</body>
</html>
