// Stand-in for JieLi's watch file type (com.jieli.jl_fatfs), which can't be had here.
package com.jieli.jl_fatfs.model;

public class FatFile {
}
