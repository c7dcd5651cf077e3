// Stand-in for the engine's TmxMapLoader: reads a Tiled .tmx (XML) map's properties and object layers.
// Rectangle objects get world coordinates with y up; properties are typed as Tiled writes them.
package j1;

import java.io.File;
import com.badlogic.gdx.utils.GdxRuntimeException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import h1.MapLayer;
import h1.MapObject;
import h1.MapProperties;
import i1.RectangleMapObject;

/**
 * Builds a TiledMap from a .tmx file's size attributes, typed properties and top-level object
 * groups only; unlike the engine's loader, it skips tile layers, tilesets and image layers, and
 * turns ellipse, point, polygon and polyline objects into plain MapObjects with no shape, where
 * the engine gives shaped objects.
 */
public class TmxMapLoader {
	public TiledMap load(String fileName) {
		File file = files.FileHandle.internal(fileName).file();
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new GdxRuntimeException("Couldn't load tilemap " + fileName, e);
		}
		TiledMap map = new TiledMap();
		MapProperties props = map.getProperties();
		for (String key : new String[] {"width", "height", "tilewidth", "tileheight"}) props.put(key, Integer.parseInt(root.getAttribute(key)));
		readProperties(root, props);
		float mapHeight = (Integer) props.get("height") * (float) (Integer) props.get("tileheight");
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element) || !((Element) n).getTagName().equals("objectgroup")) continue;
			Element group = (Element) n;
			MapLayer layer = new MapLayer();
			NodeList objects = group.getElementsByTagName("object");
			for (int i = 0; i < objects.getLength(); i++) layer.getObjects().add(readObject((Element) objects.item(i), mapHeight));
			map.getLayers().add(layer);
		}
		return map;
	}

	private static MapObject readObject(Element e, float mapHeight) {
		float x = number(e, "x"), y = number(e, "y"), w = number(e, "width"), h = number(e, "height");
		boolean rectangle = e.getElementsByTagName("ellipse").getLength() + e.getElementsByTagName("point").getLength()
				+ e.getElementsByTagName("polygon").getLength() + e.getElementsByTagName("polyline").getLength() == 0;
		MapObject object = rectangle ? new RectangleMapObject(x, mapHeight - y - h, w, h) : new MapObject();
		MapProperties props = object.getProperties();
		if (!e.getAttribute("name").isEmpty()) props.put("name", e.getAttribute("name"));
		if (!e.getAttribute("type").isEmpty()) props.put("type", e.getAttribute("type"));
		if (!e.getAttribute("rotation").isEmpty()) props.put("rotation", number(e, "rotation"));
		readProperties(e, props);
		return object;
	}

	private static float number(Element e, String attribute) {
		String value = e.getAttribute(attribute);
		return value.isEmpty() ? 0f : Float.parseFloat(value);
	}

	/** Reads the element's own <properties>: int, float and bool typed, others kept as strings. */
	private static void readProperties(Element owner, MapProperties props) {
		for (Node n = owner.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element) || !((Element) n).getTagName().equals("properties")) continue;
			NodeList list = ((Element) n).getElementsByTagName("property");
			for (int i = 0; i < list.getLength(); i++) {
				Element p = (Element) list.item(i);
				String value = p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent();
				switch (p.getAttribute("type")) {
					case "int": props.put(p.getAttribute("name"), Integer.parseInt(value)); break;
					case "float": props.put(p.getAttribute("name"), Float.parseFloat(value)); break;
					case "bool": props.put(p.getAttribute("name"), Boolean.parseBoolean(value)); break;
					default: props.put(p.getAttribute("name"), value);
				}
			}
		}
	}
}
