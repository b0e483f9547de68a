// Stand-in for the TalkingData SDK (com.tendcloud.tenddata): not served on Maven Central; only the members this app calls. Nothing is sent: events go to the log.
package com.tendcloud.tenddata;

/** The profile of a registered user: name, type and up to seven free properties. */
public class TalkingDataProfile {
    private String name;
    private TalkingDataProfileType type;
    private final Object[] properties = new Object[7];

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TalkingDataProfileType getType() {
        return type;
    }

    public void setType(TalkingDataProfileType type) {
        this.type = type;
    }

    public Object getProperty1() {
        return properties[0];
    }

    public void setProperty1(Object value) {
        properties[0] = value;
    }

    public Object getProperty2() {
        return properties[1];
    }

    public void setProperty2(Object value) {
        properties[1] = value;
    }

    public Object getProperty3() {
        return properties[2];
    }

    public void setProperty3(Object value) {
        properties[2] = value;
    }

    public Object getProperty4() {
        return properties[3];
    }

    public void setProperty4(Object value) {
        properties[3] = value;
    }

    public Object getProperty5() {
        return properties[4];
    }

    public void setProperty5(Object value) {
        properties[4] = value;
    }

    public Object getProperty6() {
        return properties[5];
    }

    public void setProperty6(Object value) {
        properties[5] = value;
    }

    public Object getProperty7() {
        return properties[6];
    }

    public void setProperty7(Object value) {
        properties[6] = value;
    }

    @Override
    public String toString() {
        return "profile " + name + " " + type + " " + java.util.Arrays.toString(properties);
    }
}
