// Stand-in for the watch SDK listener com.yc.utesdk.listener.GattCallbackListener (only used as a type here).
package com.yc.utesdk.listener;

public abstract class GattCallbackListener {
}
