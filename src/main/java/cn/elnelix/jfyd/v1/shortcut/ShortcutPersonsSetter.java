/*
 * Attaches an array of Person objects to a ShortcutInfo.Builder and returns that builder for
 * chaining.
 */
package cn.elnelix.jfyd.v1.shortcut;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class ShortcutPersonsSetter {

    public static ShortcutInfo.Builder setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        return builder.setPersons(persons);
    }
}
