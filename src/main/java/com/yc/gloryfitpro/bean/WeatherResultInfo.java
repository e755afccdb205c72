package com.yc.gloryfitpro.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

public class WeatherResultInfo extends BaseResultBean {
}
