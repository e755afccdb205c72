// Stands in for the nadalsdk SosCallQueryListener (the maker's watch SDK, which can't be had): gets the SOS numbers the watch holds.
package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.SosCallInfo;

import java.util.List;

public interface SosCallQueryListener {
    void onSosCallQuery(List<SosCallInfo> sosCalls);
}
