// Stand-in for com.yc.webai.WaitDoneInfo: an AI picture task not yet finished (only used as a type here).
package com.yc.webai;

public class WaitDoneInfo {
}
