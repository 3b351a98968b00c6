package app.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helpers over an XmlPullParser.
 */
public final class XmlParserUtils {

  private XmlParserUtils() {
  }

  public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.START_TAG && name.equals(parser.getName());
  }

  /** The value of the attribute with that qualified name, or null. */
  public static String getAttributeValue(XmlPullParser parser, String name) {
    for (int i = 0; i < parser.getAttributeCount(); i++) {
      if (name.equals(parser.getAttributeName(i))) {
        return parser.getAttributeValue(i);
      }
    }
    return null;
  }
}
