// Stands in for the nadalsdk bean ContactsInfo (the maker's watch SDK, which can't be had): one contact synced to the watch.
package com.yc.nadalsdk.bean;

public class ContactsInfo {
    private final String name;
    private final String number;

    public ContactsInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
