// Stand-in for the old WeChat SDK's request type (com.tencent.mm.sdk), which can't be had here.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
