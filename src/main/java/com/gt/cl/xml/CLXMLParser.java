package com.gt.cl.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fills a bean from an XML file by the @CLXmlMapping tag paths on its getters and fields (inherited
 * ones included). Paths are relative to the document element for the bean, and to the mapped
 * element for a nested bean or a list item. A missing element, or a text that does not convert,
 * leaves the property as it is; a list is set (possibly empty) when its parent element exists.
 */
public class CLXMLParser {

	public CLXMLParser() {
	}

	/**
	 * Does nothing when there is no file at path; throws XmlPullParserException when the file is
	 * not well-formed XML.
	 */
	public void parseXmlToBean(String path, Object bean) throws XmlPullParserException {
		File file = new File(path);
		if (!file.isFile()) {
			return;
		}
		Element root;
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());// throws on fatal errors, prints nothing
			root = builder.parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new XmlPullParserException("Cannot parse " + path, null, e);
		}
		fill(root, bean);
	}

	private void fill(Element element, Object bean) {
		Class<?> beanClass = bean.getClass();
		try {
			for (Method getter : beanClass.getMethods()) {
				CLXmlMapping mapping = getter.getAnnotation(CLXmlMapping.class);
				if (mapping != null && getter.getName().startsWith("get")) {
					Object value = read(element, mapping, getter.getReturnType(), beanClass);
					if (value != null) {
						findSetter(beanClass, getter.getName().substring(3), getter.getReturnType()).invoke(bean, value);
					}
				}
			}
			for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					CLXmlMapping mapping = field.getAnnotation(CLXmlMapping.class);
					Object value = mapping == null ? null : read(element, mapping, field.getType(), beanClass);
					if (value != null) {
						String name = field.getName();
						Method setter = findSetter(beanClass, Character.toUpperCase(name.charAt(0)) + name.substring(1), field.getType());
						if (setter != null) {
							setter.invoke(bean, value);
						} else {
							field.setAccessible(true);
							field.set(bean, value);
						}
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot fill " + beanClass.getName(), e);
		}
	}

	private Method findSetter(Class<?> beanClass, String property, Class<?> type) {
		try {
			return beanClass.getMethod("set" + property, type);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/**
	 * The value for one mapping, or null to leave the property as it is.
	 */
	private Object read(Element element, CLXmlMapping mapping, Class<?> type, Class<?> beanClass) throws ReflectiveOperationException {
		String[] steps = mapping.tagPath().split("/");
		if (mapping.type() == CLXmlMapping.TYPE_COLLECTION) {
			if (children(element, steps, steps.length - 1).isEmpty()) {
				return null;
			}
			Class<?> itemType = Class.forName(mapping.genericType(), true, beanClass.getClassLoader());
			List<Object> list = new ArrayList<Object>();
			for (Element item : children(element, steps, steps.length)) {
				Object value = convert(item, itemType, mapping);
				if (value != null) {
					list.add(value);
				}
			}
			return list;
		}
		List<Element> found = children(element, steps, steps.length);
		return found.isEmpty() ? null : convert(found.get(0), type, mapping);
	}

	/**
	 * The elements reached from element through the first count steps of the path.
	 */
	private List<Element> children(Element element, String[] steps, int count) {
		List<Element> found = new ArrayList<Element>();
		found.add(element);
		for (int i = 0; i < count; i++) {
			List<Element> next = new ArrayList<Element>();
			for (Element parent : found) {
				for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
					if (node instanceof Element && steps[i].equals(node.getNodeName())) {
						next.add((Element) node);
					}
				}
			}
			found = next;
		}
		return found;
	}

	private Object convert(Element element, Class<?> type, CLXmlMapping mapping) throws ReflectiveOperationException {
		String text = element.getTextContent();
		try {
			if (type == String.class) {
				return text;
			}
			if (type == int.class || type == Integer.class) {
				return Integer.valueOf(text.trim());
			}
			if (Date.class.isAssignableFrom(type)) {
				Date date = new SimpleDateFormat(mapping.dateFormat()).parse(text.trim());
				// java.sql.Date (UpdateTimeAO) and other Date subclasses are built from the time.
				return type == Date.class ? date : type.getConstructor(long.class).newInstance(date.getTime());
			}
		} catch (NumberFormatException e) {
			return null;
		} catch (ParseException e) {
			return null;
		}
		Object child = type.getConstructor().newInstance();
		fill(element, child);
		return child;
	}
}
