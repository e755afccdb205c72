package com.yc.gloryfitpro.net.entity.result;

public class LanguageFileJlInfoResult extends BaseResultBean {
}
