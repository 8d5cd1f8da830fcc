/*
 * Inflates a settings XML resource into a one-level tree. The root element becomes the screen, and
 * each direct child becomes a SwitchPreference, a nested PreferenceScreen or a plain Preference,
 * chosen by tag name. Deeper elements are skipped, so a nested screen gets no children of its own.
 */
package com.almero.app.SkySettingFramework;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class PreferenceScreen extends Preference {
    private final ArrayList<Preference> mPreferences = new ArrayList<>();

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PreferenceScreen inflate(Context context, int xmlResId) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            PreferenceScreen screen = null;
            for (int type; (type = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                // Depth 1 is the root and depth 2 its direct children; an element inside a child
                // is at depth 3 and is ignored.
                if (type == XmlPullParser.START_TAG && parser.getDepth() <= 2) {
                    String tag = parser.getName();
                    Preference preference = tag.equals("SwitchPreference") ? new SwitchPreference(context, attrs)
                            : tag.equals("PreferenceScreen") ? new PreferenceScreen(context, attrs)
                            : new Preference(context, attrs);
                    if (screen == null) {
                        // The first start tag is taken as the root; a root that is not a
                        // PreferenceScreen fails this cast, and the catch rethrows that as
                        // IllegalArgumentException.
                        screen = (PreferenceScreen) preference;
                    } else {
                        screen.mPreferences.add(preference);
                    }
                }
            }
            // Null when the document contains no element.
            return screen;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ArrayList<Preference> getPreferences() {
        return mPreferences;
    }

    public Preference findPreference(String key) {
        // Gives null when no direct child has the key; children without a key attribute have a
        // null mKey and never match.
        return mPreferences.stream().filter(p -> key.equals(p.mKey)).findFirst().orElse(null);
    }
}
