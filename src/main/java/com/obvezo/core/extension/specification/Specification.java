package com.obvezo.core.extension.specification;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * An element of an extension's XML specification: its name, its attributes and its child
 * elements. Each known element is read as its own specification class.
 */
public class Specification {
    /** The specification class of each known element name */
    private static final Map<String, Supplier<Specification>> ELEMENT_CLASSES = new HashMap<String, Supplier<Specification>>();

    static {
        ELEMENT_CLASSES.put("ControlListeners", ControlListenersSpecification::new); // NON-NLS
        ELEMENT_CLASSES.put("ControlListener", ControlListenerSpecification::new); // NON-NLS
        ELEMENT_CLASSES.put("Test", TestSpecification::new); // NON-NLS
        ELEMENT_CLASSES.put("Equals", EqualsConditionSpec::new); // NON-NLS
        ELEMENT_CLASSES.put("Format", FormatSpecification::new); // NON-NLS
        ELEMENT_CLASSES.put("SetControlValue", SetControlValueSpecification::new); // NON-NLS
        ELEMENT_CLASSES.put("Validations", ValidationsSpecification::new); // NON-NLS
    }

    private String name;

    private final Map<String, String> attributes = new HashMap<String, String>();

    private final List<Specification> children = new ArrayList<Specification>();

    /** Reads a specification from XML text with the JDK's DOM parser. */
    public static Specification read(String xml) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        return read(root);
    }

    private static Specification read(Element element) {
        Specification specification = ELEMENT_CLASSES.getOrDefault(element.getTagName(), Specification::new).get();
        specification.name = element.getTagName();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            specification.attributes.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                specification.children.add(read((Element) child));
            }
        }
        return specification;
    }

    /** Returns the value of an attribute. */
    public String getStringAttribute(String attributeName) {
        return attributes.get(attributeName);
    }

    /** Returns the comma-separated values of an attribute. */
    protected List<String> getListAttribute(String attributeName) {
        String value = getStringAttribute(attributeName);
        return value == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split("\\s*,\\s*")));
    }

    /** Returns the value of an attribute as a constant of an enum. */
    protected <E extends Enum<E>> E getEnumAttribute(String attributeName, Class<E> type, E defaultValue) {
        String value = getStringAttribute(attributeName);
        return value == null ? defaultValue : Enum.valueOf(type, value);
    }

    /** Returns the first child element with the specified name. */
    public Specification getChildElement(String elementName) {
        Iterator<Specification> elements = getChildElements(elementName);
        return elements.hasNext() ? elements.next() : null;
    }

    /** Returns the child elements with the specified name, in document order. */
    public Iterator<Specification> getChildElements(String elementName) {
        List<Specification> elements = new ArrayList<Specification>();
        for (Specification child : children) {
            if (child.name.equals(elementName)) {
                elements.add(child);
            }
        }
        return Collections.unmodifiableList(elements).iterator();
    }

    /** Returns all child elements, in document order. */
    protected List<Specification> getChildren() {
        return children;
    }
}
