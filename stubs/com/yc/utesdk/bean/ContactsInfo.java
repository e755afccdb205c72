// Stand-in for the watch SDK bean com.yc.utesdk.bean.ContactsInfo: one contact synced to the watch.
package com.yc.utesdk.bean;

public class ContactsInfo {
    private final String name;
    private final String number;

    public ContactsInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
