package com.yc.gloryfitpro.bean.remind;

/**
 * A contact picked from the phone's contacts for the watch (its contacts or its SOS numbers).
 */
public class RemindContact {
    private final String name;
    private final String number;

    public RemindContact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return name + "  " + number;
    }
}
