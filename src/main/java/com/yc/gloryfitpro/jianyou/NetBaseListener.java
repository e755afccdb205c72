package com.yc.gloryfitpro.jianyou;

import com.yc.gloryfitpro.jianyou.result.BaseResult;

/**
 * Result of an ECG algorithm call, delivered on the main thread.
 */
public interface NetBaseListener<T> {

    void success(T result);

    void failed(BaseResult result);
}
