// Stands in for the nadalsdk ContactsQueryListener (the maker's watch SDK, which can't be had): gets the contacts the watch holds.
package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.ContactsInfo;

import java.util.List;

public interface ContactsQueryListener {
    void onContactsQuery(List<ContactsInfo> contacts);
}
