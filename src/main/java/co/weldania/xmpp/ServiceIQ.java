package co.weldania.xmpp;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发给服务端组件的自定义查询：&lt;query xmlns='weldania:anchor' action='…' 参数…&gt;&lt;item …/&gt;…&lt;/query&gt;，
 * 回复用同样的格式
 */
public class ServiceIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "weldania:anchor";

    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Map<String, String>> items = new ArrayList<>();

    public ServiceIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public ServiceIQ(String action) {
        this();
        attributes.put("action", action);
    }

    /**
     * Null values are left out.
     */
    public ServiceIQ set(String name, Object value) {
        if (value != null) {
            attributes.put(name, String.valueOf(value));
        }
        return this;
    }

    public String get(String name) {
        return attributes.get(name);
    }

    public int getInt(String name) {
        String value = attributes.get(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public Map<String, String> addItem() {
        Map<String, String> item = new LinkedHashMap<>();
        items.add(item);
        return item;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            xml.attribute(entry.getKey(), entry.getValue());
        }
        xml.rightAngleBracket();
        for (Map<String, String> item : items) {
            xml.halfOpenElement("item");
            for (Map.Entry<String, String> entry : item.entrySet()) {
                xml.optAttribute(entry.getKey(), entry.getValue());
            }
            xml.closeEmptyElement();
        }
        return xml;
    }

    public static class Provider extends IQProvider<ServiceIQ> {
        @Override
        public ServiceIQ parse(XmlPullParser parser, int initialDepth) throws Exception {
            ServiceIQ iq = new ServiceIQ();
            readAttributes(parser, iq.attributes);
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    readAttributes(parser, iq.addItem());
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                    return iq;
                }
            }
        }

        private static void readAttributes(XmlPullParser parser, Map<String, String> into) {
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                into.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
        }
    }
}
