// Stand-in for JieLi's file progress listener type (com.jieli.jl_fatfs), which can't be had here.
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
}
